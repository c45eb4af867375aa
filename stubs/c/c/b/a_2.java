// Stand-in for the rating prompt library, which no registry serves, under the short names
// Scanning_list_inapp calls. It holds what it is given and is never shown.
// The prompt's default settings.
package c.c.b;

public class a_2 {
    public static final a_2 b = new a_2();
}
