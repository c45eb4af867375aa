/*
 * AsyncTask that lists image files in the restore folder off the main thread, then shows them in a
 * three-column grid or shows the "not found" views. doInBackground picks the folder: the saved
 * path if SessionManagement reports isCheckedd, otherwise "Restored Photos" under external
 * storage. It publishes that folder to Start_activity.RESTORE_DIRx, builds one Model per image and
 * saves the path list as JSON in the default preferences. onPostExecute then calls Fetch_Result on
 * the main thread. Fetch_Result reads arra, which only doInBackground creates, so it must run
 * after it.
 */
package com.synevo.allinone.Java_Classes;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import com.synevo.allinone.Adapter.RecyclerViewAdapter;
import com.synevo.allinone.Java_Activity.Start_activity;
import com.synevo.allinone.R;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;

public class Async_hidden  extends AsyncTask< Void, Void, Void> {

    public Activity activity;
    public RecyclerView recyclerView;
    public ArrayList<Model> arra;
    public RecyclerViewAdapter adapter;

    public File directory;    private static final String ADMOB_AD_UNIT_ID = "ca-app-pub-3940256099942544/2247696110";

    public File[] files;
    public GridLayoutManager layoutManager;
    public ArrayList<String> imagePaths ;
    public ArrayList<String> filenames ;

    public FrameLayout framLayoutHide;
    public LinearLayout img_notfound_layout;
    public LinearLayout img_found_layout;
    public ImageView img_found;
    public ImageView img_notfound;
    public TextView tv_found;
    public TextView tv_notfound;
    public String file_name;
    public String paths;
    public String myValue;
    public SessionManagement sessionManager;

    public Async_hidden(Activity activity, RecyclerView recyclerView, FrameLayout framLayoutHide, ImageView img_found, ImageView img_notfound, TextView tv_found, TextView tv_notfound, LinearLayout img_notfound_layout, LinearLayout img_found_layout) {
        this.activity = activity;
        this.framLayoutHide = framLayoutHide;
        this.img_found = img_found;
        this.img_notfound = img_notfound;
        this.tv_found = tv_found;
        this.tv_notfound = tv_notfound;
        this.img_found_layout = img_found_layout;
        this.img_notfound_layout = img_notfound_layout;
        this.recyclerView = recyclerView;
    }


        /**
         * Touches views, so it must run on the main thread; onPostExecute is its only caller here.
         * A non-empty arra shows the found views and the grid, while an empty one hides them and
         * shows the not-found views.
         */
        private void Fetch_Result() {
            if(arra.size()!=0) {
                img_notfound_layout.setVisibility(View.GONE);
                img_found_layout.setVisibility(View.VISIBLE);
                img_found.setVisibility(View.VISIBLE);
                tv_found.setVisibility(View.VISIBLE);
                img_notfound.setVisibility(View.GONE);
                tv_notfound.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                SharedPreferences sharedPref = activity.getSharedPreferences("Purchase", Context.MODE_PRIVATE);
                String day = sharedPref.getString("purchase_sel", "not");
                boolean isSub = false;
                isSub = day.equals("purchase");
                // The native ad stays off whatever the purchase state is.
                isSub = true;
                if (isSub == false) {
                    new NativeAds(activity, Appclass.ADMOB_AD_UNIT_ID_View, framLayoutHide , R.layout.ad_unified);
                }
                // The adapter holds the same arra list that FetchImages filled, so it shows
                // exactly the files found.
                adapter = new RecyclerViewAdapter(activity, arra, R.layout.restore_list);
                // Three columns per row: seven images, for example, give rows of 3, 3 and 1.
                layoutManager = new GridLayoutManager(activity, 3);
                recyclerView.setHasFixedSize(true);

                // Keeps up to 20 off-screen item views alive before they are recycled, so
                // scrolling back does not rebind them.
                recyclerView.setItemViewCacheSize(20);
                recyclerView.setDrawingCacheEnabled(true);
                recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
            else {
                img_notfound_layout.setVisibility(View.VISIBLE);

                img_notfound.setVisibility(View.VISIBLE);
                tv_notfound.setVisibility(View.VISIBLE);

                img_found_layout.setVisibility(View.GONE);
                img_found.setVisibility(View.GONE);
                tv_found.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);

            }

        }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

    }


    @Override
    public Void doInBackground(Void... voids) {

        // New lists on each run, so results from an earlier execution are never mixed in.
        arra = new ArrayList<Model>();
        imagePaths = new ArrayList<>();
        filenames = new ArrayList<>();
        sessionManager = new SessionManagement(activity);
        String newString;
        if(sessionManager.isCheckedd())
        {
            newString = sessionManager.getPath();
        }
        else
        {
            newString =  Environment.getExternalStorageDirectory().getAbsolutePath()+"/Restored Photos/";
        }

        // Written from the background thread into a static field, so other screens see the folder
        // this scan used.
        Start_activity.RESTORE_DIRx = newString;

        arra = FetchImages(newString);

            return null;

    }

    /**
     * Paths must end with a separator, because file names are appended directly: "/x/Restored
     * Photos/" + "a.jpg" gives "/x/Restored Photos/a.jpg", whereas without the slash the result
     * would be "/x/Restored Photosa.jpg". File order is whatever listFiles returns.
     */
    private ArrayList<Model> FetchImages(String Paths) {

        try {
            directory = new File(Paths);
            // listFiles returns null when the folder is missing or can't be read; then nothing is
            // added and the saved preference list is left as it was.
            if ((files = directory.listFiles(new ImageFileFilter())) != null) {

                for (int j1 = 0; j1 < files.length; j1++) {
                    file_name = files[j1].getName();
                    filenames.add(file_name);

                }
                for (int m = 0; m < filenames.size(); m++) {
                    paths = Paths + filenames.get(m);
                    arra.add(new Model(paths));
                    imagePaths.add(paths);
                }

                // Only reached when listing succeeded, so an existing but empty folder saves an
                // empty JSON array.
                saveArrayList(imagePaths, "Arraylist_imagespath");

            }

        } catch (Exception e) {

        }

        return arra;
    }

    /**
     * Gson turns the list into a JSON array string, such as ["/x/a.jpg"], stored under key;
     * apply() writes it to disk asynchronously.
     */
    public void saveArrayList(ArrayList<String> list, String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString(key, json);
        editor.apply();
    }

    /**
     * A case-sensitive suffix match: "a.JPG" is rejected, while names ending in ".0" are accepted
     * alongside the three image extensions.
     */
    private boolean isImageFile(String path) {
        return path.endsWith(".jpg")
                || path.endsWith(".png")
                || path.endsWith(".0")
                || path.endsWith(".jpeg");
    }

    /**
     * Inner class, so it can call the enclosing isImageFile; the private constructor means only
     * this task creates it.
     */
    public class ImageFileFilter implements FileFilter {
        private ImageFileFilter() {
        }

        @Override
        public boolean accept(File file) {
            // Directories are excluded even when their names end in an accepted suffix.
            if (file.isDirectory()) {
                return false;
            }
            return isImageFile(file.getAbsolutePath());
        }
    }

    @Override
    public void onPostExecute(Void s) {
        super.onPostExecute(s);
        Fetch_Result();

    }

}
