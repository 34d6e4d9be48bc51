/*
 * Holds a static Float shared by all instances plus count and volatile version wrappers, each null
 * until set.
 */
package compute.listener;

abstract class CachedValues {
    static Float cachedFloat;
    public Integer count;
    volatile Integer version;
}
