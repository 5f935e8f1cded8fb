// Plain stand-in for a class of the ad service's internals; not the real ad SDK.
package com.google.android.gms.internal.ads;

import java.util.ArrayDeque;
import java.util.Deque;

import ads.QueuedRequest;

public class dm {
    public final Deque<QueuedRequest> c = new ArrayDeque<>();
    public QueuedRequest d;
    public int e;

    public void a() {
        d = c.pollFirst();
    }
}
