/*
 * Lets the user pick an app language from a fixed list of 22 names, then moves on to Slider.
 * onCreate fills the list and connects the adapter and a RecyclerItemListener, with this activity
 * as the click listener. onItemClick maps the tapped position to a language code. Go turns that
 * code into a Locale and applies it to the activity's resources, then marks the tapped row and
 * saves the code under lang_sel. Finally it starts Slider and finishes. The order of add_items and
 * the position-to-code chain in onItemClick are tied together only by index.
 */
package com.synevo.allinone.Java_Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synevo.allinone.Java_Classes.Lang_item;
import com.synevo.allinone.Java_Classes.RecyclerItemListener;
import com.synevo.allinone.R;

import java.util.ArrayList;
import java.util.Locale;

public class Language extends AppCompatActivity implements RecyclerItemListener.OnItemClickListener {
    public Button lang_next;

    public ArrayList<Lang_item> add_items;
    public RecyclerView recyclerView;
    public Adapter mAdapter;
    public LinearLayoutManager mLayoutManager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);

        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        recyclerView = findViewById(R.id.recycler_view_lang);
        add_items = new ArrayList<>();

        // Each entry's index is the position that onItemClick maps to a code; index 3 (日本語)
        // becomes "ja". Inserting or reordering an entry shifts the code of every later row.
        add_items.add(new Lang_item("English"));
        add_items.add(new Lang_item("français"));
        add_items.add(new Lang_item("Deutsche"));
        add_items.add(new Lang_item("日本語"));
        add_items.add(new Lang_item("o português"));
        add_items.add(new Lang_item("el español"));
        add_items.add(new Lang_item("русский"));
        add_items.add(new Lang_item("中文"));
        add_items.add(new Lang_item("Türk"));
        add_items.add(new Lang_item("italiano"));
        add_items.add(new Lang_item("عربى"));
        add_items.add(new Lang_item("bahasa Indonesia"));
        add_items.add(new Lang_item("ไทย"));
        add_items.add(new Lang_item("Pilipino"));
        add_items.add(new Lang_item("עברית"));
        add_items.add(new Lang_item("Nederlands"));
        add_items.add(new Lang_item("فارسی"));
        add_items.add(new Lang_item("Magyar"));
        add_items.add(new Lang_item("norsk"));
        add_items.add(new Lang_item("dansk"));
        add_items.add(new Lang_item("Suomalainen"));
        add_items.add(new Lang_item("svenska"));

        SharedPreferences pre = getSharedPreferences("Purchase", MODE_PRIVATE);
        String loadLangs = pre.getString("purchase_sel", "not");

        if (loadLangs.equals("purchase")) {


        }

        // The adapter keeps this same list, so rows appear in the order added above.
        mAdapter = new Adapter(Language.this, add_items);

        // A vertical, non-reversed layout, so row 0 (English) is at the top.
        mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);

        recyclerView.setAdapter(mAdapter);
        recyclerView.setNestedScrollingEnabled(true);

        // Taps reach this activity through the touch listener, not through click handlers on the
        // rows. This activity is passed as the callback, so taps land in onItemClick below.
        recyclerView.addOnItemTouchListener(new RecyclerItemListener(Language.this, recyclerView, this));


    }

    /**
     * Copies the current configuration before changing it, sets both the JVM default and the
     * configuration locale, then applies the copy to the context's resources. Unlike setLocale, it
     * does not change the resources' own Configuration object in place.
     */
    public static void changeLocale(Context context, Locale locale) {
        Configuration config = new Configuration(context.getResources().getConfiguration());
        Locale.setDefault(locale);
        config.setLocale(locale);
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }


    /**
     * Changes the Configuration returned by getResources in place, not a copy, and reapplies it
     * with updateConfiguration. Resources looked up through this activity afterwards use the new
     * locale.
     */
    public static void setLocale(Activity activity, Locale locale) {
        Locale.setDefault(locale);
        Resources res = activity.getResources();
        Configuration config = res.getConfiguration();
        config.setLocale(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    public void Go(String langs, View view) {
        Locale locale;
        // Six codes get an explicit country, and every other code builds a language-only Locale.
        // "ja" gives ja_JP, while "pt" gives Locale("pt") with no region. "in" is the legacy code
        // Java's Locale uses for Indonesian.
        if (langs.equals("it")) {
            locale = new Locale(langs, "IT");
        } else if (langs.equals("in")) {
            locale = new Locale(langs, "ID");
        } else if (langs.equals("de")) {
            locale = new Locale(langs, "DE");
        } else if (langs.equals("fr")) {
            locale = new Locale(langs, "FR");
        } else if (langs.equals("es")) {
            locale = new Locale(langs, "ES");
        } else if (langs.equals("ja")) {
            locale = new Locale(langs, "JP");
        } else {
            locale = new Locale(langs);
        }

        setLocale(Language.this, locale);
        // The drawable marks the tapped row, but finish follows in the same call, so the mark is
        // shown only until the screen closes.
        view.setBackground(getResources().getDrawable(R.drawable.lang_item_border_yel));

        // Only the code is stored, as chosen (for example "fil"), so the country added above is
        // not saved. apply writes asynchronously.
        SharedPreferences.Editor preEditor = getSharedPreferences("lang", Context.MODE_PRIVATE).edit();
        preEditor.putString("lang_sel", langs);
        preEditor.apply();

        // Calling finish after startActivity removes this screen from the back stack, so pressing
        // back in Slider does not return here.
        Intent intent = new Intent(Language.this, Slider.class);
        startActivity(intent);
        finish();
    }

    /**
     * Back is swallowed with no super call, so the back key cannot leave this screen; the user has
     * to pick a language.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onStop() {
        super.onStop();


    }

    @Override
    public void onItemClick(View view, int position) {

        // Positions past 21 return without changing anything. Every other position maps to the
        // code for the entry at that index: 13 (Pilipino) gives "fil", and 14 (עברית) gives "iw",
        // Java's legacy code for Hebrew.
        String langs = "";
        if (position == 0) {
            langs = "en";
        } else if (position == 1) {
            langs = "fr";
        } else if (position == 2) {
            langs = "de";

        } else if (position == 3) {
            langs = "ja";
        } else if (position == 4) {
            langs = "pt";

        } else if (position == 5) {
            langs = "es";

        } else if (position == 6) {
            langs = "ru";

        } else if (position == 7) {
            langs = "zh";
        } else if (position == 8) {
            langs = "tr";
        } else if (position == 9) {
            langs = "it";
        } else if (position == 10) {
            langs = "ar";
        } else if (position == 11) {
            langs = "in";
        } else if (position == 12) {
            langs = "th";
        } else if (position == 13) {
            langs = "fil";
        } else if (position == 14) {
            langs = "iw";
        } else if (position == 15) {
            langs = "nl";
        } else if (position == 16) {
            langs = "fa";
        } else if (position == 17) {
            langs = "hu";
        } else if (position == 18) {
            langs = "no";
        } else if (position == 19) {
            langs = "da";
        } else if (position == 20) {
            langs = "fi";
        } else if (position == 21) {
            langs = "sv";
        } else {
            return;
        }

        Go(langs, view);

    }

    @Override
    public void onLongItemClick(View view, int position) {

    }
}
