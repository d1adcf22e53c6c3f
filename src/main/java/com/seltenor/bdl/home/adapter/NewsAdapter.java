/*
 * Shows NewsBean items in two layouts: position 0 uses item_news2 with an image and title, and
 * every other position uses item_news, which adds a post time. getItemViewType turns the position
 * into an ITEM_TYPE ordinal, onCreateViewHolder picks the layout and holder class from it, and
 * onBindViewHolder fills the holder according to its class. setData replaces the list and loadData
 * appends to it, and both ignore null or empty input. Taps go to the optional listener with the
 * bound position.
 */
package com.seltenor.bdl.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltenor.bdl.R;
import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.home.bean.NewsBean;
import com.seltenor.bdl.listener.OnItemClickListener;
import com.seltenor.bdl.utils.GlideManager;
import com.seltenor.bdl.utils.TimePraseUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private List<NewsBean> data;
    private GlideManager glideManager;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Null or empty input is ignored, so the old items stay.
     */
    public void setData(List<NewsBean> data) {
        if (data != null && data.size() > 0) {
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Appended items always get the plain layout, since only position 0 gets the other one.
     */
    public void loadData(List<NewsBean> data) {
        if (data != null && data.size() > 0) {
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    public NewsAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        glideManager = new GlideManager(context);
        data = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only an ITEM2 ordinal picks item_news2. Any other value, ITEM1 included, falls back to
        // item_news.
        if (viewType == ITEM_TYPE.ITEM2.ordinal()) {
            View view = inflater.inflate(R.layout.item_news2, parent, false);
            return new ViewHolder2(view);
        } else {
            return new ViewHolder1(inflater.inflate(R.layout.item_news, parent, false));
        }
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final NewsBean bean = data.get(position);
        // The holder's class matches the view type it was created for, so position 0 arrives here
        // as ViewHolder2.
        if (holder instanceof ViewHolder2) {
            ViewHolder2 holder2 = (ViewHolder2) holder;
            // The image URL is Url.BASE_HEAD_URL with the thumb path appended.
            glideManager.loadImageByUrl(Url.BASE_HEAD_URL + bean.getThumb(), holder2.iv_bg);
            holder2.tv_title.setText(bean.getTitle());
            holder2.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
        } else if (holder instanceof ViewHolder1) {
            ViewHolder1 holder1 = (ViewHolder1) holder;
            glideManager.loadImageByUrl(Url.BASE_HEAD_URL + bean.getThumb(), holder1.iv_bg);
            holder1.tv_title.setText(bean.getTitle());
            // Only the plain layout has a time field. It is formatted from getPosttime by
            // TimePraseUtil.getNewTime.
            holder1.tv_time.setText(TimePraseUtil.getNewTime(bean.getPosttime()));
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 maps to ITEM2 (ordinal 1) and all others to ITEM1 (ordinal 0). Both this
        // method and onCreateViewHolder use ordinal(), so reordering the constants keeps them
        // consistent.
        return position == 0 ? ITEM_TYPE.ITEM2.ordinal() : ITEM_TYPE.ITEM1.ordinal();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder1 extends RecyclerView.ViewHolder {

        private ImageView iv_bg;
        private TextView tv_title;
        private TextView tv_time;

        public ViewHolder1(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            iv_bg = (ImageView) itemView.findViewById(R.id.iv_bg);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }

    public class ViewHolder2 extends RecyclerView.ViewHolder {
        private ImageView iv_bg;
        private TextView tv_title;

        public ViewHolder2(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            iv_bg = (ImageView) itemView.findViewById(R.id.iv_bg);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * Used only through ordinal() as view-type ints.
     */
    public enum ITEM_TYPE {
        ITEM1, ITEM2
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<NewsBean> getData() {
        return data;
    }
}
