// Stand-in for the mobile ads SDK, which no registry serves: no ad ever loads.
// Under the short name NativeAds casts a native ad to for its headline and icon.
package c.f.b.b.f.a;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import c.f.b.b.a.d.m;

public abstract class f5 extends m {
    public Headline a;
    public Icon c_4;

    public interface Headline {
        String d() throws RemoteException;
    }

    public static class Icon {
        public Drawable b;
    }
}
