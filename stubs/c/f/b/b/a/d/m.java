// Stand-in for the mobile ads SDK, which no registry serves: no ad ever loads.
// Under the short name NativeAds uses for a loaded native ad (advertiser, body, call to action,
// star rating, video) and its load listener.
package c.f.b.b.a.d;

import com.google.android.gms.ads.VideoController;

public abstract class m {
    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract Double d();

    public abstract VideoController e();

    public interface a_2 {
        void onUnifiedNativeAdLoaded(m ad);
    }
}
