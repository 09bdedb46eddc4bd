/*
 * Plain holder with no logic; AlarmReceiver reads one back from preferences with Gson and shows
 * its file.
 */
package com.android.objects;

/**
 * One server image (id and file name, as the server sends them) or a downloaded copy of it
 * (sdcardPath, lastModified).
 */
public class ImageData {
    public String id;
    public String file;
    public String sdcardPath;
    public long lastModified;
}
