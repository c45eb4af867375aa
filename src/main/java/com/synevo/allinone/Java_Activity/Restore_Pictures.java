/*
 * Shows the pictures held in DataHolder in a three-column grid through RecyclerViewRestoreAdapter,
 * passing that adapter this activity's selection list. The val extra decides where back leads: 1
 * opens Hidden_photos, and 2 or 3 open Start_activity. On destroy the held list is cleared and
 * Glide's memory cache is emptied.
 */
package com.synevo.allinone.Java_Activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.synevo.allinone.Adapter.RecyclerViewRestoreAdapter;
import com.synevo.allinone.Java_Classes.DataHolder;
import com.synevo.allinone.R;

import java.util.ArrayList;

public class Restore_Pictures extends AppCompatActivity {
    public RecyclerView recyclerView;
    public String scan;
    public int val;
    public RecyclerViewRestoreAdapter adapter;
    public ArrayList<String> multiselect_list = new ArrayList<>();
    public ArrayList<String> arrays;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restore__pictures);

        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        Toolbar tb = findViewById(R.id.toolbar);
        TextView title = tb.findViewById(R.id.toolbar_title);
        setSupportActionBar(tb);
        title.setText(getString(R.string.show_restore));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

        }
        tb.getNavigationIcon();

        tb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
        // Defaults to 0 when the extra is absent, in which case back runs only the default
        // behaviour.
        val = getIntent().getIntExtra("val", 0);


        recyclerView = findViewById(R.id.recycler_view);

        arrays = new ArrayList<>();
        // When DataHolder has nothing, no adapter or layout manager is set, and the grid stays
        // empty.
        if (DataHolder.hasDatas()) {
            // arrays is replaced by the list DataHolder returns, and that list is what onDestroy
            // clears.
            arrays = DataHolder.getDatas();

            GridLayoutManager layoutManager;
            // Three cells per row.
            layoutManager = new GridLayoutManager(this, 3);
            // This activity's multiselect_list is passed in, so the adapter has a place to record
            // selections that this activity can also read.
            adapter = new RecyclerViewRestoreAdapter(this, arrays, multiselect_list,
                    R.layout.restore_list);
            layoutManager.setAutoMeasureEnabled(true);
            recyclerView.setNestedScrollingEnabled(false);

            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);

        }
    }

    @Override
    public void onBackPressed() {

        // In each matched case the target activity is started and this one finished, and then
        // super.onBackPressed still runs. For 0 or any other value, only that default call runs,
        // which finishes the screen without opening another.
        if (val == 1) {
            Intent intent = new Intent(Restore_Pictures.this, Hidden_photos.class);
            startActivity(intent);
            finish();
        } else if (val == 2) {
            Intent intent = new Intent(Restore_Pictures.this, Start_activity.class);
            startActivity(intent);
            finish();
        } else if (val == 3) {
            Intent intent = new Intent(Restore_Pictures.this, Start_activity.class);
            startActivity(intent);
            finish();
        }
        super.onBackPressed();

    }

    @Override
    public void onDestroy() {

        // Clears the list first, then Glide releases its in-memory cache.
        arrays.clear();
        Glide.get(this).clearMemory();

        super.onDestroy();
    }


}
