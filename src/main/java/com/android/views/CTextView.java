/*
 * Sets the regular typeface from Utils on every instance; only the XML constructor exists, so
 * instances come from layouts or explicit attributes.
 */
package com.android.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.android.utils.Utils;

/**
 * A TextView in the app's regular font.
 */
public class CTextView extends AppCompatTextView {

    public CTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Utils.getNormal(context));
    }
}
