// Stand-in for the crash-reporting SDK, which no registry serves, under the short names Appclass
// calls. It reports nothing; it keeps the collection flag in the app's SharedPreferences.
// A task that is completed once with a result.
package c.f.b.b.i;

public class i<T> {
    private boolean done;
    private T result;

    /** Completes the task; false when it was already complete. */
    public boolean b(T result) {
        if (done) {
            return false;
        }
        done = true;
        this.result = result;
        return true;
    }
}
