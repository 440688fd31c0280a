/*
 * Lists a customer's orders, one row each. A row shows the order number, date, who registered it,
 * the final price with the app's unit, the state, and a horizontal strip of the order's images.
 * The image strip uses AdapterAlbumZoom with select mode off, so it is display-only. Tapping a row
 * opens ActivitySingelOrder with the order's fields passed as extras.
 */
package ir.rallevan.fadakyadak.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.rallevan.fadakyadak.ActivitySingelOrder;
import ir.rallevan.fadakyadak.MainInfo;
import ir.rallevan.fadakyadak.Model.CustomerOrder;
import ir.rallevan.fadakyadak.R;
import ir.rallevan.fadakyadak.myClasses.PersianNumber;
import ir.rallevan.fadakyadak.myClasses.PriceDecor;

import java.text.DecimalFormat;
import java.util.List;

public class AdapterCustomerOrders extends RecyclerView.Adapter<AdapterCustomerOrders.MyViewHolder> {

    private List<CustomerOrder> myOrder;
    public Context context;
    /**
     * Shared by all instances, the "#" pattern drops grouping and decimals with half-even
     * rounding. For example, 12500.6 becomes "12501" and 12500.5 becomes "12500".
     */
    static DecimalFormat formatter = new DecimalFormat("#");

    public AdapterCustomerOrders(List<CustomerOrder> myOrder, Context context) {
        this.myOrder = myOrder;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.orders_lay, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final CustomerOrder detail = myOrder.get(position);

        holder.orderid.setText("شماره سفارش: "+detail.getId());
        holder.date.setText(detail.getDate());

        // A positive visitor id labels the row with the visitor prefix; otherwise it gets the
        // "registered from" prefix. setText replaces the text before append adds the name, so a
        // recycled row never keeps a previous name.
        if (detail.getVisitoridint()>0)
            holder.visitor.setText("ویزیتور: ");
        else
            holder.visitor.setText("ثبت از: ");
        holder.visitor.append(detail.getV_name());

        // A new layout manager and adapter are created on every bind, so a recycled row always
        // shows the images of the order now bound to it.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context,RecyclerView.HORIZONTAL,false));
        holder.recyclerView.setAdapter(new AdapterAlbumZoom(detail.getImgs(),context,false));

        // The price is rounded by formatter, passed through PriceDecor.progress, and then the unit
        // from MainInfo is appended after a space.
        holder.price.setText(PriceDecor.progress(formatter.format(detail.getEndprice()))+" "+MainInfo.getUnit());
        holder.state.setText(detail.getOrdstate());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,ActivitySingelOrder.class);

                intent.putExtra("id",detail.getId());
                // The price extra uses the same rounding as the row but without PriceDecor, so the
                // next screen gets the plain digits.
                intent.putExtra("price",formatter.format(detail.getEndprice()));
                intent.putExtra("off",detail.getOff());
                intent.putExtra("tot",detail.getPrice());
                intent.putExtra("ex",detail.getExtra());
                intent.putExtra("vis",detail.getV_name());
                intent.putExtra("from",detail.getVisitorid());
                // localed is converted from Persian to English digits before parseInt. The
                // converted text must be a whole number, because nothing here catches
                // NumberFormatException.
                intent.putExtra("localed",Integer.parseInt(PersianNumber.ChangeToEnglish(detail.getLocaled())));
                intent.putExtra("state",detail.getOrdstate());
                // NEW_TASK allows the start from any context type.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return myOrder.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView orderid,date,price,visitor,state;
        RecyclerView recyclerView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            orderid = itemView.findViewById(R.id.orderid);
            date = itemView.findViewById(R.id.date);
            price = itemView.findViewById(R.id.totalprice);
            visitor = itemView.findViewById(R.id.visitorname);
            state = itemView.findViewById(R.id.state);
            recyclerView = itemView.findViewById(R.id.recycler);

        }
    }
}
