/*
 * Shows a list of past show posts in a RecyclerView. Each row has the poster's avatar, name,
 * formatted time, title, like count and a nested grid of the post's photos. Rows come from an
 * internal list that setData replaces and loadMore extends. Each bind builds a fresh
 * ShowImageAdapter for the photo grid and picks its column count from the photo count. Row, avatar
 * and like taps all go to one OnItemClickListener, which tells them apart by the clicked view, and
 * zan then flips a row's like state locally and redraws.
 */
package com.seltenor.bdl.home.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltenor.bdl.R;
import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.listener.OnItemClickListener;
import com.seltenor.bdl.show.adapter.ShowImageAdapter;
import com.seltenor.bdl.show.bean.ShowBean;
import com.seltenor.bdl.utils.GlideManager;
import com.seltenor.bdl.utils.TimePraseUtil;
import com.seltenor.bdl.widget.CircleImageView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史晒单适配器
 */

public class OldShowAdapter extends RecyclerView.Adapter<OldShowAdapter.ViewHolder> {

    private Context context;
    /**
     * Handed to each ViewHolder when it is created, so it must be set before the list first lays
     * out for avatar and like taps to reach it; whole-row taps read it at click time instead.
     */
    private OnItemClickListener mListener;
    private ShowImageAdapter.OnImageClickListener mImgeListener;
    private GlideManager glideManager;
    private LayoutInflater inflater;
    private List<ShowBean> data;
    /**
     * Overwritten on every bind, so after binding these only refer to the last bound row's photo
     * grid.
     */
    private ShowImageAdapter adapter;
    private RecyclerView.LayoutManager manager;

    public void setmImgeListener(ShowImageAdapter.OnImageClickListener mImgeListener) {
        this.mImgeListener = mImgeListener;
    }

    public void setmListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Replaces the rows; null or empty input is ignored and keeps the current rows rather than
     * clearing them.
     */
    public void setData(List<ShowBean> data) {
        if (data != null && data.size() > 0) {
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    public OldShowAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.data = new ArrayList<>();
        glideManager = new GlideManager(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_show, parent, false);
        return new ViewHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {


        // Hidden on every bind, so this list never shows that section, even in recycled views.
        holder.llay_other.setVisibility(View.GONE);
        ShowBean bean = data.get(position);

        // The row position goes to the photo adapter so an image tap can be traced back to its
        // post.
        adapter = new ShowImageAdapter(context, position);
        adapter.setImgData(bean.getSd_photolist());
        adapter.setmListener(mImgeListener);
        /**
         * 晒单图片展示数目
         */
        manager = new GridLayoutManager(context, getSpanCount(bean.getSd_photolist().size()));
        holder.recyShopImg.setLayoutManager(manager);
        holder.recyShopImg.setAdapter(adapter);

        /**
         * 基础
         */
        glideManager.loadImageByUrl(Url.BASE_HEAD_URL + bean.getAvatar(), holder.iv_head);
        holder.tv_time.setText(TimePraseUtil.getTime(bean.getSd_time()));
        holder.tv_name.setText(bean.getUsername());

        /**
         * 中间部分
         */
        holder.tv_title.setText(bean.getSd_title());

        /**
         * 底部
         */
        holder.tv_good.setText(String.valueOf(bean.getSd_zan()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(v, position);
            }
        });


    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Picks columns so photo rows fill evenly. 1 photo gives 1 column, and 2 or 4 give 2 (a 2x2
     * grid for 4). 3, 5, 6, 8 and 9 give 3. Other counts one past a multiple of three, such as 7,
     * give 1, and 0 gives 3.
     */
    private int getSpanCount(int count) {
        int span;
        /**
         * 按图片数量决定每行列数
         */
        if (count % 3 == 1) {
            if (count == 4) {
                span = 2;
            } else {
                span = 1;
            }
        } else if (count % 3 == 2) {
            if (count == 2) {
                span = 2;
            } else {
                span = 3;
            }

        } else {
            span = 3;
        }
        return span;
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LinearLayout llay_other;
        private CircleImageView iv_head;
        private TextView tv_name;
        private TextView tv_time;
        private TextView tv_title;
        private RecyclerView recyShopImg;
        private TextView tv_good;

        private OnItemClickListener mListener;

        public ViewHolder(View itemView, OnItemClickListener mListener) {
            super(itemView);
            AutoUtils.autoSize(itemView);

            this.mListener = mListener;

            llay_other = (LinearLayout) itemView.findViewById(R.id.llay_other);
            recyShopImg = (RecyclerView) itemView.findViewById(R.id.recy_shopimg);
            iv_head = (CircleImageView) itemView.findViewById(R.id.iv_head);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_good = (TextView) itemView.findViewById(R.id.tv_good);

            // Like and avatar taps report the tapped view itself, so the listener can tell them
            // from a whole-row tap.
            tv_good.setOnClickListener(this);
            iv_head.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // The position is read at tap time rather than captured at bind.
                mListener.onItemClick(v, getPosition());
            }
        }
    }


    public int getShowId(int position) {
        // A position of -1 is passed through as -1 instead of indexing the list.
        return position != -1 ? data.get(position).getSd_id() : -1;
    }

    public List<ShowBean> getData() {
        return data;
    }

    /**
     * Flips the like of the row behind a like tap, whose position is one past the data index.
     */
    public void zan(int position) {
        ShowBean bean = data.get(position - 1);
        // Example: is_zan 0 with sd_zan 5 becomes is_zan 1 with sd_zan 6, and a second tap
        // restores 0 and 5.
        bean.setIs_zan(bean.getIs_zan() == 1 ? 0 : 1);
        bean.setSd_zan(bean.getSd_zan() + (bean.getIs_zan() == 1 ? 1 : -1));
        // Redraws every row, not only the changed one.
        notifyDataSetChanged();
    }

    /**
     * Returns a new list holding the row's photo URLs, or an empty one when the row's bean is
     * null, so callers can change it without touching the adapter data.
     */
    public List<String> getImageData(int position) {
        List<String> strings = new ArrayList<>();
        if (data.get(position) != null) {
            strings.clear();
            strings.addAll(data.get(position).getSd_photolist());
        }
        return strings;
    }

    /**
     * 加载更多
     */
    public void loadMore(List<ShowBean> mData) {
        // Appends rows after the current ones; null or empty pages are ignored.
        if (mData != null && mData.size() > 0) {
            data.addAll(mData);
            notifyDataSetChanged();
        }
    }

}
