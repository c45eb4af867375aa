/*
 * Holds one dialog button's label, icon resource and click callback. An iconResId of -111 makes
 * CustomAlertDialog skip setting the icon.
 */
package app.dialog.model;

import app.dialog.MessageDialog;

public class ButtonConfig {
    public String text;
    public int iconResId;
    public MessageDialog.ButtonClickListener listener;

    public ButtonConfig(String text, int iconResId, MessageDialog.ButtonClickListener listener) {
        this.text = text;
        this.iconResId = iconResId;
        this.listener = listener;
    }
}
