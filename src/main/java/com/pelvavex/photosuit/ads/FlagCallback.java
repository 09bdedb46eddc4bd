/*
 * Binder interface that delivers one Result through onResult, which may throw RemoteException.
 */
package com.pelvavex.photosuit.ads;

import android.os.IInterface;
import android.os.RemoteException;

public interface FlagCallback extends IInterface {
    void onResult(Result result) throws RemoteException;
}
