/*
 * Adapter that turns a list of videos into RecyclerView rows, each showing a thumbnail and a
 * title. It takes a playlist list and a search-result list, and it is built with one of them null.
 * getItemCount counts whichever list is set. onBindViewHolder fills each row from that list and
 * sets a click handler that passes the row's item to the shared listener. If both lists were set,
 * the search block runs second, so its thumbnail, title and click handler would win.
 */
package com.player.alena.youtubeforbaby;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.player.alena.youtubeforbaby.models.Items;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyVideoRecyclerViewAdapter extends RecyclerView.Adapter<MyVideoRecyclerViewAdapter.ViewHolder> {

    /**
     * When non-null, this list fixes the row count and is bound first.
     */
    private final List<Items> itemsList;
    private final List<com.player.alena.youtubeforbaby.models.modelSearch.Items> itemsSearch;
    /**
     * Receives the clicked item; while it is null, clicks do nothing.
     */
    private final TrendingFragment.OnListFragmentInteractionListener mListener;
    String type;
    Context context;

    public MyVideoRecyclerViewAdapter(Context context,List<Items> items, List<com.player.alena.youtubeforbaby.models.modelSearch.Items> itemsSearch, TrendingFragment.OnListFragmentInteractionListener listener,String type) {
        itemsList = items;
        this.itemsSearch = itemsSearch;
        mListener = listener;
        this.type = type;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycle_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (itemsList != null) {
            holder.mItem = itemsList.get(position);
            // The high-quality thumbnail URL is loaded only when the snippet has thumbnails, and
            // it is scaled to fill the view with a center crop.
            if(itemsList.get(position).getSnippet().getThumbnails()!=null) Picasso.get().load(itemsList.get(position).getSnippet().getThumbnails().getHigh().getUrl()).fit().centerCrop().into(holder.thumbnail);
            holder.video_namename.setText(this.itemsList.get(position).getSnippet().getTitle());

            // The click handler captures the bound position, so a click reports the item at that
            // index of itemsList.
            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mListener) {
                        mListener.onListFragmentInteraction(itemsList.get(position));
                    }
                }
            });
        }

        if (itemsSearch != null) {
            holder.mItemSearch = itemsSearch.get(position);
            // Unlike the playlist branch, this path reads the thumbnails without a null check.
            Picasso.get().load(itemsSearch.get(position).getSnippet().getThumbnails().getHigh().getUrl()).fit().centerCrop().into(holder.thumbnail);
            holder.video_namename.setText(itemsSearch.get(position).getSnippet().getTitle());
            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mListener) {
                        mListener.onListFragmentInteraction(itemsSearch.get(position));
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // itemsSearch is read whenever itemsList is null.
        return itemsList!= null? itemsList.size(): itemsSearch.size();
    }

    /**
     * Looks up the title and thumbnail views once per row; mItem or mItemSearch records the item
     * last bound to the row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView video_namename;
        public final ImageView thumbnail;
        public Items mItem;
        public com.player.alena.youtubeforbaby.models.modelSearch.Items mItemSearch;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            video_namename = (TextView) view.findViewById(R.id.video_namename);
            thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
        }


    }

}
