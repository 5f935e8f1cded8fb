// Plain stand-in for a class of the ad service's internals; not the real ad SDK.
package com.google.android.gms.internal.ads;

import ads.MessageHandler;

public interface pg {
    void t(String name, MessageHandler handler);

    void zzL();

    qg l();
}
