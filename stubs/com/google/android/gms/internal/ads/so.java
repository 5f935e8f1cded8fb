// Plain stand-in for a class of the ad service's internals; not the real ad SDK.
package com.google.android.gms.internal.ads;

public class so {
    public static final t7 g = new t7();
}
