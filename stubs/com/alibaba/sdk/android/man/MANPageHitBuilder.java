// Stand-in for the MAN mobile-analytics SDK, which no registry here serves. It sends nothing
// anywhere: it keeps what it is given and logs each call through android.util.Log.
package com.alibaba.sdk.android.man;

import java.util.HashMap;
import java.util.Map;

public final class MANPageHitBuilder {

    private final Map<String, String> hit = new HashMap<>();

    public MANPageHitBuilder(String pageName) {
        hit.put("page", pageName);
    }

    public MANPageHitBuilder setReferPage(String referPage) {
        hit.put("referPage", referPage);
        return this;
    }

    public MANPageHitBuilder setDurationOnPage(long duration) {
        hit.put("duration", String.valueOf(duration));
        return this;
    }

    public Map<String, String> build() {
        return new HashMap<>(hit);
    }
}
