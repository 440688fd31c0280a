/*
 * Shows a product's album pictures in the product-grid cell layout, where an item with id "0"
 * stands for adding a new picture. Real pictures load through Glide under a delete-picture label.
 * The "0" item shows the adpic drawable and, when tapped, sends a "pickAlbume" local broadcast;
 * taps on other items do nothing here. As in the product grid, binding the item six from the end
 * sends "get_store_products".
 */
package ir.rallevan.fadakyadak.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.rallevan.fadakyadak.Model.PAlbum;
import ir.rallevan.fadakyadak.R;
import ir.rallevan.fadakyadak.ShopKeeperEditProduct;
import ir.rallevan.fadakyadak.myClasses.PersianNumber;
import ir.rallevan.fadakyadak.webService.userInfo;

import java.util.List;

public class ProductsGridAlbumAdapter extends RecyclerView.Adapter<ProductsGridAlbumAdapter.MyViewHolder> {
    private List<PAlbum> myAlbum;
    public Context context;

    public ProductsGridAlbumAdapter(List<PAlbum> myAlbum, Context context) {
        this.myAlbum = myAlbum;
        this.context = context;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView confirm;


        public MyViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.img);
            confirm = view.findViewById(R.id.not_confirm);
        }


    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View itemView = LayoutInflater.from(context).inflate(R.layout.progrid_layout, parent, false);
        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        final PAlbum detail = myAlbum.get(position);

        // Fires only when exactly position size - 6 binds, so an album of fewer than 6 items never
        // sends it.
        if (position + 6 == getItemCount()) {
            Intent intent = new Intent("get_store_products");
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }

        // id "0" is the placeholder item for adding a new picture
        if (detail.getId().equals("0")) {
            holder.confirm.setVisibility(View.GONE);
            // a picture still loading for this recycled cell would replace the placeholder
            Glide.with(context).clear(holder.img);
            holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.adpic));
        } else {
            // not_confirm serves here as a label shown on every real picture and hidden on the
            // placeholder; both are set each bind because holders are recycled.
            holder.confirm.setText("حذف تصویر");
            holder.confirm.setVisibility(View.VISIBLE);
            Glide.with(context).load(userInfo.getBaseUrl() + detail.getImg()).error(R.mipmap.noimage).into(holder.img);
        }


        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the placeholder reacts to a tap; the label view gets no listener in this
                // adapter.
                if (detail.getId().equals("0")) {
                    Intent p = new Intent("pickAlbume");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(p);
                }
            }
        });


    }


    private void Edit(String id) {
        Intent intent = new Intent(context, ShopKeeperEditProduct.class);
        intent.putExtra("id", Integer.parseInt(PersianNumber.ChangeToEnglish(id)));
        context.startActivity(intent);

    }

    @Override
    public int getItemCount() {
        return myAlbum.size();
    }
}
