/*
 * Shows a list of goods in a RecyclerView. Each row has a thumbnail, a title prefixed by its qishu
 * value, three counts, and a progress bar filled by canyurenshu out of zongrenshu. setData
 * replaces the rows and loadData appends to them; both ignore null or empty input and refresh the
 * whole list. Taps on the cart icon or on the row go to one listener with the row position, and
 * that listener is looked up when the tap happens.
 */
package com.seltenor.bargain.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.seltenor.bargain.R;
import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.home.bean.GoodsBean;
import com.seltenor.bdl.listener.OnItemClickListener;
import com.seltenor.bdl.utils.GlideManager;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectAdapter extends RecyclerView.Adapter<SelectAdapter.ViewHolder> {
    private List<GoodsBean> data;
    private LayoutInflater inflater;
    private GlideManager glideManager;
    private OnItemClickListener mListener;

    public void setData(List<GoodsBean> data) {
        if (data != null && data.size() > 0) {
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends after the existing rows without clearing them, so paged results build up in order.
     */
    public void loadData(List<GoodsBean> data) {
        if (data != null && data.size() > 0) {
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Taps read this field when they happen, so it can be set at any time; while it is null, taps
     * are dropped.
     */
    public void setmItemClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    public SelectAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        data = new ArrayList<GoodsBean>();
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
        // The title becomes the qishu value inside full-width brackets followed by 期, then the
        // goods title; for example, 12 and "Phone" give "（12期）Phone".
        holder.tv_title.setText("（" + goods.getQishu() + "期）" + goods.getTitle());
        // Appending "" turns each count into text, because TextView.setText with a bare int would
        // look the number up as a string resource id.
        holder.tv_all.setText(goods.getZongrenshu() + "");
        holder.tv_already.setText(goods.getCanyurenshu() + "");
        holder.tv_surplus.setText(goods.getShengyurenshu() + "");

        // The maximum is set before the progress so the bar reads canyurenshu out of zongrenshu;
        // for example, 30 of 100 fills it 30 percent.
        holder.progress.setMax(goods.getZongrenshu());
        holder.progress.setProgress(goods.getCanyurenshu());

        // Cart and row taps pass the same bound position, and the listener tells them apart by the
        // view it receives.
        holder.iv_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onItemClick(view, position);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onItemClick(view, position);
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
        private ImageView iv_cart;
        private TextView tv_title;
        private TextView tv_surplus;
        private TextView tv_all;
        private TextView tv_already;
        private ProgressBar progress;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            iv_goods = (ImageView) itemView.findViewById(R.id.iv_goods);
            iv_cart = (ImageView) itemView.findViewById(R.id.iv_cart);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_surplus = (TextView) itemView.findViewById(R.id.tv_surplus);
            tv_all = (TextView) itemView.findViewById(R.id.tv_all);
            tv_already = (TextView) itemView.findViewById(R.id.tv_already);
            progress = (ProgressBar) itemView.findViewById(R.id.progress);
        }
    }

    //返回数据
    public List<GoodsBean> getData() {
        // Returns the live list, not a copy, so edits through it skip notification.
        return data;
    }
}
