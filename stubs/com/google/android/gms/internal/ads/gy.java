// Plain stand-in for a class of the ad service's internals; not the real ad SDK.
package com.google.android.gms.internal.ads;

import ads.ParsableBytes;
import ads.TrackFormat;

public interface gy {
    void a(TrackFormat format);

    void b(long timeUs, ParsableBytes data);
}
