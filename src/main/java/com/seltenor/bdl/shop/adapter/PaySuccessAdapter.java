package com.seltenor.bdl.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltenor.bdl.R;
import com.seltenor.bdl.shop.bean.PaySuccessBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods of a finished payment (paid or failed): title, period and number of shares.
 * Uses the same row layout as PayAdapter.
 */
public class PaySuccessAdapter extends RecyclerView.Adapter<PaySuccessAdapter.ViewHolder> {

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
        if (data != null && data.size() > 0) {
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_pay, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PaySuccessBean bean = data.get(position);
        holder.tv_title.setText(bean.getTitle());
        holder.tv_qishu.setText("第" + bean.getQishu() + "期");
        holder.tv_number.setText(bean.getBuy_num() + "人次");
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_title;
        private TextView tv_qishu;
        private TextView tv_number;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_qishu = itemView.findViewById(R.id.tv_qishu);
            tv_number = itemView.findViewById(R.id.tv_number);
        }
    }
}
