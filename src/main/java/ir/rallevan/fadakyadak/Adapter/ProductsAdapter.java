/*
 * Binds a list of Product items into horizontally scrolled cards showing name, image, original and
 * discounted price and discount percentage. onBindViewHolder first normalizes each Product in
 * place, so its type, name, max and stack changes stay in the shared list. It then derives the
 * rounded end price, sets the price views' visibility from the shop-price setting, login token and
 * blacklist flag, and wires two taps. Tapping the card, or the add button when stack is below one,
 * sends the product's fields as a local "relatpro" broadcast; the add button with stock opens
 * ActivityAddToBasket with the same extras.
 */
package ir.rallevan.fadakyadak.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.rallevan.fadakyadak.ActivityAddToBasket;
import ir.rallevan.fadakyadak.MainInfo;
import ir.rallevan.fadakyadak.Model.Product;
import ir.rallevan.fadakyadak.MyBasket;
import ir.rallevan.fadakyadak.R;
import ir.rallevan.fadakyadak.myClasses.PersianNumber;
import ir.rallevan.fadakyadak.myClasses.PriceDecor;
import ir.rallevan.fadakyadak.webService.userInfo;

import java.text.DecimalFormat;
import java.util.List;

public class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.MyViewHolder> {
    private List<Product> myProducts;
    /**
     * Shared by every instance; "#.#" keeps at most one fraction digit and no grouping, with
     * DecimalFormat's default half-even rounding, so 12500.0 formats as "12500" and 10999.75 as
     * "10999.8".
     */
    static DecimalFormat formatter = new DecimalFormat("#.#");
    public Context context;

    public ProductsAdapter(List<Product> myProducts, Context context) {
        this.myProducts = myProducts;
        this.context = context;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView price;
        /**
         * Receives a copy of the price text and is only ever set INVISIBLE or GONE by this
         * adapter, never VISIBLE.
         */
        TextView pricehiden;
        TextView endPrice;
        LinearLayout khat;
        TextView off;
        ImageView img;
        Button addTo;

        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            price = view.findViewById(R.id.MainPrice);
            pricehiden = view.findViewById(R.id.pricehiden);
            endPrice = view.findViewById(R.id.priceoff);
            khat = view.findViewById(R.id.khat);
            off = view.findViewById(R.id.off);
            img = view.findViewById(R.id.img);
            addTo = view.findViewById(R.id.addtobasket);
        }


    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View itemView = LayoutInflater.from(context).inflate(R.layout.products_hori_scrl, parent, false);
        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        final Product detail = myProducts.get(position);
        // When MainInfo.isMotaqayerpro() is false, the product's type is forced to 0, and that is
        // the "type" both intents carry.
        if (!MainInfo.isMotaqayerpro()) {
            detail.setType(0);
        }
        // Replaces the Arabic letter yeh with the Persian yeh and writes the name back into the
        // Product, so later binds and both intents use it.
        detail.setPName(detail.getPName().replace("ي", "ی"));

        //check inShopping
        if (!MyBasket.GetOne(detail.getId()).getId().equals("0")) {
            // An id other than "0" from MyBasket.GetOne is taken as the product being in the
            // basket; both branches set a background because a recycled holder keeps the previous
            // row's one.
            holder.addTo.setBackground(context.getResources().getDrawable(R.drawable.btn_inshop));
        } else {
            holder.addTo.setBackground(context.getResources().getDrawable(R.drawable.btn_ppress));
        }
        // A max of 0 becomes 100000, then stack is capped to max: max 50 with stack 120 lowers
        // stack to 50, the value the intents send.
        if (detail.getMax() == 0) {
            detail.setMax(100000);
        }
        if (detail.getMax() < detail.getStack()) {
            detail.setStack(detail.getMax());
        }
        // Off is subtracted only when positive, then Math.round gives a whole number: price 12500
        // and off 1500.4 give 10999.6, rounded to 11000.
        double priceAfterOff = detail.getPrice();
        if (detail.getOff() > 0) {
            priceAfterOff -= detail.getOff();
        }
        final double endPrice = Math.round(priceAfterOff);
        holder.name.setText(detail.getPName());
        holder.price.setText(PriceDecor.progress(PersianNumber.ChangeToEnglish(formatter.format(detail.getPrice()))) + " " + MainInfo.getUnit());
        // Copies the already formatted price text, unit included, rather than formatting again.
        holder.pricehiden.setText(holder.price.getText().toString());
        holder.endPrice.setText(PriceDecor.progress(PersianNumber.ChangeToEnglish(formatter.format(endPrice))) + " " + MainInfo.getUnit());
        // The percentage is off times 100 over price, cast to float and passed to myRound; the "%"
        // is appended inside the ChangeToPersian call. For example, off 1500 and price 12500 give
        // 12.0 before rounding.
        holder.off.setText(PersianNumber.ChangeToPersian(formatter.format(PersianNumber.myRound((float) ((detail.getOff() * 100) / detail.getPrice()))) + "%"));
        Glide.with(context).load(userInfo.getBaseUrl() + detail.getImg()).error(R.mipmap.noimage).into(holder.img);
        //set item visible
        if (MainInfo.getShoprice() == 1) {
            // With getShoprice() equal to 1, the prices and button show only when the token equals
            // "yesyes" and the blacklist flag is 0.
            if (!userInfo.getToken().equals("yesyes")) {
                holder.addTo.setVisibility(View.GONE);
                holder.endPrice.setVisibility(View.GONE);
                holder.price.setVisibility(View.GONE);
                holder.pricehiden.setVisibility(View.GONE);

            } else if (userInfo.getBlacklist() == 0) {
                holder.addTo.setVisibility(View.VISIBLE);
                holder.endPrice.setVisibility(View.VISIBLE);
                holder.price.setVisibility(View.VISIBLE);
                // INVISIBLE, unlike GONE, keeps the hidden copy's space in the layout.
                holder.pricehiden.setVisibility(View.INVISIBLE);
                // The original price, khat and off percentage show only for a discount; without
                // one they turn INVISIBLE and keep their space.
                if (detail.getOff() > 0) {
                    holder.off.setVisibility(View.VISIBLE);
                    holder.khat.setVisibility(View.VISIBLE);
                    holder.price.setVisibility(View.VISIBLE);
                } else {
                    holder.off.setVisibility(View.INVISIBLE);
                    holder.khat.setVisibility(View.INVISIBLE);
                    holder.price.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.addTo.setVisibility(View.GONE);
                holder.endPrice.setVisibility(View.GONE);
                holder.price.setVisibility(View.GONE);
                holder.pricehiden.setVisibility(View.GONE);
            }
        } else {
            // This branch shows prices without looking at the blacklist flag; the block below
            // applies it.
            holder.addTo.setVisibility(View.VISIBLE);
            holder.endPrice.setVisibility(View.VISIBLE);
            holder.price.setVisibility(View.VISIBLE);
            holder.pricehiden.setVisibility(View.INVISIBLE);
            if (detail.getOff() > 0) {
                holder.off.setVisibility(View.VISIBLE);
                holder.khat.setVisibility(View.VISIBLE);
                holder.price.setVisibility(View.VISIBLE);
            } else {
                holder.off.setVisibility(View.INVISIBLE);
                holder.khat.setVisibility(View.INVISIBLE);
                holder.price.setVisibility(View.INVISIBLE);
            }

        }

        // Runs after the shop-price setting above: blacklist status decides the final visibility
        // of the price views, and prices the shop hides from guests stay hidden.
        if (userInfo.getBlacklist() == 0 && (MainInfo.getShoprice() != 1 || userInfo.getToken().equals("yesyes"))) {
            // For example, getShoprice() 0 with blacklist 1 ends with price, endPrice, pricehiden
            // and the button GONE, although the branch above showed them.
            holder.addTo.setVisibility(View.VISIBLE);
            holder.endPrice.setVisibility(View.VISIBLE);
            holder.price.setVisibility(View.VISIBLE);
            holder.pricehiden.setVisibility(View.INVISIBLE);
            if (detail.getOff() > 0) {
                holder.off.setVisibility(View.VISIBLE);
                holder.khat.setVisibility(View.VISIBLE);
                holder.price.setVisibility(View.VISIBLE);
            } else {
                holder.off.setVisibility(View.INVISIBLE);
                holder.khat.setVisibility(View.INVISIBLE);
                holder.price.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.addTo.setVisibility(View.GONE);
            holder.endPrice.setVisibility(View.GONE);
            holder.price.setVisibility(View.GONE);
            holder.pricehiden.setVisibility(View.GONE);
        }
        holder.addTo.setVisibility(View.GONE);
        //status button
        holder.addTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity.
                if (detail.getStack() >= 1) {
                    Intent mainAct = new Intent(context, ActivityAddToBasket.class);
                    mainAct.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mainAct.putExtra("id", detail.getId());
                    mainAct.putExtra("name", detail.getPName());
                    mainAct.putExtra("price", detail.getPrice());
                    mainAct.putExtra("consumer", detail.getConsumer());
                    // Sends the rounded end price captured at bind time; up and min below go as
                    // strings.
                    mainAct.putExtra("endprice", endPrice);
                    mainAct.putExtra("img", detail.getImg());
                    mainAct.putExtra("off", detail.getOff());
                    mainAct.putExtra("stack", detail.getStack());
                    mainAct.putExtra("cat1", detail.getCat1());
                    mainAct.putExtra("cat2", detail.getCat2());
                    mainAct.putExtra("up", detail.getUp() + "");
                    mainAct.putExtra("min", detail.getMin() + "");
                    mainAct.putExtra("unit", detail.getVahed());
                    mainAct.putExtra("type", detail.getType());
                    mainAct.putExtra("code", detail.getpCode());
                    mainAct.putExtra("seen", detail.getP_views());
                    mainAct.putExtra("buys", detail.getP_orders());
                    mainAct.putExtra("box", detail.getBox());
                    context.startActivity(mainAct);

                } else {
                    broadcastProduct(detail, endPrice);
                }
            }
        });
        //status product
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                broadcastProduct(detail, endPrice);

            }
        });

    }

    @Override
    public int getItemCount() {
        return myProducts.size();
    }

    private void broadcastProduct(Product detail, double endPrice) {

        // Carries the same keys as the add-to-basket intent; only receivers registered for
        // "relatpro" with this app's LocalBroadcastManager get it.
        Intent intent = new Intent("relatpro");
        intent.putExtra("id", detail.getId());
        intent.putExtra("name", detail.getPName());
        intent.putExtra("price", detail.getPrice());
        intent.putExtra("consumer", detail.getConsumer());
        intent.putExtra("endprice", endPrice);
        intent.putExtra("img", detail.getImg());
        intent.putExtra("off", detail.getOff());
        intent.putExtra("stack", detail.getStack());
        intent.putExtra("cat1", detail.getCat1());
        intent.putExtra("cat2", detail.getCat2());
        intent.putExtra("up", detail.getUp() + "");
        intent.putExtra("min", detail.getMin() + "");
        intent.putExtra("unit", detail.getVahed());
        intent.putExtra("type", detail.getType());
        intent.putExtra("code", detail.getpCode());
        intent.putExtra("seen", detail.getP_views());
        intent.putExtra("buys", detail.getP_orders());
        intent.putExtra("box", detail.getBox());
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

    }
}
