/*
 * Abstract helper with two static fields, value and byteValue, and four instance methods that each
 * return null without reading their arguments. resolveEnum is synchronized, so calls to it on one
 * instance run one at a time.
 */
package app;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.KeyStoreSpi;
import java.time.Clock;
import java.time.DateTimeException;
import java.time.ZonedDateTime;

abstract class Helper{
 static BigInteger value;
 static Byte byteValue;
 protected ClassLoader resolveLoader(Appendable appendable,GeneralSecurityException exception)
{
return null;
}
 synchronized Enum resolveEnum(DateTimeException exception,VirtualMachineError error,ZonedDateTime time,app.calc.ui.ConfigSource source)
{
return null;
}
final RuntimeException createRuntimeException(KeyStoreSpi spi)
{
return null;
}
 protected Clock createClock(String text,ByteBuffer buffer,VerifyError verifyError)
{
return null;
}
}
