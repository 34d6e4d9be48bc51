/*
 * Builder whose factory methods each return a fresh node of one fixed concrete type. initialize
 * fills nodeTable with the ElementRegistry defaults and then adds three SpaceCells, named "space",
 * "\n" and "\t".
 */
package com.pelvarex.layout.cell;

import com.drasalio.node.AbstractBuilder;
import com.drasalio.node.GlyphNode;
import com.drasalio.node.GlyphRunNode;
import com.drasalio.node.GroupNode;
import com.drasalio.node.NamedNode;
import com.drasalio.node.OperatorNode;
import com.drasalio.node.PlainCharNode;
import com.drasalio.node.ResetNode;
import com.drasalio.node.text.TextNode;

public abstract class AbstractCellFactory extends AbstractBuilder {
   @Override
   public PlainCharNode newSegment(int code) {
      return new PlainCharNode(code);
   }

   @Override
   public GlyphNode newLayout() {
      return new GlyphNode();
   }

   /**
    * Adds to whatever getCurrentTable returns, which need not be nodeTable.
    */
   public void addElement(NamedNode element) {
      this.getCurrentTable().add(element);
   }

   @Override
   public NamedNode newText(String text) {
      return new TextNode(text, (byte) 0);
   }

   @Override
   public OperatorNode newGroup(int code) {
      return new OperatorNode(code);
   }

   @Override
   public ResetNode newBlock() {
      return new ResetNode();
   }

   @Override
   public GroupNode newContent() {
      return new GroupNode();
   }

   @Override
   public GroupNode newNamedContent(String name) {
      return new GroupNode(this, name);
   }

   @Override
   public GlyphRunNode newTable() {
      return new GlyphRunNode();
   }

   @Override
   protected void initialize() {
      ElementRegistry.registerDefaults(this.nodeTable, this);
      this.nodeTable.add(new SpaceCell());
      this.nodeTable.add(new SpaceCell("\n"));
      this.nodeTable.add(new SpaceCell("\t"));
   }
}
