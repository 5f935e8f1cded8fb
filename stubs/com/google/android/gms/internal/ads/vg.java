// Plain stand-in for a class of the ad service's internals; not the real ad SDK.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import wrapper.WrappedObject;

public interface vg {
    void s1(WrappedObject context, String url, String packageName) throws RemoteException;
}
