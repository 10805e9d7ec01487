/*
 * Static helpers that look up this app's resources by name at run time, build the banner ad view,
 * and gather device and package details. Most lookups go through getResourceId, which asks the
 * package's resources for a name and type and yields 0 when nothing matches. getStringConstant,
 * getColor, getDrawable and getDrawableId cast the given context to Activity and use its
 * Application context, so callers must pass an Activity. The short getters such as getDBName or
 * getMainColor only fix which resource name is looked up.
 */
package com.mirator.mes.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.mirator.mes.PrivacyWebViewActivity;

import java.util.Random;

public class MESUtil {
    private static final String TAG = "MESUtil";

    /**
     * Returns an AdView whose ad request has already been sent; it is not added to any layout
     * here.
     */
    public static AdView loadAdmobAd(Context context, AdListener listener) {
        AdView adView = new AdView(context);
        adView.setAdListener(listener);
        adView.setAdSize(AdSize.SMART_BANNER);

        Random rand = new Random();
        // randInt is 0 to 99, and 34 of those values are multiples of 3 (0, 3, ..., 99), so the
        // alternate id is picked for about 34% of non-Korean users.
        int randInt = rand.nextInt(100);

        // non-Korean users get the alternate ad unit about a third of the time
        String adMobId = getStringConstant("AD_MOB_ID", context);
        if (Settings.getUserLanguage(context) != Settings.LANGUAGE_OPTION.LANGUAGE_KOREAN) {
            if (randInt % 3 == 0)
                adMobId = getStringConstant("AD_MOB_ID_ALT", context);
        }

        LOG.d(TAG, "admob id : " + adMobId);
        adView.setAdUnitId(adMobId);

        // Initiate a generic request to load it with an ad
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        return adView;
    }

    public static String getResourceFilePath(String resource, Context context) {
        String filePath = null;

        int resourceId = context.getResources().getIdentifier(resource, "raw",
                context.getPackageName());

        // getIdentifier returns 0 when no resource matches, so only a positive id counts as found.
        if ( resourceId > 0 ) {           
            filePath = "android.resource://" + context.getPackageName() +
                                "/" + resourceId;
        }

        return filePath;
    }

    public static int getResourceId(String name, String type, Context context){
        String packageName = context.getPackageName();
        return context.getResources().getIdentifier(name, type, packageName);
    }

    public static String getStringConstant(String constantVariable, Context activityContext){

        // The cast throws ClassCastException for any Context that is not an Activity, such as a
        // Service or Application.
        Context applicationContext = ((Activity) activityContext).getApplication();

        int resourceId = getResourceId(constantVariable, "string", applicationContext);
        String stringConstant = null;

        // Returns the string with surrounding whitespace trimmed, or null when no string resource
        // has that name.
        if ( resourceId > 0 ) {
            stringConstant = applicationContext.getString(resourceId);
            stringConstant = stringConstant.trim();
        }

        return stringConstant;
    }

    public static int getColor(String colorName, Context activityContext){
        Context applicationContext = ((Activity) activityContext).getApplication();

        int resourceId = getResourceId(colorName, "color", applicationContext);
        // The color is read in its string form and parsed, so it must resolve to a form
        // Color.parseColor accepts such as #RRGGBB; an unknown name gives id 0 and getString
        // throws.
        String colorString = applicationContext.getResources().getString(resourceId);
        int color = Color.parseColor(colorString);
        return color;
    }

    public static Drawable getDrawable(String drawableName, Context activityContext){

        Context applicationContext = ((Activity) activityContext).getApplication();

        int resourceId = getResourceId(drawableName, "drawable", applicationContext);
        // An unknown name gives id 0, which makes getDrawable throw instead of returning null.
        Drawable drawable = applicationContext.getResources().getDrawable(resourceId);

        return drawable;
    }

    public static int getDrawableId(String drawableName, Context activityContext){

        Context applicationContext = ((Activity) activityContext).getApplication();

        // Unlike getDrawable this returns only the id, which is 0 for an unknown name.
        int resourceId = getResourceId(drawableName, "drawable", applicationContext);
        return resourceId;
    }

    public static String getLanguageVersion(Context context){
        return getStringConstant("LANGUAGE_VERSION", context);
    }
    public static String getAppCategory(Context context){
        return getStringConstant("MES_APP_CATEGORY", context);
    }
    public static String getDBPath(Context context){
        return getStringConstant("DB_PATH", context);
    }
    public static String getDBName(Context context){
        return getStringConstant("DATABASE_NAME", context);
    }
    public static int getMainColor(Context context){
        return getColor("main_color", context);
    }
    public static int getSubColor(Context context){
        return getColor("sub_color", context);
    }
    public static int getMainButtonSelector(Context context){
        return getDrawableId("main_button_selector", context);
    }
    public static int getSubButtonSelector(Context context){
        return getDrawableId("sub_button_selector", context);
    }

    /**
     * Maps the three known teacher keys to their animation list names; any other key gives null,
     * and a null key throws because compareTo is called on it.
     */
    public static String getTeacherAnimation(String lectureTeacher) {
        String animationName;
        if (lectureTeacher.compareTo("teacher_virginia") == 0 ) {
            animationName = "teacher_anim_list_virginia";
        }
        else if (lectureTeacher.compareTo("teacher_natalie") == 0 ) {
            animationName = "teacher_anim_list_natalie";
        }
        else if (lectureTeacher.compareTo("teacher_claire") == 0 ) {
            animationName = "teacher_anim_list_claire";
        }
        else
            animationName = null;

        return animationName;
    }

    public static String getDeviceId(Context context) {
        TelephonyManager telManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);

        // The caller cannot tell whether the value came from telephony or from Build.SERIAL.
        String deviceId = telManager.getDeviceId();
        // fall back to the hardware serial when there is no telephony id
        if (deviceId == null) {
            deviceId = Build.SERIAL;
        }

        return deviceId;
    }

    public static Bundle getMetaData(Context context) {
        Bundle metaData = null;
        // Any failure is swallowed, so callers get null both when the lookup fails and when the
        // package declares no meta-data.
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            metaData = ai.metaData;
        } catch (Exception ex) {
            // do nothing
        }

        return metaData;
    }

    public static void showPrivacyWebView(Activity activity) {
        // Starts the privacy screen on top of the given activity's task.
        Intent intent = new Intent(activity, PrivacyWebViewActivity.class);
        activity.startActivity(intent);
    }
}
