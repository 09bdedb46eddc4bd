/*
 * A frame list entry: FrameAdapter reads Frame as a drawable name, plus a selection flag.
 */
package com.pelvavex.Object;

public class FrameModel {

    public String Frame;
    public boolean isSelected;

    public FrameModel(String Frame, boolean isSelected) {
        this.Frame = Frame;
        this.isSelected = isSelected;
    }
}
