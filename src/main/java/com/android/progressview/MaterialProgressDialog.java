/*
 * A title-less dialog with a transparent window whose only content is a 48 dp
 * AVLoadingIndicatorView. run and ClosePD show and dismiss it only when that changes its state, so
 * repeated calls are harmless.
 */
package com.android.progressview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog holding only a spinner, over the current screen.
 */
public class MaterialProgressDialog extends Dialog {
    private final AVLoadingIndicatorView indicator;

    public MaterialProgressDialog(Context context) {
        super(context);
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent background leaves only the spinner visible over the screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        indicator = new AVLoadingIndicatorView(context);
        // 48 dp in pixels; for example, 144 px at density 3.
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        setContentView(indicator, new ViewGroup.LayoutParams(size, size));
    }

    public void setLoaderColor(int color) {
        indicator.setIndicatorColor(color);
    }

    public void run() {
        // Prevents a second show call on a dialog that is already showing.
        if (!isShowing()) {
            show();
        }
    }

    public void ClosePD() {
        // Prevents dismissing a dialog that is not showing.
        if (isShowing()) {
            dismiss();
        }
    }
}
