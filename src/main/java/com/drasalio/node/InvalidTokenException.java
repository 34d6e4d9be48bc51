package com.drasalio.node;

/**
 * A token that cannot stand where it was read (an unknown command, a bad column template).
 */
public class InvalidTokenException extends RuntimeException {
    public InvalidTokenException(String token) {
        super(token);
    }
}
