/*
 * Stores a single item click listener and passes row clicks to it, reporting whether a listener
 * took the click. Subclasses call performItemClick from their own click handlers.
 */
package com.android.hlistview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.HorizontalScrollView;

/**
 * Base of the horizontal list: holds the item click listener and delivers clicks to it.
 */
public abstract class AdapterView<T extends Adapter> extends HorizontalScrollView {

    /**
     * Gets this view as parent along with the clicked view, its position and the adapter's id for
     * that position.
     */
    public interface OnItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    /**
     * Only one listener is held; setting a new one replaces the old one, and null turns clicks
     * off.
     */
    private OnItemClickListener onItemClickListener;

    public AdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * Hands a click on the row at position to the listener; false when none is set.
     */
    public boolean performItemClick(View view, int position, long id) {
        if (onItemClickListener == null) {
            return false;
        }
        // Passes this view as the parent, so the listener can tell which list was clicked.
        onItemClickListener.onItemClick(this, view, position, id);
        return true;
    }
}
