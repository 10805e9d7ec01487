/*
 * Runs the app's launch path without asserting anything: the launcher component is looked up by
 * name, so whichever activity the manifest names is started. It then prints the action bar title
 * and the text of every row the list adapter builds. The run fails only on an exception, such as a
 * launcher screen without an android.R.id.list view.
 */
package com.mirator.mes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start under Robolectric: opens the launcher screen and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

        System.out.println(activity.getActionBar().getTitle());
        ListView list = (ListView) activity.findViewById(android.R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes each row view new, so the printed text belongs to that
            // position alone.
            print(list.getAdapter().getView(i, null, list), "");
        }
    }

    /**
     * Prints TextViews and descends into ViewGroups, so views that are neither, such as images,
     * print nothing. Every nested level gets the same two-space indent, not a deeper one per
     * level.
     */
    private static void print(View view, String indent) {
        if (view instanceof TextView) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), "  ");
            }
        }
    }
}
