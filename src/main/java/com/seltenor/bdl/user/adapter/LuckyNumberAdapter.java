/*
 * Shows an array of number strings as a list, one TextView per entry, and colors the entry equal
 * to winCode differently from the rest. The adapter keeps the array it was given and never changes
 * it, so the array's length is the item count.
 */
package com.seltenor.bdl.user.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltenor.bdl.R;
import com.zhy.autolayout.utils.AutoUtils;

public class LuckyNumberAdapter extends RecyclerView.Adapter<LuckyNumberAdapter.ViewHolder>{
    private LayoutInflater inflater;
    private String[] datas;
    private String winCode;

    public LuckyNumberAdapter(Context context, String[] datas, String winCode) {
        inflater = LayoutInflater.from(context);
        this.datas = datas;
        this.winCode = winCode;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_lucky, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_number.setText(datas[position]);
        // Both branches set a color because a recycled holder keeps the color of the row it showed
        // before. Calling equals on the array element means a null entry throws here, while a null
        // winCode simply matches nothing.
        if (datas[position].equals(winCode)){
            holder.tv_number.setTextColor(Color.parseColor("#ed4633"));
        }else {
            holder.tv_number.setTextColor(Color.parseColor("#000000"));
        }
    }

    @Override
    public int getItemCount() {
        return datas.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        private TextView tv_number;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            tv_number = itemView.findViewById(R.id.tv_number);
        }
    }
}
