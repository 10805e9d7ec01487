/*
 * Carries one app's display fields. Each field stays null until setAppData copies it from the
 * app's plist dict.
 */
package com.mirator.mes.data;

import android.content.Context;

import com.longevitysoft.android.xml.plist.domain.Dict;

/** One app of the app list plist. */
public class Application {
    public String appGroup;
    public String appName;
    public String appUrl;
    public String appDescription;
    public String appDescription_ko;
    public String appDescription_ja;
    public String appIconUrl;

    public Application(String appKey, Context context) {
    }

    /**
     * Reads six string entries by fixed keys and overwrites every field, so a second call with
     * another dict replaces the whole app's data. The _ko and _ja descriptions are stored beside
     * the default one so that a screen can choose by language.
     */
    public void setAppData(Dict appData) {
        appName = appData.getConfiguration("app_name").getValue();
        appUrl = appData.getConfiguration("app_url").getValue();
        appDescription = appData.getConfiguration("app_description").getValue();
        appDescription_ko = appData.getConfiguration("app_description_ko").getValue();
        appDescription_ja = appData.getConfiguration("app_description_ja").getValue();
        appIconUrl = appData.getConfiguration("app_icon_url").getValue();
    }
}
