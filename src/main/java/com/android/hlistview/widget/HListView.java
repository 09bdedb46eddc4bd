/*
 * Keeps a single horizontal LinearLayout inside the scroll view and mirrors the adapter's items
 * into it. setAdapter and every observer callback run fill, which offers each existing child to
 * getView to reuse, replaces children that come back different, and removes the children left over
 * past the count. Item clicks go through performItemClick in the base class.
 */
package com.android.hlistview.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Horizontal list: one row of the adapter's views in a scrolling strip. The row is filled again,
 * reusing the views already there, whenever the adapter reports a change.
 */
public class HListView extends AdapterView<ListAdapter> {

    private final LinearLayout row;
    private ListAdapter adapter;
    /**
     * Change and invalidation both rebuild the row, so an invalidated adapter is read again and
     * not cleared.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }

        @Override
        public void onInvalidated() {
            fill();
        }
    };

    public HListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row);
    }

    public void setAdapter(ListAdapter listAdapter) {
        // Unregisters from the old adapter first, so its later changes can no longer refill this
        // row.
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = listAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fill();
    }

    /**
     * Scrolls the strip so that the item at position starts at the left edge (or as far as it goes).
     */
    public void smoothScrollToPosition(int position) {
        // Child index equals adapter position because fill adds children in order; an index out of
        // range gives null and no scroll.
        View child = row.getChildAt(position);
        if (child != null) {
            smoothScrollTo(child.getLeft(), 0);
        }
    }

    private void fill() {
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View old = row.getChildAt(i);
            // Offers the current child as convertView, so an adapter that recycles keeps the same
            // view and the row is not rebuilt.
            final View view = adapter.getView(i, old, row);
            if (view != old) {
                if (old != null) {
                    row.removeViewAt(i);
                }
                // Inserted at index i, so child order keeps matching adapter positions.
                row.addView(view, i);
            }
            // Final copy of the loop index for the listener; the listener is set again on each
            // fill, so a reused view never keeps a stale position.
            final int position = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is read when the click happens, so it reflects the adapter's data at
                    // that time.
                    performItemClick(view, position, adapter.getItemId(position));
                }
            });
        }
        // Drops children past the new count; for example, going from 5 items to 3 removes 2 views
        // starting at index 3.
        if (row.getChildCount() > count) {
            row.removeViews(count, row.getChildCount() - count);
        }
    }
}
