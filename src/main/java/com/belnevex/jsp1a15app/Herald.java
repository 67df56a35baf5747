/*
 * Cordova plugin that gathers four values in initialize and hands them to Warden.Setup: the
 * package name, the version name, a SHA-1 hex of ANDROID_ID and a SHA-1 hex of the first signing
 * certificate. execute then serves three JavaScript actions. Info returns stored values, while
 * Submit and Checkout call Warden on Cordova's thread pool and answer through the callback.
 * initialize has to run before execute, because Info only reads the fields it sets.
 */
package com.belnevex.jsp1a15app;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.provider.Settings;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 使用Herald基本预约服务
 */
public class Herald extends CordovaPlugin {

    /**
     * This plugin's name exposed to Cordova
     */
    public static final String NAME = "Herald";

    /**
     * Package ID
     */
    private String packageName;

    /**
     * Package version
     */
    private String packageVersion;

    /**
     * Package signature
     */
    private String packageSign;

    /**
     * Device ID
     */
    private String deviceId;

    /**
     * Initialize plugin with parameters.
     *
     * @param cordova     The context of the main Activity.
     * @param webView     The Cordova WebView for current activity.
     */
    @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        super.initialize(cordova, webView);
        Log.d(NAME, "Initialize");
        // 获取设备标识摘要
        try {
            String androidId = Settings.Secure.getString(cordova.getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
            // The ID string is encoded with the platform default charset before hashing; SHA-1
            // gives 20 bytes, so the hex string is 40 characters long.
            byte[] deviceDigest = MessageDigest.getInstance("SHA1").digest(androidId.getBytes());
            StringBuilder deviceHex = new StringBuilder(2 * deviceDigest.length);
            for (byte b : deviceDigest) {
                // Masking with 0xFF maps a signed byte to 0..255, and toHexString prints one digit
                // below 16, so a leading 0 keeps two digits per byte: byte 0x0A becomes "0a", not
                // "a".
                if ((b & 0xFF) < 0x10) deviceHex.append("0");
                deviceHex.append(Integer.toHexString(b & 0xFF));
            }
            this.deviceId = deviceHex.toString();
        } catch (NoSuchAlgorithmException ignored) {
            // On this failure the ID becomes an empty string rather than null, so Info and Setup
            // still receive a string.
            this.deviceId = "";
        }

        // 获取APP包名
        this.packageName = cordova.getActivity().getPackageName();

        // 获取APP版本号
        this.packageName = cordova.getActivity().getPackageName();
        try {
            // Only versionName is used from this lookup; if the package is not found, the version
            // stays an empty string.
            PackageInfo packageInfo = cordova.getActivity().getPackageManager().getPackageInfo(this.packageName, PackageManager.GET_META_DATA);
            this.packageVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
            this.packageVersion = "";
        }

        // 获取APP签名摘要
        try {
            PackageInfo packageInfo = cordova.getActivity().getPackageManager().getPackageInfo(this.packageName, PackageManager.GET_SIGNATURES);
            // Only the first signature is hashed, using the same two-digit hex encoding as the
            // device ID.
            final Signature sign = packageInfo.signatures[0];
            byte[] signDigest = MessageDigest.getInstance("SHA1").digest(sign.toByteArray());
            StringBuilder signHex = new StringBuilder(2 * signDigest.length);
            for (byte b : signDigest) {
                if ((b & 0xFF) < 0x10) signHex.append("0");
                signHex.append(Integer.toHexString(b & 0xFF));
            }
            this.packageSign = signHex.toString();
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException ignored) {
            // Either failure leaves the signature hash empty, and Setup is still called with it.
            this.packageSign = "";
        }

        // 设置预约参数
        Warden.Setup(this.packageName, this.packageVersion, this.packageSign, this.deviceId);
    }

    /**
     * Executes the request.
     *
     * @param action          The action to execute.
     * @param args            The exec() arguments.
     * @param callbackContext The callback context used when calling back into JavaScript.
     * @return Whether the action was valid.
     */
    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) {

        Log.d(NAME, "Action: " + action);

        /**
         * 获取预约参数
         */
        if ("Info".equals(action)) {

            Log.d(NAME, "[Info] running");

            try {
                JSONObject result = new JSONObject();
                // The signature hash is not returned here; it reaches only Warden.Setup.
                result.put("appId", this.packageName);
                result.put("appVersion", this.packageVersion);
                result.put("deviceId", this.deviceId);
                callbackContext.success(result);
            } catch (JSONException err) {
                // put declares JSONException, and that message is sent to JavaScript as the error.
                callbackContext.error(err.getMessage());
            }

        }

        /**
         * 提交预约信息
         */
        else if ("Submit".equals(action)) {

            // extract "param"
            final String account = args.optString(0);
            // optString gives an empty string for an absent argument, so Submit receives "" rather
            // than null from here.
            final String param = args.optString(1);

            // queue work into separated thread
            cordova.getThreadPool().execute(new Runnable() {
                // The native call runs on a pool thread so it does not block the WebView thread;
                // account and param are final so this anonymous Runnable can capture them.
                @Override
                public void run() {
                    Log.d(NAME, "[Submit] running");
                    try {
                        // The native long is boxed and sent to JavaScript as decimal text, e.g. 42
                        // becomes "42", and Checkout later reads its argument with optLong.
                        Long requestID = Warden.Submit(account, param);
                        Log.d(NAME, "[Submit] Return: " + requestID.toString());
                        callbackContext.success(requestID.toString());
                    } catch (Exception err) {
                        // Any exception from the native call is logged and sent back as its
                        // message instead of escaping the pool thread.
                        Log.d(NAME, "[Submit] Error: " + err.getMessage());
                        callbackContext.error(err.getMessage());
                    }
                }
            });

        }

        /**
         * 兑换预约信息
         */
        else if ("Checkout".equals(action)) {

            // extract "param"
            final Long requestId = args.optLong(0);

            // queue work into separated thread
            cordova.getThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    Log.d(NAME, "[Checkout] running");
                    try {
                        // requestId is 0 when argument 0 is missing or not numeric, because optLong
                        // defaults to 0.
                        String result = Warden.Checkout(requestId);
                        Log.d(NAME, "[Checkout] Return: " + result);
                        // The string from Checkout is passed to JavaScript unchanged.
                        callbackContext.success(result);
                    } catch (Exception err) {
                        Log.d(NAME, "[Checkout] Error: " + err.getMessage());
                        callbackContext.error(err.getMessage());
                    }
                }
            });

        } else {
            // Unsupported action
            return false;
        }

        // Submit and Checkout reach this line before their work finishes, so true only means the
        // action was known; their outcome arrives later through callbackContext.
        return true;
    }

}
