// Plain stand-in for a class of the ad service's internals; not the real ad SDK.
package com.google.android.gms.internal.ads;

import android.view.View;

public class fc {
    public final Object a;
    public View e;

    public fc(Object adapter) {
        this.a = adapter;
    }
}
