// Stand-in for the MAN mobile-analytics SDK, which no registry here serves. It sends nothing
// anywhere: it keeps what it is given and logs each call through android.util.Log.
package com.alibaba.sdk.android.man;

public final class MANServiceProvider {

    private static final MANService SERVICE = new MANService();

    private MANServiceProvider() {
    }

    /** The one analytics service of the app. */
    public static MANService getService() {
        return SERVICE;
    }
}
