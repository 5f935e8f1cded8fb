// Plain stand-in for a class of the ad service's mediation API; not the real ad SDK.
package com.google.android.gms.ads.mediation;

public class UnifiedNativeAdMapper {
}
