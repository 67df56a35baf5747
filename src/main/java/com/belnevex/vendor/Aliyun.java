/*
 * Cordova plugin that sets up the MAN analytics service in initialize, using an app key and secret
 * read from Warden.Meta. It then maps five JavaScript actions to analytics calls: SSignUp
 * registers a user, SSignIn sets the account, SSignOut clears it, SPage sends a page hit and
 * SEvent a custom event hit. Each of these answers success with no value, and any other action
 * returns false.
 */
package com.belnevex.vendor;

import android.util.Log;

import com.alibaba.sdk.android.man.MANHitBuilders;
import com.alibaba.sdk.android.man.MANPageHitBuilder;
import com.alibaba.sdk.android.man.MANService;
import com.alibaba.sdk.android.man.MANServiceProvider;
import com.belnevex.jsp1a15app.Warden;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;

public class Aliyun extends CordovaPlugin {

    public static final String NAME = "Aliyun";

    @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        super.initialize(cordova, webView);
        Log.d(NAME, "Initialize");

        // Referencing Warden here loads it first, so its static block has run Seq.touch and init
        // before Meta is called.
        String appKey = Warden.Meta("ALIYUN_SDK_A");
        String appSecret = Warden.Meta("ALIYUN_SDK_B");

        MANService manService = MANServiceProvider.getService();

        // execute relies on this init having run; each action fetches the service again through
        // getService instead of keeping it in a field.
        manService.getMANAnalytics().init(cordova.getActivity().getApplication(), cordova.getActivity().getApplicationContext(), appKey, appSecret);
        manService.getMANAnalytics().setChannel("anzhi");
    }

    /**
     * Executes the request.
     *
     * @param action The action to execute.
     * @param args The exec() arguments.
     * @param callbackContext The callback context used when calling back into JavaScript.
     * @return Whether the action was valid.
     */
    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext)  {

        Log.d(NAME, "Action: " + action);

        if ("SSignUp".equals(action)) { // 用户注册

            Log.d(NAME, "[SSignUp] running");

            // The nick is read as a number and turned into text, so 12345 gives "12345", while a
            // missing or non-numeric argument gives "0".
            String userNick = String.valueOf(args.optLong(0));

            MANService manService = MANServiceProvider.getService();
            manService.getMANAnalytics().userRegister(userNick);

            callbackContext.success();

        } else if ("SSignIn".equals(action)) { // 用户登录

            Log.d(NAME, "[SSignIn] running");

            String userNick = String.valueOf(args.optLong(0));

            MANService manService = MANServiceProvider.getService();
            // The same numeric string is passed as both the nick and the user ID.
            manService.getMANAnalytics().updateUserAccount(userNick, userNick);

            callbackContext.success();

        } else if ("SSignOut".equals(action)) { // 用户注销

            Log.d(NAME, "[SSignOut] running");

            MANService manService = MANServiceProvider.getService();
            manService.getMANAnalytics().updateUserAccount("", ""); // 注销时，userNick以及usrID都传空，注销后的打点将没有关联的userNick以及userID

            callbackContext.success();

        } else if ("SPage".equals(action)) { // 页面浏览

            Log.d(NAME, "[SPage] running");

            String pageName = args.optString(0);
            String referPage = args.optString(1);
            // optInt yields 0 when the duration is missing or not numeric, and the value is boxed
            // before the builder's setter receives it.
            Integer duration = args.optInt(2);

            MANPageHitBuilder pageBuilder = new MANPageHitBuilder(pageName);
            // An absent refer page arrives here as an empty string from optString and is passed on
            // as it is.
            pageBuilder.setReferPage(referPage);
            pageBuilder.setDurationOnPage(duration);

            // page tracking records page view count, duration on special page(or time between two pages)
            MANService manService = MANServiceProvider.getService();
            manService.getMANAnalytics().getDefaultTracker().send(pageBuilder.build());

            callbackContext.success();

        } else if ("SEvent".equals(action)) { // 事件打点

            Log.d(NAME, "[SEvent] running");

            String eventName = args.optString(0);
            String page = args.optString(1);
            // As with SPage, a missing duration becomes 0 and a missing page becomes an empty
            // string.
            Integer duration = args.optInt(2);

            MANHitBuilders.MANCustomHitBuilder customBuilder = new MANHitBuilders.MANCustomHitBuilder(eventName);
            customBuilder.setDurationOnEvent(duration);
            customBuilder.setEventPage(page);

            // customized event tracking records specific event occurrence count
            MANService manService = MANServiceProvider.getService();
            manService.getMANAnalytics().getDefaultTracker().send(customBuilder.build());

            callbackContext.success();

        } else {
            // Returning false lets Cordova report the action as invalid; the handled actions above
            // have already replied by this point.
            return false;
        }

        return true;
    }

}
