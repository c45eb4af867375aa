/*
 * Walks every external storage mount on a background thread and collects files whose path ends in
 * ".0" and whose size falls between 16 KB and just under 1 GB, grouped by the folder that holds
 * them. doInBackground fills the static folderImage map and the count and total_size counters.
 * Each folder with hits calls publishProgress, so onProgressUpdate refreshes the running total on
 * the UI thread. When the walk ends, onPostExecute either shows a button that opens
 * Scanning_list_inapp or reports that nothing was found.
 */
package com.synevo.allinone.Java_Classes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.synevo.allinone.Java_Activity.Scanning_list_inapp;
import com.synevo.allinone.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Stack;

/**
 * The progress type carries the folder map, but onProgressUpdate ignores the passed value and
 * reads the count and total_size fields instead.
 */
public class Scanners extends AsyncTask<Void, HashMap<String, ArrayList<ImageObject>>, Void> {

    private static ArrayList<String> list = new ArrayList<>();
    private static ArrayList<String> listz = new ArrayList<>();

    /**
     * Maps a folder's absolute path to the matches found directly inside it. Being static, it is
     * shared by every instance and outlives the task. This class only puts entries, so a later
     * scan replaces the folders it finds again and keeps the rest.
     */
    public static HashMap<String, ArrayList<ImageObject>> folderImage = new HashMap<String, ArrayList<ImageObject>>();
    public int k;
    public SharedPreferences sharedpreferences;
    /**
     * Number of matches so far. The worker thread writes it, and the UI callbacks and the click
     * handler read it.
     */
    public int count = 0;
    public long total_size = 0;
    /**
     * Maximum number of matches to collect; 0 means no cap.
     */
    public int limit = 0;
    public ImageView imageView;
    public LinearLayout show_button;
    public ImageButton scan_img;
    public AdRequest adRequest2;
    public InterstitialAd mInterstitialAd;
    private Context activity;
    private TextView number_text;
    private LottieAnimationView lottieAnimationView;
    private TextView scan_txt;
    private TextView load;

    /**
     * Only stores the views and the cap; nothing is scanned until the task is executed.
     */
    public Scanners(Activity context, ImageView imageView, TextView number_text, LinearLayout show_button,
                    ImageButton scan_img, TextView scan_txt, LottieAnimationView lottieAnimationView, TextView load,
                    int limit) {
        this.activity = context;
        this.number_text = number_text;
        this.imageView = imageView;
        this.show_button = show_button;
        this.lottieAnimationView = lottieAnimationView;
        this.load = load;
        this.scan_img = scan_img;
        this.scan_txt = scan_txt;

        SharedPreferences sharedPreferences = context.getSharedPreferences("Purchase", Context.MODE_PRIVATE);
        String purchase = sharedPreferences.getString("purchase_sel", "not");
        purchase.equals("purchase");
        // Interstitial ads are switched off
        if (false) {
            adRequest2 = new AdRequest.Builder().build();
            mInterstitialAd = new InterstitialAd(activity);
            mInterstitialAd.setAdUnitId(Appclass.ADMOB_ID_INT_Corrupt_Rest);
        }
        count = 0;
        this.limit = limit;
    }

    /**
     * Picks the largest binary unit that keeps the value at 1 or more. It prints no decimals above
     * 100 units and one decimal otherwise, and gigabytes always get one decimal. For example,
     * 153600 bytes prints "150 KB" and 51200 bytes prints "50.0 KB".
     */
    public static String convertStorage(long size) {
        String s = "";
        long kb = 1024;
        long mb = (kb * 1024);
        long gb = (mb * 1024);
        if (size < kb) {
            s = String.format("%d B", size);
        } else if (size < mb) {
            float f = (float) size / kb;
            if (f > 100) {
                s = String.format("%.0f KB", f);
            } else {
                s = String.format("%.1f KB", f);
            }
        } else if (size < gb) {
            float f = (float) size / mb;
            if (f > 100) {
                s = String.format("%.0f MB", f);
            } else {
                s = String.format("%.1f MB", f);
            }
        } else {
            float f = (float) size / gb;
            s = String.format("%.1f GB", f);
        }
        return s;
    }

    /**
     * Returns the size in the unit convertStoragefor would pick, not in bytes, so 20480 bytes
     * gives 20.0 and 2097152 bytes gives 2.0.
     */
    public static float convertStoragefloat(long size) {
        float f = 0;
        long kb = 1024;
        long mb = (kb * 1024);
        long gb = (mb * 1024);
        if (size < kb) {
            f = size;
        } else if (size < mb) {
            f = (float) size / kb;
        } else if (size < gb) {
            f = (float) size / mb;
        } else {
            f = (float) size / gb;
        }
        return f;
    }

    /**
     * Chooses the same unit as convertStorage but uses two decimals, dropping them only above 1000
     * units. A KB value stays below 1024, so that form only hits files of about 1000 to 1024 KB;
     * for example, 1030000 bytes gives "1006 KB". doInBackground picks its size rule from the unit
     * text returned here.
     */
    public static String convertStoragefor(long size) {
        String s = "";
        long kb = 1024;
        long mb = (kb * 1024);
        long gb = (mb * 1024);
        if (size < kb) {
            s = String.format("%d B", size);
        } else if (size < mb) {
            float f = (float) size / kb;
            if (f > 1000) {
                s = String.format("%.0f KB", f);
            } else {
                s = String.format("%.2f KB", f);
            }
        } else if (size < gb) {
            float f = (float) size / mb;
            if (f > 1000) {
                s = String.format("%.0f MB", f);
            } else {
                s = String.format("%.2f MB", f);
            }
        } else {
            float f = (float) size / gb;
            s = String.format("%.2f GB", f);
        }
        return s;
    }


    @Override
    public Void doInBackground(Void... params) {
        // The stack makes the walk depth-first: the most recently pushed folder is listed next.
        Stack<String> directories = new Stack<>();
        HashSet<String> extStorages = Utils.getExternalMounts();
        if (extStorages != null && extStorages.size() > 0) {
            for (String path : extStorages) {
                File rootFolder = new File(path);
                File[] files = rootFolder.listFiles();
                if (files != null && files.length >= 1) {
                    for (File file : files) {
                        directories.push(file.getAbsolutePath());
                    }
                }
            }
        }
        while (!directories.isEmpty()) {
            String currentDir = directories.pop();
            File directory = new File(currentDir);
            // Seeded entries can be plain files, and they are skipped here, so files lying
            // directly in a mount root are never examined.
            if (directory.isFile()) {
                continue;
            }
            File[] files = directory.listFiles();
            // An unlistable folder gives null and an empty one gives no entries; neither stores
            // anything.
            if (files != null && files.length >= 1) {
                ArrayList<File> fileList = new ArrayList<>();
                ArrayList<ImageObject> imageObjectArrayList = new ArrayList<ImageObject>();
                ArrayList<String> string = new ArrayList<>();
                for (File file : files) {
                    if (file.isDirectory()) {
                        directories.push(file.getAbsolutePath());
                    } else {
                        fileList.add(file);
                        // The suffix test is case-sensitive.
                        if (file.getAbsolutePath().endsWith(".0")) {
                            float Converdsize = convertStoragefloat(file.length());
                            String storage_size = convertStoragefor(file.length());
                            // Files from 1 MB to just under 1 GB are always taken. Smaller than 1
                            // KB reads "B" and 1 GB or more reads "GB", and neither branch takes
                            // those files.
                            if (storage_size.contains("MB")) {
                                imageObjectArrayList.add(new ImageObject(file.getAbsolutePath(), storage_size, Converdsize, false));
                                total_size += file.length();
                                count = count + 1;
                                if (limit != 0) {
                                    // At the cap, clearing the stack ends the outer walk and the
                                    // break leaves this folder's loop. Matches already gathered
                                    // for this folder are still stored below.
                                    if (count >= limit) {
                                        directories.clear();
                                        break;
                                    }
                                }
                            } else if (storage_size.contains("KB")) {
                                // Converdsize is in KB here, so 20480 bytes (20.0) is kept and
                                // 10240 bytes (10.0) is dropped.
                                if (Converdsize >= 16) {
                                    imageObjectArrayList.add(new ImageObject(file.getAbsolutePath(), storage_size, Converdsize, false));
                                    total_size += file.length();
                                    count = count + 1;
                                    if (limit != 0) {
                                        if (count >= limit) {
                                            directories.clear();
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Folders without matches add no map entry and trigger no UI update.
                if (imageObjectArrayList.size() > 0) {
                    folderImage.put(currentDir, imageObjectArrayList);
                    publishProgress(folderImage);
                }
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Runs on the UI thread after the walk ends; both branches hide the loading animation and
        // text.
        if (count != 0) {
            lottieAnimationView.setVisibility(View.GONE);
            load.setVisibility(View.GONE);

            imageView.setImageResource(R.drawable.logo_out);
            show_button.setEnabled(true);
            show_button.setVisibility(View.VISIBLE);
            scan_img.setImageResource(R.drawable.show_res);
            scan_txt.setText(activity.getResources().getString(R.string.show_pic));
            show_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(activity, Scanning_list_inapp.class);
                    // Sends the final count and the tag "scanner"; Scanners_miscellaneous uses the
                    // same key with another tag.
                    i.putExtra("size", count);
                    i.putExtra("scanner", "scanner");
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // Combined with NEW_TASK, CLEAR_TASK makes Android clear the target task
                    // before the list screen starts.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    activity.startActivity(i);
                    SharedPreferences sharedPreferences = activity.getSharedPreferences("Purchase", Context.MODE_PRIVATE);
                    String purchase = sharedPreferences.getString("purchase_sel", "not");
                    purchase.equals("purchase");
                    // Interstitial ads are switched off
                    if (false) {
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                    }
                }
            });

        } else {
            lottieAnimationView.setVisibility(View.GONE);
            load.setVisibility(View.GONE);

            number_text.setText(R.string.no_image_found);
        }

    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    public void onProgressUpdate(HashMap<String, ArrayList<ImageObject>>... values) {
        super.onProgressUpdate(values);
        // Shows the running count and total size; for example, three 2 MB files show "(6.0 MB)"
        // after the count.
        if (count != 0) {
            number_text.setText(activity.getString(R.string.detect) + " " + count + " " + activity.getString(R.string.picture_count) + " (" + convertStorage(total_size) + ")");
        } else {
            number_text.setText(R.string.no_image_found);
        }
    }

    /**
     * Checks whether two files hold identical bytes on API 26 and up, where java.nio.file exists.
     * Different sizes return false at once, files under 4096 bytes are read whole and compared as
     * arrays, and larger files are streamed.
     */
    public boolean sameContent(Path file1, Path file2) throws IOException {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final long size = Files.size(file1);
            if (size != Files.size(file2))
                return false;

            // Short files (<4KB) : Compare the whole contents
            if (size < 4096)
                return Arrays.equals(Files.readAllBytes(file1), Files.readAllBytes(file2));

            // Compare byte by byte
            try (InputStream is1 = Files.newInputStream(file1); InputStream is2 = Files.newInputStream(file2)) {
                int data;
                // The sizes already match, so reading the first stream to its end walks both
                // streams in step, and the first differing byte returns false.
                while ((data = is1.read()) != -1)
                    if (data != is2.read())
                        return false;
            }
        }
        return true;
    }
}
