// Stand-in for the crash-reporting SDK, under the short names Appclass calls: the served SDK keeps
// the members that Appclass reaches into private. It reports nothing; it keeps the collection flag
// in the app's SharedPreferences.
// The app instance: its context and its components.
package c.f.d;

import android.content.Context;

import c.f.d.l.d_2;
import c.f.d.l.e.k.g0;
import c.f.d.l.e.k.m0;

import java.util.HashMap;
import java.util.Map;

public class c_2 {
    private static c_2 instance;

    public final Context a;
    public final Components d = new Components();

    private c_2(Context context) {
        a = context;
    }

    public static c_2 e(Context context) {
        instance = new c_2(context);
        instance.d.put(d_2.class, new d_2(new g0(new m0(instance))));
        return instance;
    }

    public static c_2 b() {
        if (instance == null) {
            throw new IllegalStateException("Default app is not initialized in this process");
        }
        return instance;
    }

    /** Checks that the app is still usable; this stand-in is never deleted. */
    public void a() {
    }

    public static class Components {
        private final Map<Class<?>, Object> components = new HashMap<>();

        void put(Class<?> type, Object component) {
            components.put(type, component);
        }

        public <T> T a(Class<T> type) {
            return type.cast(components.get(type));
        }
    }
}
