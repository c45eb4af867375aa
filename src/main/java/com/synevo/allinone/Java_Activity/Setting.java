/*
 * Runs a settings screen of five tappable rows that all route through onClick. onCreate binds
 * views in init, picks an arrow drawable from the saved language code, and builds the storage
 * dialog, whose dismissal refreshes the shown directory path. Only then does setlistener wire the
 * rows. The directory row asks for write access on API 23 and later and shows the storage dialog
 * once access is granted; on older levels it shows the dialog at once. The rate row builds a fresh
 * rating dialog on each tap, and onDestroy dismisses both dialogs.
 */
package com.synevo.allinone.Java_Activity;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.synevo.allinone.Java_Classes.CustomDialog;
import com.synevo.allinone.Java_Classes.SessionManagement;
import com.synevo.allinone.R;

public class Setting extends AppCompatActivity implements View.OnClickListener {
    /**
     * Bound in init and null until then, so setlistener must run after it.
     */
    public LinearLayout dir_layout, share_layout, rate_layout, about_layout, more_layout;
    public ImageView arrw_img;
    public ImageButton save_btn;
    public AdView mAdView;
    /**
     * Created once in onCreate and shown either from requestPermission or from the permission
     * result.
     */
    public CustomDialog storage_dilouge;
    public TextView directory_path;
    private static final int REQUEST_WRITE_PERMISSION = 111;
    /**
     * Rating dialog, rebuilt on every tap of the rate row and null until the first tap.
     */
    public Dialog dialogs;
    /**
     * Current star rating, truncated to an int by the rating listener.
     */
    private int ratedValue;
    private RatingBar ratingBar;

    public EditText review_edt;
    @Override
    public void onClick(View v) {
        Intent i;
        // Each case returns, so only one action runs per tap.
        switch (v.getId()) {
            case R.id.directory_layout:
                requestPermission();
                return;
            case R.id.about_layout:
                // Opens the Language screen and finishes this one, so pressing back does not
                // return here.
                i = new Intent(Setting.this, Language.class);
                startActivity(i);
                finish();
                return;
            case R.id.share_layout:
                // Shares a plain-text message whose link is built from this app's package name.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                String message = "Hey check out my app at: https://play.google.com/store/apps/details?id=" + getPackageName() + "&hl=en";
                sendIntent.putExtra(Intent.EXTRA_TEXT, message);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Deleted Photos Recovery - Restore Backup");
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
                return;
            case R.id.rate_layout:
                // A new dialog and new view lookups are made on every tap, and the field drops its
                // hold on the earlier dialog.
                dialogs = new Dialog(Setting.this);
                dialogs.setContentView(R.layout.rating_dialog);
                dialogs.setTitle("Custom Dialog Example");
                // Taps outside do not close it, so it ends through its own button or through the
                // four- and five-star branches below.
                dialogs.setCanceledOnTouchOutside(false);
                // Full width and content height; the transparent background lets the layout's own
                // drawing show at the edges.
                dialogs.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialogs.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ratingBar = dialogs.findViewById(R.id.ratingBar);
                review_edt = dialogs.findViewById(R.id.review_edt);
                save_btn = dialogs.findViewById(R.id.save_btn);


                final int dark = ContextCompat.getColor(Setting.this, R.color.colorPrimaryDark);
                final int normal = ContextCompat.getColor(Setting.this, R.color.colorPrimary);
                // A RatingBar progress drawable is normally a LayerDrawable of background,
                // secondary progress and progress layers. The background layer gets the normal
                // color and the two filled layers get the dark one.
                final Drawable progress = ratingBar.getProgressDrawable();
                progress.setTint(dark);
                if (progress instanceof LayerDrawable) {
                    LayerDrawable stars = (LayerDrawable) progress;
                    stars.getDrawable(0).setColorFilter(normal, PorterDuff.Mode.SRC_ATOP);
                    stars.getDrawable(1).setColorFilter(dark, PorterDuff.Mode.SRC_ATOP);
                    stars.getDrawable(2).setColorFilter(dark, PorterDuff.Mode.SRC_ATOP);
                }


                ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                    @Override
                    public void onRatingChanged(final RatingBar adapterView, float v, boolean b) {
                        // The cast drops fractions, so 3.5 stars gives 3.
                        ratedValue = (int) adapterView.getRating();


                        // Zero stars does nothing. This is how the reset in the save handlers ends
                        // quietly: setRating(0) fires this listener with fromUser false and a
                        // rating of 0.
                        if (ratedValue >= 1) {

                            if (ratedValue < 2) {

                                // Ratings of 1 to 3 chosen by the user install a save handler that
                                // demands text, while changes made in code return before that. In
                                // the shown code this is the only place save_btn gets a click
                                // handler, so the button does nothing until such a rating is
                                // picked.
                                if (b == false)
                                    return;

                                save_btn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Check if feedback text box is empty
                                        if (review_edt.getText().toString().isEmpty()) {
                                            // Empty feedback keeps the dialog open and leaves the
                                            // text and rating as they are.
                                            Toast.makeText(Setting.this, "Please fill in feedback text box", Toast.LENGTH_LONG).show();

                                        } else {
                                            // clear fields
                                            review_edt.setText("");
                                            adapterView.setRating(0);

                                            Toast.makeText(Setting.this, "Thank you for sharing your feedback", Toast.LENGTH_SHORT).show();
                                            // close dialog
                                            dialogs.dismiss();
                                        }


                                    }
                                });


                            } else if (ratedValue < 3) {

                                // Same handler as for one star. Each new pick replaces the handler
                                // on save_btn.
                                if (b == false)
                                    return;


                                save_btn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Check if feedback text box is empty
                                        if (review_edt.getText().toString().isEmpty()) {
                                            Toast.makeText(Setting.this, "Please fill in feedback text box", Toast.LENGTH_LONG).show();

                                        } else {
                                            // clear fields
                                            review_edt.setText("");
                                            adapterView.setRating(0);

                                            Toast.makeText(Setting.this, "Thank you for sharing your feedback", Toast.LENGTH_SHORT).show();
                                            // close dialog
                                            dialogs.dismiss();
                                        }


                                    }
                                });


                            } else if (ratedValue < 4) {

                                // Same handler again for three stars.
                                if (b == false)
                                    return;

                                save_btn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Check if feedback text box is empty
                                        if (review_edt.getText().toString().isEmpty()) {
                                            Toast.makeText(Setting.this, "Please fill in feedback text box", Toast.LENGTH_LONG).show();

                                        } else {
                                            // clear fields
                                            review_edt.setText("");
                                            adapterView.setRating(0);

                                            Toast.makeText(Setting.this, "Thank you for sharing your feedback", Toast.LENGTH_SHORT).show();
                                            // close dialog
                                            dialogs.dismiss();
                                        }


                                    }
                                });


                            } else if (ratedValue < 5) {

                                // Four stars and up open the store page for this package and close
                                // the dialog, whether or not the user set the rating.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                                // Close dialog
                                dialogs.dismiss();

                            } else if (ratedValue == 5) {
                                // Same store page as for four stars.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));

                                // Close dialog
                                dialogs.dismiss();
                            }

                        }
                    }
                });
                // Shown only after every view and listener above is set up.
                dialogs.show();
                return;
            case R.id.more_layout:
                // Opens a fixed web page through whatever app handles ACTION_VIEW.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://privacy.example/privacy/policy.txt"));
                startActivity(intent);
                return;
            default:
                // Any id without its own case lands here, which opens Start_activity and finishes
                // this screen.
                i = new Intent(Setting.this, Start_activity.class);
                startActivity(i);
                finish();
                return;
        }
    }


    /**
     * From API 23 the permission is asked at run time, and the dialog waits for the result. On
     * older levels it is granted at install, so the dialog is shown at once. The isFinishing check
     * keeps a dialog from being shown on an activity that is closing.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_PERMISSION);
        } else {

            if (storage_dilouge != null && !isFinishing()) {
                storage_dilouge.show();
            }


        }
    }

    /**
     * Looks up the row views and labels in the layout set by onCreate.
     */
    public void init() {
        dir_layout = findViewById(R.id.directory_layout);
        share_layout = findViewById(R.id.share_layout);
        rate_layout = findViewById(R.id.rate_layout);
        more_layout = findViewById(R.id.more_layout);
        about_layout = findViewById(R.id.about_layout);
        arrw_img = findViewById(R.id.arrw_img);
        directory_path = findViewById(R.id.directory_path);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before init, because init's findViewById calls search this
        // layout.
        setContentView(R.layout.activity_settings);
        init();
        SharedPreferences purser = getSharedPreferences("Purchase", MODE_PRIVATE);
        String purchase_check = purser.getString("purchase_sel", "not");
        purchase_check.equals("purchase");
        // ads are switched off, so this block never runs
        if (1 == 0) {

            mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            AdView adView = mAdView ;


        }
        SharedPreferences prefed = getSharedPreferences("lang", MODE_PRIVATE);
        String lang_selected = prefed.getString("lang_sel", "en");
        // ar, iw and fa are the codes for Arabic, Hebrew and Persian, which are right-to-left
        // languages, and they get the arrwback drawable. Any other code, including the default en,
        // gets arrw.
        if (lang_selected != null) {
            if (lang_selected.equals("ar") || lang_selected.equals("iw") || lang_selected.equals("fa")) {
                arrw_img.setImageResource(R.drawable.arrwback);
            } else {
                arrw_img.setImageResource(R.drawable.arrw);

            }
        }

        // instantiate storage dialog
        storage_dilouge = new CustomDialog(this);
        // Not cancelable, so the back key and outside taps do not dismiss it.
        storage_dilouge.setCancelable(false);

        // Runs on every dismissal and builds SessionManagement fresh each time, so the label
        // follows whatever was saved last.
        storage_dilouge.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // get session_save data
                SessionManagement session_save = new SessionManagement(getApplicationContext());

                // show the saved path if one is set, else the default one
                boolean check = session_save.isCheckedd();
                if (check) {

                    directory_path.setText(session_save.getPath());
                } else {
                    // Default label: the external storage root plus '/Restored Photos/'.
                    directory_path.setText(Environment.getExternalStorageDirectory().toString() + "/Restored Photos/");
                }
            }
        });

        // Rows are wired last, after the views and the storage dialog exist.
        setlistener();

    }

    @Override
    public void onDestroy() {

        // The dialogs are dismissed before the activity goes away so their windows are not leaked.
        // The storage one is always created in onCreate; the rating one only on a tap.
        storage_dilouge.dismiss();
        if (dialogs != null)
            dialogs.dismiss();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only the write request is handled, and super is not called. A denial, or an empty result
        // array from an interrupted request, leaves the screen as it is with no message.
        switch (requestCode) {
            case REQUEST_WRITE_PERMISSION:

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (storage_dilouge != null && !isFinishing()) {
                        storage_dilouge.show();
                    }
                }
                break;
        }
    }

    /**
     * Makes this activity the click handler for the five rows. init must have run first, or these
     * fields are null.
     */
    public void setlistener() {
        dir_layout.setOnClickListener(this);
        share_layout.setOnClickListener(this);
        rate_layout.setOnClickListener(this);
        about_layout.setOnClickListener(this);
        more_layout.setOnClickListener(this);
    }
}
