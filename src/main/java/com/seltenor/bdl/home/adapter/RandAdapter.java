/*
 * Adapter that shows a copy of the given rows, each as a user name and a number; it has no click
 * handling and only ever replaces the whole list.
 */
package com.seltenor.bdl.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltenor.bdl.R;
import com.seltenor.bdl.home.bean.RandListBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Random numbers the participants entered for a period, one row per participant.
 */
public class RandAdapter extends RecyclerView.Adapter<RandAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private List<RandListBean> data;

    public RandAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        data = new ArrayList<>();
    }

    /**
     * Replaces all rows. A null or empty list is ignored.
     */
    public void setData(List<RandListBean> data) {
        // Because an empty list is skipped, this method cannot clear the rows; the previous ones
        // stay on screen.
        if (data != null && data.size() > 0) {
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_rand, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RandListBean rand = data.get(position);
        holder.tv_name.setText(rand.getUsername());
        // String.valueOf turns the number into text; an int passed straight to setText would be
        // read as a string resource id.
        holder.tv_random.setText(String.valueOf(rand.getRandom_num()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView tv_random;

        public ViewHolder(View itemView) {
            super(itemView);
            // Scales the row's dimensions with the AutoLayout library before its views are looked
            // up.
            AutoUtils.autoSize(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_random = itemView.findViewById(R.id.tv_random);
        }
    }
}
