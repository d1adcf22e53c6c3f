/*
 * Shows a list of GoodsBean items as cards with an image, a title prefixed by getQishu, total,
 * joined and remaining counts, a progress bar and an optional purchase-limit label. The adapter
 * owns one list: setData replaces its contents and loadMoreData appends to it, and both ignore
 * null or empty input. A tap on a card goes to the optional OnItemClickListener with the position
 * it was bound at. When the RecyclerView uses a GridLayoutManager, every item spans the full row.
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

public class MostAdapter extends RecyclerView.Adapter<MostAdapter.ViewHolder> {

    /**
     * Created empty in the constructor and never reassigned, so it is never null. getGoodsData
     * hands out this same list.
     */
    private List<GoodsBean> data;
    private LayoutInflater inflater;
    private GlideManager glideManager;
    private OnItemClickListener mListener;

    /**
     * Null or empty input is ignored, so passing an empty list keeps the old items rather than
     * clearing them.
     */
    public void setData(List<GoodsBean> data) {
        if (data != null && data.size() > 0) {
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * May stay null; taps are then dropped in onClick.
     */
    public void setmItemClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    public MostAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        data = new ArrayList<>();
        glideManager = new GlideManager(context);
    }

    @Override
    public MostAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_most, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MostAdapter.ViewHolder holder, final int position) {
        GoodsBean goods = data.get(position);
        // The thumb path is appended to Url.BASE_HEAD_URL as is, with no separator added.
        glideManager.loadImageByUrl(Url.BASE_HEAD_URL + goods.getThumb(), holder.iv_goods);
        holder.tv_title.setText("（" + goods.getQishu() + "期）" + goods.getTitle());
        // Prefixing "" turns the number into a String. Passing a bare int to setText would be read
        // as a string resource id.
        holder.tv_all.setText("" + goods.getZongrenshu());
        holder.tv_already.setText("" + goods.getCanyurenshu());
        holder.tv_surplus.setText("" + goods.getShengyurenshu());
        // The bar's max is the total and its progress is the joined count, so a total of 100 with
        // 40 joined fills 40% of the bar.
        holder.progress.setMax(goods.getZongrenshu());
        holder.progress.setProgress(goods.getCanyurenshu());
        // Both views are shown or hidden together in each branch. Holders are recycled, so leaving
        // either branch out would keep a previous item's visibility.
        if (goods.getLimit_time() > 0) {
            holder.tv_limit_number.setText("限购" + goods.getLimit_time() + "人次");
            holder.iv_purchase.setVisibility(View.VISIBLE);
            holder.tv_limit_number.setVisibility(View.VISIBLE);
        } else {
            holder.tv_limit_number.setVisibility(View.GONE);
            holder.iv_purchase.setVisibility(View.GONE);
        }
        // A new listener is set on each bind and captures the position passed to this call.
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

    /**
     * Returns the adapter's live list, not a copy. Changes made through it show only after a
     * notify call.
     */
    public List<GoodsBean> getGoodsData() {
        return data;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_purchase;
        private ImageView iv_goods;
        private TextView tv_title;
        private TextView tv_surplus;
        private TextView tv_all;
        private TextView tv_already;
        private ProgressBar progress;
        private TextView tv_limit_number;

        public ViewHolder(View itemView) {
            super(itemView);
            // Applied once per inflated item, when the holder is created, not on every bind.
            AutoUtils.autoSize(itemView);
            iv_purchase = (ImageView) itemView.findViewById(R.id.iv_purchase);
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
     * Appends and refreshes every row with notifyDataSetChanged. Null or empty input is ignored.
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
        // The layout manager is read when the adapter is attached, so it must be set on the
        // RecyclerView before the adapter.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Returning the full span count for every position makes each item fill a
                    // whole row. With 2 spans, for example, every item takes both.
                    return gridManager.getSpanCount();
                }
            });
        }
    }
}
