/*
 * Sets the bold typeface from Utils on every instance; only the XML constructor exists, so
 * instances come from layouts or explicit attributes.
 */
package com.android.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.android.utils.Utils;

/**
 * A TextView in the app's bold font.
 */
public class CBTextView extends AppCompatTextView {

    public CBTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Utils.getBold(context));
    }
}
