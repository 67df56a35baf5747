// Stand-in for the MAN mobile-analytics SDK, which no registry here serves. It sends nothing
// anywhere: it keeps what it is given and logs each call through android.util.Log.
package com.alibaba.sdk.android.man;

public final class MANService {

    private final MANAnalytics analytics = new MANAnalytics();

    MANService() {
    }

    public MANAnalytics getMANAnalytics() {
        return analytics;
    }
}
