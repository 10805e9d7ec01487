// Stand-in for the android-plist-parser library, not served here; dd-plist parses.
package com.longevitysoft.android.xml.plist.domain;

import com.dd.plist.NSArray;
import com.dd.plist.NSDictionary;
import com.dd.plist.PropertyListParser;

import java.io.InputStream;

/** A plist dict. */
public class Dict extends PListObject {

    Dict(NSDictionary dictionary) {
        super(dictionary);
    }

    /** Parses a plist whose root is a dict. */
    public static Dict parse(InputStream in) throws Exception {
        return new Dict((NSDictionary) PropertyListParser.parse(in));
    }

    public PListObject getConfiguration(String key) {
        return wrap(((NSDictionary) mObject).get(key));
    }

    public Array getConfigurationArray(String key) {
        return new Array((NSArray) ((NSDictionary) mObject).get(key));
    }
}
