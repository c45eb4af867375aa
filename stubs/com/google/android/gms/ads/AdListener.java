// Stand-in for the mobile ads SDK, which no registry serves: no ad ever loads.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }
}
