/*
 * Plain holder with no logic; both flags start false until whoever queues the item sets them.
 */
package com.android.objects;

/**
 * One image to download and what to do with it once it is stored: set it as wallpaper or share it.
 */
public class MyQueue {
    public ImageData photo;
    public boolean setAsWallpaper;
    public boolean isShare;
}
