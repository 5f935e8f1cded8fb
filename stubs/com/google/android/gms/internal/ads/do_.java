// Plain stand-in for a class of the ad service's internals; not the real ad SDK.
package com.google.android.gms.internal.ads;

import ads.ValueSource;

public class do_ {
    public static ValueSource<Object> b;
}
