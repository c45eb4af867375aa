/*
 * Shows a list of Lang_item entries in a RecyclerView, one row per entry, each row inflated from
 * item_style with the entry's title in its text view. The adapter keeps the list reference it is
 * given, so row count and row text always follow that list.
 */
package com.synevo.allinone.Java_Activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synevo.allinone.Java_Classes.Lang_item;
import com.synevo.allinone.R;

import java.util.ArrayList;

public class Adapter extends RecyclerView.Adapter<Adapter.MyViewHolders> {

    public Context context;
    private ArrayList<Lang_item> Listg;
    private static final int type_guide=0;
    private static final int type_ads=1;
    public adsViewholder holderss;
    private static final String ADMOB_AD_UNIT_IDS = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    public Adapter(Context context, ArrayList<Lang_item> arrayList) {
        this.context=context;
        this.Listg = arrayList;
    }


    /**
     * Every row is inflated from the same layout, whatever view type is passed in.
     */
    @Override
    public MyViewHolders onCreateViewHolder(ViewGroup viewGroup, int type) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_style, viewGroup, false);
        return new MyViewHolders(view);


    }

    @Override
    public int getItemCount() {
        // The row count is read straight from the list, so adding or removing entries needs a
        // notify call before RecyclerView shows the change.
        return Listg.size();

    }

    @Override
    public void onBindViewHolder(MyViewHolders myViewHolders, int i) {
        // Position i indexes the list directly. RecyclerView only binds positions below
        // getItemCount, so i stays in range.
        Lang_item currentList = Listg.get(i);
        myViewHolders.title.setText(currentList.getTitle());

    }


    /**
     * Looks up the title view once per inflated row, so each bind only has to set text.
     */
    public class MyViewHolders extends RecyclerView.ViewHolder{

        public TextView title;
    public MyViewHolders(View view) {

        super(view);



        title = view.findViewById(R.id.lan_tvs);
    }
}

    public class adsViewholder extends RecyclerView.ViewHolder {
        public FrameLayout frameLayout;
        public adsViewholder(View itemView) {
            super(itemView);

        }
    }


}
