/*
 * Stores the dialog's context, text, button configs and animation sources in public fields that
 * subclass constructors read right after calling super. isDarkTheme is accepted but not stored.
 * alertDialog and animationView are left null here and are assigned by a subclass such as
 * CustomAlertDialog.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.airbnb.lottie.LottieAnimationView;

import app.dialog.base.AppDialog;
import app.dialog.model.ButtonConfig;

public class MessageDialog implements AppDialog {

    /*
     Context
     */
    public Activity activity;

    /*
     *  Fields for additional perpose
     */
    public Dialog alertDialog;
    public LottieAnimationView animationView;

    /*
     *  Dialog fields
     */
    public String title;
    public String message;
    public ButtonConfig positiveButton;
    public ButtonConfig negativeButton;
    public int animationResId;
    public String animationAsset;

    public MessageDialog(Activity activity, String title, String message,
                         boolean isDarkTheme, ButtonConfig positiveButton,
                         ButtonConfig negativeButton, int animationResId,
                         String animationAsset) {

        this.activity = activity;
        this.title = title;
        this.message = message;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.animationResId = animationResId;
        this.animationAsset = animationAsset;
    }

    /*
     ********************************** PUBLIC INTERFACES *****************************************
     */

    public interface ButtonClickListener {
        /**
         * which is 1 when sent from PositiveClickListener and -1 when sent from
         * NegativeClickListener.
         */
        void onClick(AppDialog appDialog, int which);
    }

}
