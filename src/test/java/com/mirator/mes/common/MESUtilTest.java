/*
 * Robolectric tests of MESUtil that use a started AppListActivity as the context, so resources,
 * manifest data and system services come from the real app build. They cover banner setup by
 * locale, lookup of resources by name, settings read from resources, teacher animations, the
 * device id and manifest declarations. Locale qualifiers are set before the activity is built,
 * because they are fixed by then.
 */
package com.mirator.mes.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.mirator.RealEnglishBeginner1.Manifest;
import com.mirator.mes.AppListActivity;
import com.mirator.mes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MESUtilTest {

    private static Activity app() {
        return Robolectric.buildActivity(AppListActivity.class).setup().get();
    }

    /**
     * Loads 100 banners and collects their unit ids, so a unit chosen on some calls but not on
     * others still shows up in the set. Each banner must keep the given listener, use SMART_BANNER
     * and already have loadAd called on it.
     */
    private static Set<String> adUnitsOf(Activity activity) {
        AdListener listener = new AdListener() {};
        Set<String> adUnits = new HashSet<String>();
        for (int i = 0; i < 100; i++) {
            AdView adView = MESUtil.loadAdmobAd(activity, listener);
            assertSame(listener, adView.getAdListener());
            assertSame(AdSize.SMART_BANNER, adView.getAdSize());
            assertTrue(adView.isLoading());
            adUnits.add(adView.getAdUnitId());
        }
        return adUnits;
    }

    @Test
    public void bannerAdUsesTheAlternateUnitOnlyForUsersWhoAreNotKorean() {
        RuntimeEnvironment.setQualifiers("ko");
        Activity activity = app();
        // For Korean users the set must hold the main unit alone, even after 100 loads.
        assertEquals(Set.of(activity.getString(R.string.AD_MOB_ID)), adUnitsOf(activity));
        RuntimeEnvironment.setQualifiers("en");
        // Any other language must see both units across the 100 loads.
        assertEquals(Set.of(activity.getString(R.string.AD_MOB_ID), activity.getString(R.string.AD_MOB_ID_ALT)),
                adUnitsOf(app()));
    }

    @Test
    public void resourcesAreFoundByNameAndMissingOnesGiveNothing() {
        Activity activity = app();
        assertEquals(R.raw.app_list, MESUtil.getResourceId("app_list", "raw", activity));
        // A missing name gives 0, the id that Android resource lookup uses for not found.
        assertEquals(0, MESUtil.getResourceId("no_such_name", "raw", activity));
        assertNull(MESUtil.getStringConstant("no_such_name", activity));
        assertNotNull(MESUtil.getDrawable("icon_word_quiz", activity));
        // The path joins the android.resource scheme, the package name and the numeric resource
        // id.
        assertEquals("android.resource://com.mirator.RealEnglishBeginner1/" + R.raw.app_list,
                MESUtil.getResourceFilePath("app_list", activity));
        // Missing names give null here rather than a path with id 0.
        assertNull(MESUtil.getResourceFilePath("no_such_name", activity));
    }

    @Test
    public void appSettingsAreReadFromTheShippedResources() {
        Activity activity = app();
        assertEquals("en", MESUtil.getLanguageVersion(activity));
        assertEquals("english", MESUtil.getAppCategory(activity));
        assertEquals("databases/", MESUtil.getDBPath(activity));
        assertEquals("RealEnglishBeginner1.db", MESUtil.getDBName(activity));
        // Colors are full ARGB ints with the alpha byte set to opaque.
        assertEquals(0xFF1E6FB8, MESUtil.getMainColor(activity));
        assertEquals(0xFFF2A413, MESUtil.getSubColor(activity));
        assertEquals(R.drawable.main_button_selector, MESUtil.getMainButtonSelector(activity));
        assertEquals(R.drawable.sub_button_selector, MESUtil.getSubButtonSelector(activity));
    }

    @Test
    public void teacherAnimationIsKnownOnlyForTheThreeTeachers() {
        // The teacher name maps to the name of an animation resource. An unknown teacher gives
        // null instead of throwing.
        assertEquals("teacher_anim_list_natalie", MESUtil.getTeacherAnimation("teacher_natalie"));
        assertNull(MESUtil.getTeacherAnimation("teacher_bob"));
    }

    @Test
    public void deviceIdFallsBackToTheSerial() {
        Activity activity = app();
        TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // Without a null id, the TelephonyManager value is returned unchanged.
        shadowOf(telephony).setDeviceId("356938035643809");
        assertEquals("356938035643809", MESUtil.getDeviceId(activity));
        shadowOf(telephony).setDeviceId(null);
        // A null telephony id falls back to Build.SERIAL.
        assertEquals(Build.SERIAL, MESUtil.getDeviceId(activity));
    }

    @Test
    public void manifestDeclaresTheMetaDataAndThePermission() throws Exception {
        Activity activity = app();
        // The meta-data is read from the manifest's application entry.
        assertEquals(4030500, MESUtil.getMetaData(activity).getInt("com.google.android.gms.version"));
        // The permission name is built from the package name, and the package manager must know
        // it, so the manifest both declares it and defines it.
        assertEquals(activity.getPackageName() + ".permission.C2D_MESSAGE", Manifest.permission.C2D_MESSAGE);
        assertNotNull(activity.getPackageManager().getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0));
    }
}
