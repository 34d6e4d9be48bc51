/*
 * Turns the body of an alignment environment into a flat term list. parseRows pulls nodes from a
 * source and groups them into cell groups, counting nested begin/end pairs so that only an end at
 * depth zero closes this environment. typesetInto then drains those cells in order, wrapping each
 * in open and close bracket terms and separating columns by the slot list held in the context's
 * alignment state. Row ends become a closing bracket, a separator and the row end node's own
 * terms. typesetInto needs an active slot list in the context's alignment state, otherwise it
 * throws ContextError.
 */
package com.drasalio.command;

import app.matrix.TermList;
import math.bracket.BracketFactory;
import app.term.TokenFactory;
import com.drasalio.node.AlignmentState;
import com.drasalio.node.Atom;
import com.drasalio.node.Expandable;
import com.drasalio.node.GroupNode;
import com.drasalio.node.Node2;
import com.drasalio.node.NodeFactory;
import com.drasalio.node.NodeList2;
import com.drasalio.node.ParseContext;
import com.drasalio.node.ResetNode;
import com.drasalio.node.SlotList;
import com.drasalio.node.align.CellSeparator;
import com.drasalio.node.align.ContextError;
import com.drasalio.node.align.RowCommand;
import com.drasalio.node.align.RowEnd;

import java.util.ArrayDeque;

public class AlignmentEnvironment extends NodeList2 {
   public AlignmentEnvironment() {
   }

   /**
    * Presizes the list; emptyCopy uses it so a copy keeps this list's capacity.
    */
   public AlignmentEnvironment(int i) {
      super(i);
   }

   /**
    * Builds the cells right away by reading from source.
    */
   public AlignmentEnvironment(ParseContext context,
        NodeList2 source) {
      this();
      this.parseRows(context, source);
   }

   private void appendTrailingMarker(TermList assembler) {
      assembler.add(BracketFactory.termCloseBracket());
   }

   private void appendLeadingMarker(TermList assembler) {
      assembler.add(BracketFactory.termOpenBracket());
   }

   /**
    * Typesets with the context itself as source, which typesetInto treats as the top-level case
    * for row ends.
    */
   @Override
   public TermList typeset(ParseContext context) {
      return this.typesetInto(context, context);
   }

   /**
    * Passes this environment, not the context, as the source argument; subclasses may override to
    * change how one cell is rendered.
    */
   protected TermList renderCell(ParseContext context, GroupNode cell) {
      return cell.typesetInto(context, this);
   }

   @Override
   public NodeList2 emptyCopy() {
      return new AlignmentEnvironment(this.capacity());
   }

   /**
    * Emits the single opening bracket written before the first cell.
    */
   protected void appendStartMarker(TermList assembler) {
      assembler.add(BracketFactory.termOpenBracket());
   }

   /**
    * Reads nodes from source into this list as cell groups and row-end markers, and returns after
    * the first cell separator or at the end that closes this environment.
    */
   protected void parseRows(ParseContext context, NodeList2 source) {
      NodeFactory factory = context.nodeFactory();
      NodeList2 pos = new NodeList2();

      while (true) {
         // Atom nodes between rows are skipped.
         Node2 part = source.nextNode(context);
         if (part instanceof Atom) {
            continue;
         }

         // Row commands such as hline are kept out of the cells.
         if (part instanceof RowCommand) {
            pos.append(part);
            continue;
         }

         // The first other node is handed back to source, so the cell loop below reads it again as
         // cell content.
         source.addNode(part);
         // Names of environments opened inside the current cell; an end that arrives while this is
         // empty closes this environment.
         ArrayDeque<String> bits = new ArrayDeque<>();

         while (true) {
            // Collects the nodes of the current cell; stays null until the cell gets content.
            GroupNode env = null;

            while (true) {
               part = source.nextNode(context);
               // A reset finishes a nonempty cell and starts a fresh one; with no content yet, it
               // appends an empty group and keeps reading.
               if (part instanceof ResetNode) {
                  if (env != null) {
                     this.append(env);
                     break;
                  }

                  this.append(factory.newGroup());
               } else if (part instanceof CellSeparator) {
                  if (env == null) {
                     this.append(factory.newGroup());
                  } else {
                     this.append(env);
                  }

                  Object sep;
                  if (!(part instanceof RowEnd)) {
                     sep = factory.lookupCommand("tabularnewline");
                  } else {
                     sep = part;
                  }

                  this.append((Node2)sep);
                  return;
               } else if (part instanceof BeginCommand) {
                  Node2 arg;
                  // At the top level the argument is taken straight from the context, otherwise it
                  // is read as source's next argument; the same choice picks the expansion call
                  // below.
                  if (source == context) {
                     arg = context.takeNode();
                  } else {
                     arg = source.nextArg(context);
                  }

                  if (arg instanceof Expandable) {
                     NodeList2 exp;
                     if (source == context) {
                        exp = ((Expandable)arg).expandFully(context);
                     } else {
                        exp = ((Expandable)arg).expandFullyWith(context, source);
                     }

                     // A null expansion means the argument does not expand, so the node itself is
                     // rendered.
                     if (exp != null) {
                        arg = exp;
                     }
                  }

                  // A nested begin pushes its name, and the begin command plus its name group stay
                  // as ordinary cell content.
                  String bit = arg.render(context);
                  bits.push(bit);
                  if (env == null) {
                     env = factory.newGroup();
                  }

                  env.append(part);
                  env.append(factory.newGroup(bit));
               } else if (part instanceof EndCommand) {
                  Node2 arg;
                  if (source == context) {
                     arg = context.takeNode();
                  } else {
                     arg = source.nextArg(context);
                  }

                  if (arg instanceof Expandable) {
                     NodeList2 exp;
                     if (source == context) {
                        exp = ((Expandable)arg).expandFully(context);
                     } else {
                        exp = ((Expandable)arg).expandFullyWith(context, source);
                     }

                     if (exp != null) {
                        arg = exp;
                     }
                  }

                  String bit = arg.render(context);
                  if (bits.size() == 0) {
                     // the end of this environment: hand it back to the caller
                     source.addNode(factory.newGroup(bit));
                     source.addNode(part);
                     if (env != null) {
                        this.append(env);
                     }

                     return;
                  }

                  // A nested end pops one name; only the depth is tracked and names are not
                  // compared, so begin{a} followed by end{b} still counts as closing a.
                  bits.pop();
                  if (env == null) {
                     env = factory.newGroup();
                  }

                  env.append(part);
                  env.append(factory.newGroup(bit));
               } else {
                  // Any other node becomes content of the current cell.
                  if (env == null) {
                     env = factory.newGroup();
                  }

                  env.append(part);
               }
            }
         }
      }
   }

   /**
    * Drains this list, so after the call it is empty and the cells can't be typeset again.
    */
   @Override
   public TermList typesetInto(ParseContext context, NodeList2 source) {
      TermList assembler = new TermList();
      AlignmentState alignment = context.alignment();
      SlotList slots = alignment.slots();
      if (slots == null) {
         throw new ContextError(context, "latex.error.no_alignment");
      } else {
         this.appendStartMarker(assembler);
         // Enters the alignment before any cell; each cell that is not a row end then advances the
         // column.
         alignment.enter();
         // Cleared by the first row end and never set again, so the trailing close bracket is
         // added only when no row end was seen at all.
         boolean endRow = true;

         while(this.size() > 0) {
            Node2 node = this.pollNode();
            TermList subList;
            if (node instanceof RowEnd) {
               this.appendRowEnd(assembler);
               // Row end: closing bracket, separator, then the row end node's own terms, typeset
               // against source unless source is null or the context itself.
               if (source != null && source != context) {
                  assembler.add(TokenFactory.bareSeparator());
                  subList = node.typesetInto(context, source);
               } else {
                  assembler.add(TokenFactory.bareSeparator());
                  subList = node.typeset(context);
               }

               assembler.addAll(subList);
               endRow = false;
            } else {
               // The column is read before advancing, so it is this cell's index. With three
               // slots, the cells in columns 0 and 1 get a trailing separator and the cell in
               // column 2 does not.
               int column = alignment.column();
               context.alignment().advance();
               GroupNode grp;
               // Non-group nodes are wrapped in a new group so renderCell always receives a
               // GroupNode.
               if (node instanceof GroupNode) {
                  grp = (GroupNode)node;
               } else {
                  grp = context.nodeFactory().newGroup();
                  grp.append(node);
               }

               this.appendLeadingMarker(assembler);
               subList = this.renderCell(context, grp);
               assembler.addAll(subList);
               this.appendTrailingMarker(assembler);
               if (column != slots.size() - 1) {
                  assembler.add(TokenFactory.bareSeparator());
               }
            }
         }

         if (endRow) {
            this.appendRowEnd(assembler);
         }

         return assembler;
      }
   }

   /**
    * Closing bracket term, emitted at every row end and once at the very end when no row end
    * occurred.
    */
   protected void appendRowEnd(TermList assembler) {
      assembler.add(BracketFactory.termCloseBracket());
   }
}
