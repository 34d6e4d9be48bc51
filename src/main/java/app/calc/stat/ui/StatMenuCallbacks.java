package app.calc.stat.ui;

import app.calc.basic.ActivityBase;
import app.calc.stat.model.RegressionType;

public
interface StatMenuCallbacks extends ActivityBase {

  /** Set the type of calculate */

  void setStatType (RegressionType type);

  void calcOneVariable ( );
  void calcTwoVariable ( );
  void calcRegression ( );

  /** select the statistic type */
  void selectStatType (RegressionType type);

  /** get current selected statistic */

  RegressionType getStatType ();

  /** add one row */
  void insertRow ( );

  /**
   * delete selected row
   */

  void deleteRow();

}
