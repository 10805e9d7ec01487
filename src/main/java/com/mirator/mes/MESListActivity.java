/*
 * A ListActivity base that consumes the home (Up) item by finishing the activity and passes every
 * other menu item to the ListActivity handler.
 */
package com.mirator.mes;

import android.app.ListActivity;
import android.view.MenuItem;

/** Base of the MES list screens: Up closes the screen, as on PrivacyWebViewActivity. */
public class MESListActivity extends ListActivity {

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
