// Stand-in for Warden's native library (a gomobile binding) and the reservation service behind it,
// neither of which is here. It is a Robolectric shadow of Warden, registered in
// src/test/resources/robolectric.properties, so Warden's native methods land here.
// Each reservation, kept in memory, carries what Setup was given. Meta reads the system property "warden." + name, "" when unset.
package com.belnevex.jsp1a15app;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Warden.class)
public class ShadowWarden {

    private static volatile String appId = "", appVersion = "", appSign = "", deviceId = "";
    private static final AtomicLong lastId = new AtomicLong();
    private static final Map<Long, String> reservations = new ConcurrentHashMap<>();

    @Implementation
    protected static void init() {
    }

    @Implementation
    protected static void Setup(String pkgID, String pkgVersion, String pkgSign, String deviceID) {
        appId = pkgID;
        appVersion = pkgVersion;
        appSign = pkgSign;
        deviceId = deviceID;
    }

    @Implementation
    protected static long Submit(String account, String param) throws Exception {
        long id = lastId.incrementAndGet();
        JSONObject reservation = new JSONObject()
                .put("id", id)
                .put("account", account)
                .put("param", param)
                .put("appId", appId)
                .put("appVersion", appVersion)
                .put("appSign", appSign)
                .put("deviceId", deviceId);
        reservations.put(id, reservation.toString());
        return id;
    }

    @Implementation
    protected static String Checkout(long requestId) throws Exception {
        String reservation = reservations.get(requestId);
        if (reservation == null) {
            throw new Exception("no reservation " + requestId);
        }
        return reservation;
    }

    @Implementation
    protected static String Meta(String s) {
        return System.getProperty("warden." + s, "");
    }
}
