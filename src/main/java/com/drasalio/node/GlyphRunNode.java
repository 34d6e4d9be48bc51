/*
 * Joins a sequence of glyphs into one string; as a SilentNode it typesets to nothing and shows
 * only through render.
 */
package com.drasalio.node;

import java.util.Vector;

/**
 * Run of glyphs, used to glue several glyphs into a single string.
 *
 */
public class GlyphRunNode extends SilentNode {
	private Vector<GlyphNode> glyphs = new Vector<GlyphNode>();

	public GlyphRunNode() {

	}

	public void addGlyph(GlyphNode glyph) {
		glyphs.add(glyph);
	}

	@Override
	public String render(ParseContext ctx) {
		StringBuilder sb = new StringBuilder();
		for (GlyphNode node : glyphs) {
			// Each raw code point is appended directly, so glyphs appear here even though their
			// own hidden flag empties GlyphNode.render.
			sb.appendCodePoint(node.getCodePoint());
		}
		return sb.toString();
	}

	@Override
	public Object clone() {
		GlyphRunNode copy = new GlyphRunNode();
		// The new vector holds the same GlyphNode objects, not copies.
		copy.glyphs.addAll(glyphs);
		return copy;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(String.format("%s[", this.getClass().getSimpleName()));
		for (GlyphNode node : glyphs) {
			sb.appendCodePoint(node.getCodePoint());
		}
		return sb.append("]").toString();
	}
}
