/*
 * A mirror list entry: MirrorAdapter reads Pixel as a drawable name, and isSelected marks the row.
 */
package com.pelvavex.Object;

public class MirrorModel {

    public String Pixel;
    public boolean isSelected;

    public MirrorModel(String Pixel, boolean isSelected) {
        this.Pixel = Pixel;
        this.isSelected = isSelected;
    }


}
