/*
 * Unchecked exception with no message or cause.
 */
package com.drasalio.parser;

public class LexerException extends RuntimeException {
}
