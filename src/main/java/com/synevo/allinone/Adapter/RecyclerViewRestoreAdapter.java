/*
 * Shows images from a list of path strings and marks the ones whose path is in selected_usersList
 * with a tint and a check icon. The selection list is the caller's own object, so changes the
 * caller makes show up on the next bind. removeItem deletes the file with the same name from the
 * camera folder, then removes the row and notifies RecyclerView.
 */
package com.synevo.allinone.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.synevo.allinone.R;

import java.io.File;
import java.util.ArrayList;

public class RecyclerViewRestoreAdapter extends RecyclerView.Adapter<ViewHolderRestore> {
    public Context context;
    public int lastPosition = -1;
    public ArrayList<String> paths = new ArrayList<>();
    public ArrayList<String> selected_usersList = new ArrayList<>();
    public Bitmap bitmap;
    public View myItemView;
    public Uri savedImageURI;
    public ArrayList<String> itemlist;
    private int customLayout;


    //pass the items array to the list
    public RecyclerViewRestoreAdapter(Context context, ArrayList<String> itemlist, ArrayList<String> selected_usersList, int customLayout) {
        this.itemlist = itemlist;
        this.context = context;
        this.customLayout = customLayout;
        // Replaces the empty default list with the caller's list, so both sides share one object.
        this.selected_usersList = selected_usersList;

    }

    @Override
    public ViewHolderRestore onCreateViewHolder(ViewGroup parent, int viewType) {

        myItemView = LayoutInflater.from(parent.getContext()).inflate(customLayout, parent, false);
        return new ViewHolderRestore(myItemView);
    }

    @Override
    public void onBindViewHolder(ViewHolderRestore holder, int newPosition) {
        String Path = itemlist.get(newPosition);

        Glide.with(holder.imag.getContext())
                .load(Path)
                .placeholder(R.color.black)
                .into(holder.imag);

        // Both branches reset the tint and the check icon, because recycled views keep the state
        // of the row they showed before. A matching path gets a translucent argb(65, 64, 66, 1)
        // overlay, and any other path gets a fully transparent filter.
        if (selected_usersList.contains(itemlist.get(newPosition))) {
            holder.imag.setColorFilter(Color.argb(65, 64, 66, 1));
            holder.Imagecheck.setVisibility(View.VISIBLE);
        } else {
            holder.imag.setColorFilter(Color.argb(0, 0, 0, 0));
            holder.Imagecheck.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return (itemlist == null) ? 0 : itemlist.size();
    }

    public void removeItem(int position) {
        // Only an empty list is guarded; position must still be a valid index, or get and remove
        // throw.
        if (itemlist.size() != 0) {
            File file = new File(itemlist.get(position));
            // Only the file name is kept from the stored path, and it is looked up under
            // DCIM/Camera on external storage. For example, /x/y/IMG_1.jpg targets
            // DCIM/Camera/IMG_1.jpg. The result of delete is ignored, so the row is removed even
            // if no file was deleted.
            String Path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
            File sdLoc = new File(Path, file.getName());
            sdLoc.delete();
            itemlist.remove(position);
            notifyItemRemoved(position);
            // Rebinds the rows from the removed index onward so they redraw with the shifted list
            // contents.
            notifyItemRangeChanged(position, itemlist.size());
        }
    }
}
