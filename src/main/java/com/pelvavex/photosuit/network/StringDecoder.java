/*
 * Supplies each crash report field name as an instance method that returns a string constant. A
 * report builder gets every key by calling a method instead of writing the literal itself.
 */
package com.pelvavex.photosuit.network;

/**
 * Field names of the crash report form that CrashReport posts to ApiRequests.getSubmitUrl.
 */
public class StringDecoder {

    public String getAppNameKey() {
        return "app_name";
    }

    public String getUserIdKey() {
        return "user_id";
    }

    public String getDeviceKey() {
        return "device";
    }

    public String getExceptionKey() {
        return "exception";
    }

    public String getMemoryInfoKey() {
        return "memory_info";
    }

    public String getAppVersionKey() {
        return "app_version";
    }

    public String getOsVersionKey() {
        return "os_version";
    }

    public String getSdkVersionKey() {
        return "sdk_version";
    }

    public String getStoreKey() {
        return "store";
    }

    /**
     * getExtraParamKey and getExtraParamValue form one pair, report_type=crash, added next to the
     * other fields.
     */
    public String getExtraParamKey() {
        return "report_type";
    }

    public String getExtraParamValue() {
        return "crash";
    }
}
