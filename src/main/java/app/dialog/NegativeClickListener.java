/*
 * Forwards a click on the negative button view to the dialog's negativeButton callback, passing
 * the dialog and -1.
 */
package app.dialog;

import android.view.View;

public class NegativeClickListener implements View.OnClickListener {

    public final MessageDialog dialog;

    public NegativeClickListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.negativeButton.listener.onClick(dialog, -1);
    }
}
