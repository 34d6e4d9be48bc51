/*
 * Abstract leaf node that adds nothing when laid out: both typesetting methods return a new empty
 * TermList, and toString gives the runtime class name.
 */
package com.drasalio.node;

import app.matrix.TermList;

public abstract class Atom extends SilentNode implements Node2 {

   @Override
   public abstract Object clone();

   @Override
   public String toString() {
      return this.getClass().getName();
   }

   @Override
   public TermList typeset(ParseContext context) {
      return new TermList();
   }

   @Override
   public TermList typesetInto(ParseContext context, NodeList2 list) {
      return new TermList();
   }
}
