/*
 * Robolectric tests that start the package's launcher screen and check its title, rows, languages,
 * clicks and menus against the shipped app list plist and the app's resources. Each test launches
 * its own AppListActivity through launch. Row text is read from views that the adapter builds
 * afresh.
 */
package com.mirator.mes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppListActivityTest {

    /**
     * Finds the screen through the package's launcher intent and asserts that it names
     * AppListActivity, so every test depends on the manifest. setup() then runs the create, start
     * and resume steps.
     */
    private static AppListActivity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.mirator.RealEnglishBeginner1");
        assertEquals(AppListActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AppListActivity.class, intent).setup().get();
    }

    /**
     * A null convertView makes the adapter inflate a new view for each lookup, so no recycled view
     * can leak text between positions.
     */
    private static String text(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsTheSectionsOfThePlist() {
        AppListActivity activity = launch();
        assertEquals("MES Apps", activity.getActionBar().getTitle());
        ListView list = activity.getListView();
        // The header rows at 0 and 3 mean two sections of two apps each, so the count is (2 + 1) +
        // (2 + 1) = 6.
        assertEquals(6, list.getAdapter().getCount());
        assertEquals("English", text(list, 0, android.R.id.text1));
        // Position 2 is the second app of the first section.
        assertEquals("Talk Time", text(list, 2, R.id.app_title));
        assertEquals("Everyday dialogues", text(list, 2, R.id.app_sub_title));
        View row = list.getAdapter().getView(2, null, list);
        // The row must also carry an icon drawable, not only text.
        assertNotNull(((ImageView) row.findViewById(R.id.app_image_view)).getDrawable());
        assertEquals("Study Tools", text(list, 3, android.R.id.text1));
    }

    @Test
    public void koreanAndJapaneseUsersSeeTheirDescriptions() {
        // Qualifiers are set before launch because the locale is read when the activity builds its
        // rows. Position 1 is the first app of the English section.
        RuntimeEnvironment.setQualifiers("ko");
        assertEquals("매일 단어 퀴즈", text(launch().getListView(), 1, R.id.app_sub_title));
        RuntimeEnvironment.setQualifiers("ja");
        assertEquals("毎日の単語クイズ", text(launch().getListView(), 1, R.id.app_sub_title));
    }

    @Test
    public void tappingAnAppOpensItsUrlAndHeadersAreNotApps() {
        AppListActivity activity = launch();
        ListView list = activity.getListView();
        // Position 3 is the second section's header, so the adapter reports it as not clickable.
        assertFalse(list.getAdapter().isEnabled(3));
        // Position 4 is the first app under that header. performItemClick returns true only when a
        // click listener handled the tap.
        assertTrue(shadowOf(list).performItemClick(4));
        // The tap must start a view intent for the app's URL, taken from the plist.
        Intent browse = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("https://apps.example.com/flash-cards", browse.getDataString());
    }

    @Test
    public void privacyMenuOpensThePolicyAndUpClosesEachScreen() {
        AppListActivity activity = launch();
        // The menu item is expected to start PrivacyWebViewActivity, which is then built from that
        // same intent so that any extras it carries reach it.
        shadowOf(activity).clickMenuItem(R.id.menu_privacy);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyWebViewActivity.class.getName(), intent.getComponent().getClassName());

        PrivacyWebViewActivity privacy = Robolectric.buildActivity(PrivacyWebViewActivity.class, intent).setup().get();
        assertEquals("Privacy Policy", privacy.getActionBar().getTitle());
        // The WebView is looked for as the first child of the content root, that is, as the view
        // set as content.
        WebView webView = (WebView) ((ViewGroup) privacy.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://privacy.example/privacy.html", shadowOf(webView).getLastLoadedUrl());

        // Up is tried on both screens, because each one handles home separately.
        shadowOf(privacy).clickMenuItem(android.R.id.home);
        assertTrue(privacy.isFinishing());
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
