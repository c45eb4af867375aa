/*
 * Shows a three-column grid of recovered image files and lets the user check some of them, then
 * either delete them from storage or copy them to a restore location. onCreate fills the static
 * images list from one of three sources, chosen by the "scanner" intent extra. The adapter holds
 * that same list, so removals made by the delete handler appear after notifyDataSetChanged. Taps
 * in the grid keep selected_path and selected_position in step, and the restore button hands the
 * paths to RestoreBackground, which copies them off the main thread and then clears the selection
 * and points back_btn at Restore_Pictures.
 */
package com.synevo.allinone.Java_Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.c.b.c_2;
import c.c.b.d_2;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.SimpleColorFilter;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.synevo.allinone.Java_Classes.Appclass;
import com.synevo.allinone.Java_Classes.DataHolder;
import com.synevo.allinone.Java_Classes.ImageObject;
import com.synevo.allinone.Java_Classes.Model;
import com.synevo.allinone.Java_Classes.Scanners;
import com.synevo.allinone.Java_Classes.Scanners_miscellaneous;
import com.synevo.allinone.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Timer;

public class Scanning_list_inapp extends BaseActivity {

    public SharedPreferences rest_purchase;
    public ArrayList<ImageObject> imagesS = new ArrayList<>();
    public SharedPreferences sharedPreferenceh;
    public int valuesize;
    public SharedPreferences del_purchase;
    public ImageView image_main;
    public boolean cval;
    public String jsonx;
    public String jsons;
    public Dialog dialogs;
    public static boolean clickex;
    public GridLayoutManager GridLayoutManager;
    public GridLayoutManager LinearLayoutManager;
    public SimpleStringRecyclerViewAdapter rec_adapter;
    public ArrayList<Model> Sent_image = new ArrayList<>();
    public static SharedPreferences sharedpreferences;
    public static SharedPreferences sharedpreferenc;
    /**
     * Static copy of the "scanner" extra; each onCreate overwrites it with the mode of the newest
     * instance.
     */
    public static String scans;
    public FrameLayout ads_load;
    /**
     * Static list shared with the adapter as mValues; it is cleared in onCreate before loading and
     * again in onDestroy, so every instance sees and clears the same contents.
     */
    public static ArrayList<ImageObject> images = new ArrayList<>();
    public Boolean network;
    private Timer timer;
    private Toolbar toolbar;
    private int size;
    private boolean clicked = false;
    /**
     * Restore counters: count_copied and progress rise in doInBackground, and onPostExecute resets
     * all of them to 0 so a second restore starts from zero.
     */
    private int count_error = 0;
    private int progress = 0;
    /**
     * Number of images loaded in onCreate, taken before any delete shrinks the list.
     */
    private int folder_size = 0;
    private int count_copied = 0;
    private RecyclerView recyclerView;

    private Button back_btn;
    private LinearLayout delete_btn;
    private LinearLayout restore_btn;
    private LinearLayout loading_layout;
    private LinearLayout loaderlayout;

    private ArrayList<ImageObject> listImageKB = new ArrayList<>();
    private ArrayList<ImageObject> listImageMB = new ArrayList<>();
    private ArrayList<ImageObject> listImageB = new ArrayList<>();
    /**
     * Map from folder key to its images, replaced in onCreate by the chosen scanner's folderImage
     * map.
     */
    private HashMap<String, ArrayList<ImageObject>> lists = new HashMap<>();
    private TextView mTitle;
    private TextView toolbar_selecttitle;
    private TextView text_tap;
    private String folder_name;
    private ArrayList<ImageObject> folder = new ArrayList<>();
    private ArrayList<String> foldersiz = new ArrayList<>();
    private ArrayList<String> newFilePath = new ArrayList<>();
    /**
     * Paths of checked images in tap order; together with selected_position it is the selection
     * read by delete, restore and back.
     */
    private ArrayList<String> selected_path = new ArrayList<>();
    /**
     * Collects every path removed by the delete button; it is not cleared in this class.
     */
    private ArrayList<String> saved_selected_path = new ArrayList<>();
    /**
     * Adapter positions of checked items, kept as boxed Integers so they can be removed by value.
     */
    private ArrayList<Integer> selected_position = new ArrayList<>();
    private LottieAnimationView progressViews;

    private LinearLayout btn_layout;
    private LinearLayout buy_btn;
    private LinearLayout locks;
    private LinearLayout unlocks;
    private LinearLayout numprog;
    private TextView locktv;
    private TextView unlocktv;

    private LinearLayout reward_btn;
    private LinearLayout reward_ads_layout;
    private LinearLayout text_layout;
    private AdView mAdView;

    /**
     * Must run after setContentView, since findViewById returns null before a layout is set, and
     * before onCreate uses any of these fields. mTitle and toolbar_selecttitle are looked up
     * inside the toolbar only.
     */
    public void init(){

        ads_load = findViewById(R.id.ads_load);
        delete_btn = findViewById(R.id.delete_btn);

        text_tap = findViewById(R.id.text_tap);
        image_main = findViewById(R.id.image_main);
        back_btn = findViewById(R.id.scan_icon);
        restore_btn = findViewById(R.id.restore_btn);
        loading_layout = findViewById(R.id.loading_layout);
        recyclerView = findViewById(R.id.recyclerview);
        toolbar = findViewById(R.id.toolbar);
        loaderlayout = findViewById(R.id.loaderlayout);
        mTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbar_selecttitle = toolbar.findViewById(R.id.toolbar_selecttitle);
        progressViews = findViewById(R.id.progressViews);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanning_list_inapp);
        // Below API level 26 the screen is fixed to portrait.
        if (Build.VERSION.SDK_INT < 26) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        init();

        // Both collections start empty, so entries left in the static images list by a previous
        // instance are not shown twice.
        lists.clear();
        images.clear();

        // The extra picks the source: "scanner" and "scanner_mis" read a folder map,
        // "scanner_whats" reads DataHolder, and any other value leaves images empty.
        scans = getIntent().getStringExtra("scanner");
        if (scans.equals("scanner")) {
            // lists now refers to the scanner's own map, so the clear() above emptied only the
            // activity's initial map, not this one.
            lists = Scanners.folderImage;

            // Flattens every folder into one list in the map's iteration order: folders of 2 and 3
            // images yield 5 entries, each a new unchecked ImageObject with the same path and size
            // values.
            for (String path : lists.keySet()) {
                if (lists.get(path).size() > 0) {
                    for (int i = 0; i < lists.get(path).size(); i++) {

                        images.add(new ImageObject(String.valueOf(lists.get(path).get(i).getPath()), lists.get(path).get(i).getBytesvalue(), (lists.get(path).get(i).getBytesfloat()), false));

                    }
                }

            }
        }else if (scans.equals("scanner_mis")){
            lists = Scanners_miscellaneous.folderImage;

            for (String path : lists.keySet()) {
                if (lists.get(path).size() > 0) {
                    for (int i = 0; i < lists.get(path).size(); i++) {

                        images.add(new ImageObject(String.valueOf(lists.get(path).get(i).getPath()), lists.get(path).get(i).getBytesvalue(),(lists.get(path).get(i).getBytesfloat()), false));

                    }
                }

            }
        }else if (scans.equals("scanner_whats")){

            // When DataHolder has nothing, Sent_image keeps its empty initial list and the loop
            // below adds no images.
            if (DataHolder.hasData()) {
                Sent_image = DataHolder.getData();
                Log.d("Sefc", ""+Sent_image.size());
            }
            for (Model imag: Sent_image){
                String path = imag.getImagesfire();
                File f = new File(path);
                // Sizes come from the file on disk; a missing file reports length 0, and that is
                // what gets converted.
                float sized = Scanners.convertStoragefloat(f.length());
                String size = Scanners.convertStoragefor(f.length());

                images.add(new ImageObject(String.valueOf(imag.getImagesfire()), size,sized, false));

                }

        }

        // Initializes the Mobile Ads SDK with the app id string before any ad view is used.
        MobileAds.initialize(getApplicationContext(), getString(R.string.admob_app_id));
        sharedpreferences = getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);
        final int pos = getIntent().getIntExtra("position", 0);
        sharedpreferenc = getSharedPreferences("Mycheck", Context.MODE_PRIVATE);
        SharedPreferences purchase = getSharedPreferences("Purchase", Context.MODE_PRIVATE);
        String purchase_sel = purchase.getString("purchase_sel", "not");

        setSupportActionBar(toolbar);
        mTitle.setText(getString(R.string.img_list));

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        Drawable upArrow = toolbar.getNavigationIcon();

        // The toolbar's up arrow takes the same path as the back key, including the return to
        // Start_activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        folder_size = images.size();

        delete_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing while no image is checked.
                if (selected_path.size() != 0) {
                    int k = 0;
                    // Positions are sorted ascending before removal: checks made at 5 and then 2
                    // give [2, 5], so index 2 goes first and 5 is then removed as 4.
                    Collections.sort(selected_position);

                    for (String f : selected_path) {
                        File file = new File(f);
                        file.delete();
                        folder.remove(f);
                        int ss = selected_position.get(k);
                        // earlier removals shift the later positions down by k
                        images.remove(ss - k);
                        // Deleted paths accumulate in saved_selected_path.
                        saved_selected_path.add(f);
                        k++;

                    }

                    clicked = true;
                    selected_position.clear();
                    selected_path.clear();
                    // Cached holders are dropped and every row is rebound, so the check marks
                    // follow the shortened list.
                    recyclerView.getRecycledViewPool().clear();
                    rec_adapter.notifyDataSetChanged();
                    // Both action buttons stay hidden until the next tap checks an image.
                    delete_btn.setVisibility(View.GONE);
                    restore_btn.setVisibility(View.GONE);
                }
            }
        });

        restore_btn.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View view) {
                if (selected_path.size() != 0) {

                    // The grid, toolbar and back control are hidden and disabled while the copy
                    // runs; onPostExecute brings back back_btn and text_tap but shows
                    // loading_layout instead of the grid.
                    text_tap.setVisibility(View.INVISIBLE);
                    back_btn.setVisibility(View.INVISIBLE);
                    back_btn.setEnabled(false);
                    toolbar.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    loaderlayout.setVisibility(View.VISIBLE);
                    progressViews.setVisibility(View.VISIBLE);
                    int color1 = ContextCompat.getColor(Scanning_list_inapp.this, R.color.white);

                    // KeyPath "**" matches every layer of the animation, so the color filter tints
                    // the whole restore animation white.
                    SimpleColorFilter v = new SimpleColorFilter(color1);
                    KeyPath value = new KeyPath("**");
                    LottieValueCallback<ColorFilter> cd = new LottieValueCallback<>(v);
                    progressViews.addValueCallback(value, LottieProperty.COLOR_FILTER, cd);
                    progressViews.setAnimation(R.raw.retore);
                    // The copy runs off the main thread; the rebind below happens right away while
                    // the task is still running, with the selection still intact.
                    new RestoreBackground().execute();
                    recyclerView.getRecycledViewPool().clear();
                    rec_adapter.notifyDataSetChanged();
                }
            }
        });
        // Despite its name, this field holds a GridLayoutManager with 3 columns.
        LinearLayoutManager = new GridLayoutManager(Scanning_list_inapp.this, 3);
        // The adapter gets the static images list itself, not a copy, plus the toolbar counter it
        // updates on each tap.
        rec_adapter = new SimpleStringRecyclerViewAdapter(Scanning_list_inapp.this, images, toolbar_selecttitle);

        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(LinearLayoutManager);
        recyclerView.setAdapter(rec_adapter);
    }

    @SuppressLint("StaticFieldLeak")
    public class RestoreBackground extends AsyncTask<Void, Void, Void> {
        public File des_file;
        public d_2 rateDialog;

        private RestoreBackground() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            SharedPreferences shares = getSharedPreferences("SUBMIT", MODE_PRIVATE);
            final SharedPreferences.Editor edit = shares.edit();

            String app = getPackageName();
            String name = getString(R.string.app_name);

            Object settings = c.c.b.a_2.b;

            int color = getResources().getColor(R.color.colorPrimaryDark);
            int color1 = getResources().getColor(R.color.colorPrimarys);
            int color2 = getResources().getColor(R.color.colorPrimaryDark);
            int color3 = getResources().getColor(R.color.colorPrimaryDark);
            int color4 = getResources().getColor(R.color.colorPrimaryDark);

            // The listener shows a thank-you toast for ratings 1, 2 or 3, and for any rating
            // stores "submit" under key "submit" in the SUBMIT preferences, which onPostExecute
            // reads.
            c_2 submitListener = new c_2() {
                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void onRating(c_2.a_2 baseRateDiloag, float rating) {
                    // Only exact whole values match here: a rating of 3.5 or 4 gets no toast but
                    // is still recorded.
                    if (rating == 1 || rating == 2 || rating == 3) {
                        Toast.makeText(Scanning_list_inapp.this, "Thank you for sharing your feedback", Toast.LENGTH_SHORT).show();

                    }
                    edit.putString("submit", "submit");
                    edit.apply();
                }

                @Override
                public void writeToParcel(Parcel parcel, int i) {

                }
            };

            rateDialog = new d_2(app, name, color, -1, color1, color2, false, null, false, R.drawable.rates, color,
                    color3, -1, color4, 0, -1, -1, true, submitListener);

        }

        @SuppressLint("ObsoleteSdkInt")
        @Override
        public Void doInBackground(Void... params) {
            try {

                // Iterates the live selection list; onPostExecute clears it only after this loop
                // has returned.
                for (String f : selected_path) {

                    String pe = "";
                    // The last element of Files is the bare file name, which is what gets the new
                    // extension.
                    String[] Files = f.split("/");
                    File source_file = new File(f);

                    // Maps the ending to a target name: "/a/b/123.0" becomes "123.jpg", while
                    // .jpg, .png and .jpeg names keep their extension.
                    if (source_file.getAbsolutePath().endsWith(".0")) {
                        pe = Files[Files.length - 1].replace(".0", ".jpg");
                    } else if (source_file.getAbsolutePath().endsWith(".jpg")) {
                        pe = Files[Files.length - 1].replace(".jpg", ".jpg");
                    } else if (source_file.getAbsolutePath().endsWith(".png")) {
                        pe = Files[Files.length - 1].replace(".png", ".png");
                    } else if (source_file.getAbsolutePath().endsWith(".jpeg")) {
                        pe = Files[Files.length - 1].replace(".jpeg", ".jpeg");
                    }


                    // The restore location string is joined directly to the file name, so it must
                    // end with a separator for the file to land inside it.
                    des_file = new File(Start_activity.RESTORE_DIRx + pe);

                    try {
                        // Each file is copied and then announced to the media scanner so it shows
                        // up in media listings; a failure only increments count_error and the loop
                        // moves to the next path.
                        copyDirectory(source_file, des_file);
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(Uri.fromFile(des_file));
                        sendBroadcast(intent);

                        count_copied++;
                        // Integer percent of the selection: after 2 of 3 copies it is 200 / 3 =
                        // 66.
                        progress = (count_copied * 100) / selected_path.size();
                        // publishProgress calls onProgressUpdate on the main thread, which here
                        // only calls super.
                        publishProgress();

                    } catch (Exception e) {
                        count_error++;
                        e.printStackTrace();

                    }
                }
            } catch (Exception e) {

            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            count_error = folder_size - count_copied;

            back_btn.setVisibility(View.VISIBLE);
            text_tap.setVisibility(View.VISIBLE);
            back_btn.setEnabled(true);
            loaderlayout.setVisibility(View.GONE);
            progressViews.setVisibility(View.GONE);
            loading_layout.setVisibility(View.VISIBLE);

            // Reports how many copies succeeded, before the counters are reset below.
            Toast.makeText(Scanning_list_inapp.this, count_copied + " Images Restored to " + Start_activity.RESTORE_DIRx, Toast.LENGTH_LONG).show();

            progress = 0;
            count_copied = 0;
            count_error = 0;

            restore_btn.setVisibility(View.GONE);
            // Every image is unchecked, not only the restored ones, so the grid shows no check
            // marks on its next bind.
            for (int i = 0; i < images.size(); i++) {
                images.get(i).setCheck(false);
            }
            // The selection is emptied with them; the restored paths stay for the button below.
            final ArrayList<String> restored = new ArrayList<>(selected_path);
            selected_path.clear();
            selected_position.clear();
            SharedPreferences preferences = getSharedPreferences("SUBMIT", MODE_PRIVATE);
            String SUCCESS = preferences.getString("submit", "not");

            // The stored value comes from the submit listener; the default "not" means no rating
            // has been recorded yet.
            if (SUCCESS.equals("submit")) {
                Log.d("RT", "submit");
            } else {
                if (rateDialog != null || !isFinishing()) {
                    getFragmentManager();
                }
            }

            // From now on back_btn opens Restore_Pictures with extra val=2; CLEAR_TOP finishes any
            // activities above an existing Restore_Pictures in the task instead of stacking a new
            // one on top.
            back_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent btn = new Intent(Scanning_list_inapp.this, Restore_Pictures.class);
                    // The paths just restored are what get handed on here.
                    DataHolder.setDatas(restored);
                    btn.putExtra("val", 2);
                    btn.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    btn.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    btn.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(btn);
                }
            });
        }

        @Override
        public void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }
    }


    /**
     * Binds each ImageObject to a thumbnail with its size label and toggles its check state on
     * tap, writing the selection into the activity's selected_path and selected_position and the
     * count into the toolbar.
     */
    public class SimpleStringRecyclerViewAdapter extends RecyclerView.Adapter<ViewHolder> {


        private static final int ONE_LAYOUT = 0;
        private static final int TWO_LAYOUT = 1;
        private ArrayList<ImageObject> mValues = new ArrayList<>();
        public TextView toolbar_selecttitle;
        private Context mContext;

        public int inSampleSize = 1;
        public int layout;
        public View view;
        public ViewHolder viewHolder;
        /**
         * Highest position animated so far by setAnimation.
         */
        public int lastPosition = 0;

        public SimpleStringRecyclerViewAdapter(Context context, ArrayList<ImageObject> images, TextView textview) {
            mContext = context;
            mValues = images;
            toolbar_selecttitle = textview;
        }

        /**
         * Animates a row only the first time a position above lastPosition is shown, so scrolling
         * back up does not replay it; position 0 is never animated because lastPosition starts at
         * 0.
         */
        private void setAnimation(View viewToAnimate, int position) {
            if (position > lastPosition) {
                lastPosition = position;
                Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.anim_content);
                viewToAnimate.startAnimation(animation);
            }
        }

        /**
         * Multiplies by the display density: 8 dp at density 2.0 gives 16.0 px.
         */
        public float dpToPixels(int dp, Context context) {
            return dp * (context.getResources().getDisplayMetrics().density);
        }

        @Override
        public int getItemCount() {
            // A null list is treated as empty.
            return mValues == null ? 0 : mValues.size();
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            sharedPreferenceh = getSharedPreferences("Myvalue", Context.MODE_PRIVATE);
            final ImageObject imgobject = mValues.get(position);

            if (mValues.get(position).isCheck()) {
                holder.check_img.setVisibility(View.VISIBLE);
                holder.check_img.setImageResource(R.drawable.checktick);
                // Checked rows get a translucent tint and the tick; unchecked rows clear the tint
                // with a fully transparent filter.
                holder.mImageView.setColorFilter(Color.argb(65, 64, 66, 1));
            } else {
                holder.check_img.setVisibility(View.GONE);
                holder.mImageView.setColorFilter(Color.argb(0, 0, 0, 0));
            }

            // The listener captures the position at bind time; the notifyDataSetChanged at the end
            // of each tap rebinds every row, so the captured positions are refreshed.
            holder.mImageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if(mValues.get(position).isCheck()==false) {
                        // A new check is refused only when more than 100 paths are already
                        // selected; with 101 selected, the next tap shows the limit toast.
                        if (selected_path.size() > 100) {
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.no_thirty), Toast.LENGTH_SHORT).show();
                        } else {
                            imgobject.setCheck(true);
                            holder.check_img.setVisibility(View.VISIBLE);
                            holder.check_img.setImageResource(R.drawable.checktick);
                            holder.mImageView.setColorFilter(Color.argb(65, 64, 66, 1));
                            selected_path.add(imgobject.getPath());
                            toolbar_selecttitle.setText(String.valueOf(selected_path.size()));
                            selected_position.add(position);

                            if (selected_path.size() == 0) {
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.select_pic), Toast.LENGTH_SHORT).show();
                            } else {
                                delete_btn.setVisibility(View.VISIBLE);
                                restore_btn.setVisibility(View.VISIBLE);
                            }

                        }
                    }else {
                        imgobject.setCheck(false);
                        holder.check_img.setVisibility(View.GONE);
                        holder.mImageView.setColorFilter(Color.argb(0, 0, 0, 0));
                        // Removes by path, dropping only the first equal entry.
                        selected_path.remove(imgobject.getPath());
                        toolbar_selecttitle.setText(String.valueOf(selected_path.size()));
                        // The cast makes this remove(Object), dropping the value equal to
                        // position; without it remove(int) would drop the element at that index
                        // instead.
                        selected_position.remove((Integer)position);

                        // Unchecking the last image shows the select-pictures toast, and the
                        // buttons keep their current visibility.
                        if (selected_path.size() == 0) {
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.select_pic), Toast.LENGTH_SHORT).show();
                        } else {
                            delete_btn.setVisibility(View.VISIBLE);
                            restore_btn.setVisibility(View.VISIBLE);
                        }
                    }
                    notifyDataSetChanged();

                }
            });

            // Glide loads the thumbnail asynchronously from the file path into the reused
            // ImageView.
            Glide.with(holder.mImageView.getContext()).load(imgobject.getPath()).into(holder.mImageView);
            // The size label is the formatted string stored in the ImageObject.
            holder.folder_count.setText(imgobject.getBytesvalue());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Every holder inflates item_images, and the view and viewHolder fields are
            // overwritten on each call, so they keep only the latest.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_images, parent, false);
            viewHolder = new ViewHolder(view);


            return viewHolder;
        }

        /**
         * Fades a view from transparent to opaque over 500 ms.
         */
        public void setFadeAnimation(View view) {
            AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setDuration(500);
            view.startAnimation(anim);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        Intent back = new Intent(Scanning_list_inapp.this, Start_activity.class);

        // The static Allselectedlist is appended to, not replaced, so paths from earlier visits
        // stay in it and may repeat.
        Appclass.Allselectedlist.addAll(selected_path);
        back.putExtra("sel_path", Appclass.Allselectedlist);
        startActivity(back);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        images.clear();
        super.onDestroy();
    }
}
