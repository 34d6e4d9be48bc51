/*
 * Fields only: an instance HashMap cache, a static pending deque shared across instances, a
 * volatile error and a private Identity.
 */
package com.soltavik.core.policy;

import java.security.Identity;
import java.util.ArrayDeque;
import java.util.HashMap;

final class MapHolder {
    volatile NoSuchMethodException methodError;

    transient HashMap cache;
    static ArrayDeque pending;

    private Identity owner;
}
