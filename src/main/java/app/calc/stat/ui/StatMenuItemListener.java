/*
 * Turns a statistics popup menu click into a call on StatMenuCallbacks by comparing the clicked
 * item's title text. Regression type labels are tried first, then the row editing and calculation
 * commands read from string resources, then a switch over literal titles that insert statistic
 * tokens or distribution functions. Items handled before the switch return true directly;
 * everything reaching the switch, matched or not, ends in PopupMenuBase's onMenuItemClick, whose
 * result is returned.
 */
package app.calc.stat.ui;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.calc.basic.BaseCalcListener;
import app.calc.stat.model.RegressionType;
import app.menu.PopupMenuBase;
import app.stat.StatTokens;
import app.term.Token;
import app.ui.StringUtils;

import com.soltavik.tool.calc.fx580.R;

class StatMenuItemListener extends PopupMenuBase
  implements PopupMenu.OnMenuItemClickListener {

  private final
  StatMenuCallbacks
    callbacks;

  StatMenuItemListener (
    StatMenuCallbacks callbacks,
    View anchor
  ) {

    // The same callbacks object is cast to BaseCalcListener for the base class, so it must
    // implement both types or construction throws ClassCastException.
    super (

      ( BaseCalcListener ) callbacks, anchor
    );

    this.callbacks = callbacks;

  }

  @Override
  public boolean
  onMenuItemClick (
    MenuItem menuItem
  ) {

    // Every type's HTML label is rendered to plain text; a title equal to any label selects that
    // type and stops, so a command whose title matched a label would never reach the checks below.
    for (
      RegressionType item
      : RegressionType.values()
    ) {

      if (
        StringUtils.fromHtml(item.getLabel())
          .toString().equals(
            menuItem.getTitle().toString()
          )
      ){

        callbacks.selectStatType(item);

        return true;

      }

    }

    String
      itemFieldName = menuItem.getTitle().toString();

    // Command titles are fetched with the same resource ids the builder used, so both sides stay
    // equal whatever text the resources hold.
    if (
      callbacks.advanceCursor().getString(

        R.string.stat_insert_a_row, new Object[0]
      ).equals(
        itemFieldName
      )
    )	{

      callbacks.insertRow ( );

      return true;

    }

    if (
      callbacks.advanceCursor().getString(

        R.string.stat_delete_a_row, new Object[0]
      ).equals(
        itemFieldName
      )
    )	{

      callbacks.deleteRow ( );

      return true;

    }

    if (callbacks.advanceCursor().getString(

      R.string.stat_delete_all, new Object[0]).equals (
      itemFieldName
    )
    ) {

      // Delete-all clears the collection returned by fixupBlocks instead of calling a row method.
      callbacks.fixupBlocks().clear ( );

      return true;

    }

    if (callbacks.advanceCursor().getString(

      R.string.stat_1_variable_calc, new Object[0]).equals (
      itemFieldName
    )
    ) {

      callbacks.calcOneVariable();

      return true;

    }

    if (callbacks.advanceCursor().getString(

      R.string.stat_2_variable_calc, new Object[0]
    ).equals (
      itemFieldName
    )
    ) {

      callbacks.calcTwoVariable();

      return true;

    }

    if (callbacks.advanceCursor().getString(

      R.string.stat_regression_calc, new Object[0]
    ).equals (
      itemFieldName
    )
    ) {

      callbacks.calcRegression();

      return true;

    }

    String
      menuItemLabel = menuItem.getTitle().toString();

    // Literal titles here must equal those added by StatMenuBuilder; a title with no case, such as
    // a submenu header, falls straight through to the base handler.
    switch (menuItemLabel) {
    case "Data":

      // Re-applying the current type runs selectStatType as for a fresh choice without changing
      // which type is active.
      callbacks.selectStatType (
        callbacks.getStatType()
      );
      break;

    case "\u2211x\u00b2": //Sigma x^2

      callbacks.insertTokens(new Token[]{StatTokens.sumX2Token()});

      break;

    case "\u2211x": //Sigma x

      callbacks.insertTokens(new Token[]{StatTokens.sumXToken()});
      break;

    case "\u2211y\u00b2": //Sigma y^2

      callbacks.insertTokens(new Token[]{StatTokens.sumY2Token()});
      break;

    case "\u2211y": //Sigma y

      callbacks.insertTokens(new Token[]{StatTokens.sumYToken()});
      break;

    case "\u2211xy": //Sigma x multiply y

      callbacks.insertTokens(new Token[]{StatTokens.sumXYToken()});
      break;

    case "\u2211x\u00b3": //Sigma x^3

      callbacks.insertTokens(new Token[]{StatTokens.sumX3Token()});
      break;

    case "\u2211x\u00b2y": //Sigma x2 multiply y

      callbacks.insertTokens(new Token[]{StatTokens.sumX2YToken()});
      break;

    case "\u2211x\u2074": //Sigma x^4

      callbacks.insertTokens(new Token[]{StatTokens.sumX4Token()});
      break;

    case "n (Number of items)":

      callbacks.insertTokens(new Token[]{StatTokens.numberOfItemToken()});
      break;

    case "Mean_x (Mean of x)":

      callbacks.insertTokens(new Token[]{StatTokens.meanXToken()});
      break;

    case "\u03c3x (Population standard derivation)":

      callbacks.insertTokens(new Token[]{StatTokens.popStdXToken()});
      break;

    case "sx (Sample standard derivation)":

      callbacks.insertTokens(new Token[]{StatTokens.sampleStdXToken()});
      break;

    case "Mean_y":

      callbacks.insertTokens(new Token[]{StatTokens.meanYToken()});
      break;

    case "\u03c3y (Population standard derivation)":

      callbacks.insertTokens(new Token[]{StatTokens.popStdYToken()});
      break;

    case "sy (Sample standard derivation)":

      callbacks.insertTokens(new Token[]{StatTokens.sampleStdYToken()});
      break;

    case "min(x)":

      callbacks.insertTokens(new Token[]{StatTokens.minXToken()});
      break;

    case "max(x)":

      callbacks.insertTokens(new Token[]{StatTokens.maxXToken()});
      break;

    case "min(y)":

      callbacks.insertTokens(new Token[]{StatTokens.minYToken()});
      break;

    case "max(y)":

      callbacks.insertTokens(new Token[]{StatTokens.maxYToken()});
      break;

    case "Median":

      callbacks.insertTokens(new Token[]{StatTokens.medianToken()});
      break;

    case "Q1":

      callbacks.insertTokens(new Token[]{StatTokens.quantile1Token()});
      break;

    case "Q3":

      callbacks.insertTokens(new Token[]{StatTokens.quantile3Token()});
      break;

    case "r Correlation":

      callbacks.insertTokens(new Token[]{StatTokens.rCorrelationToken()});
      break;

    case "A Coefficient":

      callbacks.insertTokens(new Token[]{StatTokens.aCoefficientToken()});
      break;

    case "B Coefficient":

      callbacks.insertTokens(new Token[]{StatTokens.bCoefficientToken()});
      break;

    case "C Coefficient":

      callbacks.insertTokens(new Token[]{StatTokens.cCoefficientToken()});
      break;

    case "x\u0302": //x hat

      callbacks.insertTokens(new Token[]{StatTokens.estimateX()});
      break;

    case "y\u0302": //y hat

      callbacks.insertTokens(new Token[]{StatTokens.estimateY()});
      break;

    // Distribution entries go through insertFunction with a single value, unlike the other
    // entries, which insert a one-token array.
    case "Q":

      callbacks.insertFunction(StatTokens.cdfNormalQ());
      break;

    case "P":

      callbacks.insertFunction(StatTokens.cdfNormalP());
      break;

    case "R":

      callbacks.insertFunction(StatTokens.cdfNormalR());
      break;

    case "\u21E8t": //to t - Normalize variate

      callbacks.insertTokens(new Token[]{StatTokens.normalizeVariate()});
      break;

  }

    // Reached after every switch case, matched or not, so the base handler's result is what token
    // and function entries return.
    return super.onMenuItemClick(menuItem);

  }

}
