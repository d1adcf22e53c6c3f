/*
 * RecyclerView adapter for a row of shops, each shown with its name and thumbnail. setData copies
 * the shops into the adapter's own list, and only the index set through setPosition drives the
 * highlight. A tap reports the row position to the listener without moving the highlight, so the
 * caller must call setPosition to change the selection.
 */
package com.seltenor.bdl.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltenor.bdl.R;
import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.home.bean.ActiveShopBean;
import com.seltenor.bdl.listener.OnItemClickListener;
import com.seltenor.bdl.utils.GlideManager;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal strip of the shops in the activity area. The selected shop is highlighted; the first
 * one starts selected.
 */
public class ActiveShopAdapter extends RecyclerView.Adapter<ActiveShopAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private List<ActiveShopBean> data;
    private GlideManager glideManager;
    private OnItemClickListener onItemClickListener;
    /**
     * Index into data that setData leaves unchanged, so when a shorter list arrives, an index past
     * its end highlights no row.
     */
    private int selected = 0;

    public ActiveShopAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        data = new ArrayList<>();
        glideManager = new GlideManager(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces all shops. A null or empty list is ignored.
     */
    public void setData(List<ActiveShopBean> data) {
        // Because the old list is kept on null or empty input, a failed load does not blank the
        // strip, and there is no way here to clear it.
        if (data != null && data.size() > 0) {
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * The live internal list, not a copy; changing it directly needs a notify call before the
     * change shows.
     */
    public List<ActiveShopBean> getData() {
        return data;
    }

    /**
     * Marks the shop at position as the selected one.
     */
    public void setPosition(int position) {
        selected = position;
        // Every row is rebound because both the old and the new highlighted row must be redrawn.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_active_shop, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ActiveShopBean shop = data.get(position);
        holder.tv_shop_name.setText(shop.getShop_name());
        // thumb is taken as a path relative to the server root: "img/a.jpg" loads BASE_HEAD_URL +
        // "img/a.jpg".
        glideManager.loadImageByUrl(Url.BASE_HEAD_URL + shop.getThumb(), holder.iv_shop);
        boolean isSelected = position == selected;
        // Both colours are set in every bind because holders are recycled and would otherwise keep
        // a previous row's highlight.
        holder.tv_shop_name.setTextColor(Color.parseColor(isSelected ? "#E53935" : "#333333"));
        holder.itemView.setBackgroundColor(Color.parseColor(isSelected ? "#FDECEA" : "#FFFFFF"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_shop;
        private TextView tv_shop_name;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            iv_shop = itemView.findViewById(R.id.iv_shop);
            tv_shop_name = itemView.findViewById(R.id.tv_shop_name);
        }
    }
}
