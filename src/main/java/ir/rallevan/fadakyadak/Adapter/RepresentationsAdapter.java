/*
 * Lists branches with labelled name, code and address, and lets the user pick one by tapping its
 * row. A branch whose url differs from the stored MULTI_APP_url has its code, name, address,
 * coordinates and url written to SettingDB. The adapter then sets RESULT_OK and finishes the host
 * activity. Tapping the branch already stored just finishes it.
 */
package ir.rallevan.fadakyadak.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.rallevan.fadakyadak.Model.Representation;
import ir.rallevan.fadakyadak.R;
import ir.rallevan.fadakyadak.myClasses.SettingDB;

import java.util.List;

public class RepresentationsAdapter extends RecyclerView.Adapter<RepresentationsAdapter.MyViewHolder> {
    private List<Representation> list;
    /**
     * Kept as an Activity rather than a plain Context because the row click calls setResult and
     * finish on it.
     */
    public Activity context;

    public RepresentationsAdapter(List<Representation> list, Activity context) {
        this.list = list;
        this.context = context;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView code;

        TextView address;

        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.txt_name);
            code = view.findViewById(R.id.txt_code);
            address = view.findViewById(R.id.txt_address);
        }
    }



    @Override
    public RepresentationsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context).inflate(R.layout.lay_representation, parent, false);
        return new RepresentationsAdapter.MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(final RepresentationsAdapter.MyViewHolder holder, int position) {

        final Representation detail = list.get(position);

        // Each field gets a Persian label prefix, for branch, code and address, before its value.
        holder.name.setText("شعبه: " + detail.getName());
        holder.code.setText("کد: " + detail.getCode());
        holder.address.setText("آدرس: " + detail.getAddress());


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingDB db = new SettingDB(context);

                // same branch already selected: just close
                if (detail.getUrl().equals(db.GetSetting("MULTI_APP_url"))) {
                    // No setResult call is made on this path, so the caller gets no RESULT_OK from
                    // this tap.
                    context.finish();
                } else {
                    // The five keys are rewritten together for the chosen branch; MULTI_APP_url is
                    // the one the check above compares against on the next tap.
                    db.SetSetting("MULTI_APP_CODE", detail.getCode());
                    db.SetSetting("MULTI_APP_NAME", detail.getName());
                    db.SetSetting("MULTI_APP_ADDRESS", detail.getAddress());
                    db.SetSetting("MULTI_APP_LAT_LNG", detail.getLatlng());
                    db.SetSetting("MULTI_APP_url", detail.getUrl());

                    context.setResult(Activity.RESULT_OK);
                    context.finish();
                }

            }
        });


    }


    @Override
    public int getItemCount() {
        return list.size();
    }


}
