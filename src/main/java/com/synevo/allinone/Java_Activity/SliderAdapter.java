/*
 * Supplies the slider's pages from two parallel string lists, one title and one detail text per
 * page. The page count comes from the title list alone, so the detail list must be at least as
 * long. Each page view is inflated when needed, added to the pager and used itself as the page
 * key. isViewFromObject checks that key by identity, and destroyItem removes it from the pager.
 */
package com.synevo.allinone.Java_Activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.synevo.allinone.R;

import java.util.ArrayList;

public class SliderAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<String> tvList;
    private ArrayList<String> tvDetail;
    private LinearLayout adView;

    /**
     * Keeps the caller's lists themselves rather than copies. The image list argument is not
     * stored.
     */
    public SliderAdapter(Context context, ArrayList<String> tv_list, ArrayList<String> tv_detail_list, ArrayList<Integer> image) {
        this.context = context;
        this.tvList = tv_list;
        this.tvDetail = tv_detail_list;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getCount() {
        return tvList.size();
    }


    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup inflater, int position) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = layoutInflater.inflate(R.layout.item_slider, null);
        TextView tvSpanish = layout.findViewById(R.id.textView);
        TextView tvIngress = layout.findViewById(R.id.textView1);

        // textView shows the detail entry and textView1 shows the title entry for the same
        // position.
        tvSpanish.setText(tvDetail.get(position));
        tvIngress.setText(tvList.get(position));
        ((ViewPager) inflater).addView(layout, 0);
        return layout;
    }

}
