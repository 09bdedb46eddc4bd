/*
 * Plain holder for settings that nests three small holders, for two kinds of ad unit ids and for
 * ad ratios. No field has logic or a default, so an absent value stays 0 or null.
 */
package com.android.objects;

import java.util.ArrayList;

/**
 * The settings inside a ResponceData: ad unit ids, ad ratios, ad pacing, rate and update values and
 * the "more apps" list.
 */
public class MetaValuesData {
    public AdmobAdId admob_ad_id;
    public FbAdId fb_ad_id;
    public AdRatio ad_ratio;
    public int rate_us_count;
    public int progress_delay;
    public int rotate_data;
    public int show_progress;
    public int reload_ad_view;
    /**
     * The position and day values are kept as Strings, not numbers, so readers have to parse them.
     */
    public String interstitial_position;
    public String direct_position;
    public String rotate_position;
    public String show_ad_after_days;
    public int update_app;
    public String update_url;
    public int current_version_code;
    /**
     * AddData entries in list order; null when none have been set.
     */
    public ArrayList<AddData> addDatas;

    public static class AdmobAdId {
        public String appOpen;
        public String banner;
        public String interstitial;
    }

    public static class FbAdId {
        public String banner;
        public String interstitial;
        public String nativefb;
    }

    /**
     * Two separate integer ratios, one per ad network.
     */
    public static class AdRatio {
        public int google_ad_ratio;
        public int facebook_ad_ratio;
    }
}
