/*
 * A failure passes its zza() value to the result's zze. A descriptor is passed to zzd inside an
 * AutoCloseInputStream, so closing that stream also closes the descriptor.
 */
package com.pelvavex.photosuit.ads;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.ads.internal.util.zzaz;

/** Delivers a stream or an error to the request's result. */
public final class StreamCallback extends BaseStreamCallback {

  final StreamRequest owner;

  protected StreamCallback(StreamRequest owner) {
    this.owner = owner;
  }

  @Override
  public final void onResult(zzaz failure) {
    owner.result.zze(failure.zza());
  }

  @Override
  public final void onDescriptor(ParcelFileDescriptor descriptor) {
    owner.result.zzd(new ParcelFileDescriptor.AutoCloseInputStream(descriptor));
  }
}
