/*
 * Binder interface receiving ad response data; calls may raise RemoteException.
 */
package com.pelvavex.photosuit.ads;

import android.os.IInterface;
import android.os.RemoteException;

public interface ResponseCallback extends IInterface {
    void onResponse(AdResponseData response) throws RemoteException;
}
