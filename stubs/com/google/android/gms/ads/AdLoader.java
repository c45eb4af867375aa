// Stand-in for the mobile ads SDK, which no registry serves: no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;

import c.f.b.b.a.d.d_2;
import c.f.b.b.a.d.m;

public class AdLoader {
    /** Asks for nothing: the stand-in serves no ads. */
    public void loadAd(AdRequest request) {
    }

    public static class Builder {
        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(m.a_2 listener) {
            return this;
        }

        public Builder withNativeAdOptions(d_2 options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader();
        }
    }
}
