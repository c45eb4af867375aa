/*
 * Builds a screen whose toolbar title comes from the view_restore_pictures string, with the
 * navigation icon acting as back. It then looks up the grid, the fl_adplaceholdersH frame, and the
 * found and not-found images, texts and layouts, and passes them all to Async_hidden before
 * calling execute. The activity keeps no reference to that task. What the screen shows after setup
 * depends on what the task does with the views it receives. Below API 26 the screen is locked to
 * portrait.
 */
package com.synevo.allinone.Java_Activity;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synevo.allinone.Java_Classes.Async_hidden;
import com.synevo.allinone.Java_Classes.Model;
import com.synevo.allinone.Java_Classes.SessionManagement;
import com.synevo.allinone.R;

import java.io.File;
import java.util.ArrayList;

public class Hidden_photos extends AppCompatActivity {
    public ArrayList<Model> arra;
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public SessionManagement sessionManagement;
    public ArrayList<String> imagePaths;
    public ArrayList<String> filenames;
    public String file_name;
    public String path;
    public String paths;
    public File[] files, listFile;
    public File directory;
    public FrameLayout frameLayout, framLayoutHide;
    public ImageView img_found, img_notfound, img;

    public TextView tv_found, tv_notfound;
    public LinearLayout img_notfound_layout, img_found_layout;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @SuppressLint("ResourceType")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hidden_photos);

        // Below API 26 the screen is locked to portrait. On API 26 and above, no orientation is
        // requested here.
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }


        // The toolbar carries its own title text view, so the action bar's built-in title is
        // turned off below.
        Toolbar tb = findViewById(R.id.toolbar);
        TextView title = tb.findViewById(R.id.toolbar_title);
        setSupportActionBar(tb);
        title.setText(getString(R.string.view_restore_pictures));
        // Turning off the built-in title leaves only the custom toolbar_title text shown.
        // Home-as-up adds the navigation icon that the listener below handles.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }


        // The navigation icon calls onBackPressed, which only runs the default behaviour, so
        // tapping it finishes the screen just like the back key.
        tb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        recyclerView = findViewById(R.id.recycler_view);
        framLayoutHide = findViewById(R.id.fl_adplaceholdersH);

        img_found = findViewById(R.id.img_found);
        img_notfound = findViewById(R.id.img_notfound);
        tv_found = findViewById(R.id.tv_found);
        tv_notfound = findViewById(R.id.tv_notfound);

        img_notfound_layout = findViewById(R.id.image_not_found_layout);
        img_found_layout = findViewById(R.id.image_found_layout);


        // The task receives the activity and every looked-up view when it is constructed, so each
        // findViewById above has to run before this line.
        Async_hidden async_hidden = new Async_hidden(this, recyclerView, framLayoutHide, img_found, img_notfound, tv_found, tv_notfound,
                img_notfound_layout, img_found_layout);
        async_hidden.execute();

    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
