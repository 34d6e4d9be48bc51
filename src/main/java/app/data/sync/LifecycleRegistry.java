/*
 * Keeps one process-wide list of subscribers, created on the first getInstance call. register
 * ignores an object the list already contains by equals, and unregister removes one match.
 */
package app.data.sync;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens that are started (registered in onStart, unregistered in onStop).
 */
public class LifecycleRegistry {
    private static LifecycleRegistry instance;
    private final List<Object> registered = new ArrayList<>();

    public static LifecycleRegistry getInstance() {
        if (instance == null) {
            instance = new LifecycleRegistry();
        }
        return instance;
    }

    public void register(Object subscriber) {
        // The contains check stores each subscriber at most once, so a single unregister removes
        // it completely.
        if (!registered.contains(subscriber)) {
            registered.add(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        registered.remove(subscriber);
    }
}
