/*
 * Shows the cart lines being paid in a RecyclerView. setData copies the given CartBean lines into
 * the adapter's own list and rebinds every row. onBindViewHolder passes each line's title, qishu
 * and buy_num to the ViewHolder's show method, which formats the text. The ViewHolder is static
 * and package-visible, so PaySuccessAdapter builds its rows with the same class and layout.
 */
package com.seltenor.bdl.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltenor.bdl.R;
import com.seltenor.bdl.shop.bean.CartBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Order lines of the cart being paid: title, period and number of shares.
 */
public class PayAdapter extends RecyclerView.Adapter<PayAdapter.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * Created once in the constructor and never replaced, so the list returned by getData stays
     * the one the adapter displays.
     */
    private List<CartBean> data;

    public PayAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        data = new ArrayList<>();
    }

    /**
     * Replaces all lines. A null or empty list is ignored.
     */
    public void setData(List<CartBean> data) {
        // Because an empty list is skipped, rows already shown stay on screen when an empty list
        // arrives.
        if (data != null && data.size() > 0) {
            // Cleared before adding so the new lines replace the old ones instead of being
            // appended. Copying also means later changes to the caller's list do not reach the
            // adapter.
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    public List<CartBean> getData() {
        return data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row to the RecyclerView itself; the parent is given
        // only so the layout parameters are resolved.
        return new ViewHolder(inflater.inflate(R.layout.item_pay, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CartBean cart = data.get(position);
        holder.show(cart.getTitle(), cart.getQishu(), cart.getBuy_num());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * One line of goods; PaySuccessAdapter shows its lines in the same rows.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Static so that PaySuccessAdapter can create and bind these rows without a PayAdapter
         * instance.
         */
        private TextView tv_title;
        private TextView tv_qishu;
        private TextView tv_number;

        public ViewHolder(View itemView) {
            super(itemView);
            // Rescales the inflated row's sizes before the views are looked up.
            AutoUtils.autoSize(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_qishu = itemView.findViewById(R.id.tv_qishu);
            tv_number = itemView.findViewById(R.id.tv_number);
        }

        /**
         * Package-private so that the two adapters in this package can call it. For example, qishu
         * 12 and buyNum 3 display as "第12期" and "3人次".
         */
        void show(String title, int qishu, int buyNum) {
            tv_title.setText(title);
            tv_qishu.setText("第" + qishu + "期");
            tv_number.setText(buyNum + "人次");
        }
    }
}
