// Stand-in for the crash-reporting SDK, which no registry serves, under the short names Appclass
// calls. It reports nothing; it keeps the collection flag in the app's SharedPreferences.
// The crash-reporting component.
package c.f.d.l;

import c.f.d.l.e.k.g0;

public class d_2 {
    public final g0 a;

    public d_2(g0 core) {
        a = core;
    }
}
