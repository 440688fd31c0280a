/*
 * Lists delivery dates and keeps one of them chosen. The chosen val1 is read from MainDb's
 * "selected_date" setting when the adapter is built. Each row is highlighted when its val1 equals
 * it. A tap writes the new val1 back to the setting and redraws all rows.
 */
package ir.rallevan.fadakyadak.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.rallevan.fadakyadak.Model.StringValue;
import ir.rallevan.fadakyadak.R;
import ir.rallevan.fadakyadak.myClasses.MainDb;

import java.util.List;

/**
 * Delivery slots; a tap stores the slot's val1 as setting "selected_date" and marks it.
 */
public class DatesAdapter extends RecyclerView.Adapter<DatesAdapter.MyViewHolder> {
    private List<StringValue> list;
    public Context context;
    /**
     * Kept in memory as well, so binding does not read the database for every row.
     */
    private String selected;

    public DatesAdapter(List<StringValue> list, Context context) {
        this.list = list;
        this.context = context;
        selected = new MainDb(context).GetSetting("selected_date");
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView date;

        public MyViewHolder(View view) {
            super(view);
            date = view.findViewById(R.id.txt_date);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.lay_date, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final StringValue detail = list.get(position);
        holder.date.setText(detail.getVal2());
        // val1 is compared against selected, so each item's val1 must be non-null; val2 is only
        // the text shown.
        holder.date.setBackgroundColor(context.getResources().getColor(
                detail.getVal1().equals(selected) ? R.color.colorAccent : R.color.colorGrey));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected = detail.getVal1();
                new MainDb(context).SetSetting("selected_date", selected);
                // Rebinds every row, so the old highlight turns grey and the new one turns
                // accent-coloured.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
