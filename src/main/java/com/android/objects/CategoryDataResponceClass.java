/*
 * Plain holder; categoryMainInfoClass carries the folder thumbnail and its list of categories.
 */
package com.android.objects;

/**
 * The how-to-draw index from the server; statuscode 1 when it holds the categories.
 */
public class CategoryDataResponceClass {
    public int statuscode;
    public CategoryMainInfoClass categoryMainInfoClass;
}
