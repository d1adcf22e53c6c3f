/*
 * Feeds a RecyclerView with red-bag entries and draws each row in one of two layouts, depending on
 * whether the entry's uid matches the signed-in user. getItemViewType makes that choice,
 * onCreateViewHolder turns it into ViewHolder1 or ViewHolder2, and onBindViewHolder fills the
 * amount, head image and time into whichever holder arrives. One list, owned by the adapter, is
 * replaced by setData and extended by loadData. The click listener is handed to each holder when
 * it is created, so it must be set before rows are first created.
 */
package com.seltenor.bdl.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltenor.bdl.MyApplication;
import com.seltenor.bdl.R;
import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.listener.OnItemClickListener;
import com.seltenor.bdl.user.bean.RedBagListBean;
import com.seltenor.bdl.utils.GlideManager;
import com.seltenor.bdl.utils.TimePraseUtil;
import com.seltenor.bdl.widget.CircleImageView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class RedBagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Created empty in the constructor and never reassigned, so setData and loadData only change
     * its contents, and getData returns this same instance.
     */
    private List<RedBagListBean> data;
    private LayoutInflater inflater;
    private GlideManager glideManager;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Read in onCreateViewHolder and copied into each new holder, so setting a different listener
     * later reaches only holders created after that.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * A null or empty argument is ignored, so the old rows stay on screen rather than the list
     * being cleared.
     */
    public void setData(List<RedBagListBean> data) {
        if (data != null && data.size() > 0) {
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends a further page after the current rows and redraws the whole list; null or empty
     * input is ignored.
     */
    public void loadData(List<RedBagListBean> data) {
        if (data != null && data.size() > 0) {
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    public RedBagAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        glideManager = new GlideManager(context);
        data = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type ITEM2 (ordinal 1) inflates item_redbag into ViewHolder2; any other value, in
        // practice ITEM1, inflates item_redbag1 into ViewHolder1.
        return viewType == ITEM_TYPE.ITEM2.ordinal() ? new ViewHolder2(inflater.inflate(R.layout.item_redbag, parent, false), onItemClickListener) : new ViewHolder1(inflater.inflate(R.layout.item_redbag1, parent, false), onItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RedBagListBean bean = data.get(position);
        // ViewHolder2 rows put the username before the time, while ViewHolder1 rows show only the
        // time; both prefix the amount with ¥ and append the avatar path directly to
        // BASE_HEAD_URL.
        if (holder instanceof ViewHolder2) {
            ((ViewHolder2) holder).tv_money.setText("¥" + bean.getTotal_money());
            glideManager.loadHeadByUrl(Url.BASE_HEAD_URL + bean.getAvatar(), ((ViewHolder2) holder).iv_head);
            ((ViewHolder2) holder).tv_name_time.setText(bean.getUsername() + " " + TimePraseUtil.getTimeMil(bean.getTime()));
        } else if (holder instanceof ViewHolder1) {
            ((ViewHolder1) holder).tv_money.setText("¥" + bean.getTotal_money());
            glideManager.loadHeadByUrl(Url.BASE_HEAD_URL + bean.getAvatar(), ((ViewHolder1) holder).iv_head);
            ((ViewHolder1) holder).tv_name_time.setText(TimePraseUtil.getTimeMil(bean.getTime()));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // MyApplication.user must be set before any row is laid out. Example: if the current id is
        // 5, an entry with uid 7 gives ITEM2 (name plus time), while an entry with uid 5 gives
        // ITEM1 (time only).
        int uid = MyApplication.user.getId();
        int data_id = data.get(position).getUid();
        return uid != data_id ? ITEM_TYPE.ITEM2.ordinal() : ITEM_TYPE.ITEM1.ordinal();
    }

    public List<RedBagListBean> getData() {
        return data;
    }

    public class ViewHolder2 extends RecyclerView.ViewHolder {

        private OnItemClickListener onItemClickListener;
        private TextView tv_name_time;
        private TextView tv_money;
        private CircleImageView iv_head;

        public ViewHolder2(View itemView, OnItemClickListener onItemClickListener) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            this.onItemClickListener = onItemClickListener;
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_name_time = itemView.findViewById(R.id.tv_name_time);
            // Reports the holder's position from getPosition() at click time, with the head image
            // as the clicked view.
            iv_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, getPosition());
                    }
                }
            });
        }
    }


    public class ViewHolder1 extends RecyclerView.ViewHolder {
        private OnItemClickListener onItemClickListener;
        private TextView tv_name_time;
        private TextView tv_money;
        private CircleImageView iv_head;

        public ViewHolder1(View itemView, OnItemClickListener onItemClickListener) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            this.onItemClickListener = onItemClickListener;
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_name_time = itemView.findViewById(R.id.tv_name_time);
            iv_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, getPosition());
                    }
                }
            });
        }
    }

    /**
     * Only the ordinals are used as view-type values: ITEM1 is 0 and ITEM2 is 1.
     */
    public enum ITEM_TYPE {
        ITEM1, ITEM2
    }
}
