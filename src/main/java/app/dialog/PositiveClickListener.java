/*
 * Forwards a click on the positive button view to the dialog's positiveButton callback, passing
 * the dialog and 1.
 */
package app.dialog;

import android.view.View;

public class PositiveClickListener implements View.OnClickListener {

    public final MessageDialog dialog;

    public PositiveClickListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.positiveButton.listener.onClick(dialog, 1);
    }
}
