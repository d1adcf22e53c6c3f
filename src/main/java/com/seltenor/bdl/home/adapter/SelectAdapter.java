/*
 * Lists goods for the selection screen. Each row has a thumbnail, an issue-numbered title, total,
 * joined and remaining counts, a progress bar and a cart button. Items with a positive purchase
 * limit also show the limit text and a purchase badge. setData replaces the rows and loadData
 * appends them, and both skip null or empty input. Cart taps and whole-row taps go to the same
 * OnItemClickListener with the row position, so the listener tells them apart by the clicked view.
 */
package com.seltenor.bdl.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.seltenor.bdl.R;
import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.home.bean.GoodsBean;
import com.seltenor.bdl.listener.OnItemClickListener;
import com.seltenor.bdl.utils.GlideManager;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 甄选界面适配器
 */

public class SelectAdapter extends RecyclerView.Adapter<SelectAdapter.ViewHolder> {

    /**
     * Checked for null at tap time, so taps before it is set are ignored.
     */
    private OnItemClickListener mListener;
    private LayoutInflater inflater;
    private List<GoodsBean> data;
    private GlideManager glideManager;

    public void setData(List<GoodsBean> data) {
        if (data != null && data.size() > 0) {
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends after the current rows, unlike setData, which clears them first.
     */
    public void loadData(List<GoodsBean> data) {
        if (data != null && data.size() > 0) {
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void setmItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public SelectAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.data = new ArrayList<>();
        glideManager = new GlideManager(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        GoodsBean goods = data.get(position);
        glideManager.loadImageByUrl(Url.BASE_HEAD_URL + goods.getThumb(), holder.iv_goods);
        holder.tv_title.setText("（" + goods.getQishu() + "期）" + goods.getTitle());
        // The empty-string concatenation turns counts into text, since setText with an int would
        // look up a string resource.
        holder.tv_all.setText("" + goods.getZongrenshu());
        holder.tv_already.setText("" + goods.getCanyurenshu());
        holder.tv_surplus.setText("" + goods.getShengyurenshu());
        // Max goes first so the joined count is measured against this item's total, e.g. 40 of 80
        // fills half.
        holder.progress.setMax(goods.getZongrenshu());
        holder.progress.setProgress(goods.getCanyurenshu());

        // Both branches set visibility because holders are recycled; without the else branch, a
        // row with no limit would keep the label and badge of a limited item bound there before.
        // Example: limit_time 5 shows 限购5人次, and 0 hides both.
        if (goods.getLimit_time() > 0) {
            holder.tv_limit_number.setText("限购" + goods.getLimit_time() + "人次");
            holder.iv_purchase.setVisibility(View.VISIBLE);
            holder.tv_limit_number.setVisibility(View.VISIBLE);
        } else {
            holder.tv_limit_number.setVisibility(View.GONE);
            holder.iv_purchase.setVisibility(View.GONE);
        }

        holder.iv_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Reports the cart view itself, so the listener can separate an add-to-cart
                    // tap from opening the item.
                    mListener.onItemClick(v, position);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(v, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_purchase;
        private ImageView iv_goods;
        private ImageView iv_cart;
        private TextView tv_title;
        private TextView tv_surplus;
        private TextView tv_all;
        private TextView tv_already;
        private ProgressBar progress;
        private TextView tv_limit_number;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            iv_purchase = (ImageView) itemView.findViewById(R.id.iv_purchase);
            iv_goods = (ImageView) itemView.findViewById(R.id.iv_goods);
            iv_cart = (ImageView) itemView.findViewById(R.id.iv_cart);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_surplus = (TextView) itemView.findViewById(R.id.tv_surplus);
            tv_all = (TextView) itemView.findViewById(R.id.tv_all);
            tv_already = (TextView) itemView.findViewById(R.id.tv_already);
            progress = (ProgressBar) itemView.findViewById(R.id.progress);
            tv_limit_number = (TextView) itemView.findViewById(R.id.tv_limit_number);
        }
    }

    /**
     * Returns the adapter's own list, so edits made through it show only after a notify call.
     */
    public List<GoodsBean> getData() {
        return data;
    }
}
