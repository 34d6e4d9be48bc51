/*
 * Glyph node storing a code point and a hidden flag; the flag starts true and nothing here changes
 * it, so render and the toString suffix give empty text.
 */
package com.drasalio.node;

/**
 * Glyph. Hidden glyphs render as empty text.
 *
 */
public class GlyphNode extends Atom {
	private int codePoint;

	public int getCodePoint() {
		return codePoint;
	}

	public void setCodePoint(int codePoint) {
		this.codePoint = codePoint;
	}

	/** If true, this glyph renders as empty text. */
	private boolean hidden = true;

	public GlyphNode() {
		this(' ');
	}

	public GlyphNode(char theChar) {
		this((int) theChar);
	}

	public GlyphNode(int codePoint) {
		setCodePoint(codePoint);
	}

	private String glyphText() {
		return hidden ? "" : "" + (char) codePoint;
	}

	@Override
	public String render(ParseContext ctx) {
		return hidden ? "" : "" + (char) codePoint;
	}

	@Override
	public Object clone() {
		// The copy is rebuilt from the code point alone, so hidden takes its initial value of
		// true.
		return new GlyphNode(codePoint);
	}

	@Override
	public String toString() {
		return String.format("%s%s", this.getClass().getSimpleName(), glyphText());
	}
}
