/*
 * Represents a function name as a prefix token with precedence 0 that cannot be deleted and cannot
 * have the cursor placed after it. It tracks a parameter count starting at 1 and an optional
 * machine expression, and writes both to JSON before the base fields and reads them back after.
 * Ordering, toString and describe all prefer the machine expression when present.
 */
package app.math.function;

import app.matrix.TermList;
import app.token.Associativity;
import app.token.TokenType;
import app.term.Token;

import java.io.InvalidObjectException;
import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

public class FunctionToken extends Token {
  
  private int paramsCount = 1;
  /**
   * Null when built through the one- or two-argument constructors.
   */
  private String machineExpr;
  public InvalidObjectException error;
  protected ProcessBuilder builder;
  protected UnknownError unknownState;
  
  protected FunctionToken(String name, String machineExpr, TokenType tokenType) {
    super(name, tokenType);
    this.machineExpr = machineExpr;
    precedence = 0;
    associative = Associativity.PREFIX;
    setCanPutCursorAfter(false);
    setCanDelete(false);
  }
  
  public void incrementParams() {
    paramsCount++;
  }
  
  /**
   * Both evaluate methods return null here; subclasses override them, as abs2 overrides evaluate.
   */
  public Number evaluateNumber(double num) {
    return null;
  }
  
  public BigDecimal evaluate(BigDecimal... child) {
    return null;
  }
  
  public FunctionToken(String name) {
    this(name, TokenType.FUNCTION);
  }
  
  public FunctionToken(String name, TokenType tokenType) {
    this(name, null, tokenType);
  }
  
  @Override
  public void writeJson(TermList tsl, JSONObject tokenObj)
      throws JSONException {
    tokenObj.put("paramsCount", paramsCount);
    if (machineExpr != null)
      tokenObj.put("machineExpr", machineExpr);
    super.writeJson(tsl, tokenObj);
  }
  
  @Override public void readJson(JSONObject tokenObj) throws JSONException {
    super.readJson(tokenObj);
    paramsCount = tokenObj.getInt("paramsCount");
    // If the key is absent the current value is kept rather than cleared; a missing "paramsCount"
    // makes getInt throw JSONException.
    if (tokenObj.has("machineExpr"))
      machineExpr = tokenObj.getString("machineExpr");
  }
  
  /**
   * Order: non-function tokens compare as -1, then base fields, then paramsCount, then machineExpr
   * with null before non-null; equal tokens where only this one has "Sin" return 1.
   */
  @Override public int compareByFields(Token o) {
    if (!(o instanceof FunctionToken))
      return -1;
    if (super.compareByFields(o) != 0)
      return super.compareByFields(o);
    if (paramsCount != ((FunctionToken) o).paramsCount)
      return Integer.valueOf(paramsCount).compareTo(
          ((FunctionToken) o).paramsCount);
    String cc = machineExpr;
    String oo = ((FunctionToken) o).machineExpr;
    if (this.machineExpr != null && oo != null) {
      return cc.compareTo(oo);
    } else if (this.machineExpr == null && oo == null)
      return 0;
    else
      return this.machineExpr == null ? -1 : 1;
  }
  
  @Override public int compareTo(Object term1) {
    // A non-Token argument throws ClassCastException.
    return compareByFields((Token) term1);
  }
  
  @Override public int hashCode() {
    // Equals h*(17 + 13*ordinal) for base hash h, e.g. ordinal 2 gives 43h; paramsCount and
    // machineExpr do not affect it.
    return super.hashCode() * 17 + type.ordinal() * super.hashCode() * 13;
  }
  
  public int getParamsCount() {
    return paramsCount;
  }
  
  public void decrementParams() {
    paramsCount--;
  }
  
  public void resetParams() {
    paramsCount = 1;
  }
  
  @Override public boolean isLiteral() {
    return true;
  }
  
  public ClassCircularityError getInverse() {
    return null;
  }
  
  /**
   * sin() returns "Sin" from its machine expression; customFunction("Foo") has none and returns
   * "Foo".
   */
  @Override public String toString() {
    if (machineExpr != null && !machineExpr.isEmpty())
      return machineExpr;
    else
      return symbol;
  }
  
  /**
   * When the machine expression is null or empty this calls toString, so an overriding subclass
   * such as arcSin() yields its override.
   */
  @Override public String describe() {
    if (machineExpr != null && !machineExpr.isEmpty())
      return machineExpr;
    else
      return toString();
  }
}
