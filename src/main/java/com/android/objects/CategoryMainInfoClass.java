/*
 * Plain holder; each listed CategoryInfoClass carries its own steps and its own thumbnail.
 */
package com.android.objects;

import java.util.ArrayList;

/**
 * A folder of how-to-draw categories: its thumbnail and the categories in it.
 */
public class CategoryMainInfoClass {
    public String thumb_image;
    public ArrayList<CategoryInfoClass> categoryInfoClasses;
}
