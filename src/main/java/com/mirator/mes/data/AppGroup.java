/*
 * Keeps a group's key from construction and its display name. The name stays null until
 * setAppGroupData reads the group_name entry of that group's dict.
 */
package com.mirator.mes.data;

import android.content.Context;

import com.longevitysoft.android.xml.plist.domain.Dict;

/** One group of the app list plist. */
public class AppGroup {
    public String appGroupKey;
    public String groupName;

    public AppGroup(String appGroupKey, Context context) {
        this.appGroupKey = appGroupKey;
    }

    public void setAppGroupData(Dict appGroupData) {
        groupName = appGroupData.getConfiguration("group_name").getValue();
    }
}
