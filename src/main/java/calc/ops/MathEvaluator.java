/*
 * Evaluates integer bit-manipulation expressions at a chosen width of 8, 16, 32 or 64 bits. A
 * static block fills two shared lists once per class load: shift and boolean operators, and
 * rotate, count, length and negate functions. Each entry switches on BitWidth to pick the
 * primitive type it computes in. evaluateBits rewrites the term list's numbers from the source
 * radix, renders the whole list as a decimal string and passes it with the width to a fresh f_2.
 * registerAll loads both lists into that f_2, and its a() result becomes a NumberToken in the
 * target radix. The shorter entry points fix decimal radixes and 32 bits, and evaluateConverted
 * only relabels numbers without evaluating.
 */
package calc.ops;

import app.matrix.TermList;
import app.term.Token;
import app.value.NumberToken;
import app.util4.ExpressionUtils;
import com.d.a.a_2;
import com.d.a.c_2;
import com.d.a.f_2;
import expr.ExpressionConverter;
import parser.errors.detail.MismatchException;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * A utility to evaluate expressions using an customizable int of bits.
 */
public class MathEvaluator {
  /**
   * Static and shared by every instance, and filled only in the static block below. It also holds
   * the one-operand "~" entry, so registerAll hands that entry over together with the two-operand
   * ones.
   */
  private final static ArrayList<c_2> binaryOperators = new ArrayList<>();
  /**
   * Registered after every operator in registerAll. The rotate, BitCount, BitLength and Neg
   * entries each read their arguments from params by position.
   */
  private final static ArrayList<a_2> functions = new ArrayList<>();
  /* Auto populate ops */
  static {
    //-- Bitwise
    // Logical/arithmetic
    binaryOperators.add(new f_2.a_2<BitWidth>("<<", 90, true) {
      @Override
      public BigDecimal a(BigDecimal o1, BigDecimal o2, BitWidth bitWidth) {
        // Both operands are narrowed with the matching BigDecimal conversion before the shift.
        // Java uses only the low 5 bits of an int shift distance and the low 6 bits of a long one,
        // so at BIT_32 a distance of 33 shifts by 1.
        switch (bitWidth) {
          case BIT_8:
            return new BigDecimal(o1.byteValue() << o2.byteValue());
          case BIT_16:
            return new BigDecimal(o1.shortValue() << o2.shortValue());
          case BIT_32:
            return new BigDecimal(o1.intValue() << o2.intValue());
          case BIT_64:
          default:
            return new BigDecimal(o1.longValue() << o2.longValue());
        }
      }
    });
    binaryOperators.add(new f_2.a_2<BitWidth>(">>", 90, true) {
      @Override
      public BigDecimal a(BigDecimal o1, BigDecimal o2, BitWidth bitWidth) {
        switch (bitWidth) {
          case BIT_8:
            return new BigDecimal(o1.byteValue() >> o2.byteValue());
          case BIT_16:
            return new BigDecimal(o1.shortValue() >> o2.shortValue());
          case BIT_32:
            return new BigDecimal(o1.intValue() >> o2.intValue());
          case BIT_64:
          default:
            return new BigDecimal(o1.longValue() >> o2.longValue());
        }
      }
    });
    binaryOperators.add(new f_2.a_2<BitWidth>(">>>", 90, true) {
      @Override
      public BigDecimal a(BigDecimal o1, BigDecimal o2, BitWidth bitWidth) {
        switch (bitWidth) {
          case BIT_8:
            // The 0xFF mask makes the unsigned shift see only the 8-bit pattern, and the byte cast
            // then restores the signed form. For example, -16 is 0xF0, which masks to 240 and
            // shifts right by 2 to give 60. Without the mask, the sign-extended int would shift to
            // 0x3FFFFFFC and cast to -4.
            return new BigDecimal((byte) ((o1.byteValue() & 0xFF) >>> o2.byteValue()));
          case BIT_16:
            // Same as the 8-bit case, using the 16-bit mask and a short cast.
            return new BigDecimal((short) ((o1.shortValue() & 0xFFFF) >>> o2.shortValue()));
          case BIT_32:
            return new BigDecimal(o1.intValue() >>> o2.intValue());
          case BIT_64:
          default:
            return new BigDecimal(o1.longValue() >>> o2.longValue());
        }
      }
    });

    // Boolean
    binaryOperators.add(new f_2.a_2<BitWidth>("∧", 35, true) {
      @Override
      public BigDecimal a(BigDecimal o1, BigDecimal o2, BitWidth bitWidth) {
        switch (bitWidth) {
          case BIT_8:
            return new BigDecimal(o1.byteValue() & o2.byteValue());
          case BIT_16:
            return new BigDecimal(o1.shortValue() & o2.shortValue());
          case BIT_32:
            return new BigDecimal(o1.intValue() & o2.intValue());
          case BIT_64:
          default:
            return new BigDecimal(o1.longValue() & o2.longValue());
        }
      }
    });
    binaryOperators.add(new f_2.a_2<BitWidth>("~&", 35, true) {
      @Override
      public BigDecimal a(BigDecimal o1, BigDecimal o2, BitWidth bitWidth) {
        // NAND
        switch (bitWidth) {
          case BIT_8:
            // The complement is taken on the promoted value, so the result comes back in signed
            // two's-complement form. For example, 15 NAND 15 at BIT_8 gives -16, whose low 8 bits
            // are 0xF0.
            return new BigDecimal(~(o1.byteValue() & o2.byteValue()));
          case BIT_16:
            return new BigDecimal(~(o1.shortValue() & o2.shortValue()));
          case BIT_32:
            return new BigDecimal(~(o1.intValue() & o2.intValue()));
          case BIT_64:
          default:
            return new BigDecimal(~(o1.longValue() & o2.longValue()));
        }
      }
    });
    binaryOperators.add(new f_2.a_2<BitWidth>("⊕", 33, true) {
      @Override
      public BigDecimal a(BigDecimal o1, BigDecimal o2, BitWidth bitWidth) {
        switch (bitWidth) {
          case BIT_8:
            return new BigDecimal(o1.byteValue() ^ o2.byteValue());
          case BIT_16:
            return new BigDecimal(o1.shortValue() ^ o2.shortValue());
          case BIT_32:
            return new BigDecimal(o1.intValue() ^ o2.intValue());
          case BIT_64:
          default:
            return new BigDecimal(o1.longValue() ^ o2.longValue());
        }
      }
    });
    binaryOperators.add(new f_2.a_2<BitWidth>("~⊕", 33, true) {
      @Override
      public BigDecimal a(BigDecimal n1, BigDecimal n2, BitWidth bitWidth) {
        // NXOR
        switch (bitWidth) {
          case BIT_8:
            // For example, 5 XNOR 3 gives ~(5 ^ 3) = ~6 = -7 at every width.
            return new BigDecimal(~(n1.byteValue() ^ n2.byteValue()));
          case BIT_16:
            return new BigDecimal(~(n1.shortValue() ^ n2.shortValue()));
          case BIT_32:
            return new BigDecimal(~(n1.intValue() ^ n2.intValue()));
          case BIT_64:
          default:
            return new BigDecimal(~(n1.longValue() ^ n2.longValue()));
        }
      }
    });
    binaryOperators.add(new f_2.a_2<BitWidth>("∨", 30, true) {
      @Override
      public BigDecimal a(BigDecimal o1, BigDecimal o2, BitWidth bitWidth) {
        switch (bitWidth) {
          case BIT_8:
            return new BigDecimal(o1.byteValue() | o2.byteValue());
          case BIT_16:
            return new BigDecimal(o1.shortValue() | o2.shortValue());
          case BIT_32:
            return new BigDecimal(o1.intValue() | o2.intValue());
          case BIT_64:
          default:
            return new BigDecimal(o1.longValue() | o2.longValue());
        }
      }
    });
    binaryOperators.add(new f_2.a_2<BitWidth>("~∨", 30, true) {
      @Override
      public BigDecimal a(BigDecimal o1, BigDecimal o2, BitWidth bitWidth) {
        // NOR
        switch (bitWidth) {
          case BIT_8:
            return new BigDecimal(~(o1.byteValue() | o2.byteValue()));
          case BIT_16:
            return new BigDecimal(~(o1.shortValue() | o2.shortValue()));
          case BIT_32:
            return new BigDecimal(~(o1.intValue() | o2.intValue()));
          case BIT_64:
          default:
            return new BigDecimal(~(o1.longValue() | o2.longValue()));
        }
      }
    });
    // This entry overrides a single-operand a(), unlike the others in this list. For example, ~0
    // gives -1 at every width.
    binaryOperators.add(new f_2.i<BitWidth>("~", 100, false) {
      @Override
      public BigDecimal a(BigDecimal operand, BitWidth bitWidth) {
        switch (bitWidth) {
          case BIT_8:
            return new BigDecimal(~operand.byteValue());
          case BIT_16:
            return new BigDecimal(~operand.shortValue());
          case BIT_32:
            return new BigDecimal(~operand.intValue());
          case BIT_64:
          default:
            return new BigDecimal(~operand.longValue());
        }
      }
    });

    //-- Left/Right rotate
    functions.add(new a_2<BitWidth>("RotateLeft", 2, false) {
      // The 8-bit and 16-bit widths go through rotateLeftNarrow, because Integer.rotateLeft would
      // carry bits around all 32 positions. The JDK rotations used at 32 and 64 bits take the
      // distance modulo the width. For example, RotateLeft(0x81, 1) at BIT_8 yields 0x03.
      @Override
      public BigDecimal a(List<BigDecimal> params, BitWidth bitWidth) {
        final BigDecimal value = params.get(0);
        final BigDecimal nBits = params.get(1);
        switch (bitWidth) {
          case BIT_8:
            return new BigDecimal(rotateLeftNarrow(value.intValue(), nBits.intValue(), 8));
          case BIT_16:
            return new BigDecimal(rotateLeftNarrow(value.intValue(), nBits.intValue(), 16));
          case BIT_32:
            return new BigDecimal(Integer.rotateLeft(value.intValue(), nBits.intValue()));
          case BIT_64:
          default:
            return new BigDecimal(Long.rotateLeft(value.longValue(), nBits.intValue()));
        }
      }
    });
    functions.add(new a_2<BitWidth>("RotateRight", 2, false) {
      @Override
      public BigDecimal a(List<BigDecimal> params, BitWidth bitWidth) {
        final BigDecimal value = params.get(0);
        final BigDecimal nBits = params.get(1);
        switch (bitWidth) {
          case BIT_8:
            // A right rotation is done as a left rotation by the negated distance.
            // rotateLeftNarrow masks -1 to 7 at 8 bits, so rotating right by 1 is the same as
            // rotating left by 7.
            return new BigDecimal(rotateLeftNarrow(value.intValue(), -nBits.intValue(), 8));
          case BIT_16:
            return new BigDecimal(rotateLeftNarrow(value.intValue(), -nBits.intValue(), 16));
          case BIT_32:
            return new BigDecimal(Integer.rotateRight(value.intValue(), nBits.intValue()));
          case BIT_64:
          default:
            return new BigDecimal(Long.rotateRight(value.longValue(), nBits.intValue()));
        }
      }
    });

    //-- Other
    functions.add(new a_2<BitWidth>("BitCount", 1, false) {
      @Override
      public BigDecimal a(List<BigDecimal> params, BitWidth bitWidth) {
        // return number of one-bits
        final BigDecimal value = params.get(0);
        switch (bitWidth) {
          case BIT_8:
            // The masks count only the bits inside the width, so -1 gives 8 at BIT_8 and 16 at
            // BIT_16, not 32.
            return new BigDecimal(Integer.bitCount(value.byteValue() & 0xFF));
          case BIT_16:
            return new BigDecimal(Integer.bitCount(value.shortValue() & 0xFFFF));
          case BIT_32:
            return new BigDecimal(Integer.bitCount(value.intValue()));
          case BIT_64:
          default:
            return new BigDecimal(Long.bitCount(value.longValue()));
        }
      }
    });
    functions.add(new a_2<BitWidth>("BitLength", 1, false) {
      @Override
      public BigDecimal a(List<BigDecimal> params, BitWidth bitWidth) {
        final BigDecimal value = params.get(0);
        // bitWidth is ignored and any fraction is dropped. BigInteger.bitLength leaves out the
        // sign bit, so 255 and -256 both give 8, -1 gives 0, and 3.9 gives 2.
        int bits = value.toBigInteger().bitLength();
        return new BigDecimal(bits);
      }
    });
    functions.add(new a_2<BitWidth>("Neg", 1, false) {
      @Override
      public BigDecimal a(List<BigDecimal> params, BitWidth bitWidth) {
        final BigDecimal value = params.get(0);
        // bitWidth is ignored and the fraction is truncated first, so 2.7 becomes -2.
        return new BigDecimal(value.toBigInteger().negate());
      }
    });
  }

  /**
   * Each evaluation builds a new f_2, so this runs once per call and passes every operator before
   * any function.
   */
  private void registerAll(f_2 evaluator) {
    for (c_2 operator : binaryOperators) {
      evaluator.a(operator);
    }
    for (a_2 function : functions) {
      evaluator.a(function);
    }
  }

  /**
   * bits must be 8 or 16. Because bits is a power of two, masking the distance with bits - 1
   * reduces any distance, even a negative one, into the range 0 to bits - 1.
   */
  private static int rotateLeftNarrow(int value, int distance, int bits) {
    final int mask = (1 << bits) - 1;
    final int v = value & mask;
    final int n = distance & (bits - 1);
    // For example, v = 0xC0 and n = 1 give (0x180 | 0x01) & 0xFF = 0x81. When n is 0, v >>> bits
    // is 0 because v already fits in the mask, so v comes back unchanged.
    final int r = ((v << n) | (v >>> (bits - n))) & mask;
    // The cast sign-extends the rotated pattern, so 0x81 at 8 bits is returned as -127.
    return bits == 8 ? (byte) r : (short) r;
  }

  /**
   * Nothing is evaluated here. Numbers are reformatted from fromRadix, then each NumberToken in
   * the returned list is relabelled with toRadix's base, and all other tokens pass through
   * untouched.
   */
  public TermList evaluateConverted(TermList input, Radix fromRadix, Radix toRadix) {
    TermList convertedInput = ExpressionUtils.formatNumbersWith(input, fromRadix);
    for (Token tok : convertedInput) {
      if (tok instanceof NumberToken) {
        NumberToken numberToken = (NumberToken) tok;
        numberToken.setRadix(toRadix.getBase());
      }
    }
    return convertedInput;
  }

  /**
   * Reads decimal numbers, returns a decimal result and computes at 32 bits.
   */
  public NumberToken evaluate(TermList input) {
    return evaluateAs32Bit(input, Radix.DECIMAL, Radix.DECIMAL);
  }

  /**
   * Reads numbers in fromRadix and returns a decimal result at 32 bits.
   */
  public NumberToken evaluateInBase(TermList input, Radix fromRadix) {
    return evaluateAs32Bit(input, fromRadix, Radix.DECIMAL);
  }

  public NumberToken evaluateAs32Bit(TermList input, Radix fromRadix, Radix toRadix) {
    return evaluateBits(input, fromRadix, toRadix, BitWidth.BIT_32);
  }

  /**
   * An empty list is rejected before any conversion or f_2 construction takes place.
   */
  public NumberToken evaluateBits(TermList input, Radix fromRadix, Radix toRadix, BitWidth bitWidth) {
    if (input.isEmpty()) {
      throw new MismatchException();
    }
    // Convert entire expression to decimal first
    TermList convertedInput = ExpressionUtils.formatNumbersWith(input, fromRadix);
    String stringExpression = ExpressionConverter.formatWith(convertedInput, Radix.DECIMAL);
    try {
      // A new f_2 is created per call from the decimal string and the width, so registrations
      // never carry over between calls.
      final f_2 f2 = new f_2(stringExpression, bitWidth);
      registerAll(f2);
      final BigDecimal result = f2.a();

      // The plain form avoids exponent notation, so a value printed as 1E+3 becomes "1000" before
      // its digits are cut or parsed as a BigInteger.
      final String value = result.toPlainString();
      if (toRadix != Radix.DECIMAL) {
        // Attempt to convert to another radix using BigInteger
        String stringValue;
        // For a non-decimal target the fraction is cut off at the point, which truncates toward
        // zero: "12.75" becomes 12 and "-3.5" becomes -3.
        int pointIndex = value.indexOf(".");
        if (pointIndex >= 0) {
          stringValue = value.substring(0, pointIndex);
        } else {
          stringValue = value;
        }
        return new NumberToken(new BigInteger(stringValue), toRadix.getBase(), bitWidth.getBits());
      } else {
        // Only the decimal target keeps a fractional part.
        final BigDecimal bigDecimal = new BigDecimal(value);
        return new NumberToken(bigDecimal, toRadix.getBase(), bitWidth.getBits());
      }
    } catch (Exception e) {
      // The stack trace is printed and the same exception is rethrown, so the caller still
      // receives the original failure.
      e.printStackTrace();
      throw e;
    }
  }

  /**
   * Each constant carries its bit count, which evaluateBits passes to every NumberToken it
   * creates.
   */
  public enum BitWidth {
    BIT_8(8),
    BIT_16(16),
    BIT_32(32),
    BIT_64(64);

    private final int bits;

    private BitWidth(int bits) {
      this.bits = bits;
    }

    public int getBits() {
      return bits;
    }
  }
}
