/*
 * Pairs a shape string with a selection flag; both fields are public and mutable.
 */
package com.pelvavex.Object;

public class MirrorShapeModel {

    public String Shape;
    public boolean isSelected;

    public MirrorShapeModel(String Shape, boolean isSelected) {
        this.Shape = Shape;
        this.isSelected = isSelected;
    }


}
