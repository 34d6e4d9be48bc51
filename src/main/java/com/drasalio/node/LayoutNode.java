/*
 * Tree node whose start row, style and measurement fall back along the parent chain when not set
 * locally. The root passes measure calls to its ParseContext. The apply methods chain through
 * private mode setters that check a mode of -1, 0 or 1 and then rewrite startRow.
 */
package com.drasalio.node;

public class LayoutNode {
   private LayoutNode parent;
   private ParseContext source;
   // -1 means unset; the value is then inherited from the parent
   private int startRow = -1;
   private SlotList style = null;

   private LayoutNode() {
      super();
   }

   LayoutNode(ParseContext source) {
      this(null, source);
   }

   LayoutNode(LayoutNode parent, ParseContext source) {
      this();
      this.parent = parent;
      this.source = source;
   }

   /**
    * Accepts only -1, 0 and 1: cases 0 and -1 run on into the return under case 1, and any other
    * value reaches the throw.
    */
   private void validateAlignMode(int mode) {
      switch (mode) {
         case 0: 
         case -1: {
         }
         case 1: {
            return;
         }
      }

      throw new IllegalArgumentException(String.format("Invalid argument '%d' for setAlignMode(int)", new Object[]{Integer.valueOf(mode)}));
   }

   /**
    * Only mode 1 changes state: it sets startRow to 0, then setStartColumnMode(1) advances it to
    * 1.
    */
   private void setStartRowMode(int mode) {
      switch (mode) {
         case -1: 
         case 0: 
         case 1: {
            break;
         }
         default: {
            throw new IllegalArgumentException(String.format("Invalid argument \'%d\' for setStartRowMode(int)", new Object[]{Integer.valueOf(mode)}));
         }
      }

      if (mode == 1) {
         this.resetStartRow();
         this.setStartColumnMode(1);
      }
   }

   private void setStartColumnMode(int mode) {
      switch (mode) {
         case -1: 
         case 0: 
         case 1: {
            break;
         }
         default: {
            throw new IllegalArgumentException(String.format("Invalid argument \'%d\' for setStartColumnMode(int)", new Object[]{Integer.valueOf(mode)}));
         }
      }

      if (mode == 1) {
         this.advanceStartRow();
      }
   }

   private void resetStartRow() {
      this.startRow = 0;
   }

   /**
    * Reads through getStartRow, so an unset node starts from the value it inherits: with the
    * parent at row 3, this node's startRow becomes 4.
    */
   private void advanceStartRow() {
      this.startRow = this.getStartRow() + 1;
   }

   /**
    * Climbs to the root and uses only the root's source; a child's own source is never consulted
    * here.
    */
   public int measure(int size) {
      if (this.parent == null) {
         return this.source.measure(size);
      }

      return this.parent.measure(size);
   }

   public void applyAlignment() {
      this.validateAlignMode(1);
      this.applyStartRow();
   }

   public void setStyle(SlotList style) {
      this.style = style;
   }

   /**
    * Traced, startRow goes 0, 1, 2 and then back to 0, so the node ends at an explicit 0 and no
    * longer inherits its parent's row.
    */
   public void applyStartRow() {
      this.setStartRowMode(1);
      this.applyStartColumn();
      this.resetStartRow();
   }

   public void applyStartColumn() {
      this.setStartColumnMode(1);
   }

   public int getStartRow() {
      if (this.startRow == -1) {
         if (this.parent == null) {
            return 0;
         }

         return this.parent.getStartRow();
      }

      return this.startRow;
   }

   /**
    * A null style means inherit, so setStyle(null) restores lookup through the parent; an unstyled
    * root yields null.
    */
   public SlotList getStyle() {
      if (this.style == null) {
         if (this.parent == null) {
            return null;
         }

         return this.parent.getStyle();
      }

      return this.style;
   }

   public LayoutNode getParent() {
      return this.parent;
   }
}
