/*
 * Matrix screen for entering statistics data, adding editor behaviour on top of FragmentBase
 * whenever isInEditor is true. Column count follows the presenter's regression type and frequency
 * setting, and createMatrixCells builds empty rows of that width. Closing the input inserts an
 * empty row at the selection, refreshing fills blank cells of the edited row with defaults and
 * appends a row after the last one, and flushing removes the selected row while keeping at least
 * one. Outside the editor most overrides defer to the base class.
 */
package stat.display;

import android.os.Bundle;
import android.view.View;

import app.calc.matrix.display.FragmentBase;
import app.security.store.StreamHolder.StreamListener;
import app.calc.stat.model.RegressionType;
import app.calc.stat.ui.StatFragment;
import app.calc.stat.ui.StatMenuCallbacks;
import app.matrix.ExpressionMatrix;
import app.matrix.TermList;
import app.linalg.matrix.AbstractMatrix;
import app.stat.PairedVarStat;
import app.term.Token;
import app.value.DigitTokens;
import app.result.StatLabel;
import app.view.display.SelectedIndex;

import com.soltavik.tool.calc.fx580.R;
import com.soltavik.tool.calc.fx580.view.matrix.MatrixView.OnEntryClickListener;

import java.io.CharArrayReader;
import java.io.ObjectOutputStream;
import java.math.RoundingMode;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;

/**
 * Matrix before statics calculator
 * allow to input data for statics calculator
 */
public class StatDisplayFragment extends FragmentBase
  implements StreamListener, OnEntryClickListener {

  public static final String
    TAG
    =
    "StatDisplayFragment";

  public MappedByteBuffer mappedBuffer;

  public static
  StatDisplayFragment
  newInstance ( ) {

    Bundle args =
        new Bundle( );

    StatDisplayFragment
      builtFrag =
      new StatDisplayFragment( );

    builtFrag.setArguments( args );

    return builtFrag;

  }

  /** @return empty cells for one row of the matrix */
  private TermList[]
  createMatrixCells ( ) {

    // Width comes from the existing matrix first, so new rows match it even if the type or
    // frequency setting changed; only a missing or zero-column matrix falls back to
    // getColumnCount. For example a 3-column matrix yields three fresh empty TermLists.
    int
      ColCount =
      0;

    ExpressionMatrix
      MatrixData =
      displayView.getMatrixData ( );

    if ( MatrixData != null ) {

      ColCount =
        MatrixData.columns ( );

    }

    if ( ColCount == 0 ) {

      ColCount =
        getColumnCount ( );

    }

    TermList[ ]
      newCellz =
      new TermList[ ColCount ];

    int
      xolPlan =
      0;

    while ( xolPlan < newCellz.length ) {

      newCellz[ xolPlan ] =
        new TermList( );

      ++ xolPlan;

    }

    return newCellz;

  }

  /** @return number of columns in matrix */
  private int
  getColumnCount ( ) {

    // Stays 2 for paired types without frequency; single-variable types give 1 or 2, and paired
    // types with a frequency column give 3. For example SINGLE_VAR without frequency returns 1.
    // The layer must implement StatMenuCallbacks or the cast throws ClassCastException.
    int
      ColumnCount =
      2;

    StatMenuCallbacks
      MaStatFrag =
      ( StatMenuCallbacks )
      presenter.getDisplay( ).getLayer( );

    boolean
      ShowFreqColumn =
      presenter.getHelper( ).hasFrequency( );

    if ( MaStatFrag.getStatType( ).isSingleVar( ) ) {

      if ( ShowFreqColumn ) { // check frequency column

        ColumnCount =
          2;

      } else {

        ColumnCount =
          1;

      }

    } else {

      if ( ShowFreqColumn ) { // check frequency column

        ColumnCount =
          3;

      }

    }

    return ColumnCount;

  }

  private ObjectOutputStream
  createWriter ( ) {

    return null;

  }

  private RoundingMode
  getRoundingMode ( ) {

    return null;

  }

  private
  void
  setColumnData ( int rowIdx ) {

    // Inserts a row of empty cells, sized by createMatrixCells, at rowIdx.
    displayView.insertRow ( rowIdx, createMatrixCells ( ));

  }

  public CharArrayReader
  getReader ( ) {

    return null;

  }

  @Override
  public
  void
  setKeypadState ( AbstractMatrix selected ) {

    // Only the two named statistics matrices get custom column titles and a hidden name view; any
    // other matrix goes straight to the base class.
    if ( selected.getName ( ).equals ( "Single-Variable(X, Freq)" ) ||

         selected.getName ( ).equals ( "Paired-variable(X, Y)" )) {

      // The second size is the column count, and the frequency title is added only for a column
      // beyond the variables; for example a PairedVarStat with 3 columns shows x, y and the
      // frequency title.
      int
        variableCount =

        selected.sizes ( )[ 1 ];

      //x,y
      if ( selected instanceof PairedVarStat ) {

        ArrayList < CharSequence >
          list =

          new ArrayList < > ( );

        list.add ( "x" );

        list.add ( "y" );

        if ( variableCount > 2 ) {

          list.add ( getString ( R.string.frequency ));

        }

        if ( displayView != null ) {

          displayView.setColumnTitles ( list );

        }

      } else { // x

        ArrayList < CharSequence >
          list =

          new ArrayList < > ( );

        list.add ( "x" );

        if ( variableCount > 1 ) {

          list.add ( getString ( R.string.frequency ));

        }

        if ( displayView != null ) {

          displayView.setColumnTitles ( list );

        }

      }

      super.setKeypadState ( selected );

      // Hidden after the base call, so the name view ends up gone for these matrices whatever the
      // base class set.
      if ( nameView != null ) {

        nameView.setVisibility ( View.GONE );

      }

    } else {

      super.setKeypadState ( selected );

    }

  }

  protected
  System
  getLabelFormat ( ) {

    return null;

  }

  @Override
  public
  void
  clear ( ) {

    // Editor clear keeps one row: the matrix is resized to 1 by getColumnCount before
    // createMatrixCells runs, so the fresh cells take the resized width.
    if ( isInEditor( )) {

      ExpressionMatrix
        mataroid =
        displayView.getMatrixData ( );

      if ( mataroid != null ) {

        mataroid.resize ( 1, getColumnCount ( ));

        TermList[ ]

          matrixCells =
          createMatrixCells ( );

        int
          i =
          0;

        while ( i < matrixCells.length ) {

          mataroid.put (
            0, i, matrixCells[ i ]
          );

          ++ i;

        }

      } else {
        // Without matrix data nothing is reset, and setMatrix and setSelected are skipped as well.
        return;
      }

      displayView.setMatrix ( mataroid );

      displayView.setSelected ( 0, 0 );

    } else {

      super.clear ( );

    }

  }
  @Override
  public boolean
  setupInputView ( ) {

    if ( isInEditor( )) {

      return false;

    }

    return super.setupInputView ( );

  }

  @Override
  public
  void
  onClose ( ) {

    if ( isInEditor( )) {

      // Selection is read before setSelected(-1, -1) so its row and column can be restored
      // afterwards; the restored index then points at the newly inserted empty row.
      SelectedIndex
        selectedIndex =
        displayView.getSelectedIndex ( );

      if ( displayView.getMatrixData ( ) == null ) {

        return;

      }

      if ( selectedIndex != null ) {

        displayView.setSelected ( - 1, - 1 );

        setColumnData ( selectedIndex.row );

        displayView.setSelected ( selectedIndex.row, selectedIndex.column );

      } else {

        // Without a selection, the empty row goes to the top and the first cell is selected.
        setColumnData ( 0 );

        displayView.setSelected ( 0, 0 );

      }

    }

  }

  @Override
  public
  void
  refreshView ( ) {

    // Defaults are filled only when both a selection and matrix data exist; otherwise only the
    // base refresh runs.
    final
    SelectedIndex
      selectedIndex =
      this.displayView != null ?
      this.displayView.getSelectedIndex ( ) :
      null;

    if ( selectedIndex != null && this.displayView.getMatrixData ( ) != null ) {

      ExpressionMatrix
        mataroid =
        this.displayView.getMatrixData ( );

      // The row must hold at least getColumnCount cells, because the loop below indexes it up to
      // that width.
      TermList[ ]

        matrixCells =
        mataroid.getRow ( selectedIndex.row );

      boolean
        isEmpty =
        true;

      for (

        TermList
          termList : matrixCells ) {

        if ( ! termList.isEmpty ( )) {

          isEmpty =
            false;

          break;

        }

      }

      // a completely empty row is left untouched
      if ( isEmpty ) {
        // Returning here also skips super.refreshView.
        return;
      }

      RegressionType
        statType =
        ( ( StatFragment )
          presenter.getDisplay( ).getLayer( )).getStatType( );

      // fill the empty cells of the row with default values
      int
        columnCount =

        getColumnCount ( );

      // Blank cells get defaults: column 0 gets 0, column 1 gets 1 for SINGLE_VAR (its frequency)
      // and 0 otherwise (y), and column 2 gets 1. For example a paired row with frequency holding
      // only x = 5 becomes 5, 0, 1.
      for ( int i =
              0; i < columnCount; i ++ ) {

        if ( matrixCells[ i ] == null ||
             matrixCells[ i ].isEmpty ( )) {

          switch ( i ) {

            case 0 :

              this.displayView.setValueAt (

                selectedIndex.row, i,

                new StatLabel (

                  new TermList ( new Token[ ] { DigitTokens.digitZero ( ) } )),

                false );

              break;

            case 1 :

              if ( statType == RegressionType.SINGLE_VAR ) {

                // frequency column
                this.displayView.setValueAt (

                  selectedIndex.row,

                  i,

                  new StatLabel (

                    new TermList ( new Token[ ] { DigitTokens.digitOne ( ) } )),

                  false);

              } else {

                this.displayView.setValueAt (

                  selectedIndex.row,

                  i,

                  new StatLabel (

                    new TermList ( new Token[ ] { DigitTokens.digitZero ( ) } )),

                  false);

              }

              break;

            case 2 :

              // This is freq set to default 1, yes
              this.displayView.setValueAt (

                selectedIndex.row,

                i,

                new StatLabel (

                  new TermList ( new Token[ ] { DigitTokens.digitOne ( ) } )),

                false);

              break;

          }

        }

      }

      // if last row, add a new empty row
      if ( selectedIndex.row ==

           mataroid.rows ( ) - 1 ) {

        // Index rows() is one past the end, so the empty row is appended after the edited one.
        setColumnData ( mataroid.rows ( ));

      }

    }

    super.refreshView ( );

  }

  @Override
  public
  void
  onFlush ( ) {

    if ( isInEditor( )) {

      SelectedIndex
        selectedIndex =
        displayView.getSelectedIndex ( );

      if ( displayView.getMatrixData ( ) == null ||
           selectedIndex == null ) {

        return;

      }

      displayView.removeRow ( selectedIndex.row );

      // If the delete left no rows, a fresh empty row is inserted at index 0 and selected, so the
      // editor keeps at least one row.
      if ( displayView.getRowSize ( ) == 0 ) {

        setColumnData ( 0 );

        displayView.setSelected ( 0, 0 );

      } else {

        // Otherwise the selection moves up one row, clamped at 0, and keeps its column: deleting
        // row 2 selects row 1, and deleting row 0 selects row 0.
        displayView.setSelected ( Math.max ( 0, selectedIndex.row - 1 ),
                         selectedIndex.column );

      }

    }

  }

}
