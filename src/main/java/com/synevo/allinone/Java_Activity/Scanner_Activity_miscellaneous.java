/*
 * Drives the scan screen for the miscellaneous category, wired like the other scanner activity but
 * with its own layout and a Scanners_miscellaneous task. onCreate sets up the toolbar and binds
 * the counter, text, image, ad container and animation views. Only after that does it attach the
 * deep-scan listener that uses them. One tap hides the button, resets the counter text, and tints
 * and loads the Lottie animation. It then starts the task with execute, handing it the views and a
 * 0.
 */
package com.synevo.allinone.Java_Activity;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.SimpleColorFilter;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.synevo.allinone.Java_Classes.Appclass;
import com.synevo.allinone.Java_Classes.NativeAds;
import com.synevo.allinone.Java_Classes.Scanners_miscellaneous;
import com.synevo.allinone.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

public class Scanner_Activity_miscellaneous extends AppCompatActivity {

    /**
     * Captures a trailing file extension, meaning the final dot plus the characters after it, as
     * long as something comes before the dot: "clip.mp4" yields ".mp4", "archive.tar.gz" yields
     * ".gz", and ".hidden" gives no match.
     */
    private static final Pattern ext = Pattern.compile("(?<=.)\\.[^.]+$");
    public ImageView imag_nav;
    public LottieAnimationView lottieAnimationView;
    private FrameLayout ads_scan;
    private final static String ADMOB_AD_UNIT_IDS = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    private TextView scan_txt;
    public LinearLayout deep_scan;
    public FrameLayout frameLayout;
    private TextView number_text;
    public Bitmap bm;
    /**
     * Static field, so one map is shared by every instance of this activity rather than reset when
     * a new one is created.
     */
    public static HashMap<String, ArrayList<String>> folderImage = new HashMap<String, ArrayList<String>>();
    public Scanners_miscellaneous scanners;
    public int count = 0;
    public ImageButton view_restore;
    public ImageButton scan_img;
    public String l, l1, l2;
    public long total_size = 0;
    public Button show_unhide_pictures;
    public TextView scanning, load;
    public int limit=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner_miscallenous);

        // Title text is set on the toolbar's own TextView, and the default action bar title is
        // disabled so it does not appear alongside it.
        Toolbar toolbar = findViewById(R.id.toolbarscanner);
        TextView title= toolbar.findViewById(R.id.toolbar_Stitle);
        setSupportActionBar(toolbar);
        title.setText(R.string.scannings);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        number_text = findViewById(R.id.number_text);
        scan_txt = findViewById(R.id.scan_txt);
        scan_img = findViewById(R.id.scan_img);
        load = findViewById(R.id.load);
        ads_scan = findViewById(R.id.ads_scan);
        imag_nav = findViewById(R.id.imag_nav);

        // check is purchase or not
        getSharedPreferences("Purchase", MODE_PRIVATE).getString("purchase_sel", "not").equals("purchase");

        // native ads are turned off
        if (false) {
            //initialize Ads
            new NativeAds(Scanner_Activity_miscellaneous.this,Appclass.ADMOB_AD_UNIT_ID_Other,ads_scan, imag_nav, R.layout.ad_unified);

        }

        lottieAnimationView = findViewById(R.id.animation_view);

        deep_scan = findViewById(R.id.deep_scan);

        // Registered after all the fields it reads have been bound, so each of them has already
        // been assigned when the user taps.
        deep_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                number_text.setVisibility(View.VISIBLE);
                // The counter starts from the detect_zero text each time a scan begins.
                number_text.setText(getResources().getString(R.string.detect_zero));

                deep_scan.setVisibility(View.GONE);
                imag_nav.setImageResource(R.drawable.logo_out);
                lottieAnimationView.setVisibility(View.VISIBLE);

                int color = ContextCompat.getColor(Scanner_Activity_miscellaneous.this, R.color.colorPrimaryDark);

                SimpleColorFilter filter = new SimpleColorFilter(color);

                // The "**" wildcard targets every layer, so one color filter built from
                // colorPrimaryDark tints the entire animation.
                lottieAnimationView.addValueCallback(new KeyPath("**"),
                        LottieProperty.COLOR_FILTER
                        , new LottieValueCallback<ColorFilter>(filter));


                lottieAnimationView.setAnimation(R.raw.load);
                load.setVisibility(View.VISIBLE);
                scanners = new Scanners_miscellaneous(Scanner_Activity_miscellaneous.this,imag_nav,number_text,deep_scan,scan_img,scan_txt,lottieAnimationView,load,0);
                scanners.execute();
            }
        });


    }
}
