// Stand-in for the android-plist-parser library, not served here; dd-plist parses.
package com.longevitysoft.android.xml.plist.domain;

import com.dd.plist.NSArray;
import com.dd.plist.NSObject;

import java.util.ArrayList;

/** A plist array. */
public class Array extends ArrayList<PListObject> {

    Array(NSArray array) {
        NSObject[] items = array.getArray();
        for (int i = 0; i < items.length; i++) {
            add(PListObject.wrap(items[i]));
        }
    }
}
