/*
 * Immutable description of one image: its drawable, URI, scale and pixel size, read back through
 * the g6 base methods. zzb returns the scale, zzc the width, zzd the height and zze the URI, while
 * zzf returns the drawable wrapped by Wrappers.wrap.
 */
package com.pelvavex.photosuit.ads;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.RemoteException;

public final class ImageAsset extends com.google.android.gms.internal.ads.g6 {

    private final Drawable drawable;

    private final Uri uri;
    private final double scale;
    private final int height;
    private final int width;

    /**
     * The arguments take height before width, the reverse of the zzc and zzd getter order.
     */
    public ImageAsset(Drawable drawable, Uri uri, double scale, int heigh, int width) {
        this.drawable = drawable;
        this.uri = uri;
        this.scale = scale;
        this.height = heigh;
        this.width = width;
    }

    @Override
    public final double zzb() {
        return this.scale;
    }

    @Override
    public final int zzc() {
        return width;
    }

    @Override
    public final int zzd() {
        return height;
    }

    @Override
    public final Uri zze() throws RemoteException {
        return uri;
    }

    @Override
    public final com.pelvavex.photosuit.wrapper.Wrapped zzf() throws RemoteException  {
        return com.pelvavex.photosuit.wrapper.Wrappers.wrap(drawable);
    }
}
