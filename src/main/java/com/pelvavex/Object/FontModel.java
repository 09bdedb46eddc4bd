/*
 * An asset path that the text screen loads with Typeface.createFromAsset, plus a selection flag
 * that screen toggles.
 */
package com.pelvavex.Object;

/**
 * Holds one font's asset path and whether it is shown as chosen in its list.
 */
public class FontModel {

    public String font;
    public boolean isSelected;

    public FontModel(String font, boolean isSelected) {
        this.font = font;
        this.isSelected = isSelected;
    }
}
