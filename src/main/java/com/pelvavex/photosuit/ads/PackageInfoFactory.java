/*
 * Supplier that looks up PackageInfo, with flags 0, for the package named in the supplied
 * ApplicationInfo through PackageAccess; an unknown package yields null.
 */
package com.pelvavex.photosuit.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class PackageInfoFactory implements Supplier {
    private final Provider contextProvider;

    private final Provider appInfoProvider;

    public PackageInfoFactory(Provider contextProvider, Provider appInfoProvider) {
        this.contextProvider = contextProvider;
        this.appInfoProvider = appInfoProvider;
    }

    @Override
    public final Object get() {
        // The first provider's value is cast straight to Context, while the second provider itself
        // must be an ApplicationInfoSource.
        Context context = (Context) this.contextProvider.get();
        ApplicationInfo info = ((ApplicationInfoSource) this.appInfoProvider).get();
        PackageInfo packageInfo = null;
        try {
            packageInfo = com.pelvavex.photosuit.wrapper.PackageAccess.of(context).getPackageInfo(info.packageName, 0);
        } catch (PackageManager.NameNotFoundException ignored) {
            // Unknown package: null is returned.
        }
        return packageInfo;
    }
}
