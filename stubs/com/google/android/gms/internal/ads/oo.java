// Plain stand-in for a class of the ad service's internals; not the real ad SDK.
package com.google.android.gms.internal.ads;

import ads.Flag;

public class oo {
    public static final Flag e = new Flag("oo.e", false);
}
