/*
 * Builds an AlertDialog from an inflated custom layout and fills it from the fields that
 * MessageDialog stores. The constructor calls super first, so every later read of this.title,
 * this.positiveButton and the other fields sees the constructor arguments. A null title or message
 * hides its text view, and a null button config makes that button invisible. Button clicks go
 * through PositiveClickListener or NegativeClickListener to the ButtonConfig callback. Colors come
 * from the theme attributes listed in ThemeAttrs, with resource colors as fallbacks. The finished
 * dialog is kept in the inherited alertDialog field.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.oldpicture.tools.R;

import app.dialog.model.ButtonConfig;

public class CustomAlertDialog extends MessageDialog {

    public CustomAlertDialog(Activity activity, String title, String message,
                      boolean isDarkTheme, ButtonConfig positiveButton,
                      ButtonConfig negativeButton, int animationResId,
                      String animationAsset) {

        // Must run before anything else because every later step reads the fields this call
        // assigns.
        super(activity, title, message, isDarkTheme, positiveButton, negativeButton, animationResId, animationAsset);

        // Create dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        // Inflate custom dialog layout
        LayoutInflater inflater = activity.getLayoutInflater();
        // Inflated with a null root because the dialog supplies the container later through
        // setView; the annotation only silences the lint warning about the null root.
        @SuppressLint("InflateParams")
        View dialogView = inflater.inflate(R.layout.layout_alert_dialog, null, false);

        // Get views
        TextView titleTextView = dialogView.findViewById(R.id.textView_title);
        TextView messageTextView = dialogView.findViewById(R.id.textView_message);
        MaterialButton positiveButtonView = dialogView.findViewById(R.id.button_positive);
        MaterialButton negativeButtonView = dialogView.findViewById(R.id.button_negative);
        // Kept in the inherited field so code holding the dialog object can still reach the
        // animation view after construction.
        animationView = dialogView.findViewById(R.id.animation_view);

        // Set data for views
        if (this.title != null) {
            // VISIBLE and GONE are both set explicitly so the view's state depends only on whether
            // a title was given, not on the layout's default.
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText(this.title);
        } else {
            titleTextView.setVisibility(View.GONE);
        }

        if (this.message != null) {
            messageTextView.setVisibility(View.VISIBLE);
            messageTextView.setText(this.message);
        } else {
            messageTextView.setVisibility(View.GONE);
        }

        // INVISIBLE rather than GONE, so a missing button still keeps its space in the layout.
        if (this.positiveButton != null) {
            positiveButtonView.setVisibility(View.VISIBLE);
            positiveButtonView.setText(this.positiveButton.text);
            // With -111 the icon is left unset; any other value goes to getDrawable, so it must be
            // a valid drawable id.
            if (this.positiveButton.iconResId != -111) {
                positiveButtonView.setIcon(this.activity.getDrawable(this.positiveButton.iconResId));
            }
            // The listener gets this dialog and reads positiveButton at click time, not at
            // construction time.
            positiveButtonView.setOnClickListener(new PositiveClickListener(this));
        } else {
            positiveButtonView.setVisibility(View.INVISIBLE);
        }

        // Reads the constructor parameter, which is the same reference super stored in
        // this.negativeButton.
        if (negativeButton != null) {
            negativeButtonView.setVisibility(View.VISIBLE);
            negativeButtonView.setText(negativeButton.text);
            if (negativeButton.iconResId != -111) {
                negativeButtonView.setIcon(this.activity.getDrawable(negativeButton.iconResId));
            }
            negativeButtonView.setOnClickListener(new NegativeClickListener(this));
        } else {
            negativeButtonView.setVisibility(View.INVISIBLE);
        }

        // check for animation
        if (this.activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            if (this.animationResId != -111) {
                animationView.setVisibility(View.VISIBLE);
                animationView.setAnimation(this.animationResId);
                animationView.playAnimation();
            } else {
                if (this.animationAsset == null) {
                    animationView.setVisibility(View.GONE);
                } else {
                    animationView.setVisibility(View.VISIBLE);
                    animationView.setAnimation(this.animationAsset);
                    animationView.playAnimation();
                }
            }
        } else {
            animationView.setVisibility(View.GONE);
        }

        // Source Theme attrs and set them for the view
        TypedArray typedArray = this.activity.getTheme().obtainStyledAttributes(ThemeAttrs.THEME_ATTRS);

        try {
            // getColor returns the given resource color when the theme does not define the
            // attribute.
            dialogView.setBackgroundColor(typedArray.getColor(ThemeAttrs.DIALOG_BACKGROUND_COLOR_NUM, this.activity.getResources().getColor(R.color.material_dialog_background)));
            titleTextView.setTextColor(typedArray.getColor(ThemeAttrs.TITLE_COLOR_NUM, this.activity.getResources().getColor(R.color.material_dialog_title_text_color)));

            messageTextView.setTextColor(typedArray.getColor(ThemeAttrs.MESSAGE_COLOR_NUM, this.activity.getResources().getColor(R.color.material_dialog_message_text_color)));

            // getColorStateList returns null for an undefined attribute, which is why each list
            // has its own ContextCompat fallback.
            ColorStateList positiveButtonColor = typedArray.getColorStateList(ThemeAttrs.POSITIVE_BUTTON_TEXT_COLOR_NUM);
            if (positiveButtonColor == null)
                positiveButtonColor = ContextCompat.getColorStateList(this.activity.getApplicationContext(), R.color.material_dialog_positive_button_text_color);
            positiveButtonView.setTextColor(positiveButtonColor);
            positiveButtonView.setIconTint(positiveButtonColor);

            ColorStateList negativeButtonColor = typedArray.getColorStateList(ThemeAttrs.NEGATIVE_BUTTON_TEXT_COLOR_NUM);
            if (negativeButtonColor == null)
                negativeButtonColor = ContextCompat.getColorStateList(this.activity.getApplicationContext(), R.color.material_dialog_negative_button_text_color);
            negativeButtonView.setIconTint(negativeButtonColor);
            negativeButtonView.setTextColor(negativeButtonColor);

            // The positive button background list is also reused below for the negative button's
            // ripple.
            ColorStateList backgroundColor = typedArray.getColorStateList(ThemeAttrs.POSITIVE_BUTTON_BACKGROUND_COLOR_NUM);
            if (backgroundColor == null)
                backgroundColor = ContextCompat.getColorStateList(this.activity.getApplicationContext(), R.color.material_dialog_positive_button_color);

            positiveButtonView.setBackgroundTintList(backgroundColor);

            // withAlpha(75) keeps the colors but sets alpha to 75 of 255, about 29% opacity.
            if (backgroundColor != null)
                negativeButtonView.setRippleColor(backgroundColor.withAlpha(75));

        } catch (Exception e) {
            // An exception stops the color steps that remain, but the dialog is still built with
            // whatever colors were already applied.
            e.printStackTrace();
        } finally {
            // Done in finally so the TypedArray is recycled even when a color step throws.
            typedArray.recycle();
        }

        // Create alert dialog
        builder.setView(dialogView);
        builder.setCancelable(isDarkTheme);

        // create() builds the dialog without showing it.
        alertDialog = builder.create();
    }
}
