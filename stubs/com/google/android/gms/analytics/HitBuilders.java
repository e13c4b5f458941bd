/*
 * Stand-in for Google Analytics v4's HitBuilders (not served here): not the real library. The builders
 * collect the hit's parameters into the map that Tracker.send takes.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    protected static class HitBuilder<T extends HitBuilder<T>> {
        private final Map<String, String> params = new HashMap<>();

        protected HitBuilder() {
        }

        protected final void set(String key, String value) {
            params.put(key, value);
        }

        @SuppressWarnings("unchecked")
        public T setNewSession() {
            set("&sc", "start");
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T setCustomDimension(int index, String dimension) {
            set("&cd" + index, dimension);
            return (T) this;
        }

        public Map<String, String> build() {
            return new HashMap<>(params);
        }
    }

    /**
     * Unlike the library's EventBuilder, this stub has no setLabel or setValue, so an event
     * carries only its category and action.
     */
    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder() {
            set("&t", "event");
        }

        public EventBuilder setCategory(String category) {
            set("&ec", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            set("&ea", action);
            return this;
        }
    }
}
