/*
 * Matrix token fixed to one row, named "Vector" with type FUN_VECTOR; its three accessors each
 * return null.
 */
package app.math.function;

import app.token.TokenType;

import java.nio.ByteOrder;

public class VectorFunction extends MatrixFunction {
  public VectorFunction(int dim) {
    super("Vector", TokenType.FUN_VECTOR, 1, dim);
  }
  
  protected ByteOrder getByteOrder() {
    return null;
  }
  
  
  private Throwable getFallbackThrowable() {
    return null;
  }
  
  protected UnknownError getFallbackError() {
    return null;
  }
}
