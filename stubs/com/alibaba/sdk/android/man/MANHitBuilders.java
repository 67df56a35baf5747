// Stand-in for the MAN mobile-analytics SDK, which no registry here serves. It sends nothing
// anywhere: it keeps what it is given and logs each call through android.util.Log.
package com.alibaba.sdk.android.man;

import java.util.HashMap;
import java.util.Map;

public final class MANHitBuilders {

    private MANHitBuilders() {
    }

    public static final class MANCustomHitBuilder {

        private final Map<String, String> hit = new HashMap<>();

        public MANCustomHitBuilder(String eventLabel) {
            hit.put("event", eventLabel);
        }

        public MANCustomHitBuilder setDurationOnEvent(long duration) {
            hit.put("duration", String.valueOf(duration));
            return this;
        }

        public MANCustomHitBuilder setEventPage(String page) {
            hit.put("page", page);
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<>(hit);
        }
    }
}
