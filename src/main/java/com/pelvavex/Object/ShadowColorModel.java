/*
 * Pairs a shadow color string with a selection flag; both fields are public and mutable.
 */
package com.pelvavex.Object;

public class ShadowColorModel {

    public String shadowColor;
    public boolean isSelected;

    public ShadowColorModel(String shadowColor, boolean isSelected) {
        this.shadowColor = shadowColor;
        this.isSelected = isSelected;
    }


}
