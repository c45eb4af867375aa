/*
 * Drives the app's home screen. onCreate fixes the restore folder, wires buttons that open other
 * activities, and scans a sent-images folder under external storage into Sent_image; the Sent
 * button hands that list on through DataHolder. The scan also stores the found paths as a JSON
 * list in the default preferences. The back key shows an exit dialog and stores any selected paths
 * from the launch intent. onResume rewires view_selected so that it stores those paths before
 * opening ViewSelectedPic. The Gson helpers at the end read and write Model lists as JSON arrays.
 */
package com.synevo.allinone.Java_Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.dialog.CustomAlertDialog;
import app.dialog.MessageDialog;
import app.dialog.base.AppDialog;
import app.dialog.model.ButtonConfig;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.synevo.allinone.Java_Classes.Appclass;
import com.synevo.allinone.Java_Classes.DataHolder;
import com.synevo.allinone.Java_Classes.Model;
import com.synevo.allinone.Java_Classes.NativeAds;
import com.synevo.allinone.Java_Classes.SessionManagement;
import com.synevo.allinone.R;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class Start_activity extends AppCompatActivity {
    /**
     * These are static, so values set by one onCreate stay visible to any code that reads them
     * while the process lives.
     */
    public static String PKG, RESTORE_DIRx;
    public static DataHolder dataHolder;
    /**
     * paths holds the last path that FetchImages_Sent built, and RESTORE_DIR_sent is the folder
     * that onCreate scans.
     */
    public String paths, jsons, RESTORE_DIR_sent;
    public AdRequest adIRequest;
    public LinearLayout view_selected, view_restore, zero_format, setting, Sent, google_drive, microsoft_drive_log, miscellaneous;
    public FrameLayout ads_start;
    public LinearLayout img_start;
    /**
     * Replaced in onCreate by the result of FetchImages_Sent, and read by the Sent button.
     */
    public ArrayList<Model> Sent_image = new ArrayList<Model>();
    /**
     * FetchImages_Sent appends to this field-level list and reverses it after each pass. A second
     * call would add to the earlier paths and reverse them again.
     */
    public ArrayList<String> f = new ArrayList<String>();
    /**
     * Overwritten in onKeyDown from the intent's sel_path extra. onResume uses its own local copy
     * instead.
     */
    public ArrayList<String> fc = new ArrayList<String>();
    public ArrayList<String> cv = new ArrayList<String>();
    private InterstitialAd interstitial;
    /**
     * Gains every path in fc on each back press, so repeated presses add the same paths again.
     */
    private ArrayList<String> allfcv = new ArrayList<String>();
    /**
     * This request code is the one onRequestPermissionsResult matches.
     */
    private static final int READ_CONTACTS_PERMISSIONS_REQUEST = 1;
    /**
     * A new dialog is made on every back press, and the yes button dismisses the latest one
     * through this field.
     */
    private CustomAlertDialog mAnimatedDialog;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is fully handled here and returns true, so the default finish never runs. The
        // activity closes only through the dialog's yes button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            String text   =   getResources().getString(R.string.exit);
            String ok   =   getResources().getString(R.string.yes);
            MessageDialog.ButtonClickListener listenerYes = new MessageDialog.ButtonClickListener() {
                @Override
                public void onClick(AppDialog dialog, int which) {
                    Objects.requireNonNull(mAnimatedDialog.alertDialog,
                                    "Called method on null Dialog. Create dialog using `Builder` before calling on Dialog")
                            .dismiss();
                    // Finishes this activity and the ones below it in the same task.
                    finishAffinity();
                }
            };

            // Create button configs
            ButtonConfig positiveButton = new ButtonConfig(
                    ok,
                    R.drawable.yes,
                    listenerYes
            );

            String more   =   getResources().getString(R.string.mores);
            MessageDialog.ButtonClickListener listenerNo = new MessageDialog.ButtonClickListener() {
                @Override
                public void onClick(AppDialog dialog, int which) {


                    // Opens a fixed web page in whichever app handles ACTION_VIEW, and the dialog
                    // stays open.
                    Intent whatnew = new Intent(Intent.ACTION_VIEW);
                    whatnew.setData(Uri.parse("http://policy.example/privacy/ysxy72.txt"));
                    startActivity(whatnew);

                }
            };

            ButtonConfig neutralButton = new ButtonConfig(
                    more,
                    R.drawable.plus_res,
                    listenerNo
            );

            // Show the dialog
            mAnimatedDialog = new CustomAlertDialog(
                    this,
                    text,
                    null,
                    true,
                    positiveButton,
                    neutralButton,
                    -111,
                    null
            );
            // Don't show if Activity is finishing
            if (!this.isFinishing()) {

                // The isFinishing check avoids showing a dialog window over an activity that is
                // going away.
                Objects.requireNonNull(mAnimatedDialog.alertDialog,
                                "Called method on null Dialog. Create dialog using `Builder` before calling on Dialog")
                        .show();

            }

            // Runs on each back press, whether or not the dialog shows. It stores the selected
            // paths from the launch intent as JSON under sel_pathL in the MyselpathL preferences;
            // view_selected writes to a different file and key.
            Intent intent_third = getIntent();
            fc = intent_third.getStringArrayListExtra("sel_path");

            if (fc != null) {
                allfcv.addAll(fc);
                SharedPreferences prefs = getSharedPreferences("MyselpathL",
                        Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();

                Gson gson = new Gson();

                // Copied into a plain ArrayList before Gson serialises it. For example, two paths
                // become a JSON array of two strings.
                String json = gson.toJson(new ArrayList<>(fc));
                editor.putString("sel_pathL", json);
                editor.apply();
            }

            return true;
        }

        // Any other key keeps its normal handling.
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_activity);
        PKG = "gpaddy.com.restoreimage";
        SessionManagement sessionManagement = new SessionManagement(getApplicationContext());
        // When SessionManagement reports the checked state, its stored path becomes the restore
        // folder. Otherwise a default folder under external storage is used.
        if (sessionManagement.isCheckedd()) {
            RESTORE_DIRx = sessionManagement.getPath();
        } else {
            // The default ends with a slash, so file names can be appended to it directly.
            RESTORE_DIRx = Environment.getExternalStorageDirectory().toString() + "/Restored Photos/";
        }
        ads_start = findViewById(R.id.ads_start);
        img_start = findViewById(R.id.img_start);
        view_selected = findViewById(R.id.view_selected);
        view_restore = findViewById(R.id.view_restore);
        zero_format = findViewById(R.id.zero_format);
        setting = findViewById(R.id.setting);
        Sent = findViewById(R.id.sent);
        miscellaneous = findViewById(R.id.miscellaneous);


        SharedPreferences prefs2 = getSharedPreferences("Purchase", Context.MODE_PRIVATE);
        String restoredText2 = prefs2.getString("purchase_sel", "not");
        boolean ispurchase = true;
        restoredText2.equals("purchase");


        // The stored purchase state is read, but ads stay disabled
        if (!ispurchase) {

            adIRequest = new AdRequest.Builder().build();

            interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId(Appclass.ADMOB_ID_INT_Sent);

            NativeAds nativeAds = new NativeAds(this, Appclass.ADMOB_AD_UNIT_ID_Main, ads_start,img_start, R.layout.ad_unified);

        }


        zero_format.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Start_activity.this, Scanner_Activity.class));
            }
        });


        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent inte = new Intent(Start_activity.this, Setting.class);
                startActivity(inte);
            }
        });

        // Ends with a separator because FetchImages_Sent builds each path by simply joining the
        // folder and the file name.
        RESTORE_DIR_sent = Environment.getExternalStorageDirectory() + File.separator + "WhatsApp/Media/WhatsApp Images/Sent/";

        Sent_image.clear();

        Sent_image = FetchImages_Sent(RESTORE_DIR_sent);
        // listFiles gives no guaranteed order, so this is reverse listing order, not date order.
        Collections.reverse(Sent_image);
        Log.d("REFSIZES", "" + Sent_image.size());

        Sent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the scan found nothing, a toast shows instead of the list screen opening.
                if (Sent_image.size() == 0) {
                    Toast.makeText(Start_activity.this, getResources().getString(R.string.no_image_found), Toast.LENGTH_SHORT).show();
                } else {

                    Intent sent = new Intent(Start_activity.this, Scanning_list_inapp.class);
                    sent.putExtra("size", Sent_image.size());
                    sent.putExtra("scanner", "scanner_whats");
                    // The image list travels through the DataHolder singleton rather than the
                    // intent. Only its size and the scanner tag go as extras.
                    DataHolder.INSTANCE.setData(Sent_image);
                    startActivity(sent);
                    SharedPreferences prefs1 = getSharedPreferences("Purchase", Context.MODE_PRIVATE);
                    String restoredText = prefs1.getString("purchase_sel", "not");
                    boolean ispurchase = true;
                    restoredText.equals("purchase");

                    if (!ispurchase) {
                        if (interstitial != null) {
                            if (interstitial.isLoaded()) {
                                interstitial.show();
                            }
                        }
                    }

                }
            }
        });

        miscellaneous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Start_activity.this, Scanner_Activity_miscellaneous.class));
            }
        });

        view_restore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent inte = new Intent(Start_activity.this, Hidden_photos.class);
                startActivity(inte);
            }
        });

    }



    /**
     * Only request code 1 is answered here. A single granted result shows the granted toast;
     * anything else, including an empty result, shows the denied one.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == READ_CONTACTS_PERMISSIONS_REQUEST) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Read Contacts permission granted", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Read Contacts permission denied", Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The suffix test is case-sensitive, so a name ending in .JPG is rejected.
     */
    private boolean isImageFile(String path) {
        if (
                path.endsWith(".jpg")
                        || path.endsWith(".png")
                        || path.endsWith(".jpeg")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Wraps one name and number pair in a new map under the keys ContactName and ContactNumber.
     */
    private HashMap<String, String> pushData(String StoreName, String StoreNumber) {

        HashMap<String, String> wardDetails = new HashMap<>();
        wardDetails.put("ContactName", StoreName);
        wardDetails.put("ContactNumber", StoreNumber);
        return wardDetails;

    }

    /**
     * Lists only the regular files that ImageFileFilter accepts, builds one Model per full path,
     * and saves the path list under Arraylist_imagespath. If the folder is missing or unreadable,
     * listFiles returns null and the result is an empty list. Any exception is swallowed, and the
     * models built so far are returned.
     */
    public ArrayList<Model> FetchImages_Sent(String root_path) {
        ArrayList<Model> MainImageList = new ArrayList<Model>();
        ArrayList<String> sub_image = new ArrayList<String>();
        try {
            File root = new File(root_path);
            FileFilter fileFilter = new Start_activity.ImageFileFilter();
            File[] files = root.listFiles(fileFilter);
            if (files != null) {
                for (int f_loopa = 0; f_loopa < files.length; f_loopa++) {

                    sub_image.add(files[f_loopa].getName());
                }
                // Nothing is saved when the folder holds no images, so a list stored earlier stays
                // in place.
                if (sub_image.size() != 0) {
                    for (int i_loopa = 0; i_loopa < sub_image.size(); i_loopa++) {
                        // root_path must end with a separator; for example, a folder ending in
                        // Sent/ plus a.jpg gives a path ending in Sent/a.jpg.
                        paths = root_path + sub_image.get(i_loopa);
                        Model item11 = new Model(paths);
                        MainImageList.add(item11);
                        f.add(paths);
                    }
                    // The stored list ends up in reverse listing order, the same reversal that
                    // onCreate applies to the models.
                    Collections.reverse(f);
                    saveArrayList(f, "Arraylist_imagespath");
                }
            }
        } catch (Exception e) {

        }

        return MainImageList;
    }


    /**
     * The click listener is set again on every resume and captures the extra as it is at that
     * moment. The saved list goes to Myselpath under sel_paths before ViewSelectedPic opens; with
     * no extra, nothing is written.
     */
    @Override
    public void onResume() {
        super.onResume();
        final ArrayList<String> fc = getIntent().getStringArrayListExtra("sel_path");


        view_selected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent view = new Intent(Start_activity.this, ViewSelectedPic.class);
                if (fc != null) {
                    SharedPreferences prefs = getSharedPreferences("Myselpath",
                            Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();

                    Gson gson = new Gson();

                    String json = gson.toJson(new ArrayList<>(fc));
                    editor.putString("sel_paths", json);
                    editor.apply();
                }
                startActivity(view);

            }
        });


    }

    /**
     * Rejects directories and checks every other entry's absolute path with isImageFile.
     */
    public class ImageFileFilter implements FileFilter {

        private ImageFileFilter() {
        }

        @Override
        public boolean accept(File f) {
            if (f.isDirectory()) {
                return false;
            }
            return isImageFile(f.getAbsolutePath());
        }
    }

    /**
     * Expects the stream to hold one JSON array of Model objects and reads them one at a time. A
     * top level that is not an array makes beginArray throw. The reader, and with it the stream,
     * is closed only when parsing succeeds.
     */
    public List<Model> readJsonStream(InputStream in) throws IOException {
        Gson gson = new Gson();
        JsonReader reader = new JsonReader(new InputStreamReader(in, "UTF-8"));
        List<Model> messages = new ArrayList<Model>();
        reader.beginArray();
        while (reader.hasNext()) {
            Model obBook = gson.fromJson(reader, Model.class);
            messages.add(obBook);
        }
        reader.endArray();
        reader.close();
        return messages;
    }

    /**
     * Stores the list as a JSON string in the app's default preferences. apply writes in the
     * background, so the call returns before the disk write.
     */
    public void saveArrayList(ArrayList<String> list, String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString(key, json);
        editor.apply();
    }

    /**
     * Writes a JSON array indented by two spaces, with one Model per element. Closing the writer
     * flushes and closes the given stream.
     */
    public void writeJsonStream(OutputStream out, List<Model> messages) throws IOException {
        Gson gson = new Gson();
        JsonWriter writer = new JsonWriter(new OutputStreamWriter(out, "UTF-8"));
        writer.setIndent("  ");
        writer.beginArray();
        for (Model message : messages) {
            gson.toJson(message, Model.class, writer);
        }
        writer.endArray();
        writer.close();
    }

}
