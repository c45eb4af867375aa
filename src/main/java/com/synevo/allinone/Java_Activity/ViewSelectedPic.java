/*
 * Shows a grid of image paths saved as JSON under sel_paths in the Myselpath preferences, and
 * copies the ones the user picks into the folder held in Start_activity.RESTORE_DIRx. onCreate
 * loads and de-duplicates the saved list into arrays, and each onResume builds a fresh adapter and
 * touch listener over it. A tap opens a support action mode, and multi_select and its callback
 * keep multiselect_list, the bar title and the adapter in step. Delete confirmation comes back
 * through onPositiveClick. The restore button hands the selection to RestoreBackgroundx, which
 * copies each file off the main thread and afterwards points scan_icon at Restore_Pictures.
 */
package com.synevo.allinone.Java_Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.ColorFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.SimpleColorFilter;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synevo.allinone.Adapter.RecyclerViewRestoreAdapter;
import com.synevo.allinone.Java_Classes.AlertDialogHelper;
import com.synevo.allinone.Java_Classes.DataHolder;
import com.synevo.allinone.Java_Classes.RecyclerItemListener;
import com.synevo.allinone.Java_Classes.SessionManagement;
import com.synevo.allinone.R;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Implements AlertDialogHelper.AlertDialogListener so the confirmation dialog opened from the
 * action mode reports its buttons back here, identified by the id passed to showAlertDialog.
 */
public class ViewSelectedPic extends BaseActivity implements AlertDialogHelper.AlertDialogListener {
    public View view;
    public Toolbar toolbar;
    public TextView mTitle;
    public LottieAnimationView progressViews;
    public LinearLayout loaderlayout;
    public LinearLayout loading_layout;
    public LinearLayout restore_btn;
    public RecyclerView recyclerView;
    public ImageView img_found;
    public ImageView img_notfound;
    public TextView tv_found;
    public TextView tv_notfound;
    public RecyclerViewRestoreAdapter adapter;
    public LinearLayout img_notfound_layout;
    public LinearLayout img_found_layout;
    public LinearLayout recycle_lay;


    /**
     * These counters are shared with RestoreBackgroundx, which increments count_copied and derives
     * progress from it; onPostExecute sets them back to zero so a later restore starts fresh.
     */
    private int folder_size = 0;
    private int count_copied = 0;
    private int count_error = 0;
    private int progress = 0;
    public Menu context_menu;
    public ActionMode mActionMode;
    /**
     * multiselect_list holds the paths ticked in the grid and is replaced with a new list, not
     * cleared, when a selection starts or ends; mselect_list is pointed at that same object when
     * restore is pressed.
     */
    public ArrayList<String> multiselect_list = new ArrayList<>();
    public ArrayList<String> mselect_list = new ArrayList<>();
    public boolean isMultiSelect = false;
    public Button scan_icon;
    private int size;
    /**
     * Paths shown in the grid; the positions reported by the touch listener index into this list.
     */
    public ArrayList<String> arrays;


    public TextView text_tap;
    public AlertDialogHelper alertDialogHelper;
    /**
     * Kept so onResume can detach the listener it added on the previous resume.
     */
    private RecyclerItemListener itemListener;


    /**
     * Copies the chosen files on a background thread. As an inner class it reads and writes the
     * activity's counters and views directly; only onPostExecute touches views, and it runs on the
     * main thread.
     */
    @SuppressLint("StaticFieldLeak")
    public class RestoreBackgroundx extends AsyncTask<Void, Void, Void> {
        public File des_file;
        public ArrayList<String> mselectlist;


        /**
         * Keeps the list reference it is given, so later reassignment of multiselect_list or
         * mselect_list in the activity does not change what this task copies.
         */
        public RestoreBackgroundx(ArrayList<String> mselect_listx) {
            this.mselectlist = mselect_listx;
            Log.d("GFFDG", "dsf" + multiselect_list.size() + "  " + mselectlist.size());

        }



        @SuppressLint("ObsoleteSdkInt")
        @Override
        public Void doInBackground(Void... params) {


            try {
                for (String path : mselectlist) {
                    String file_type = "";
                    // Splitting on '/' leaves the file name as the last element, for example
                    // /a/b/IMG_1.0 gives IMG_1.0.
                    String here[] = path.split("/");

                    File source_file = new File(path);
                    // A name ending in .0 gets a .jpg name, so IMG_1.0 is restored as IMG_1.jpg;
                    // the .jpg, .png and .jpeg branches leave the name as it is.
                    if (source_file.getAbsolutePath().endsWith(".0")) {

                        file_type = here[here.length - 1].replace(".0", ".jpg");

                    } else if (source_file.getAbsolutePath().endsWith(".jpg")) {
                        file_type = here[here.length - 1].replace(".jpg", ".jpg");
                    } else if (source_file.getAbsolutePath().endsWith(".png")) {
                        file_type = here[here.length - 1].replace(".png", ".png");
                    } else if (source_file.getAbsolutePath().endsWith(".jpeg")) {
                        file_type = here[here.length - 1].replace(".jpeg", ".jpeg");
                    }

                    // The folder string is joined to the name with no separator added, so it must
                    // end with one, as the default set in onCreate does.
                    des_file = new File(Start_activity.RESTORE_DIRx + file_type);

                    // Each file has its own try block, so a failed copy is counted in count_error
                    // and the loop goes on with the next path.
                    try {
                        copyDirectory(source_file, des_file);
                        // Let the media scanner pick up the restored file
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(Uri.fromFile(des_file));
                        sendBroadcast(intent);
                        count_copied++;
                        // Integer percentage of files done: after 3 of 4 files, 3 * 100 / 4 gives
                        // 75.
                        progress = ((count_copied * 100) / mselectlist.size());
                        publishProgress();

                    } catch (Exception e) {
                        count_error++;
                        e.printStackTrace();
                    }

                }
            } catch (Exception E) {

            }

            return null;
        }

        @Override
        public void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);

        }

        /**
         * Runs on the main thread once every path has been tried: it brings back the tap hint and
         * scan button, hides the loader, reports how many images were copied and resets the
         * counters.
         */
        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);

            count_error = folder_size - count_copied;


            scan_icon.setVisibility(View.VISIBLE);
            // Finishing the action mode runs onDestroyActionMode, which resets the selection for
            // the next round.
            if (mActionMode != null)
                mActionMode.finish();
            text_tap.setVisibility(View.VISIBLE);
            loaderlayout.setVisibility(View.GONE);
            progressViews.setVisibility(View.GONE);

            loading_layout.setVisibility(View.VISIBLE);

            Toast.makeText(ViewSelectedPic.this, count_copied + " Images Restored to " + Start_activity.RESTORE_DIRx, Toast.LENGTH_LONG).show();


            progress = 0;
            count_copied = 0;
            count_error = 0;
            Log.d("FREE", "g" + mselectlist.size());
            // After a restore, scan_icon is rebound to open Restore_Pictures; the list goes
            // through DataHolder rather than the intent, with only val = 1 as an extra.
            scan_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(ViewSelectedPic.this, Restore_Pictures.class);
                    Log.d("FREE", "cg" + mselectlist.size());
                    DataHolder.setDatas(mselectlist);

                    intent.putExtra("val",1);
                    // setFlags replaces any earlier flags, then NEW_TASK and CLEAR_TOP are added
                    // on top.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            });

        }
    }


    /**
     * Detaches view from its parent when it has one, since ViewGroup.addView throws for a child
     * that already has a parent.
     */
    private void removeView() {
        if(view.getParent()!=null) {
            ((ViewGroup)view.getParent()).removeView(view);
        }
    }

    /**
     * Looks up every view the activity uses; it must run after setContentView and before anything
     * reads these fields.
     */
    public void init() {
        toolbar = findViewById(R.id.toolbarsel);
        mTitle = toolbar.findViewById(R.id.toolbar_titlesel);
        recyclerView = findViewById(R.id.selrecycler_view);
        img_found = findViewById(R.id.selimg_found);
        img_notfound = findViewById(R.id.selimg_notfound);
        tv_found = findViewById(R.id.seltv_found);
        tv_notfound = findViewById(R.id.seltv_notfound);

        img_notfound_layout = findViewById(R.id.selimage_not_found_layout);
        img_found_layout = findViewById(R.id.selimage_found_layout);
        restore_btn = findViewById(R.id.restore_btn);
        recycle_lay = findViewById(R.id.recycle_lay);
        loaderlayout=findViewById(R.id.loaderlayout);
        loading_layout=findViewById(R.id.loading_layout);
        scan_icon=findViewById(R.id.scan_icon);
        text_tap=findViewById(R.id.text_tap);
        progressViews=findViewById(R.id.progressViews);
    }

    @Override
    public void onResume() {
        super.onResume();

        // arrays must already be loaded by onCreate; an empty list shows the not-found layout
        // instead of the grid.
        if (arrays.size()!=0) {

            img_notfound_layout.setVisibility(View.GONE);
            img_found_layout.setVisibility(View.VISIBLE);
            img_found.setVisibility(View.VISIBLE);
            tv_found.setVisibility(View.VISIBLE);
            img_notfound.setVisibility(View.GONE);
            tv_notfound.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            // The adapter holds the arrays and multiselect_list objects current at this moment;
            // refreshAdapter later pushes newer references into it because these fields get
            // reassigned.
            adapter = new RecyclerViewRestoreAdapter(ViewSelectedPic.this, arrays, multiselect_list, R.layout.restore_list);

            GridLayoutManager mLayoutManager = new GridLayoutManager(ViewSelectedPic.this, 4);
            mLayoutManager.setAutoMeasureEnabled(true);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(adapter);

            // The listener from an earlier resume is dropped, so a tap reaches only one.
            recyclerView.removeOnItemTouchListener(itemListener);
            recyclerView
                    .addOnItemTouchListener(itemListener = new RecyclerItemListener(ViewSelectedPic.this, recyclerView,
                            new RecyclerItemListener.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // RecyclerView reports -1 for a view with no adapter position,
                                    // so such taps are ignored.
                                    if (position != -1) {
                                        // The first tap starts selection with a new list and opens
                                        // the action mode, and the same tap then ticks the item,
                                        // so one tap selects one picture.
                                        if (!isMultiSelect) {
                                            multiselect_list = new ArrayList<String>();
                                            isMultiSelect = true;
                                            if (mActionMode == null) {
                                                mActionMode = startSupportActionMode(mActionModeCallback);
                                            }
                                        }
                                        multi_select(position);
                                    }
                                }

                                @Override
                                public void onLongItemClick(View view, int position) {
                                    // A long press only toggles items once selection is active; it
                                    // never starts selection.
                                    if (position != -1) {
                                        if (isMultiSelect) {
                                            multi_select(position);
                                        }
                                    }
                                }
                            })
                    );
        } else {
            img_notfound_layout.setVisibility(View.VISIBLE);
            img_notfound.setVisibility(View.VISIBLE);
            tv_notfound.setVisibility(View.VISIBLE);
            img_found_layout.setVisibility(View.GONE);
            img_found.setVisibility(View.GONE);
            tv_found.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }

        restore_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Takes the same list object, not a copy, and passes it to the restore task below.
                mselect_list = multiselect_list;
                if (mselect_list.size() != 0) {
                    // The grid, toolbar and hints are hidden and the Lottie loader shown while
                    // copying runs; onPostExecute puts the hints back and hides the loader.
                    text_tap.setVisibility(View.INVISIBLE);
                    scan_icon.setVisibility(View.INVISIBLE);
                    toolbar.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    recycle_lay.setVisibility(View.GONE);
                    loaderlayout.setVisibility(View.VISIBLE);
                    progressViews.setVisibility(View.VISIBLE);

                    // Tint every layer of the restore animation white
                    int color = ContextCompat.getColor(ViewSelectedPic.this, R.color.white);
                    SimpleColorFilter colorFilter = new SimpleColorFilter(color);
                    KeyPath keyPath = new KeyPath("**");
                    LottieValueCallback<ColorFilter> callback = new LottieValueCallback<>(colorFilter);
                    progressViews.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, callback);

                    progressViews.setAnimation(R.raw.retore);

                    RestoreBackgroundx restorePhotosx = new RestoreBackgroundx(mselect_list);
                    // execute starts the copy in the background, so this click handler returns at
                    // once.
                    restorePhotosx.execute();
                    recyclerView.getRecycledViewPool().clear();
                    adapter.notifyDataSetChanged();

                } else {
                    // With nothing ticked only a toast is shown and no task is started.
                    Toast.makeText(ViewSelectedPic.this, getResources().getString(R.string.select_pic), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
    /**
     * Toggles the path at position, and does nothing unless an action mode is open. Adding is
     * allowed while 100 or fewer paths are selected: at 100 another is still added, making 101,
     * and the next attempt shows the toast.
     */
    public void multi_select(int position) {
        if (mActionMode != null) {
            if (multiselect_list.contains(arrays.get(position)))
                multiselect_list.remove(arrays.get(position));
            else {
                if (multiselect_list.size() <= 100)
                    multiselect_list.add(arrays.get(position));
                else
                    Toast.makeText(ViewSelectedPic.this, getResources().getString(R.string.no_thirty), Toast.LENGTH_SHORT).show();
            }
            // A non-empty selection shows its count as the bar title; reaching zero finishes the
            // action mode, whose onDestroyActionMode resets the selection.
            if (multiselect_list.size() > 0) {
                mActionMode.setTitle("" + multiselect_list.size());
                toolbar.setVisibility(View.GONE);
            }else {
                toolbar.setVisibility(View.VISIBLE);
                mActionMode.setTitle("");
                mActionMode.finish();
            }
            refreshAdapter();
        }

    }

    /**
     * Gives the adapter the current list objects before redrawing, because the adapter keeps the
     * references it was built with.
     */
    public void refreshAdapter() {
        adapter.selected_usersList=multiselect_list;
        adapter.itemlist=arrays;
        adapter.notifyDataSetChanged();
    }

    /**
     * Callback for the contextual bar opened on the first tap; its menu comes from
     * menu_multi_select.
     */
    private final ActionMode.Callback mActionModeCallback = new ActionMode.Callback() {
        @SuppressLint("NonConstantResourceId")
        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
                // Delete removes nothing here; it opens a confirmation dialog with id 1, and the
                // removal happens in onPositiveClick if the user confirms.
                case R.id.action_delete:
                    alertDialogHelper.showAlertDialog("","" +getResources().getString(R.string.clear_item),
                            getResources().getString(R.string.clear),getResources().getString(R.string.cancel), 1, false);
                    return true;
                default:
                    return false;
            }
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            android.view.MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.menu_multi_select, menu);
            context_menu = menu;
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu was not changed.
            return false;
        }

        // Ending the action mode resets all selection state. A fresh list is assigned rather than
        // clearing the old one, so any list already handed to a restore task keeps its contents.
        // The toolbar comes back too, unless a restore has put its loader in place of the grid.
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            mActionMode = null;
            isMultiSelect = false;
            multiselect_list = new ArrayList<String>();
            if (recyclerView.getVisibility() == View.VISIBLE)
                toolbar.setVisibility(View.VISIBLE);
            refreshAdapter();
        }
    };

    /**
     * Handles the dialog's confirm button by the id it was opened with: 1 removes the selected
     * paths, 2 reloads the list from preferences.
     */
    @Override
    public void onPositiveClick(int from) {
        if (from == 1) {
            if (multiselect_list.size() > 0) {
                // Removes each selected path from arrays and writes the remaining list back under
                // sel_paths, so the saved list matches the grid; with a, b, c shown and b
                // selected, the stored JSON becomes ["a","c"].
                for (int i = 0; i < multiselect_list.size(); i++) {
                    arrays.remove(multiselect_list.get(i));
                    SharedPreferences sharedPreferences = getSharedPreferences("Myselpath", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editosr = sharedPreferences.edit();
                    Gson gson = new Gson();
                    String json = gson.toJson(new ArrayList<>(arrays));
                    editosr.putString("sel_paths", json);
                    editosr.apply();
                    adapter.notifyDataSetChanged();
                }
                // Finishing the action mode replaces multiselect_list through onDestroyActionMode.
                if (mActionMode != null)
                    mActionMode.finish();
            }
        }

        if(from==2) {
            if(mActionMode != null)
                mActionMode.finish();

            // Reloads arrays from the stored JSON; with nothing stored it stays an empty list.
            arrays = new ArrayList<>();
            SharedPreferences sharedPreferences = getSharedPreferences("Myselpath", MODE_PRIVATE);
            Gson gson = new Gson();
            String json = sharedPreferences.getString("sel_paths", null);

            if (json != null) {
                Type type = new TypeToken<ArrayList<String>>() {}.getType();
                arrays = gson.fromJson(json, type);
                Log.d("FCVn", "" + arrays.size());
                // Drop duplicate paths
                Set set = new HashSet();
                set.addAll(arrays);
                arrays.clear();
                arrays.addAll(set);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onNegativeClick(int from) {

    }

    @Override
    public void onNeutralClick(int from) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_view_selected_pic);

        // Below Android O the screen is held in portrait.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        init();

       toolbar.setVisibility(View.VISIBLE);
       setSupportActionBar(toolbar);
       mTitle.setText(getString(R.string.view_selectedpic));
       if (getSupportActionBar() != null) {
           getSupportActionBar().setDisplayShowTitleEnabled(false);
           getSupportActionBar().setDisplayHomeAsUpEnabled(true);
           getSupportActionBar().setDisplayShowHomeEnabled(true);
       }
       toolbar.setNavigationOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               onBackPressed();
            }
        });

        alertDialogHelper = new AlertDialogHelper(this);

        SessionManagement sessionManagement=new SessionManagement(getApplicationContext());

            // The restore folder is a static on Start_activity, so the value chosen here is what
            // RestoreBackgroundx later reads; without a saved custom path it is a Restored Photos
            // folder under external storage.
            if (sessionManagement.isCheckedd()) {
                Start_activity.RESTORE_DIRx = sessionManagement.getPath();

            } else {
                Start_activity.RESTORE_DIRx = Environment.getExternalStorageDirectory() + "/Restored Photos/";

            }


        arrays = new ArrayList<>();
        Gson gson;
        SharedPreferences sharedPreferences = getSharedPreferences("Myselpath", MODE_PRIVATE);
        gson = new Gson();
        // sel_paths is null until something has been saved, leaving arrays empty so onResume shows
        // the not-found layout.
        String json = sharedPreferences.getString("sel_paths", null);

        if (json != null) {
            Type type = new TypeToken<ArrayList<String>>() {}.getType();
            arrays = gson.fromJson(json, type);
            Log.d("FCVn", "" + arrays.size());
            // Drop duplicate paths
            Set set = new HashSet();
            // A HashSet keeps no order, so a stored list a, b, a becomes a and b in whatever order
            // the set yields.
            set.addAll(arrays);
            arrays.clear();
            arrays.addAll(set);
        }
       recycle_lay.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(ViewSelectedPic.this, Start_activity.class);
        Log.d("dfsd",arrays.size()+"fsdf");
        // ArrayList is Serializable, so putExtra takes the remaining paths as the sel_path extra
        // for Start_activity.
        intent.putExtra("sel_path",arrays);
        startActivity(intent);
        finish();

    }

    @Override
    public void onDestroy() {
        // Empties the path list and Glide's in-memory image cache before the activity is torn
        // down.
        arrays.clear();
        Glide.get(this).clearMemory();
        super.onDestroy();
    }
}
