package com.pelvavex.photosuit.network;

import android.content.Context;

import com.android.objects.FrameData;
import com.android.objects.ImageData;
import com.android.utils.Utils;
import com.loopj.android.http.RequestParams;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;

/**
 * Addresses and form parameters of the app's server. The server's address is the string resource
 * server_url (ending with "/").
 */
public class ApiRequests {

    private static String base(Context context) {
        return context.getString(R.string.server_url);
    }

    /**
     * Carries the package name and the version code. The "" + turns the int into a String.
     */
    public static RequestParams getCommonParams(Context context) {
        RequestParams params = new RequestParams();
        params.put("package_name", context.getPackageName());
        params.put("version_code", "" + Utils.getAppVersionCode(context));
        return params;
    }

    // Remote settings
    public static String getDebugUrl(Context context) {
        return base(context) + "settings";
    }

    // Crash and exception reports
    public static String getSubmitUrl(Context context) {
        return base(context) + "crash";
    }

    // Pages of server images
    public static String getStaticUrl(Context context) {
        return base(context) + "images";
    }

    /**
     * Echo listings use the ideas category and nature listings the nature category. Offset and
     * count are passed on as the given strings.
     */
    public static RequestParams getEchoParams(Context context, String offset, String count) {
        return getImageParams("ideas", offset, count);
    }

    public static RequestParams getNatureParams(Context context, String offset, String count) {
        return getImageParams("nature", offset, count);
    }

    /**
     * Shared by both listings, so the three field names stay the same for every category.
     */
    private static RequestParams getImageParams(String category, String offset, String count) {
        RequestParams params = new RequestParams();
        params.put("category", category);
        params.put("offset", offset);
        params.put("count", count);
        return params;
    }

    // A downloaded image is read from its file, any other from the server by its id
    public static String getImageUrl(Context context, ImageData data, int width, boolean local) {
        // For an ImageData with id ideas-blue, the server address ends in image/ideas-blue. The
        // local branch needs sdcardPath to be set.
        return local ? "file://" + data.sdcardPath : base(context) + "image/" + data.id;
    }

    public static String getFrameUrl(Context context, FrameData data) {
        return "file://" + data.sdcardPath;
    }

    // How-to-draw categories and their files
    public static String getBaseUrl(Context context) {
        return base(context) + "draw/";
    }

    public static String getIdString(Context context) {
        return "howtodraw";
    }

    public static String getBaseUrlWithPath(Context context) {
        // Joins to <server_url>draw/howtodraw.
        return getBaseUrl(context) + getIdString(context);
    }
}
