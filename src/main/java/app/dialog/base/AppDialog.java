package app.dialog.base;

/**
 * A dialog built by this package; button listeners receive the dialog whose button was clicked.
 */
public interface AppDialog {
}
