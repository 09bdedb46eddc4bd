/*
 * Binder proxy for the interface named in its constructor. writeFlags writes a FlagSet interface
 * into a fresh parcel and sends it with code 1 through zzbl.
 */
package com.pelvavex.photosuit.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class FlagRetrieverProxy extends com.google.android.gms.internal.ads.o2 {

    FlagRetrieverProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.flags.IFlagRetrieverSupplierProxy");
    }

    public final void writeFlags(FlagSet flagSet) throws RemoteException {
        Parcel parcel = zza();
        ParcelWriter.writeInterface(parcel, flagSet);
        zzbl(1, parcel);
    }
}
