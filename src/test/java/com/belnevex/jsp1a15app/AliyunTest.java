/*
 * Drives the Aliyun Cordova plugin through Start.exec and checks what reached the MAN stub. The
 * stub's public fields and tracker hits record each init, account and hit call the plugin made.
 */
package com.belnevex.jsp1a15app;

import static org.junit.Assert.assertEquals;

import com.alibaba.sdk.android.man.MANAnalytics;
import com.alibaba.sdk.android.man.MANServiceProvider;
import com.belnevex.vendor.Aliyun;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AliyunTest {

    private MainActivity activity;
    private MANAnalytics analytics;

    @Before
    public void start() {
        // Set before launch because setUp's assertions expect the app to read these through
        // Warden.Meta. The shadow answers that from the system property "warden." + name, or ""
        // when unset.
        System.setProperty("warden.ALIYUN_SDK_A", "key-a");
        System.setProperty("warden.ALIYUN_SDK_B", "secret-b");
        activity = Start.launch();
        // MANServiceProvider holds one static service, so this is the same MANAnalytics the app
        // configured during launch.
        analytics = MANServiceProvider.getService().getMANAnalytics();
    }

    private void success(String action, String args) throws Exception {
        // Start.exec turns an OK result with the string message "OK" into exactly this text.
        assertEquals("success: OK", Start.exec(activity, Aliyun.NAME, action, args));
    }

    /**
     * Throws IndexOutOfBoundsException if no hit was ever sent.
     */
    private Map<String, String> lastHit() {
        List<Map<String, String>> hits = analytics.getDefaultTracker().hits;
        return hits.get(hits.size() - 1);
    }

    @Test
    public void setUpInitsWithTheKeysFromWardenAndTheChannel() {
        assertEquals("key-a", analytics.appKey);
        assertEquals("secret-b", analytics.appSecret);
        // Unlike the key and secret, the channel comes from no property, so this value is fixed
        // inside the app.
        assertEquals("anzhi", analytics.channel);
    }

    @Test
    public void signUpSignInAndSignOutTrackTheAccount() throws Exception {
        // The account id arrives as the JSON number 42 but is recorded as the string "42".
        success("SSignUp", "[42]");
        assertEquals("42", analytics.registeredUsers.get(analytics.registeredUsers.size() - 1));

        success("SSignIn", "[42]");
        assertEquals("42", analytics.userNick);
        assertEquals("42", analytics.userId);

        // Signing out stores empty strings rather than null.
        success("SSignOut", "[]");
        assertEquals("", analytics.userNick);
        assertEquals("", analytics.userId);
    }

    @Test
    public void pageAndEventEachSendOneHit() throws Exception {
        // Hits collect in the shared static tracker, so the count is checked relative to its size
        // before the calls.
        int before = analytics.getDefaultTracker().hits.size();
        success("SPage", "[\"home\",\"login\",1500]");
        // The stub builders store the long duration as String.valueOf, so 1500 becomes "1500". Map
        // equality also proves no other keys were set.
        assertEquals(Map.of("page", "home", "referPage", "login", "duration", "1500"), lastHit());

        success("SEvent", "[\"buy\",\"cart\",300]");
        assertEquals(Map.of("event", "buy", "page", "cart", "duration", "300"), lastHit());
        assertEquals(before + 2, analytics.getDefaultTracker().hits.size());
    }

    @Test
    public void anUnknownActionIsInvalid() throws Exception {
        // execute returned false for an action the plugin does not handle.
        assertEquals("invalid action", Start.exec(activity, Aliyun.NAME, "SShare", "[]"));
    }
}
