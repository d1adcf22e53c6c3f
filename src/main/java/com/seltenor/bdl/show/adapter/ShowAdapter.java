/*
 * Adapter for the show-post feed. Each row has an avatar, name, time, text, like and comment
 * counts, and a nested photo grid. setData replaces the list, and loadMore appends a page. zan
 * flips one post's like state and count in place. Clicks on a row or on its avatar, like or
 * comment views go to one item listener, and photo taps go to a separate image listener that is
 * handed to each nested adapter.
 */
package com.seltenor.bdl.show.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltenor.bdl.R;
import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.listener.OnItemClickListener;
import com.seltenor.bdl.show.bean.ShowBean;
import com.seltenor.bdl.utils.GlideManager;
import com.seltenor.bdl.utils.TimePraseUtil;
import com.seltenor.bdl.widget.CircleImageView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class ShowAdapter extends RecyclerView.Adapter<ShowAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private OnItemClickListener mListener;
    /**
     * This listener is handed to each row's nested image adapter at bind time.
     */
    private ShowImageAdapter.OnImageClickListener mImgeListener;
    private List<ShowBean> data;
    /**
     * This field and manager are overwritten on every bind, so they only ever hold the last row's
     * objects.
     */
    private ShowImageAdapter adapter;
    private GlideManager glideManager;
    private RecyclerView.LayoutManager manager;

    public void setmImgeListener(ShowImageAdapter.OnImageClickListener mImgeListener) {
        this.mImgeListener = mImgeListener;
    }

    public void setmListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    public void setData(List<ShowBean> data) {
        // A null or empty list is ignored rather than clearing, so the old items stay on screen.
        if(data!=null&&data.size()>0){
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    public ShowAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        data = new ArrayList<>();
        glideManager = new GlideManager(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_show, parent, false);
        // The holder keeps the listener current at creation, so setmListener must run before rows
        // are created to reach the avatar, like and comment clicks.
        return new ViewHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ShowBean bean = data.get(position);
        // A fresh image adapter is built for every bind, with the row position, so recycled rows
        // never show another post's photos.
        adapter = new ShowImageAdapter(context, position);
        adapter.setImgData(bean.getSd_photolist());
        adapter.setmListener(mImgeListener);
        // The grid's column count comes from the number of photos; see getSpanCount.
        manager = new GridLayoutManager(context, getSpanCount(bean.getSd_photolist().size()));
        holder.recyShopImg.setLayoutManager(manager);
        holder.recyShopImg.setAdapter(adapter);
        glideManager.loadHeadByUrl(Url.BASE_HEAD_URL + bean.getAvatar(), holder.iv_head);
        holder.tv_time.setText(TimePraseUtil.getTime(bean.getSd_time()));
        holder.tv_name.setText(bean.getUsername());
        holder.tv_title.setText(bean.getSd_title());
        holder.tv_good.setText(String.valueOf(bean.getSd_zan()));
        holder.tv_comment.setText(String.valueOf(bean.getSd_ping()));
        // An is_zan of 1 shows the liked icon; any other value shows the unliked one. Bounds are
        // set explicitly because setCompoundDrawables draws nothing without them.
        if (bean.getIs_zan() == 1) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.zan_yes);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tv_good.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.zan_no);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tv_good.setCompoundDrawables(drawable, null, null, null);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is passed on, not the holder's current
                // position.
                mListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Picks the number of columns. 1→1, 2→2, 3→3, 4→2 (a 2×2 grid), 5→3, 6→3, 7→1. Any other count
     * ≡1 mod 3 gives 1 and any other count ≡2 gives 3. 0 falls to the else branch and gives 3.
     */
    private int getSpanCount(int count) {
        int span;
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

        private CircleImageView iv_head;
        private TextView tv_name, tv_time, tv_title, tv_good, tv_comment;
        private RecyclerView recyShopImg;
        private OnItemClickListener mListener;

        public ViewHolder(View itemView, OnItemClickListener mListener) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            this.mListener = mListener;
            recyShopImg = (RecyclerView) itemView.findViewById(R.id.recy_shopimg);
            iv_head = (CircleImageView) itemView.findViewById(R.id.iv_head);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_good = (TextView) itemView.findViewById(R.id.tv_good);
            tv_comment = (TextView) itemView.findViewById(R.id.tv_comment);
            tv_good.setOnClickListener(this);
            iv_head.setOnClickListener(this);
            tv_comment.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {

                // The like, avatar and comment views report through the same callback, so the
                // listener must tell them apart by v.
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    public int getShowId(int position) {
        // -1 is passed through as -1 instead of indexing the list.
        return position != -1 ? data.get(position).getSd_id() : -1;
    }

    public List<ShowBean> getData() {
        return data;
    }

    public List<String> getImageData(int position) {
        // A new list is filled, so callers can change it without touching the bean's photo list.
        List<String> strings = new ArrayList<>();
        if (data.get(position) != null) {
            strings.clear();
            strings.addAll(data.get(position).getSd_photolist());
        }
        return strings;
    }


    public void zan(int position) {
        // The position given here is one more than the data index. Position 3 edits data[2]:
        // is_zan 0 becomes 1 and sd_zan 10 becomes 11, or the reverse when it was liked.
        int index = position - 1;
        int is_zan = data.get(index).getIs_zan();
        data.get(index).setIs_zan(is_zan == 1 ? 0 : 1);
        int new_zan = data.get(index).getIs_zan();
        if (new_zan == 1) {
            data.get(index).setSd_zan(data.get(index).getSd_zan() + 1);
        } else {
            data.get(index).setSd_zan(data.get(index).getSd_zan() - 1);
        }
        // index + 1 restores the original position for the redraw.
        notifyItemChanged(index + 1);
    }

    public void loadMore(List<ShowBean> page) {
        if (page != null && page.size() > 0) {
            // Appends without clearing; as with setData, a null or empty page changes nothing.
            data.addAll(page);
            notifyDataSetChanged();
        }
    }
}
