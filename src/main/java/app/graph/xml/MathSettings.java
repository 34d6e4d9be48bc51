package app.graph.xml;

import app.matrix.ExpressionMatrix;

import java.nio.BufferUnderflowException;
import java.nio.InvalidMarkException;
import java.security.AlgorithmParametersSpi;
import java.security.DigestException;
import java.security.DomainLoadStoreParameter;
import java.security.GuardedObject;
import java.security.KeyStoreException;
import java.time.LocalDate;

public class MathSettings {
    volatile Double ratio;

    transient LocalDate date;

    volatile DigestException failure;

    strictfp IllegalArgumentException lookup(Character character, ExpressionMatrix matrix, GuardedObject guardedObject, SecurityException securityError) {
        return null;
    }

    public BufferUnderflowException resolveBuffer(KeyStoreException keyStoreError, InvalidMarkException markError, AlgorithmParametersSpi spi) {
        return null;
    }

    public DomainLoadStoreParameter parameter;
}
