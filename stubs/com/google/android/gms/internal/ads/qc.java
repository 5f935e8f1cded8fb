// Plain stand-in for a class of the ad service's internals; not the real ad SDK.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.AdError;

import ads.NativeMapperWrapper;

public interface qc {
    void a(String message) throws RemoteException;

    void b(AdError error) throws RemoteException;

    void o2(NativeMapperWrapper mapper) throws RemoteException;
}
