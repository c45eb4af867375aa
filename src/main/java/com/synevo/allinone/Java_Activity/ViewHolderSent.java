/*
 * Holds the single ImageView, found by the id Imagex, that a RecyclerView row uses to show an
 * image, so binding code can reach it without looking it up each time.
 */
package com.synevo.allinone.Java_Activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.synevo.allinone.R;

public class ViewHolderSent extends RecyclerView.ViewHolder {
    public ImageView imag;

    public ViewHolderSent(@NonNull View itemView) {
        super(itemView);
        imag = itemView.findViewById(R.id.Imagex);
    }
}
