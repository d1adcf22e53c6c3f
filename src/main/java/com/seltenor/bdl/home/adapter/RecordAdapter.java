/*
 * Adapter that keeps a copy of the given records and shows three text fields per row. It formats
 * each time with one shared date format.
 */
package com.seltenor.bdl.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltenor.bdl.R;
import com.seltenor.bdl.home.bean.RecordListBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Participation records of a period: purchase time to the millisecond, the time value that is
 * summed (HHmmssSSS) and the user.
 */
public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private List<RecordListBean> data;
    /**
     * Uses the device's default time zone and locale, and one instance is reused for every row.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

    public RecordAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        data = new ArrayList<>();
    }

    /**
     * Replaces all rows. A null or empty list is ignored.
     */
    public void setData(List<RecordListBean> data) {
        // An empty list leaves the previous records in place, so this method cannot clear the
        // list.
        if (data != null && data.size() > 0) {
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_record, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RecordListBean record = data.get(position);
        // getTime is read as milliseconds since the epoch; with a UTC default zone, 1500 gives
        // "1970-01-01 00:00:01.500".
        holder.tv_time.setText(format.format(new Date(record.getTime())));
        // The time code is shown as text after an arrow prefix, with no formatting of its own.
        holder.tv_code.setText("→ " + record.getTime_code());
        holder.tv_name.setText(record.getUsername());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_time;
        private TextView tv_code;
        private TextView tv_name;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_code = itemView.findViewById(R.id.tv_code);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
