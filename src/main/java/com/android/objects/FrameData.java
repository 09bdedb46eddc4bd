/*
 * Plain holder with no logic: an id, a file path and a long modification time.
 */
package com.android.objects;

/**
 * One saved work on the sd card.
 */
public class FrameData {
    public String id;
    public String sdcardPath;
    public long lastModified;
}
