package anet.channel.util;

import android.util.Log;

/**
 * Logging for the anet channel.
 */
public final class ALog {

    private static final String TAG = "anet";

    private ALog() {
    }

    /**
     * Logs an error with the request's sequence number (may be null) and the key/value args.
     */
    public static void e(String msg, String seqNo, Throwable e, Object... args) {
        StringBuilder sb = new StringBuilder();
        if (seqNo != null) {
            sb.append('[').append(seqNo).append("] ");
        }
        sb.append(msg);
        for (int i = 0; i + 1 < args.length; i += 2) {
            sb.append(' ').append(args[i]).append('=').append(args[i + 1]);
        }
        Log.e(TAG, sb.toString(), e);
    }
}
