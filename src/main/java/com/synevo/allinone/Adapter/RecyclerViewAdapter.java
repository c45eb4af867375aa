/*
 * Shows a grid or list of images loaded from local file paths through Glide. Each Model gives a
 * file path through getImagesfire. Tapping a row opens Restore_views with that row's adapter
 * position. Rows are inflated from the layout id passed to the constructor, and every view type
 * uses that same layout.
 */
package com.synevo.allinone.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.synevo.allinone.Java_Activity.Restore_views;
import com.synevo.allinone.Java_Classes.Model;
import com.synevo.allinone.R;

import java.io.File;
import java.util.ArrayList;

public class RecyclerViewAdapter extends RecyclerView.Adapter<ViewHolder> {
    public Context context;
    public int lastPosition = -1;
    public ArrayList<String> paths = new ArrayList<>();
    public Bitmap bitmap;
    public adsViewholders holderss;
    public View myItemView;
    public Uri savedImageURI;
    public FrameLayout frameLayout;

    private static final int type_guide = 0;
    private static final int type_ads = 1;
    private static final String ADMOB_AD_UNIT_ID = "YOUR_ADMOB_AD_UNIT_ID";
    private ArrayList<Model> itemlist;
    private int customLayout;


    //pass the items array to the list
    public RecyclerViewAdapter(Context context, ArrayList<Model> itemlist,int customLayout) {
        this.itemlist = itemlist;
        this.context = context;
        this.customLayout=customLayout;
        this.frameLayout=frameLayout;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // viewType is ignored, so every row uses customLayout; myItemView only ever holds the
            // most recently inflated row.
            myItemView = LayoutInflater.from(parent.getContext()).inflate(customLayout, parent,false);
            return new ViewHolder(myItemView);
        }

    @Override
    public void onBindViewHolder( ViewHolder holder, int newPosition) {
        // The model path is wrapped as a file Uri, so it must be an absolute filesystem path.
        // Black is shown until Glide finishes loading.
        Model model = itemlist.get(newPosition);

        RequestManager manager = Glide.with(holder.imag.getContext());
        manager.asDrawable()
                .load(Uri.fromFile(new File(model.getImagesfire())))
                .placeholder(R.color.black)
                .into(holder.imag);

        // The listener captures the position at bind time, and Restore_views receives it under the
        // "position" extra.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Restore_views.class);
                intent.putExtra("position", newPosition);
                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is reported as empty, so RecyclerView binds no rows instead of throwing.
        return (itemlist == null) ? 0 : itemlist.size();
    }



    }
