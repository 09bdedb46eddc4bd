/*
 * A filter name and its selection flag, kept as two public fields that callers read and set
 * directly.
 */
package com.pelvavex.Object;

/**
 * Holds one filter (drawable) name and whether it is shown as chosen in its list.
 */
public class FilterModel {

    public String Filter;
    public boolean isSelected;

    public FilterModel(String Filter, boolean isSelected) {
        this.Filter = Filter;
        this.isSelected = isSelected;
    }
}
