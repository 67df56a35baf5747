// Stand-in for the MAN mobile-analytics SDK, which no registry here serves. It sends nothing
// anywhere: it keeps what it is given and logs each call through android.util.Log.
package com.alibaba.sdk.android.man;

import android.util.Log;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MANTracker {

    public final List<Map<String, String>> hits = new CopyOnWriteArrayList<>();

    MANTracker() {
    }

    public void send(Map<String, String> hit) {
        hits.add(hit);
        Log.i(MANAnalytics.TAG, "send " + hit);
    }
}
