/*
 * Pages through image paths full screen in a ViewPager, one page per path. Each page is inflated
 * from restore_view_layout, and Glide loads its image with hardware bitmaps turned off. Each page
 * also has a close button that finishes the hosting activity. The page's root view is returned as
 * the page key and removed again in destroyItem, which is why isViewFromObject compares the view
 * with that object.
 */
package com.synevo.allinone.Java_Activity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.synevo.allinone.R;

import java.util.ArrayList;
import java.util.Objects;

public class FullScreenImageAdapter extends PagerAdapter {

    private Activity _activity;
    private ArrayList<String> _imagePaths;
    private LayoutInflater inflater;

    // constructor
    public FullScreenImageAdapter(Activity activity,
                                  ArrayList<String> imagePaths) {
        this._activity = activity;
        this._imagePaths = imagePaths;
    }

    @Override
    public int getCount() {
        return this._imagePaths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the page's root view itself, so an identity check
        // is enough. The cast requires that root to be a RelativeLayout.
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // The inflater is fetched again each time a page is created, and stored in the field.
        inflater = (LayoutInflater) this._activity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.restore_view_layout, container,
                false);


        ImageView imgDisplay = view.findViewById(R.id.imgDisplay);
        Button btnClose = view.findViewById(R.id.btnClose);
        // Fails fast with this message when no activity was passed in, before Glide is asked to
        // load anything.
        Objects.requireNonNull(_activity,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        // Turning off ALLOW_HARDWARE_CONFIG keeps the decoded bitmap out of hardware-only memory,
        // so it stays readable like an ordinary bitmap.
        Glide.with(_activity)
                .load(_imagePaths.get(position))
                .set(Downsampler.ALLOW_HARDWARE_CONFIG, Boolean.FALSE)
                .into(imgDisplay);

        // close button click event
        btnClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Closing any page ends the whole viewer activity, not just that page.
                _activity.finish();
            }
        });

        ((ViewPager) container).addView(view);

        // The same view must be returned as the key, because destroyItem casts and removes it.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((RelativeLayout) object);
    }

}
