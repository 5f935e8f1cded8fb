// Plain stand-in for a class of the ad service's internals; not the real ad SDK.
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public class t7 {
    public final Map<String, Object> e = new HashMap<>();
}
