/*
 * Binds each Product to a row showing image, name, the original price and the price after
 * discount. A tap opens ActivityProSingle with the Bundle from ActivityProSingle.Extras. The list
 * field refers to the caller's own list, so the caller changes it and notifies the adapter.
 */
package ir.rallevan.fadakyadak.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.rallevan.fadakyadak.ActivityProSingle;
import ir.rallevan.fadakyadak.MainInfo;
import ir.rallevan.fadakyadak.Model.Product;
import ir.rallevan.fadakyadak.R;
import ir.rallevan.fadakyadak.myClasses.PriceDecor;
import ir.rallevan.fadakyadak.webService.userInfo;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Products as rows or grid cells (the caller's layout manager decides): image, name, price and the
 * price after discount. A tap opens the product page.
 */
public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.MyViewHolder> {
    private List<Product> list;
    /**
     * Prices show at most one decimal: 1250.5 shows "1250.5" and 1250.0 shows "1250".
     */
    static DecimalFormat formatter = new DecimalFormat("#.#");
    public Context context;

    public ProductListAdapter(List<Product> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.lay_product_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final Product detail = list.get(position);
        // Uses the same formula as endprice in Extras: price 8000 and off 800 give 7200, and a
        // negative off counts as 0.
        double endPrice = Math.round(detail.getPrice() - Math.max(0, detail.getOff()));
        holder.name.setText(detail.getPName());
        holder.price.setText(PriceDecor.progress(formatter.format(detail.getPrice())) + " " + MainInfo.getUnit());
        holder.price.setPaintFlags(holder.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The crossed-out original price shows only when off is above 0, so a row without a
        // discount shows a single price.
        holder.price.setVisibility(detail.getOff() > 0 ? View.VISIBLE : View.GONE);
        holder.endPrice.setText(PriceDecor.progress(formatter.format(endPrice)) + " " + MainInfo.getUnit());
        // A failed image load shows the no-image placeholder.
        Glide.with(context).load(userInfo.getBaseUrl() + detail.getImg()).error(R.mipmap.noimage).into(holder.img);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActivityProSingle.class);
                // Needed when context is not an Activity, since starting an activity from another
                // context requires the new-task flag.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The Bundle from Extras includes a name, so the product page skips the server
                // lookup.
                intent.putExtras(ActivityProSingle.Extras(detail));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name;
        TextView price;
        TextView endPrice;

        public MyViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.img);
            name = view.findViewById(R.id.name);
            price = view.findViewById(R.id.MainPrice);
            endPrice = view.findViewById(R.id.priceoff);
        }
    }
}
