// Stand-in for the crash-reporting SDK, under the short names Appclass calls: the served SDK keeps
// the members that Appclass reaches into private. It reports nothing; it keeps the collection flag
// in the app's SharedPreferences.
// The crash-reporting component.
package c.f.d.l;

import c.f.d.l.e.k.g0;

public class d_2 {
    public final g0 a;

    public d_2(g0 core) {
        a = core;
    }
}
