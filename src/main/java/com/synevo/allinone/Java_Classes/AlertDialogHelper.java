/*
 * Builds and shows an AppCompat alert dialog with a title, a message and positive and negative
 * buttons. Clicks go to the hosting activity, which must implement AlertDialogListener because the
 * constructor casts it to that type. The int passed as from is captured by each button's listener
 * and handed back unchanged, so one activity can tell which of its dialogs was answered. The
 * activity and listener are fixed at construction and reused for every dialog this helper shows.
 */
package com.synevo.allinone.Java_Classes;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Shows a confirm dialog for the activity that listens; each button reports back with the "from"
 * code it was shown with, so one listener can serve several dialogs.
 */
public class AlertDialogHelper {

    public interface AlertDialogListener {
        void onPositiveClick(int from);

        void onNegativeClick(int from);

        void onNeutralClick(int from);
    }

    private Activity activity;
    private AlertDialogListener listener;

    public AlertDialogHelper(Activity activity) {
        this.activity = activity;
        // The cast throws ClassCastException here, at construction, if the activity does not
        // implement AlertDialogListener.
        this.listener = (AlertDialogListener) activity;
    }

    public void showAlertDialog(String title, String message, String positive, String negative,
                                final int from, boolean cancelable) {
        // When cancelable is false, back and outside taps do not dismiss the dialog, so only a
        // button click closes it.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onPositiveClick(from);
                    }
                })
                .setNegativeButton(negative, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onNegativeClick(from);
                    }
                })
                .show();
    }
}
