/*
 * Lists goods for the pre-purchase screen. Each row shows a thumbnail, a title prefixed with the
 * issue number, the purchase limit, the total, joined and remaining counts, and a progress bar of
 * joined out of total. setData replaces the backing list and loadMoreData appends to it, and both
 * ignore null or empty input. When attached to a grid, it makes every item span the full row, so
 * the list reads as one column whatever the grid's span count.
 */
package com.seltenor.bdl.home.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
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
 * 预购界面适配器
 */

public class PurchaseAdapter extends RecyclerView.Adapter<PurchaseAdapter.ViewHolder> {

    /**
     * Read at tap time, so it may be set before or after rows are bound; while it is null, taps do
     * nothing.
     */
    private OnItemClickListener mListener;
    private LayoutInflater inflater;
    private List<GoodsBean> data;
    private GlideManager glideManager;

    /**
     * Null or empty input leaves the current rows in place instead of clearing them.
     */
    public void setData(List<GoodsBean> data) {
        if (data != null && data.size() > 0) {
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void setmItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public PurchaseAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.data = new ArrayList<>();
        glideManager = new GlideManager(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_purchase, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        GoodsBean goods = data.get(position);
        glideManager.loadImageByUrl(Url.BASE_HEAD_URL + goods.getThumb(), holder.iv_goods);
        // Example: qishu 12 and title X give （12期）X.
        holder.tv_title.setText("（" + goods.getQishu() + "期）" + goods.getTitle());
        holder.tv_limit_number.setText("限购" + goods.getLimit_time() + "人次");
        // The empty-string prefix turns the int into text; a bare int would be taken by setText as
        // a string resource id.
        holder.tv_all.setText("" + goods.getZongrenshu());
        holder.tv_already.setText("" + goods.getCanyurenshu());
        holder.tv_surplus.setText("" + goods.getShengyurenshu());
        // Max is set before progress so the joined count is measured against the current total,
        // e.g. 30 joined of 100 fills 30%.
        holder.progress.setMax(goods.getZongrenshu());
        holder.progress.setProgress(goods.getCanyurenshu());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The position is the one captured when this row was bound.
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

        private ImageView iv_goods;
        private TextView tv_title;
        private TextView tv_surplus;
        private TextView tv_all;
        private TextView tv_already;
        private ProgressBar progress;
        private TextView tv_limit_number;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            iv_goods = (ImageView) itemView.findViewById(R.id.iv_goods);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_surplus = (TextView) itemView.findViewById(R.id.tv_surplus);
            tv_all = (TextView) itemView.findViewById(R.id.tv_all);
            tv_already = (TextView) itemView.findViewById(R.id.tv_already);
            progress = (ProgressBar) itemView.findViewById(R.id.progress);
            tv_limit_number = (TextView) itemView.findViewById(R.id.tv_limit_number);
        }
    }

    /**
     * Returns the adapter's own list, so changes made through it appear only after a notify call.
     */
    public List<GoodsBean> getGoodsData() {
        return data;
    }

    /**
     * 加载更多
     */
    public void loadMoreData(List<GoodsBean> mData) {

        if (mData != null && mData.size() > 0) {
            data.addAll(mData);
            notifyDataSetChanged();
        }

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        //多列布局时每一项都占满整行
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Every position takes the full span count, e.g. 2 in a two-column grid, so
                    // each row holds one item.
                    return gridManager.getSpanCount();
                }
            });
        }
    }

}
