/*
 * Plain holder with no logic; category and type stay null until something assigns them from name.
 */
package com.android.objects;

/**
 * One how-to-draw category: the server's folder name "<level>-<title>" and its steps; type (Easy,
 * Medium, Hard) and category (the title) are set by the app from the name.
 */
public class CategoryInfoClass {
    public String name;
    public String category;
    public String type;
    public CategoryStepsClass steps;
}
