/*
 * Maps bit-function names to FunctionToken instances. Each factory wraps one symbol constant in a
 * new token, and parseFunction reverses this by switching on the stored symbol string. The
 * instance fields and private helpers take no part in that path, and every helper returns null.
 */
package math.bitwise;

import app.token.TokenType;
import app.math.function.FunctionToken;
import app.term.Token;

import java.io.DataOutputStream;
import java.io.FileWriter;
import java.nio.DoubleBuffer;
import java.nio.IntBuffer;

import org.json.JSONException;
import org.json.JSONObject;

public class FunctionSymbols {
  public static final String ROTATE_LEFT_SYMBOL = "RotateLeft";
  public static final String ROTATE_RIGHT_SYMBOL = "RotateRight";
  public static final String BIT_COUNT_SYMBOL = "BitCount";
  public static final String BIT_LENGTH_SYMBOL = "BitLength";
  public static final String NEG_SYMBOL = "Neg";
  protected DataOutputStream out;
  public IntBuffer intBuffer;
  protected Cloneable copyTarget;
  private ClassFormatError formatError;

  /**
   * Each call returns a new token, so callers never share an instance.
   */
  public static FunctionToken rotateLeftOperator() {
    return new FunctionToken(ROTATE_LEFT_SYMBOL);
  }

  public static Token parseFunction(TokenType type, JSONObject jsonObject) throws JSONException {
    // Symbols match by exact, case-sensitive string comparison, so "rotateleft" finds no case.
    switch (jsonObject.getString("symbol")) {
      case FunctionSymbols.ROTATE_LEFT_SYMBOL:
        return rotateLeftOperator();
      case FunctionSymbols.ROTATE_RIGHT_SYMBOL:
        return rotateRightOperator();
      case FunctionSymbols.BIT_COUNT_SYMBOL:
        return bitCountOperator();
      case FunctionSymbols.BIT_LENGTH_SYMBOL:
        return bitLengthOperator();
      case FunctionSymbols.NEG_SYMBOL:
        return negOperator();
    }
    // A symbol outside the five names returns null instead of throwing; only a missing "symbol"
    // key makes getString raise JSONException.
    return null;
  }

  public static FunctionToken rotateRightOperator() {
    return new FunctionToken(ROTATE_RIGHT_SYMBOL);
  }

  public static FunctionToken bitCountOperator() {
    return new FunctionToken(BIT_COUNT_SYMBOL);
  }

  public static FunctionToken bitLengthOperator() {
    return new FunctionToken(BIT_LENGTH_SYMBOL);
  }

  public static FunctionToken negOperator() {
    return new FunctionToken(NEG_SYMBOL);
  }

  private DoubleBuffer createDoubleBuffer() {
    return null;
  }

  private FileWriter createFileWriter() {
    return null;
  }

  public Long findLong() {
    return null;
  }

  protected InternalError findError() {
    return null;
  }
}
