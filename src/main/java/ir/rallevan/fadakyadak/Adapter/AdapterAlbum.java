/*
 * Shows album images in a grid-like RecyclerView row by row, each loaded with Glide from the
 * shared base URL plus the item's image path. Tapping any image opens ActivityZoomImage and hands
 * it the whole album list, not just the tapped item.
 */
package ir.rallevan.fadakyadak.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.rallevan.fadakyadak.ActivityZoomImage;
import ir.rallevan.fadakyadak.Model.PAlbum;
import ir.rallevan.fadakyadak.R;
import ir.rallevan.fadakyadak.webService.userInfo;

import java.util.ArrayList;
import java.util.List;

public class AdapterAlbum extends RecyclerView.Adapter<AdapterAlbum.MyViewHolder> {

    private List<PAlbum> myAlbum;
    public Context context;

    public AdapterAlbum(List<PAlbum> myAlbum, Context context) {
        this.myAlbum = myAlbum;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.lay_album, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Any exception thrown while building the Glide request is swallowed, so the image view
        // keeps whatever it showed before. Failures during the load itself show default_products
        // instead.
        final PAlbum detail = myAlbum.get(position);
        try{
            Glide.with(context).load(userInfo.getBaseUrl() + detail.getImg()).error(R.mipmap.default_products).into(holder.image);
        }catch (Exception e){

        }
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                // The cast requires the list given to the constructor to be an ArrayList of
                // Parcelable albums. The full list goes under the key "list", and the tapped
                // position is not sent.
                bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) myAlbum);

                Intent zoom = new Intent(context,ActivityZoomImage.class);
                // The transition call below casts context to Activity, so the adapter must be
                // built with an Activity context even though NEW_TASK is set.
                zoom.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                zoom.putExtras(bundle);
                context.startActivity(zoom);
                ((Activity)context).overridePendingTransition(R.anim.anim_scaleup,R.anim.anim_fadeout1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return myAlbum.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView image;

        public MyViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.imgalbm);

        }
    }
}
