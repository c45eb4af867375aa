/*
 * Shows Model items in a RecyclerView. Each row is inflated from a layout id chosen by the caller,
 * and Glide fills it with the image loaded from the item's getImagesfire value. Tapping a row
 * starts Restore_views with that row's position as the position extra, and Restore_views uses it
 * to pick its starting page.
 */
package com.synevo.allinone.Java_Activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.synevo.allinone.Java_Classes.Model;
import com.synevo.allinone.R;

import java.util.ArrayList;
import java.util.Map;

public class RecyclerViewSentAdapter extends RecyclerView.Adapter<ViewHolderSent> {

    public Context context;
    public int lastPosition = -1;
    public View myItemView;
    public Uri savedImageURI;

  public  ArrayList< String> selectedPaths = new ArrayList<> ();
    private int customLayout;
    private ArrayList<Model> itemlist ;
    private ArrayList<Map<String, String>> itemlists;


    public RecyclerViewSentAdapter(Context context, ArrayList<Model> list, int layout) {
        // The caller's list is kept by reference, not copied, and it may be null; getItemCount
        // turns null into zero rows.
        this.itemlist=new ArrayList<>();
        this.context = context;
        this.itemlist=list;
        this.customLayout = layout;
    }


    @Override
    public ViewHolderSent  onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each inflation overwrites myItemView, so after several rows are created it holds only
        // the most recent one.
        myItemView = LayoutInflater.from(parent.getContext()).inflate(customLayout, parent, false); // Inflate the layout & return what we inflate
        return new ViewHolderSent(myItemView);
    }

    @Override
    public int getItemCount() {

        return (itemlist == null) ? 0 : itemlist.size();
    }

    @Override
    public void onBindViewHolder(ViewHolderSent mViewHolder, int newPosition) {
        Model up = itemlist.get(newPosition);

        // A black placeholder shows until the load finishes. The request is made with the image
        // view's own context.
        Glide.with(mViewHolder.imag.getContext()).load(up.getImagesfire()).placeholder(R.color.black).into(mViewHolder.imag);

        // Each bind sets a new listener, replacing the old one, and that listener sends the
        // position this row was bound with.
        mViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int new_pos=newPosition;
                Intent intent=new Intent(context, Restore_views.class);
                // Restore_views reads this as its starting page; the third row sends 2.
                intent.putExtra("position",new_pos);
                // Restore_views pages through paths stored in preferences, not through itemlist.
                // The position lands on the same image only when that stored list has the same
                // order as itemlist.
                context.startActivity(intent);

            }
        });

    }

}
