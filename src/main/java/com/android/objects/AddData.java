/*
 * Plain holder with no logic: a name, an image reference and a package name.
 */
package com.android.objects;

/**
 * One "more apps" entry of the remote settings.
 */
public class AddData {
    public String name;
    public String image;
    public String package_name;
}
