// Stand-in for the rating prompt library, which no registry serves, under the short names
// Scanning_list_inapp calls. It holds what it is given and is never shown.
// The listener told of the stars given.
package c.c.b;

import android.os.Parcelable;

public abstract class c_2 implements Parcelable {
    public abstract void onRating(a_2 dialog, float rating);

    /** The prompt that reports a rating. */
    public interface a_2 {
    }
}
