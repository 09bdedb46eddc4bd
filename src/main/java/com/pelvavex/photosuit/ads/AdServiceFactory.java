/*
 * Chooses between a RealAdService and a StubAdService for an ad format. A global feature check
 * comes first, then a boolean flag tied to the format's group decides. createWithOptions builds on
 * create and configures only a real service, calling initialize, setMode and then the optional
 * extras in that order.
 */
package com.pelvavex.photosuit.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzl;

/** Creates an {@link AdService}. */
public final class AdServiceFactory {
    /** Creates an ad service. */
    public static AdService create(Context context, int adFormat) {
        // When the feature check fails, every format gets a stub and no flag is read.
        if (!FeatureChecks.isSupported()) {
            return new StubAdService();
        }
        // Cases are offsets from 2. For example, adFormat 10 gives case 8 and reads
        // primaryFormats, and adFormat 7 gives case 5 and reads singleFormat. Formats outside 4 to
        // 15, 22 and 23 reach the default.
        switch (adFormat - 2) {
            case 8:
                if ((Boolean) com.pelvavex.photosuit.ads.AdFlags.primaryFormats.getValue()) {
                    return new RealAdService(context, adFormat);
                }
                return new StubAdService();
            case 12:
            case 13:
            case 9:
            case 10:
            case 11:
            case 4:
                if ((Boolean) com.pelvavex.photosuit.ads.AdFlags.secondaryFormats.getValue()) {
                    return new RealAdService(context, adFormat);
                }
                return new StubAdService();
            case 5:
                if ((Boolean) com.pelvavex.photosuit.ads.AdFlags.singleFormat.getValue()) {
                    return new RealAdService(context, adFormat);
                }
                return new StubAdService();
            case 6:
            case 7:
            case 3:
            case 2:
                if ((Boolean) com.pelvavex.photosuit.ads.AdFlags.primaryFormats.getValue()) {
                    return new RealAdService(context, adFormat);
                }
                return new StubAdService();
            case 21:
            case 20:
                if ((Boolean) com.pelvavex.photosuit.ads.AdFlags.extendedFormats.getValue()) {
                    return new RealAdService(context, adFormat);
                }
                return new StubAdService();
            default:
                return new StubAdService();
        }
    }
    public static AdService createWithOptions(
            Context context, int adFormat, int buyerId, zzl options) {
        AdService adService = create(context, adFormat);
        // A stub comes back unconfigured, so options is only read when the service is real.
        if (adService instanceof RealAdService) {
            adService.initialize();
            adService.setMode(buyerId);
            // options must be non-null for a real service, since its zzp field is read here
            // without a check.
            if (Validator.isValid(options.zzp)) {
                adService.setExtras(options.zzp);
            }
        }
        return adService;
    }
}
