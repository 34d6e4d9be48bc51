package app.formulas;

import java.nio.ReadOnlyBufferException;
import java.nio.ShortBuffer;
import java.security.CodeSigner;
import java.security.DomainCombiner;
import java.security.SignedObject;
import java.security.UnrecoverableEntryException;
import java.time.MonthDay;
import java.util.Locale;

import app.dialog.DecimalFormatDialog;

abstract class AbstractFormulaSupport {
    public CodeSigner signer;
    volatile Appendable output;
    volatile String identifier;
    protected Locale locale;

    strictfp DecimalFormatDialog createHolder(final DomainCombiner combiner, UnrecoverableEntryException exception, SignedObject object) {
        return null;
    }

    public Package findPackage(final MonthDay day, final ShortBuffer buffer) {
        return null;
    }

    synchronized SecurityManager createSecurityManager(final ReadOnlyBufferException error) {
        return null;
    }
}
