// Stand-in for the rating prompt library, which no registry serves, under the short names
// Scanning_list_inapp calls. It holds what it is given and is never shown.
// The prompt itself: its app, name, colours, icon, flags and listener.
package c.c.b;

public class d_2 {
    public final String appPackage;
    public final String appName;
    public final int icon;
    public final c_2 listener;
    public final Object[] settings;

    public d_2(String appPackage, String appName, int titleColor, int v1, int c1, int c2, boolean b1,
               String s1, boolean b2, int icon, int c3, int c4, int v2, int c5, int v3, int v4, int v5,
               boolean b3, c_2 listener) {
        this.appPackage = appPackage;
        this.appName = appName;
        this.icon = icon;
        this.listener = listener;
        this.settings = new Object[]{titleColor, v1, c1, c2, b1, s1, b2, c3, c4, v2, c5, v3, v4, v5, b3};
    }
}
