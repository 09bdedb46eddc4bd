/*
 * Posts an error report to a remote endpoint on an AsyncTask background thread. The first argument
 * given to execute is the error text. It is combined with the app name and package, a user id, the
 * device model plus a saved screen-information preference, storage and installed-app figures, and
 * the app, OS and SDK versions, then sent as a URL-encoded form. Field names come from
 * StringDecoder and the target URL from ApiRequests. A failure while collecting details leaves the
 * remaining fields empty instead of stopping the upload, and a failure while sending is caught, so
 * the task returns null either way.
 */
package com.android.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.pelvavex.photosuit.network.ApiRequests;
import com.pelvavex.photosuit.network.StringDecoder;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;

import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.client.entity.UrlEncodedFormEntity;
import cz.msebera.android.httpclient.client.methods.HttpPost;
import cz.msebera.android.httpclient.impl.client.CloseableHttpClient;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.message.BasicNameValuePair;
import cz.msebera.android.httpclient.params.BasicHttpParams;
import cz.msebera.android.httpclient.params.HttpConnectionParams;
import cz.msebera.android.httpclient.util.EntityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Started with execute(String), with the report text at index 0; doInBackground runs off the
 * calling thread.
 */
public class CrashReport extends AsyncTask<String, Void, Void> {

    /**
     * Used for resources, package info, saved preferences and the submit URL.
     */
    private Context                             context;

    public CrashReport(Context context) {
        this.context = context;
    }

    @Override
    protected Void doInBackground(String... arg) {
        Debug.e("CustomExceptionHandler", "Sending to server...");
        // Every field starts empty, so a collection failure still posts a form that has every key
        // present.
        String exceptionString = "";
        String packageName = "";
        String cseparatedUserName = "";
        String cseparatedModel = "";
        String cMemoryInfo = "";
        String cAppVersion = "";
        String cOSVersion = "";
        String cSDKVersion = "";
        try {
            // Collect app and device details; any value not reached after a failure stays empty
            try {
                // This is the first step of the block, so if execute was called with no arguments,
                // the index error skips every later step and all fields stay empty.
                exceptionString = arg[0];
                packageName = context.getString(R.string.app_name) + "" + "(" + context.getPackageName() + ")";
                cseparatedUserName = "" + Utils.getUserId(context);
                cMemoryInfo = "";
                // Kept as the fallback if reading the screen-information preference below throws;
                // that version uses ":" with no space.
                cseparatedModel = Build.MANUFACTURER + ": " +  Build.MODEL;

                try {
                    cseparatedModel = Build.MANUFACTURER + ":" +  Build.MODEL + Utils.getPref(context, "screen_information", "");
                } catch (Exception e) {
                    Debug.PrintException(e);
                }
                try{
                    // Each figure is a labelled entry ending in <br>; any failure here only
                    // empties the memory field and does not stop collection.
                    cMemoryInfo  =
                            "USER_APP_COUNT : " + Utils.getInstalledAppCount(context)  + "<br>" +
                            "USER_INTERNAL_FREE_MEMORY : " + Utils.getAvailableInternalMemorySize() + "<br>" +
                            "USER_INTERNAL_AVAIL_MEMORY : " + Utils.getTotalInternalMemorySize() + "<br>" +
                            "USER_EXTERNAL_FREE_MEMORY : " + Utils.getAvailableExternalMemorySize() + "<br>" +
                            "USER_EXTERNAL_AVAIL_MEMORY : " + Utils.getTotalExternalMemorySize() + "<br>";

                } catch(Exception e) {
                    Debug.PrintException(e);
                    cMemoryInfo = "";
                }

                // getPackageInfo can throw; if it does, the OS and SDK versions after it are never
                // set and stay empty.
                cAppVersion = "" +
                        context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                cOSVersion = "Android" + ":" +  Build.VERSION.RELEASE;
                cSDKVersion = Build.VERSION.SDK_INT + "";
            } catch (Exception e) {
                Debug.PrintException(e);
            }

            BasicHttpParams httpParameters = new BasicHttpParams();
            // Both the connect timeout and the socket read timeout are 60000 ms, that is 60
            // seconds.
            HttpConnectionParams.setConnectionTimeout(httpParameters, 60000);
            HttpConnectionParams.setSoTimeout(httpParameters, 60000);

            CloseableHttpClient httpClient;
            httpClient = new DefaultHttpClient(httpParameters);

            final HttpPost httpPost = new HttpPost(ApiRequests.getSubmitUrl(context));
            // The User-Agent comes from a saved preference and is empty if none was stored.
            httpPost.addHeader("User-Agent", Utils.getPref(context, "User_Agent", ""));

            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            Debug.e("---", "" + ApiRequests.getSubmitUrl(context));
            // Form keys come from StringDecoder; the order of the adds below is the order of the
            // fields in the request body.
            StringDecoder decoder = new StringDecoder();
            nameValuePairs.add(new BasicNameValuePair(decoder.getAppNameKey(), packageName));
            nameValuePairs.add(new BasicNameValuePair(decoder.getUserIdKey(), cseparatedUserName));
            nameValuePairs.add(new BasicNameValuePair(decoder.getDeviceKey(), cseparatedModel + ""));
            nameValuePairs.add(new BasicNameValuePair(decoder.getExceptionKey(), exceptionString));
            nameValuePairs.add(new BasicNameValuePair(decoder.getMemoryInfoKey(), cMemoryInfo));
            nameValuePairs.add(new BasicNameValuePair(decoder.getAppVersionKey(), cAppVersion));
            nameValuePairs.add(new BasicNameValuePair(decoder.getOsVersionKey(), cOSVersion));
            nameValuePairs.add(new BasicNameValuePair(decoder.getSdkVersionKey(), cSDKVersion));
            nameValuePairs.add(new BasicNameValuePair(decoder.getStoreKey(), "Google Play Store"));
            nameValuePairs.add(new BasicNameValuePair(decoder.getExtraParamKey(), decoder.getExtraParamValue()));

            for(int i = 0; i < nameValuePairs.size(); i++) {
                Debug.e("---", nameValuePairs.get(i).getName() + ", " + nameValuePairs.get(i).getValue());
            }

            // The pairs are URL-encoded as UTF-8, so non-ASCII text such as trace messages
            // survives the form encoding.
            UrlEncodedFormEntity formEntity = new UrlEncodedFormEntity(nameValuePairs, "UTF-8");
            httpPost.setEntity(formEntity);

            final HttpResponse httpResponse = httpClient.execute(httpPost);
            // The response body is read fully but used only for the log line below.
            final String response = EntityUtils.toString(httpResponse.getEntity());
            Debug.e("CustomExceptionSend", "response:" + response);
        } catch (Exception e) {
            // Network, encoding and response errors all end here; the report is not retried.
            Debug.PrintException(e);
        }
        return null;
    }
}
