/*
 * Holds the FrameLayout found by id in its row view so a binder can place views into it.
 * RecyclerViewAdapter declares a field of this type.
 */
package com.synevo.allinone.Adapter;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.synevo.allinone.R;

public class adsViewholders extends RecyclerView.ViewHolder {

    public FrameLayout frameLayout;

    public adsViewholders(View itemView) {
        super(itemView);
        frameLayout=itemView.findViewById(R.id.fl_adplaceholdersH);
    }


}
