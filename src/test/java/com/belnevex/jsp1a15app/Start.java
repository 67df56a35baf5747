/*
 * Shared helpers that every app test in this package uses to launch MainActivity and call plugins
 * directly. launch must run before the other helpers, since they read Cordova's private "appView"
 * and "pluginMap" fields by reflection. Renaming either field breaks them at run time. exec swaps
 * Cordova's bridge for a callback that queues results, so a test can wait for answers a plugin
 * sends from another thread.
 */
package com.belnevex.jsp1a15app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.Signature;
import android.provider.Settings;
import android.webkit.WebView;

import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app in Robolectric, doing only the host's part: the device's ANDROID_ID and the app's
 * signing certificate, which a phone and its installer provide. Prints the page the Cordova
 * WebView loaded and the plugins Cordova created, then runs the calls given in -Dcalls
 * ("Service Action [json args]", separated by " ; ") as the page's cordova.exec would.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /**
     * Fixed id that HeraldTest hashes with SHA-1 to predict deviceId.
     */
    static final String ANDROID_ID = "9774d56d682e549c";
    /**
     * Hex text that android.content.pm.Signature parses into the certificate bytes.
     */
    static final String CERTIFICATE = "308201a2a003020102020401e240";

    static MainActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
        // Mutates the package info Robolectric serves for this app. Together with the ANDROID_ID
        // above, it is set before setup() so both are in place when the activity starts.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature(CERTIFICATE)};
        // setup() drives the activity through create, start, postCreate, resume and visible.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static CordovaWebView appView(Activity activity) {
        return ReflectionHelpers.getField(activity, "appView");
    }

    static Map<String, CordovaPlugin> plugins(Activity activity) {
        return ReflectionHelpers.getField(appView(activity).getPluginManager(), "pluginMap");
    }

    static String launchUrl(Activity activity) {
        return shadowOf((WebView) appView(activity).getView()).getLastLoadedUrl();
    }

    /** Runs one action; answers "success: …", "error: …" or "invalid action" as Cordova would. */
    static String exec(Activity activity, String service, String action, String args) throws Exception {
        BlockingQueue<PluginResult> results = new LinkedBlockingQueue<>();
        // The callback id is only service + action. Results are queued here instead of being sent
        // to the WebView.
        CallbackContext callback = new CallbackContext(service + action, appView(activity)) {
            @Override
            public void sendPluginResult(PluginResult result) {
                results.add(result);
            }
        };
        // false from execute means the plugin did not recognise the action.
        if (!appView(activity).getPluginManager().getPlugin(service).execute(action, args, callback)) {
            return "invalid action";
        }
        // Plugins may answer on a worker thread, so the call waits up to 10 seconds and takes only
        // the first result.
        PluginResult result = results.poll(10, TimeUnit.SECONDS);
        if (result == null) {
            return "no answer";
        }
        // getStrMessage gives string results without JSON quotes. Other types use getMessage's
        // encoded form, so a numeric id 1 prints as "1".
        String message = result.getMessageType() == PluginResult.MESSAGE_TYPE_STRING
                ? result.getStrMessage() : result.getMessage();
        // getStatus returns an int, hence the comparison with the enum's ordinal.
        return (result.getStatus() == PluginResult.Status.OK.ordinal() ? "success: " : "error: ") + message;
    }

    @Test
    public void start() throws Exception {
        MainActivity activity = launch();
        System.out.println("launch URL: " + launchUrl(activity));
        System.out.println("plugins: " + plugins(activity).keySet());
        // With calls unset, "" yields one empty entry, and the length check below skips it.
        for (String call : System.getProperty("calls", "").split(" ; ")) {
            // The limit of 3 keeps JSON args containing spaces whole. "Herald Submit [\"a\",
            // \"b\"]" gives Herald, Submit and the full array.
            String[] parts = call.trim().split("\\s+", 3);
            if (parts.length == 3) {
                System.out.println(call.trim() + " -> " + exec(activity, parts[0], parts[1], parts[2]));
            }
        }
    }
}
