// Plain stand-in for a class of the ad service's internals; not the real ad SDK.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.AdError;

public interface wb {
    void zzj() throws RemoteException;

    void D0(AdError error) throws RemoteException;

    void S2(int code, String message) throws RemoteException;

    void B(int code) throws RemoteException;
}
