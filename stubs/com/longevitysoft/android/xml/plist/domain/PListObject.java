// Stand-in for the android-plist-parser library, not served here; dd-plist parses.
package com.longevitysoft.android.xml.plist.domain;

import com.dd.plist.NSDictionary;
import com.dd.plist.NSObject;

/** A value of a parsed plist. */
public class PListObject {
    protected final NSObject mObject;

    PListObject(NSObject object) {
        mObject = object;
    }

    /**
     * Only dicts get their own type here, unlike the library, which also has typed arrays, strings
     * and numbers.
     */
    static PListObject wrap(NSObject object) {
        if (object instanceof NSDictionary) {
            return new Dict((NSDictionary) object);
        }
        return new PListObject(object);
    }

    /** The text of a string value. */
    public String getValue() {
        return mObject.toString();
    }
}
