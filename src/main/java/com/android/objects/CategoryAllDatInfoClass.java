/*
 * Plain holder that pairs a folder name with its nested categories in sub_dir.
 */
package com.android.objects;

/**
 * One named folder of how-to-draw categories, as listed by AllCategoryListAdpater.
 */
public class CategoryAllDatInfoClass {
    public String name;
    public CategoryMainInfoClass sub_dir;
}
