/*
 * Lists the goods of a finished payment using PayAdapter's row class and the item_pay layout.
 * setData copies the PaySuccessBean list into the adapter's own list and refreshes every row. Each
 * bind passes the bean's title, qishu and buy_num to PayAdapter.ViewHolder.show, so both screens
 * format these values identically.
 */
package com.seltenor.bdl.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.seltenor.bdl.R;
import com.seltenor.bdl.shop.bean.PaySuccessBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods of a finished payment (paid or failed): title, period and number of shares.
 * Uses PayAdapter's rows.
 */
public class PaySuccessAdapter extends RecyclerView.Adapter<PayAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private List<PaySuccessBean> data;

    public PaySuccessAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        data = new ArrayList<>();
    }

    /**
     * Replaces all lines. A null or empty list is ignored.
     */
    public void setData(List<PaySuccessBean> data) {
        // Because null or empty input is skipped, rows shown earlier stay on screen when an empty
        // result arrives.
        if (data != null && data.size() > 0) {
            // Clearing first makes this a replacement; the copy means later changes to the
            // caller's list do not show.
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public PayAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same layout and holder as PayAdapter, so a change to item_pay or to show() affects both
        // screens.
        return new PayAdapter.ViewHolder(inflater.inflate(R.layout.item_pay, parent, false));
    }

    @Override
    public void onBindViewHolder(PayAdapter.ViewHolder holder, int position) {
        PaySuccessBean bean = data.get(position);
        // The bean's values go through show(), which adds the "第…期" and "…人次" text around them.
        holder.show(bean.getTitle(), bean.getQishu(), bean.getBuy_num());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
