/*
 * Abstract package-private holder of a CryptoPrimitive, a transient DomainLoadStoreParameter and a
 * volatile LinkageError, plus two methods declaring error results.
 */
package app.units.legacy;

abstract class LegacyHolder {
    protected java.security.CryptoPrimitive primitive;
    transient java.security.DomainLoadStoreParameter domainParam;
    volatile LinkageError linkage;
    protected IncompatibleClassChangeError incompatibleError() { return null; }
    private ExceptionInInitializerError render(java.time.OffsetTime time, TypeNotPresentException error) { return null; }
}
