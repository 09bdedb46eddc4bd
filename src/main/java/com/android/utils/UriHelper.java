/*
 * Turns a Uri into a path in three steps, stopping at the first that works. A file Uri's own path
 * comes first, then the media DATA column if that file is readable, and last a byte copy into the
 * app's files folder. Each failure is logged and leads to the next step, and only a failed copy
 * returns null.
 */
package com.android.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picked image Uri into a readable file path.
 */
public class UriHelper {

    /**
     * A file Uri gives its path, a media Uri its DATA column when that file can be read; any other
     * content is copied to the files folder (where camera photos go), which no
     * cache clear touches. Returns null when nothing can be read.
     */
    public static String getPath(Context context, Uri uri) {
        // File Uris are returned without any check that the file exists.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // try-with-resources closes the cursor; a provider without the DATA column throws, and the
        // catch sends the flow on to the copy.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                // A stored path can still be unreadable to this app, so only a readable one is
                // returned.
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (Exception e) {
            Debug.PrintException(e);
        }
        // The name comes from the current time, so each call writes a new file, always with a .jpg
        // name whatever the content type.
        File copy = new File(context.getFilesDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (Exception e) {
            Debug.PrintException(e);
            // Any failure, including a null input stream, ends here.
            return null;
        }
    }
}
