/*
 * Holds process-wide keys, request codes and storage roots. RootDirPath and storagePath are
 * mutable and stay null until assigned, so code that builds paths from them must run after that.
 */
package com.android.utils;

import android.app.AlarmManager;

/**
 * Preference keys, request codes and the storage roots set by StartActivity.
 */
public class Constant {
    public static String RootDirPath;
    public static String storagePath;

    /**
     * Preference keys; the ad id keys use the same strings as the matching ChangeConstants field
     * names.
     */
    public static final String DISABLE_ACCOUNT = "DISABLE_ACCOUNT";
    public static final String DISABLE_AD = "DISABLE_AD";
    public static final String addUnitBannerId = "addUnitBannerId";
    public static final String addUnitInterstitialId = "addUnitInterstitialId";
    public static final String addUnitOpenadsId = "addUnitOpenadsId";
    public static final String addUnitFbBannerId = "addUnitFbBannerId";
    public static final String addUnitFbInterstitialId = "addUnitFbInterstitialId";
    public static final String FbNativeAd = "FbNativeAd";

    /**
     * Each permission request has its own code, so a permission result can tell which action to
     * resume.
     */
    public static final int READ_WRITE_PERMISSION_CAMERA = 101;
    public static final int READ_WRITE_PERMISSION_GALLERY = 102;
    public static final int READ_WRITE_PERMISSION_MYWORKS = 103;
    public static final int READ_WRITE_PERMISSION_PRACTICE = 104;
    public static final int READ_WRITE_PERMISSION_TATTOOIDES = 105;
    public static final int SD_SCANNER_PERMISSION = 106;

    // Reminder notification repeat interval
    public static final long Repeat_Notification_Call = AlarmManager.INTERVAL_DAY;
}
