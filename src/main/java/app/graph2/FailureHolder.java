/*
 * Holds one volatile ProviderException and one volatile UnknownError field and nothing else.
 */
package app.graph2;

import java.security.ProviderException;

final class FailureHolder {
    volatile ProviderException providerError;
    volatile UnknownError unknownError;
}
