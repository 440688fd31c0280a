/*
 * Shows banner images loaded with Glide from the base URL plus each banner's image path. Tapping a
 * banner opens ActivityProLists with that banner's id, its title and a fixed code string.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.rallevan.fadakyadak.ActivityProLists;
import ir.rallevan.fadakyadak.Model.Banner;
import ir.rallevan.fadakyadak.R;
import ir.rallevan.fadakyadak.webService.userInfo;

import java.util.List;

public class AdapterBanner extends RecyclerView.Adapter<AdapterBanner.MyViewHolder> {

    private List<Banner> myBanner;
    public Context context;

    public AdapterBanner(List<Banner> myBanner, Context context) {
        this.myBanner = myBanner;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.lay_banner, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        final Banner detail = myBanner.get(position);

        // Exceptions while building the request are dropped and leave the view unchanged. Load
        // failures show noimage_found.
        try{
            Glide.with(context).load(userInfo.getBaseUrl() + detail.getBnrimg()).error(R.mipmap.noimage_found).into(holder.image);
        }catch (Exception e){

        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,ActivityProLists.class);
                // NEW_TASK lets this start from a non-Activity context, since no transition cast
                // is made here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("bnr",detail.getBnrId());
                // The same fixed code is sent for every banner, and ActivityProLists decides what
                // it means.
                intent.putExtra("code","103");
                intent.putExtra("title",detail.getBnrtitle());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return myBanner.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView image;

        public MyViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.imgBanner);

        }
    }
}
