/*
 * Opens the raw app_list resource, parses it into a Dict and closes the stream again.
 */
package com.mirator.mes.data;

import android.content.Context;

import com.longevitysoft.android.xml.plist.domain.Dict;
import com.mirator.mes.R;

import java.io.InputStream;

/** Reads the plists that the app ships as raw resources. */
public class PlistFetcher {

    /** The root dict of res/raw/app_list.plist. */
    public static Dict applistData(Context context) {
        try (InputStream in = context.getResources().openRawResource(R.raw.app_list)) {
            return Dict.parse(in);
        } catch (Exception e) {
            // A read or parse failure becomes unchecked here, with the first exception kept as the
            // cause, so callers need no throws clause.
            throw new RuntimeException("app_list.plist cannot be read", e);
        }
    }
}
