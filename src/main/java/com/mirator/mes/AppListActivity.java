/*
 * Builds a sectioned list of applications from plist app data and opens the chosen app's URL in a
 * browser. onCreate walks the "app_group_list" array, turns each group dict into an AppGroup and
 * each entry of its "app_list" into an Application tagged with the group key, and adds one section
 * per nonempty group to a SectionListAdapter. Each section is backed by its own AppsAdapter, which
 * fills a cell with the app's name, a description chosen by the user's language setting, and an
 * icon resolved by drawable name. A click casts the section adapter's item at that position to
 * Application. The options menu opens the privacy policy screen.
 */
package com.mirator.mes;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.longevitysoft.android.xml.plist.domain.Array;
import com.longevitysoft.android.xml.plist.domain.Dict;
import com.longevitysoft.android.xml.plist.domain.PListObject;
import com.mirator.mes.common.LOG;
import com.mirator.mes.common.MESUtil;
import com.mirator.mes.common.Settings;
import com.mirator.mes.data.AppGroup;
import com.mirator.mes.data.Application;
import com.mirator.mes.data.PlistFetcher;

import java.util.ArrayList;
import java.util.Iterator;

public class AppListActivity extends MESListActivity
{
    private static final String TAG = "AppListActivity";

    /**
     * Shared by onCreate, which adds one section per group, and onListItemClick, which maps a
     * clicked position back to an app.
     */
    private SectionListAdapter mSectionListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar actionBar = getActionBar();
        actionBar.setTitle("MES Apps");
        actionBar.setDisplayHomeAsUpEnabled(true);

        mSectionListAdapter = new SectionListAdapter(this);
        setListAdapter(mSectionListAdapter);

        Dict appData = PlistFetcher.applistData(this);
        Array groupArray = appData.getConfigurationArray("app_group_list");
        for (Iterator<PListObject> iter = groupArray.iterator(); iter.hasNext();) {
            // The casts here and below assume every array entry is a Dict; any other entry throws
            // ClassCastException and stops the whole list from being built.
            Dict appGroupData = (Dict) iter.next();
            String appGroupKey = appGroupData.getConfiguration("group_key").getValue();
            
            AppGroup appGroup = new AppGroup(appGroupKey, this);
            appGroup.setAppGroupData(appGroupData);

            ArrayList<Application> appList = new ArrayList<Application>();
            Array appArray = appGroupData.getConfigurationArray("app_list");
            for (Iterator<PListObject> appIter = appArray.iterator(); appIter.hasNext();) {
                Dict appDict = (Dict) appIter.next();
                String appKey = appDict.getConfiguration("app_key").getValue();

                Application app = new Application(appKey, this);
                app.setAppData(appDict);
                // Each app keeps only the key of the group it came from, not the AppGroup object
                // itself.
                app.appGroup = appGroup.appGroupKey;
                appList.add(app);
            }

            // Groups whose app_list is empty get no section and no header; for example three
            // groups where one has no apps yield two sections.
            if (appList.size() > 0) {
                String sectionTitle = appGroup.groupName;
                AppsAdapter appsAdapter = new AppsAdapter(this, appList);
                mSectionListAdapter.addSection(sectionTitle, appsAdapter);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        // The app's appUrl goes unchanged into Uri.parse, so ACTION_VIEW opens whatever scheme
        // that string holds.
        Application app = (Application)mSectionListAdapter.getItem(position);
        LOG.d(TAG, "selected app : " + app.appName);

        // intent to browser
        Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse(app.appUrl));
        startActivity(browse);
    }

    /**
     * Turns one group's apps into app_list_cell rows; onCreate creates one instance per section.
     */
    class AppsAdapter extends ArrayAdapter<Application> {
        Activity context;
        ArrayList<Application> mAppList;

        public AppsAdapter(Activity context, ArrayList<Application> appsList) {
            super(context, R.layout.app_list_cell, appsList);
            this.context = context;
            mAppList = appsList;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row;

            // A recycled view is reused only if it carries a tag, which this method sets on every
            // row it returns; an untagged view is replaced by a fresh inflation.
            if (convertView == null || convertView.getTag() == null) {
                LayoutInflater inflater = context.getLayoutInflater();
                row = inflater.inflate(R.layout.app_list_cell, null);
            } else {
                row = convertView;
            }

            Application app = mAppList.get(position);

            // App Title
            TextView mainTitleView = (TextView) row.findViewById(R.id.app_title);
            mainTitleView.setText(app.appName);

            TextView subTitleView = (TextView) row.findViewById(R.id.app_sub_title);
            // Korean and Japanese settings get the localized description; every other language
            // setting falls back to appDescription.
            if (Settings.getUserLanguage(context) == Settings.LANGUAGE_OPTION.LANGUAGE_KOREAN)
                subTitleView.setText(app.appDescription_ko);
            else if (Settings.getUserLanguage(context) == Settings.LANGUAGE_OPTION.LANGUAGE_JAPAN)
                subTitleView.setText(app.appDescription_ja);
            else
                subTitleView.setText(app.appDescription);

            ImageView imageView = (ImageView) row.findViewById(R.id.app_image_view);
            // appIconUrl is used as a drawable resource name looked up in the app's own resources,
            // not fetched over the network.
            imageView.setImageDrawable(MESUtil.getDrawable(app.appIconUrl, AppListActivity.this));

            // Tagging the row marks it as reusable for the check at the top of this method.
            row.setTag(app);
            return row;
        }

        /**
         * Returns the same list object this adapter reads in getView, so changes to it change what
         * the rows show.
         */
        public ArrayList<Application> getAppList() {
            return mAppList;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.privacy_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the privacy item is handled here; every selection, this one included, is still
        // passed to the superclass, whose result is returned.
        if (item.getItemId() == R.id.menu_privacy) {
            MESUtil.showPrivacyWebView(this);
        }

        return super.onOptionsItemSelected(item);
    }
}
