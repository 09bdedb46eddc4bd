/*
 * Plain holder with no logic; total_count is held as a String, not a number.
 */
package com.android.objects;

import java.util.ArrayList;

/**
 * One page of server images: statuscode 1 or 2 with images, 0 past the end, 3 service disabled.
 */
public class Category {
    public int statuscode;
    public String total_count;
    public ArrayList<ImageData> imageData;
}
