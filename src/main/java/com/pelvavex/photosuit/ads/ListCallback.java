/*
 * Binder interface that receives a List of items through onItems, which may throw RemoteException.
 */
package com.pelvavex.photosuit.ads;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface ListCallback extends IInterface {
    void onItems(List items) throws RemoteException;
}
