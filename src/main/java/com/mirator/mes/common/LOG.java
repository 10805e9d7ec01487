/*
 * A static helper, so each call writes one debug line under the caller's tag.
 */
package com.mirator.mes.common;

import android.util.Log;

/** Debug logging of the MES code, handed on to android.util.Log. */
public class LOG {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
