/*
 * Feeds a RecyclerView with show posts held in an internal list. Each row shows the poster's
 * avatar, name, formatted time, title and like count, plus a nested grid of the post's photos.
 * setData replaces the rows and loadMore appends to them, while the host reads them back through
 * getShowId, getData and getImageData. The item listener is handed to each ViewHolder when the
 * holder is built, and the photo listener is given to each row's nested image adapter on bind. zan
 * flips one post's like state in place and refreshes only that row.
 */
package com.seltenor.bargain.home.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltenor.bargain.R;
import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.listener.OnItemClickListener;
import com.seltenor.bdl.show.adapter.ShowImageAdapter;
import com.seltenor.bdl.show.bean.ShowBean;
import com.seltenor.bdl.utils.GlideManager;
import com.seltenor.bargain.utils.TimePraseUtil;
import com.seltenor.bdl.widget.CircleImageView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class OldShowAdapter extends RecyclerView.Adapter<OldShowAdapter.ViewHolder> {
    private List<ShowBean> data;
    private Context context;
    private LayoutInflater inflater;
    /**
     * These two are overwritten on every bind, so they only ever refer to the most recently bound
     * row.
     */
    private RecyclerView.LayoutManager manager;
    private ShowImageAdapter adapter;
    private GlideManager glideManager;
    private OnItemClickListener mListener;
    private ShowImageAdapter.OnImageClickListener mImgeListener;

    public void setmImgeListener(ShowImageAdapter.OnImageClickListener mImgeListener) {
        this.mImgeListener = mImgeListener;
    }

    public void setmListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Null or empty input is ignored and the current rows stay in place; otherwise the list is
     * replaced and the whole view refreshed.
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
        inflater = LayoutInflater.from(context);
        data = new ArrayList<>();
        glideManager = new GlideManager(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_show, parent, false);
        // The listener is copied into the holder here, so a listener set later does not reach
        // holders that already exist.
        return new ViewHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The other section is hidden on every bind, so a recycled row never shows it.
        holder.llay_other.setVisibility(View.GONE);
        //设置数据
        final ShowBean bean = data.get(position);
        // A fresh image adapter and grid manager are built for each bind, with the column count
        // following the number of photos.
        adapter = new ShowImageAdapter(context, position);
        adapter.setImgData(bean.getSd_photolist());
        adapter.setmListener(mImgeListener);

        manager = new GridLayoutManager(context, getSpanCount(bean.getSd_photolist().size()));
        holder.recyShopImg.setLayoutManager(manager);
        holder.recyShopImg.setAdapter(adapter);
        glideManager.loadImageByUrl(Url.BASE_HEAD_URL + bean.getAvatar(), holder.iv_head);
        holder.tv_time.setText(TimePraseUtil.getTime(bean.getSd_time()));
        holder.tv_name.setText(bean.getUsername());
        holder.tv_title.setText(bean.getSd_title());
        holder.tv_good.setText(String.valueOf(bean.getSd_zan()));

        // Whole-row clicks report the position captured when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    //设置图片的列数
    private int getSpanCount(int size) {
        // Traced by photo count: 1 gives 1 column, 2 gives 2, 3 gives 3, 4 gives a 2-by-2 grid, 5
        // and 6 give 3, and 7 gives 1 again; 0 falls to the last branch and gives 3.
        int spanCount = 0;
        if (size % 3 == 1) {
            if (size == 4) {
                spanCount = 2;
            } else {
                spanCount = 1;
            }
        } else if (size % 3 == 2) {
            if (size == 2) {
                spanCount = 2;
            } else {
                spanCount = 3;
            }
        } else {
            spanCount = 3;
        }
        return spanCount;
    }

    /**
     * 返回秀图id
     *
     * @param position
     * @return
     */
    public int getShowId(int position) {
        // A position of -1, RecyclerView's NO_POSITION value, passes straight through as -1; any
        // other value must index the list.
        if (position != -1)
            return data.get(position).getSd_id();
        else
            return -1;
    }

    /**
     * 返回集合信息
     *
     * @return
     */
    public List<ShowBean> getData() {
        // Returns the live list, so changes made through it are not shown until the adapter is
        // notified.
        return data;
    }

    /**
     * 返回图片信息
     *
     * @param position
     * @return
     */
    public List<String> getImageData(int position) {
        // Builds a new list holding the post's photo strings, so the caller can change it without
        // touching the post itself.
        List<String> strings = new ArrayList<>();
        if (data.get(position) != null) {
            strings.clear();
            strings.addAll(data.get(position).getSd_photolist());
        }
        return strings;
    }

    /**
     * 点赞
     *
     * @param position
     */
    public void zan(int position) {

        // Callers pass a position one greater than the list index, and notifyItemChanged adds the
        // one back; for example, passing 3 toggles data index 2 and refreshes row 3.
        position = position - 1;
        //0未赞，1已赞
        int is_zan = data.get(position).getIs_zan();
        // Only 1 counts as liked, and any other value becomes 1. The count then moves by one in
        // the matching direction, so a count of 5 goes to 6 when liking.
        data.get(position).setIs_zan(is_zan == 1 ? 0 : 1);
        int new_zan = data.get(position).getIs_zan();

        if (new_zan == 1) {
            data.get(position).setSd_zan(data.get(position).getSd_zan() + 1);
        } else {
            data.get(position).setSd_zan(data.get(position).getSd_zan() - 1);
        }

        notifyItemChanged(position + 1);
    }

    /**
     * 加载更多
     *
     * @param page
     */
    public void loadMore(List<ShowBean> page) {
        // Appends a page after the current rows; a null or empty page changes nothing.
        if (page != null && page.size() > 0) {
            data.addAll(page);
            notifyDataSetChanged();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LinearLayout llay_other;
        private RecyclerView recyShopImg;
        private CircleImageView iv_head;
        private TextView tv_name;
        private TextView tv_time;
        private TextView tv_title;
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

            // Taps on the like count and the avatar go through this holder's onClick, which passes
            // the tapped view so the listener can tell them apart from a row tap.
            tv_good.setOnClickListener(this);
            iv_head.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getPosition is read at click time, unlike the row click, which uses the position
            // from bind.
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }
    }
}
