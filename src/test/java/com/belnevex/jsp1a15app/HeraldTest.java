/*
 * Checks the Herald plugin against the ShadowWarden reservation store and the device identity that
 * Start.launch installs. Info must report the package, version and hashed ANDROID_ID. A Submit
 * followed by a Checkout must return the stored reservation, including the identity Setup
 * received. An unknown id or action must fail.
 */
package com.belnevex.jsp1a15app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.security.MessageDigest;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HeraldTest {

    private MainActivity activity;

    @Before
    public void start() {
        activity = Start.launch();
    }

    /**
     * Signum 1 keeps the digest positive, and %040x pads to 40 hex digits. A digest whose first
     * byte is 0x0a still prints as "0a…" instead of losing the zero.
     */
    private static String sha1Hex(byte[] bytes) throws Exception {
        return String.format("%040x", new BigInteger(1, MessageDigest.getInstance("SHA1").digest(bytes)));
    }

    /**
     * Passing the answer as the assertion message shows the actual reply when it is not a success.
     */
    private JSONObject success(String action, String args) throws Exception {
        String answer = Start.exec(activity, Herald.NAME, action, args);
        assertTrue(answer, answer.startsWith("success: "));
        return new JSONObject(answer.substring("success: ".length()));
    }

    @Test
    public void infoGivesTheAppAndDeviceIds() throws Exception {
        JSONObject info = success("Info", "[]");

        assertEquals("com.belnevex.jsp1a15app", info.getString("appId"));
        assertEquals("1.0.0", info.getString("appVersion"));
        // The device id is expected as the SHA-1 hex of the ANDROID_ID string's bytes, not the raw
        // id.
        assertEquals(sha1Hex(Start.ANDROID_ID.getBytes()), info.getString("deviceId"));
    }

    @Test
    public void submitThenCheckoutGivesTheReservationMadeWithTheSetUp() throws Exception {
        String answer = Start.exec(activity, Herald.NAME, "Submit", "[\"alice\",\"2027-01-05 10:00\"]");
        // The shadow numbers reservations from 1 through incrementAndGet, so the reply is a
        // positive id with no leading zero.
        assertTrue(answer, answer.matches("success: [1-9][0-9]*"));
        String id = answer.substring("success: ".length());

        // The id goes in unquoted so it reaches Checkout as a JSON number.
        JSONObject reservation = success("Checkout", "[" + id + "]");

        assertEquals("alice", reservation.getString("account"));
        assertEquals("2027-01-05 10:00", reservation.getString("param"));
        assertEquals("com.belnevex.jsp1a15app", reservation.getString("appId"));
        assertEquals(sha1Hex(Start.ANDROID_ID.getBytes()), reservation.getString("deviceId"));
        // The 28 hex digits parse to 14 bytes. The leading byte 0x30 is below 0x80, so toByteArray
        // adds no sign byte and yields exactly the certificate bytes.
        assertEquals(sha1Hex(new BigInteger(Start.CERTIFICATE, 16).toByteArray()), reservation.getString("appSign"));
    }

    @Test
    public void checkoutOfAnUnknownIdAndAnUnknownActionFail() throws Exception {
        // The shadow throws "no reservation 999999", and the plugin is expected to return that
        // message as the error.
        assertEquals("error: no reservation 999999", Start.exec(activity, Herald.NAME, "Checkout", "[999999]"));
        assertEquals("invalid action", Start.exec(activity, Herald.NAME, "Cancel", "[]"));
    }
}
