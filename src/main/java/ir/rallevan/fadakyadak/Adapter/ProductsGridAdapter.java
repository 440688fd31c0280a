/*
 * Shows products as an image grid and routes taps to a product detail page or to a shop-keeper
 * edit screen. The public storeid, 0 after construction, picks the mode. Above zero, disabled or
 * hidden products and long presses open ShopKeeperEditProduct; otherwise every tap opens
 * ActivityProSingle. Binding the item six from the end sends a "get_store_products" local
 * broadcast.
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

import ir.rallevan.fadakyadak.ActivityProSingle;
import ir.rallevan.fadakyadak.Model.Product;
import ir.rallevan.fadakyadak.R;
import ir.rallevan.fadakyadak.ShopKeeperEditProduct;
import ir.rallevan.fadakyadak.myClasses.PersianNumber;
import ir.rallevan.fadakyadak.webService.userInfo;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class ProductsGridAdapter extends RecyclerView.Adapter<ProductsGridAdapter.MyViewHolder> {
    /**
     * Read when an image is tapped or long-pressed, not when bound, so a new value applies to rows
     * already shown.
     */
    public int storeid;
    private List<Product> myProducts;
    static DecimalFormat formatter = new DecimalFormat("#.#");
    public Context context;

    public ProductsGridAdapter(List<Product> myProducts, Context context) {
        this.myProducts = myProducts;
        this.context = context;
        this.storeid = 0;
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

        final Product detail = myProducts.get(position);

        // ask for the next page shortly before the end of the list
        if (position + 6 == getItemCount()) {
            // Only the exact position size - 6 triggers it: with 20 items, binding position 14
            // sends it, and scrolling back over 14 sends it again. A list of fewer than 6 items
            // never does.
            Intent intent = new Intent("get_store_products");
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }


        // Both branches are needed because a recycled holder keeps the previous product's
        // not_confirm state.
        if (detail.isDisable()) {
            holder.confirm.setVisibility(View.VISIBLE);
        } else {
            holder.confirm.setVisibility(View.GONE);
        }

        Glide.with(context).load(userInfo.getBaseUrl() + detail.getImg()).error(R.mipmap.noimage).into(holder.img);


        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (storeid > 0) {
                    // Disabled or not visible products return early into Edit, so no detail intent
                    // is built for them.
                    if (detail.isDisable()) {
                        Edit(detail.getId());
                        return;
                    }

                    if (!detail.isVisible()) {
                        Edit(detail.getId());
                        return;
                    }
                }

                Intent mainAct = new Intent(context, ActivityProSingle.class);
                mainAct.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The id is sent as a string here, and endprice is price minus off with no
                // rounding, so 12500 and 1500.4 give 10999.6.
                mainAct.putExtra("id", detail.getId() + "");
                mainAct.putExtra("name", detail.getPName());
                mainAct.putExtra("price", detail.getPrice());
                mainAct.putExtra("consumer", detail.getConsumer());
                mainAct.putExtra("endprice", detail.getPrice() - detail.getOff());
                mainAct.putExtra("img", detail.getImg());
                // Strips a trailing ".0", in Latin or Persian digits, so whole discounts are sent
                // as integer text. For example, 1500.0 becomes "1500" and 1500.05 stays as it is.
                String offText = BigDecimal.valueOf(detail.getOff()).toPlainString();
                offText = offText.replaceAll("\\.0$", "");
                offText = offText.replaceAll("\\.۰$", "");
                mainAct.putExtra("off", offText);
                // stack, up, min and unit are sent as strings.
                mainAct.putExtra("stack", detail.getStack() + "");
                mainAct.putExtra("cat1", detail.getCat1());
                mainAct.putExtra("cat2", detail.getCat2());
                mainAct.putExtra("up", "" + detail.getUp());
                mainAct.putExtra("min", "" + detail.getMin());
                mainAct.putExtra("unit", "" + detail.getVahed());
                mainAct.putExtra("box", detail.getBox());
                mainAct.putExtra("price2", detail.getPrice2());
                mainAct.putExtra("type", detail.getType());
                mainAct.putExtra("code", detail.getpCode());
                mainAct.putExtra("seen", detail.getP_views());
                mainAct.putExtra("buys", detail.getP_orders());
                context.startActivity(mainAct);
            }
        });

        holder.img.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning false leaves the long press unconsumed, so it opens nothing without a
                // store id.
                if (storeid <= 0) {
                    return false;
                }

                Edit(detail.getId());
                return true;
            }
        });


    }


    /**
     * Converts the id with ChangeToEnglish before Integer.parseInt, which throws
     * NumberFormatException for an id that is not a whole number; storeid is passed along.
     */
    private void Edit(String id) {
        Intent intent = new Intent(context, ShopKeeperEditProduct.class);
        intent.putExtra("id", Integer.parseInt(PersianNumber.ChangeToEnglish(id)));
        intent.putExtra("storeid", storeid);
        context.startActivity(intent);

    }


    @Override
    public int getItemCount() {
        return myProducts.size();
    }
}
