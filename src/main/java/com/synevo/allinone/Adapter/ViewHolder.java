package com.synevo.allinone.Adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.synevo.allinone.R;

// view holder class to store the views for each item in recycler view.
public class ViewHolder extends RecyclerView.ViewHolder {
    /**
     * Filled from R.id.Imagex, and null if customLayout lacks that id.
     */
    public ImageView imag;

    public ViewHolder(View itemView) {
        super(itemView);
        imag = itemView.findViewById(R.id.Imagex);
    }
}
