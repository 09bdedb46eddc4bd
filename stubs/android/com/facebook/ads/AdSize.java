/* Stand-in for the Facebook Audience Network SDK (not served here): no ad network, no ad is ever shown. */
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
    public static final AdSize BANNER_HEIGHT_90 = new AdSize();
    public static final AdSize BANNER_320_50 = new AdSize();
}
