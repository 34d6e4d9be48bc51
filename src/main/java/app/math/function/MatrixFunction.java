/*
 * Function token that also stores a row and column count, written to JSON before the inherited
 * fields and read back after them.
 */
package app.math.function;

import app.matrix.TermList;
import app.token.TokenType;

import java.io.RandomAccessFile;

import org.json.JSONException;
import org.json.JSONObject;

public class MatrixFunction extends FunctionToken {
  
  private int col;
  private int row;
  private RandomAccessFile file;
  private Exception failure;
  
  public MatrixFunction(int rows, int cols) {
    // Defaults to the name "Matrix" and type FUN_MATRIX.
    this("Matrix", TokenType.FUN_MATRIX, rows, cols);
  }
  
  public MatrixFunction(String name, TokenType tokenType, int rows, int cols) {
    super(name, tokenType);
    this.row = rows;
    this.col = cols;
  }
  
  public int getRow() {
    return row;
  }
  
  @Override
  public void writeJson(TermList tsl, JSONObject tokenObj)
      throws JSONException {
    tokenObj.put("row", row);
    tokenObj.put("col", col);
    super.writeJson(tsl, tokenObj);
  }
  
  @Override public void readJson(JSONObject tokenObj) throws JSONException {
    super.readJson(tokenObj);
    row = tokenObj.getInt("row");
    col = tokenObj.getInt("col");
  }
  
  /**
   * The setters change only the stored counts, not any token list built from them.
   */
  public void setRow(int row) {
    this.row = row;
  }
  
  public void setCol(int col) {
    this.col = col;
  }
  
  public int getCol() {
    return col;
  }
}
