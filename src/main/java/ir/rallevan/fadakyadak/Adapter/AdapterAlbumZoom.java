/*
 * Displays album images and, when built in select mode, lets exactly one of them be chosen. A tap
 * marks that album selected, clears the flag on every other album, broadcasts a "changeimage"
 * intent carrying the image path through LocalBroadcastManager, then rebinds all rows. The
 * selected flag lives on the caller's PAlbum objects, so the caller sees the selection in its own
 * list.
 */
package ir.rallevan.fadakyadak.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.rallevan.fadakyadak.Model.PAlbum;
import ir.rallevan.fadakyadak.R;
import ir.rallevan.fadakyadak.webService.userInfo;

import java.util.List;

public class AdapterAlbumZoom extends RecyclerView.Adapter<AdapterAlbumZoom.MyViewHolder> {

    private List<PAlbum> myAlbum;
    public Context context;
    /**
     * When false, taps do nothing and the selection overlay is never shown, so the adapter only
     * displays images.
     */
    private boolean select_mode;

    public AdapterAlbumZoom(List<PAlbum> myAlbum, Context context, boolean selectMode) {
        this.myAlbum = myAlbum;
        this.context = context;
        select_mode = selectMode;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.lay_album_zoom, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        final PAlbum detail = myAlbum.get(position);
        // An empty image path hides the row but it still counts in getItemCount. getImg must not
        // return null here.
        if (detail.getImg().isEmpty())
            holder.itemView.setVisibility(View.GONE);
        else
            holder.itemView.setVisibility(View.VISIBLE);

        // The bac overlay marks the selected album. A flag left set from earlier is ignored
        // outside select mode.
        if (detail.isSelected() && select_mode)
            holder.bac.setVisibility(View.VISIBLE);
        else
            holder.bac.setVisibility(View.GONE);

        Glide.with(context).load(userInfo.getBaseUrl() + detail.getImg()).error(R.mipmap.default_products).into(holder.image);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!select_mode)
                    return;

                Intent intent = new Intent("changeimage");
                intent.putExtra("img",detail.getImg());

                // Selection is matched by id, so albums sharing an id would all become selected.
                // getId must not be null.
                for (int i=0;i<myAlbum.size();i++){
                    if (myAlbum.get(i).getId().equals(detail.getId()))
                        myAlbum.get(i).setSelected(true);
                    else
                        myAlbum.get(i).setSelected(false);
                }

                // The flags are updated before the broadcast is sent. notifyDataSetChanged then
                // rebinds every row, which moves the overlay to the new choice.
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                notifyDataSetChanged();
            }
        });


    }

    @Override
    public int getItemCount() {
        return myAlbum.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        /**
         * Overlay view shown over the selected item.
         */
        ConstraintLayout bac;

        public MyViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.myZoomageView);
            bac = view.findViewById(R.id.bac);

        }
    }
}
