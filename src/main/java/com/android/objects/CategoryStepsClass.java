/*
 * Plain holder with no logic; each step's image is found by its position in images.
 */
package com.android.objects;

import java.util.ArrayList;

/**
 * The files of one how-to-draw category: its thumbnail and one image per step, in step order.
 */
public class CategoryStepsClass {
    public String thumb_image;
    public ArrayList<String> images;
}
