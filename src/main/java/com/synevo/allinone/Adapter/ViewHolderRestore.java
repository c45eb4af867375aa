package com.synevo.allinone.Adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.synevo.allinone.R;

// view holder class to store the views for each item in recycler view.
public class ViewHolderRestore extends RecyclerView.ViewHolder {
    public ImageView imag;
    /**
     * The check mark shown for selected items. The layout must contain R.id.Imagecheck, otherwise
     * this is null.
     */
    public ImageView Imagecheck;

    public ViewHolderRestore(View itemView) {
        super(itemView);
        imag = itemView.findViewById(R.id.Imagex);
        Imagecheck = itemView.findViewById(R.id.Imagecheck);
    }
}
