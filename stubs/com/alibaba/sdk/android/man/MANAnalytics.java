// Stand-in for the MAN mobile-analytics SDK, which no registry here serves. It sends nothing
// anywhere: it keeps what it is given and logs each call through android.util.Log.
package com.alibaba.sdk.android.man;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MANAnalytics {

    static final String TAG = "MAN";

    public volatile String appKey, appSecret, channel, userNick, userId;
    public final List<String> registeredUsers = new CopyOnWriteArrayList<>();
    private final MANTracker defaultTracker = new MANTracker();

    MANAnalytics() {
    }

    public void init(Application application, Context context, String appKey, String appSecret) {
        this.appKey = appKey;
        this.appSecret = appSecret;
        Log.i(TAG, "init appKey=" + appKey + " appSecret=" + appSecret);
    }

    public void setChannel(String channel) {
        this.channel = channel;
        Log.i(TAG, "setChannel " + channel);
    }

    public void userRegister(String userNick) {
        registeredUsers.add(userNick);
        Log.i(TAG, "userRegister " + userNick);
    }

    public void updateUserAccount(String userNick, String userId) {
        this.userNick = userNick;
        this.userId = userId;
        Log.i(TAG, "updateUserAccount nick=" + userNick + " id=" + userId);
    }

    public MANTracker getDefaultTracker() {
        return defaultTracker;
    }
}
