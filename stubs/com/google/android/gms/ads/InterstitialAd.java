// Stand-in for the mobile ads SDK, which no registry serves: no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Asks for nothing: the stand-in serves no ads. */
    public void loadAd(AdRequest request) {
    }

    /** Never loaded: the stand-in serves no ads. */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
