/*
 * Full-screen viewer that reads a JSON list of image paths stored under Arraylist_imagespath in
 * the default shared preferences. It hands the list to FullScreenImageAdapter in a ViewPager, and
 * on every start it jumps to the page given by the position extra.
 */
package com.synevo.allinone.Java_Activity;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synevo.allinone.R;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class Restore_views extends AppCompatActivity {


    public ViewPager viewPager;
    public FullScreenImageAdapter adapter;


    /**
     * Gson parses the stored string into ArrayList<String> through a TypeToken, because a plain
     * class literal cannot carry the element type. When nothing is stored, json is null and
     * fromJson returns null.
     */
    public ArrayList<String> getArrayList(String key){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Restore_views.this);
        Gson gson = new Gson();
        String json = prefs.getString(key,null);
        Type type = new TypeToken<ArrayList<String>>() {}.getType();
        return gson.fromJson(json, type);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restore_views);

        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        viewPager = findViewById(R.id.pager);
        ArrayList<String> arrays=new ArrayList<>();
        // The empty list built just above is discarded, and the adapter pages through whatever
        // getArrayList returns.
        arrays=getArrayList("Arraylist_imagespath");
        adapter = new FullScreenImageAdapter(Restore_views.this, arrays);
        viewPager.setAdapter(adapter);

    }

    @Override
    public void onStart() {
        super.onStart();
        // displaying selected image first
        int position = getIntent().getIntExtra("position", 0);
        // This runs on every onStart, so coming back from the background also jumps to the
        // intent's position; the position is 0 when the extra is absent.
        viewPager.setCurrentItem(position);
    }
}
