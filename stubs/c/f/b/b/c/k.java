// Stand-in for the mobile ads SDK, which no registry serves: no ad ever loads.
// Under the short name NativeAds uses for the SDK's error log.
package c.f.b.b.c;

import android.util.Log;

public class k {
    public static void P2(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
