/*
 * Runs a three-page onboarding pager that moves on by itself every three seconds and also through
 * a next button, then opens Start_activity. onCreate looks up the views and starts loading an
 * interstitial ad. onResume fills the page texts, installs the adapter and ties the tab indicator
 * to the pager, while onStart and onStop own the auto-advance Timer. The tab listener keeps the
 * button icon and the side image in step with the current page, whether a swipe, the button or the
 * timer moved it. Go and setLocale apply and store a chosen language, which onResume later reads
 * to pick the arrow direction.
 */
package com.synevo.allinone.Java_Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.tabs.TabLayout;
import com.synevo.allinone.Java_Classes.Appclass;
import com.synevo.allinone.Java_Classes.NativeAds;
import com.synevo.allinone.R;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class Slider extends AppCompatActivity {

    /**
     * Loaded once in onCreate, and shown only after the click on the last page, and only if
     * loading has finished by then.
     */
    public InterstitialAd mInterstitialAd;
    public AdRequest adRequest2;
    public TextView skip;
    public ViewPager viewPager;
    public TabLayout indicator;
    public ImageButton next;
    public Intent intentx;
    public ArrayList<String> tv_list;
    public ArrayList<Integer> image;

    public int position = 0;
    public ArrayList<String> tv_detail_list;
    private ImageView imageView;
    private FrameLayout nativeAdLayout;
    /**
     * A new Timer is made in every onStart because a cancelled java.util.Timer cannot schedule new
     * tasks, and onStop cancels it.
     */
    public Timer timer;

    @Override
    public void onStart() {
        super.onStart();
        timer = new Timer();
        // The first tick comes after 3000 ms and then one every 3000 ms. At fixed rate, each tick
        // is timed from its scheduled start, not from the end of the previous run.
        timer.scheduleAtFixedRate(new SliderTimer(), 3000, 3000);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the auto-advance while the activity is not visible, so no further ticks are
        // scheduled while it is hidden.
        timer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on every resume. SliderTimer reads its size to know where to wrap, and the
        // adapter takes its page count from it.
        tv_list = new ArrayList<>();
        tv_list.add(getResources().getString(R.string.sliderT1));
        tv_list.add(getResources().getString(R.string.sliderT2));
        tv_list.add(getResources().getString(R.string.sliderT3));
        // Must hold as many entries as tv_list, because the adapter indexes both lists with the
        // same position.
        tv_detail_list = new ArrayList<>();
        tv_detail_list.add(getResources().getString(R.string.sliderD1));
        tv_detail_list.add(getResources().getString(R.string.sliderD2));
        tv_detail_list.add(getResources().getString(R.string.sliderD3));

        // Keeps all three pages alive, so none is destroyed and inflated again while the user
        // pages back and forth.
        viewPager.setOffscreenPageLimit(3);
        SharedPreferences prefss = getSharedPreferences("lang", Context.MODE_PRIVATE);
        // This is the language code that Go saves. It falls back to "en" when nothing has been
        // stored.
        final String language = prefss.getString("lang_sel", "en");

        // The right-to-left codes ar, iw and fa get the back-pointing arrow, so the arrow points
        // in their reading direction.
        if (language.equals("ar") || language.equals("iw") || language.equals("fa")){
            next.setImageResource(R.drawable.icback);
        }else {
            next.setImageResource(R.drawable.icforward);
        }

        intentx = new Intent(this, Start_activity.class);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On pages 0 and 1 the click moves forward one page. On page 2, the last, it
                // leaves the slider instead.
                if (viewPager.getCurrentItem() < 2) {
                    viewPager.setCurrentItem(getItem(+1), true);

                    // Right after setCurrentItem, getCurrentItem reports the new page. So a move
                    // from page 1 to page 2 switches to the check icon here.
                    if (viewPager.getCurrentItem() == 2){
                        next.setBackgroundResource(R.drawable.hexa);
                        next.setImageResource(R.drawable.ic_checkgot);
                    }
                } else {
                    // Start_activity is launched first. The interstitial is shown only if it has
                    // finished loading, otherwise the user goes straight on.
                    startActivity(intentx);
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                }
            }
        });
        // The SliderAdapter constructor does not keep the image list passed here.
        viewPager.setAdapter(new SliderAdapter(this, tv_list, tv_detail_list, image));
        // Passing true makes the tabs rebuild when the adapter's data changes. Each page change
        // also selects the matching tab, which fires the listener below.
        indicator.setupWithViewPager(viewPager, true);
        indicator.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {

                // This local shadows the position field, and only the local value drives the icon
                // and the image.
                int position = tab.getPosition();
                if (position == 0){
                    next.setBackgroundResource(R.drawable.hexa);
                    if (language.equals("ar") || language.equals("iw") || language.equals("fa")) {
                        next.setImageResource(R.drawable.icback);
                    }else {
                        next.setImageResource(R.drawable.icforward);
                    }

                    imageView.setImageResource(R.drawable.screen_one);
                }

                if (position == 1){
                    next.setBackgroundResource(R.drawable.hexa);
                    if (language.equals("ar") || language.equals("iw") || language.equals("fa")) {
                        next.setImageResource(R.drawable.icback);
                    }else {
                        next.setImageResource(R.drawable.icforward);
                    }
                    imageView.setImageResource(R.drawable.screen_two);
                }

                // The last page shows the check icon whatever the language, to match the button's
                // leave action on that page.
                if (position == 2){
                    next.setBackgroundResource(R.drawable.hexa);
                    next.setImageResource(R.drawable.ic_checkgot);
                    imageView.setImageResource(R.drawable.screen_three);
                }
            }

            @Override
            public void onTabUnselected(@NonNull TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(@NonNull TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Adds an offset to the current page. For example, on page 1, getItem(+1) gives 2.
     */
    private int getItem(int i) {
        return viewPager.getCurrentItem() + i;
    }

    /**
     * Changes the process default locale and the activity's resource configuration, so strings
     * looked up afterwards resolve against the new locale.
     */
    public static void setLocale(Activity activity, Locale newLocale) {
        Locale.setDefault(newLocale);
        Resources resources = activity.getResources();
        Configuration newConfig = resources.getConfiguration();
        newConfig.setLocale(newLocale);
        resources.updateConfiguration(newConfig, resources.getDisplayMetrics());
    }


    /**
     * Adds a country to some language codes. The codes it, de and fr take their country from the
     * Locale constants, while es, in and ja get ES, ID and JP. Any other code stays language-only;
     * for example, "de" becomes de_DE. Only the bare code is saved under lang_sel, and that is the
     * value onResume checks.
     */
    public void Go(@NonNull String Language_code) {
        Locale newLocale = new Locale(Language_code);
        if (Language_code.equals(Locale.ITALIAN.getLanguage())) {
            newLocale = new Locale(Language_code, Locale.ITALY.getCountry());
        } else if (Language_code.equals(Locale.GERMAN.getLanguage())) {
            newLocale = new Locale(Language_code, Locale.GERMANY.getCountry());
        } else if (Language_code.equals(Locale.FRENCH.getLanguage())) {
            newLocale = new Locale(Language_code, Locale.FRANCE.getCountry());
        } else if (Language_code.equals("es")) {

            newLocale = new Locale(Language_code, "ES");
        } else if (Language_code.equals("in")) {

            newLocale = new Locale(Language_code, "ID");
        }else if (Language_code.equals("ja")) {

            newLocale = new Locale(Language_code, "JP");
        }
        setLocale(this, newLocale);
        SharedPreferences prefs = getSharedPreferences("lang", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("lang_sel", Language_code);
        editor.apply();
    }

    /**
     * Finds every view that onResume relies on. The lifecycle always runs onCreate before
     * onResume, so those fields are set by the time they are used.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slider);
        next = findViewById(R.id.next);
        // Loading starts here, so the ad has the whole slider visit to finish before the last
        // click checks isLoaded.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(Appclass.ADMOB_ID_INT_Slider);

        adRequest2 = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest2);

        viewPager = findViewById(R.id.viewPager);
        indicator = findViewById(R.id.indicator);
        imageView = findViewById(R.id.imageviewx);
        nativeAdLayout = findViewById(R.id.native_ad_containers);


        SharedPreferences prefs1 = getSharedPreferences("Purchase", Context.MODE_PRIVATE);
        String restoredText = prefs1.getString("purchase_sel", "not");
        boolean ispurchase = true;
        restoredText.equals("purchase");

        // The stored purchase state is read, but native ads stay disabled
        if (!ispurchase) {
            NativeAds nativeAds = new NativeAds(this, Appclass.ADMOB_AD_UNIT_ID_Slider, nativeAdLayout,imageView, R.layout.ad_unified);
        }

    }

    /**
     * The auto-advance tick that onStart schedules. It runs on the Timer's own thread and hands
     * its work to the UI thread, because the ViewPager may only be changed there.
     */
    public class SliderTimer extends TimerTask {

        private SliderTimer() {
        }

        @Override
        public void run() {
            Slider.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Moves one page forward, or wraps to 0 from the last page. With three titles
                    // the pages go 0, 1, 2, 0.
                    if (viewPager.getCurrentItem() < tv_list.size() - 1) {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    } else
                        viewPager.setCurrentItem(0);
                }
            });
        }
    }
}
