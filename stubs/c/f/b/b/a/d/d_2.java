// Stand-in for the mobile ads SDK, which no registry serves: no ad ever loads.
// Under the short name NativeAds uses for the native ad options and their builder.
package c.f.b.b.a.d;

import com.google.android.gms.ads.VideoOptions;

public class d_2 {
    public final VideoOptions videoOptions;

    private d_2(VideoOptions videoOptions) {
        this.videoOptions = videoOptions;
    }

    public static class a_2 {
        public VideoOptions e;

        public d_2 a() {
            return new d_2(e);
        }
    }
}
