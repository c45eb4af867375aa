// Stand-in for the crash-reporting SDK, under the short names Appclass calls: the served SDK keeps
// the members that Appclass reaches into private. It reports nothing; it keeps the collection flag
// in the app's SharedPreferences.
// The data collection arbiter: whether collection is on, kept under
// "firebase_crashlytics_collection_enabled" in its SharedPreferences.
package c.f.d.l.e.k;

import android.content.Context;
import android.content.SharedPreferences;

import c.f.d.c_2;

import com.google.android.gms.tasks.TaskCompletionSource;

public class m0 {
    public static final String PREFS = "crash_reporting";
    private static final String KEY = "firebase_crashlytics_collection_enabled";

    public final SharedPreferences a;
    public final c_2 b;
    public final Object c_4 = new Object();
    public TaskCompletionSource<Void> d = new TaskCompletionSource<>();
    public boolean e;
    /** Whether the flag still follows the app's default rather than a stored choice. */
    public boolean f;
    public Boolean g_2;

    public m0(c_2 app) {
        b = app;
        a = app.a.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        f = !a.contains(KEY);
        g_2 = f ? a(app.a) : Boolean.valueOf(a.getBoolean(KEY, true));
        if (b()) {
            d.trySetResult(null);
            e = true;
        }
    }

    /** The app's default setting; this stand-in has none. */
    public Boolean a(Context context) {
        return null;
    }

    /** Collection is on unless it was switched off. */
    public boolean b() {
        return g_2 == null || g_2;
    }
}
