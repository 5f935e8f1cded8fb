// Plain stand-in for a class of the ad service's mediation API; not the real ad SDK.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationAdLoadCallback<A, C> {
    C onSuccess(A ad);

    void onFailure(AdError error);

    void onFailure(String message);
}
