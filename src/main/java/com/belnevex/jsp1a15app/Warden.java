/*
 * Static entry points into native code. Loading the class runs Seq.touch and then init once. So
 * the first call to Setup, Submit, Checkout or Meta, or to the empty touch, triggers that setup
 * before anything else.
 */
package com.belnevex.jsp1a15app;

import go.Seq;

public abstract class Warden {

    private Warden() { } // uninstantiable

    public static void touch() {}

    private static native void init();
    static {
        Seq.touch();
        init();
    }

    public static native void Setup(String pkgID, String pkgVersion, String pkgSign, String deviceID);

    public static native long Submit(String account, String param) throws Exception;

    public static native String Checkout(long requestId) throws Exception;

    public static native String Meta(String s);

    public static final String APPLICATION_ID = "com.belnevex.jsp1a15app";

}
