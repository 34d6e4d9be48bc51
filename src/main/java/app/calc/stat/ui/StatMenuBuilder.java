/*
 * Builds the statistics popup menu and shows it anchored to a view. showMenu creates a themed
 * PopupMenu, addMenuItems fills it from the presenter's current RegressionType and the editor
 * state read through host, and a StatMenuItemListener over the same presenter handles clicks.
 * Clicks are matched by the item's title text, so each title added here must equal a string the
 * listener compares against; renaming only one side leaves the item with no action.
 */
package app.calc.stat.ui;

import android.support.v7.view.ContextThemeWrapper;
import android.text.Html;
import android.view.Menu;
import android.view.SubMenu;
import android.view.View;
import android.widget.PopupMenu;

import solve.SolveContract.BaseCallback;
import app.calc.stat.model.RegressionType;

import com.soltavik.tool.calc.fx580.R;

import java.io.StringWriter;
import java.nio.Buffer;
import java.util.ArrayList;

/**
 * A helper class to build menu.
 */
class StatMenuBuilder {

  /**
   * Title of the Data item; the listener matches it through its literal "Data" case, which
   * re-selects the current type.
   */
  private static final String
    DATA_LABEL = "Data";

  private final
  StatFragment
    presenter;

  private final
  BaseCallback
    host;

  private
  Buffer
    buffer;

  StatMenuBuilder (
    final
    StatFragment presenter,
    final
    BaseCallback host
  ) {

    this.presenter = presenter;

    this.host = host;

  }

  /**
   * Adds items in a fixed order: type selector, Data, editor actions (editor only), calculation
   * commands, then, outside the editor, the sums, variables, distribution or regression, and
   * min/max submenus. Single-variable types get the shorter lists; for example the sums submenu
   * holds four entries for a single-variable type and eight otherwise.
   */
  private void
  addMenuItems (Menu menu) {

    RegressionType
      statType = presenter.getStatType();

    boolean
      isSingleVar = statType.isSingleVar();

    {

      // Each RegressionType label is rendered from HTML; the listener compares against
      // StringUtils.fromHtml of the same label, so both renderings must give identical text.
      SubMenu
        select =

        menu.addSubMenu (

          host.getString (
            R.string.stat_select_type, new Object[0]
          )
        );

      RegressionType[]
        items = RegressionType. values();

      for (
        RegressionType item
        : items
      )	{

        select.add (
          Html.fromHtml (item.getLabel())
        );

      }

    }

    menu.add ( DATA_LABEL );

    // Menu of Editor

    if (
      host.getView().isInEditor()
    ) {

      // Row editing actions are added only while the data editor is shown; their titles come from
      // the same string resources the listener reads back.
      SubMenu
        slot =

        menu.addSubMenu (

          R.string.editor_menu
        );

      String
        titles[ ] = {

          host.getString (

            R.string.stat_insert_a_row, new Object[0]
          ),

          host.getString (

            R.string.stat_delete_a_row, new Object[0]
          ),

          host.getString (

            R.string.stat_delete_all, new Object[0]
          )
        };

      for (
          String title : titles ) {

        slot.add ( title );

      }

    }

    // Single-variable types offer one calculation command; every other type gets both the
    // two-variable and the regression command.
    if (
      isSingleVar
    ) {

      menu.add (

        host.getString ( R.string.stat_1_variable_calc, new Object[0]
        )
      );

    } else {

      menu.add (

        host.getString ( R.string.stat_2_variable_calc, new Object[0]
        )
      );

      menu.add (

        host.getString ( R.string.stat_regression_calc, new Object[0]
        )
      );

    }

    // the calculation menus are not shown while editing data
    if (
      host.getView().isInEditor()
    )
    {
      return;

    }

    String
      tituleSum[ ] = {

      "\u2211x\u00b2", //Sigma x^2

      "\u2211x", //Sigma x

      "\u2211x\u00b3", //Sigma x^3

      "\u2211x\u2074", //Sigma x^4

      };

    if (! isSingleVar
    ) {

      // The array is replaced rather than extended, so the paired list defines its own order of
      // eight titles.
      tituleSum = new String[ ]

        {

          "\u2211x\u00b2", //Sigma x^2

          "\u2211x", //Sigma x

          "\u2211y\u00b2", //Sigma y^2

          "\u2211y", //Sigma y

          "\u2211xy", //Sigma x multiply y
          "\u2211x\u00b3", //Sigma x^3

          "\u2211x\u00b2y", //Sigma x2 multiply y
          "\u2211x\u2074", //Sigma x^4

        };

    }

    SubMenu
      menuSigma =

      menu.addSubMenu (

        R.string.sum_menu
      );

    for (
      String
        sumTitle : tituleSum ) {

      menuSigma.add ( sumTitle );

    }

    // Variable titles are also match keys in the listener and must agree character for character,
    // including the bare "Mean_y"; single-variable types get four entries, paired types seven.
    String[] vMetaVariable;

    if (
      isSingleVar
    ) {

      vMetaVariable = new String[ ]

        {

          "n (Number of items)",

          "Mean_x (Mean of x)",


          "\u03c3x (Population standard derivation)"

          , // σ Sigma

          "sx (Sample standard derivation)"

        };

    } else {

      vMetaVariable = new String[ ]

        {

          "n (Number of items)",

          "Mean_x (Mean of x)",


          "\u03c3x (Population standard derivation)",

          "sx (Sample standard derivation)",

          "Mean_y"

          ,

          "\u03c3y (Population standard derivation)" // σ Sigma

          ,

          "sy (Sample standard derivation)"

        };
    }

    SubMenu compete =

      menu.addSubMenu (

          R.string.variable_menu
      );

    for (
      String sumTitle : vMetaVariable
    ) {

      compete.add (

        sumTitle
      );

    }

    if (
      isSingleVar
    ) {

      // Only single-variable types get the distribution entries; the listener inserts P, Q and R
      // as functions rather than tokens.
      String
        distributionTitles[ ]

          = {

          "P",

          "Q",

          "R",

          "\u21E8t" }; //to t

      SubMenu
        menuDistribution =

        menu.addSubMenu (

          R.string.distribution_menu
        );

      for (
        String
          title : distributionTitles )
      {

        menuDistribution.add ( title );

      }

    } else {

      SubMenu
        menuRegression =

        menu.addSubMenu (

          R.string.regression_menu
        );

      // Entries depend on the type: QUADRATIC_REG yields A, B, C and the two estimate entries
      // (five in all), while every other paired type yields A, B, the two estimates and r
      // Correlation.
      ArrayList<String>
        list =

        new ArrayList<>();

      list.add ( "A Coefficient" );

      list.add ( "B Coefficient" );


      if (

        statType ==

          RegressionType.QUADRATIC_REG
      )

      {

        list.add ( "C Coefficient" );

      }


      list.add (

        "x\u0302"
      );


      list.add (

        "y\u0302"
      );

      if (
        statType != RegressionType.QUADRATIC_REG
      ) {

        list.add ( "r Correlation" );

      }

      for (
        String value : list ) {

        menuRegression.add (

          value
        );

      }

    }

    // Single-variable types also get quartiles and the median; paired types get min and max for
    // both x and y.
    String
      minMaxTitles[ ];

    if (
      isSingleVar
    ) {

      minMaxTitles = new String[ ] {

        "min(x)",

        "max(x)",


        "Q1",

        "Median",

        "Q3"
      };

    } else {

      minMaxTitles = new String[ ]

        {

          "min(x)",

          "max(x)",


          "min(y)",

          "max(y)"
        };

    }

    SubMenu
      menuMinMax =

      menu.addSubMenu (

        R.string.min_max_menu
      );

    for (
      String
        minMaxTitle : minMaxTitles )
    {

      menuMinMax.add (

        minMaxTitle
      );

    }

  }

  /**
   * Menu contents are fixed at the moment this runs, because addMenuItems is only called here;
   * call it again to reflect a changed type or editor state.
   */
  public void
  showMenu (
    View attachTo
  ) {

    ContextThemeWrapper
      wrapper =

      new ContextThemeWrapper (

        host.getActivity()
      ,
        R.style.SmallPopupMenuStyle
    );

    PopupMenu
      contextMenu =

      new PopupMenu (

        wrapper, attachTo
      );

    addMenuItems (contextMenu.getMenu());

    // presenter is handed to the listener as its StatMenuCallbacks, and that listener's
    // constructor also casts it to BaseCalcListener.
    contextMenu.setOnMenuItemClickListener (

      new StatMenuItemListener (
        presenter
        ,
        attachTo
      )
    );

    contextMenu.show();

  }

  public StringWriter output;
  public IllegalAccessError title;

}
