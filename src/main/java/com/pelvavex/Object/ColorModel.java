/*
 * A colour string, which the text screen parses with Color.parseColor, paired with a mutable
 * selection flag.
 */
package com.pelvavex.Object;

/**
 * Holds one text colour string and whether it is shown as chosen in its list.
 */
public class ColorModel {

    public String color;
    public boolean isSelected;

    public ColorModel(String color, boolean isSelected) {
        this.color = color;
        this.isSelected = isSelected;
    }
}
