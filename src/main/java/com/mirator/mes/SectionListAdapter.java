/*
 * Merges several child adapters into one list adapter and puts one title row before the rows of
 * each child. Every position-based call goes through locate, which walks the sections in the order
 * addSection added them, so titles and adapters stay paired by index. Header rows are built here
 * from a stock one-line layout. Row views and items come from the child adapter, and every row
 * reports one shared view type.
 */
package com.mirator.mes;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;

/** One list of sections, each its title as a header row followed by the rows of its adapter. */
public class SectionListAdapter extends BaseAdapter {
    private static final int TYPE_SECTION_HEADER = 0;
    private static final int TYPE_ROW = 1;

    /**
     * Used only to inflate header rows in getView.
     */
    private Activity mContext;
    private ArrayList<String> mSectionTitles = new ArrayList<String>();
    private ArrayList<Adapter> mSectionAdapters = new ArrayList<Adapter>();

    public SectionListAdapter(Activity context) {
        mContext = context;
    }

    public void addSection(String sectionTitle, Adapter adapter) {
        mSectionTitles.add(sectionTitle);
        mSectionAdapters.add(adapter);
        // Lets an attached list pick up the new count and rows, since getCount and locate now
        // include this section.
        notifyDataSetChanged();
    }

    // Finds the section that holds a position: {section, row in it}, the row -1 for its header.
    private int[] locate(int position) {
        int section = 0;
        // Each section spans its child's count plus one header row. With child counts 1 and 3,
        // locate(4) subtracts 2 to get 2 in section 1, and 2 is not above 3, so it returns {1, 1},
        // the second row of that section. A position at or past getCount, or any call with no
        // sections, makes get(section) throw IndexOutOfBoundsException.
        while (position > mSectionAdapters.get(section).getCount()) {
            position -= mSectionAdapters.get(section).getCount() + 1;
            section++;
        }
        // Subtracting one turns the header's offset 0 into -1 and the first row's offset 1 into
        // row 0.
        return new int[] {section, position - 1};
    }

    @Override
    public int getCount() {
        int count = 0;
        for (Iterator<Adapter> iter = mSectionAdapters.iterator(); iter.hasNext();) {
            // The + 1 counts each section's header, so a child with no items still adds one row.
            count += iter.next().getCount() + 1;
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        int[] place = locate(position);
        if (place[1] < 0) {
            return mSectionTitles.get(place[0]);
        }
        return mSectionAdapters.get(place[0]).getItem(place[1]);
    }

    @Override
    public long getItemId(int position) {
        // The merged position is the id, so the child adapters' own ids are never used.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Header and row get separate types, so a list recycles header views only into other
        // header positions.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_SECTION_HEADER : TYPE_ROW;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    // a tap on a header never reaches onListItemClick
    @Override
    public boolean isEnabled(int position) {
        return getItemViewType(position) == TYPE_ROW;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int[] place = locate(position);
        if (place[1] >= 0) {
            return mSectionAdapters.get(place[0]).getView(place[1], convertView, parent);
        }

        // Any recycled view that reaches this point is a header, because headers have their own
        // view type.
        if (convertView == null) {
            convertView = mContext.getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        TextView headerView = (TextView) convertView.findViewById(android.R.id.text1);
        headerView.setText(mSectionTitles.get(place[0]));
        return convertView;
    }
}
