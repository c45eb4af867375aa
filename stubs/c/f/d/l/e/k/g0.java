// Stand-in for the crash-reporting SDK, under the short names Appclass calls: the served SDK keeps
// the members that Appclass reaches into private. It reports nothing; it keeps the collection flag
// in the app's SharedPreferences.
// The crash-reporting core, holding its data collection arbiter.
package c.f.d.l.e.k;

public class g0 {
    public final m0 c_4;

    public g0(m0 arbiter) {
        c_4 = arbiter;
    }
}
