// Plain stand-in for a class of the ad service's internals; not the real ad SDK.
package com.google.android.gms.internal.ads;

import ads.ParsableBytes;

public class c1_2 {
    public static void c(long timeUs, ParsableBytes data, gy[] outputs) {
        for (gy output : outputs) {
            output.b(timeUs, data);
        }
    }
}
