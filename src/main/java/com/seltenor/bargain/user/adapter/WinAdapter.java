/*
 * Binds WinBean records into RecyclerView rows inflated from item_win, filling the image, title,
 * code, time and count text and setting the express and show controls for each record. setData
 * replaces and loadData appends to one shared list, and each calls notifyDataSetChanged
 * afterwards. Row clicks and clicks on tv_show or tv_look_express all reach the same
 * OnItemClickListener with a position, and the listener can tell them apart by the clicked view.
 */
package com.seltenor.bargain.user.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltenor.bargain.R;
import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.listener.OnItemClickListener;
import com.seltenor.bdl.user.bean.WinBean;
import com.seltenor.bdl.utils.ColorString;
import com.seltenor.bdl.utils.GlideManager;
import com.seltenor.bargain.utils.TimePraseUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class WinAdapter extends RecyclerView.Adapter<WinAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;
    private GlideManager glideManager;
    private List<WinBean> data;
    /**
     * Set once by the constructor. When false, every bound row hides rlay_bottom, and because no
     * row ever makes it visible again, recycled holders stay consistent.
     */
    private boolean isShow = true;

    public WinAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        data = new ArrayList<>();
        glideManager = new GlideManager(context);
    }

    public WinAdapter(Context context, boolean isShow) {
        this(context);
        this.isShow = isShow;
    }

    /**
     * Replaces the contents. A null or empty list is ignored, so the current rows stay and this
     * method cannot clear the list.
     */
    public void setData(List<WinBean> data) {
        if (data == null || data.size() <= 0) {
            return;
        }
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends a page of records. Null or empty input is ignored and causes no refresh.
     */
    public void loadData(List<WinBean> data) {
        if (data == null || data.size() <= 0) {
            return;
        }
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public WinAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_win, parent, false);
        return new WinAdapter.ViewHolder(view, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        WinBean win = data.get(position);
        if (!isShow) {
            holder.rlay_bottom.setVisibility(View.GONE);
        }
        glideManager.loadImageByUrl(Url.BASE_HEAD_URL + win.getThumb(), holder.iv_goods);
        holder.tv_title.setText("(" + win.getQishu() + "期)" + win.getTitle());
        holder.tv_win_code.setText("中奖号码：" + win.getQ_user_code());
        holder.tv_time.setText("揭晓时间：" + TimePraseUtil.getTime(win.getQ_end_time()));
        String str_number = "本期参与人次：" + win.getGonumber() + "人次";
        // The prefix is 7 characters and the suffix 2, so the range 7 to length-2 covers only the
        // count. For example, gonumber 35 gives length 11 and a range of 7..9.
        holder.tv_number.setText(ColorString.getRedColorString(str_number, 7, str_number.length() - 2));

        // The express link shows only when both company and company_code are non-empty. Both
        // branches set visibility, so a recycled row never keeps its previous state.
        if (TextUtils.isEmpty(win.getCompany()) || TextUtils.isEmpty(win.getCompany_code())) {
            holder.tv_look_express.setVisibility(View.GONE);
        } else {
            holder.tv_look_express.setVisibility(View.VISIBLE);
        }

        // Values other than 0 or 1 match neither branch and leave the holder's clickable state and
        // colour as they were at its last binding.
        if (win.getCan_shaidan() == 0) {
            holder.tv_show.setClickable(false);
            holder.tv_show.setTextColor(Color.parseColor("#8C8C8C"));
        } else if (win.getCan_shaidan() == 1) {
            holder.tv_show.setClickable(true);
            holder.tv_show.setTextColor(Color.parseColor("#4ebbff"));
        }

        // Passes the position captured at bind time, not the holder's current position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the adapter's field at click time, so item clicks follow a later
                // setOnItemClickListener.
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

    /**
     * Returns the live backing list. Edits made through it do not notify the adapter.
     */
    public List<WinBean> getData() {
        return data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView iv_goods;
        private TextView tv_title;
        private TextView tv_win_code;
        private TextView tv_number;
        private TextView tv_time;
        private RelativeLayout rlay_bottom;
        private TextView tv_show;
        private TextView tv_look_express;
        /**
         * Copied from the adapter when the holder is created, so calling setOnItemClickListener
         * after rows exist leaves those holders' child clicks going to the old listener or to
         * none.
         */
        private OnItemClickListener onItemClickListener;

        public ViewHolder(View itemView, OnItemClickListener onItemClickListener) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            this.onItemClickListener = onItemClickListener;
            iv_goods = (ImageView) itemView.findViewById(R.id.iv_goods);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_win_code = (TextView) itemView.findViewById(R.id.tv_win_code);
            tv_number = (TextView) itemView.findViewById(R.id.tv_number);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);

            tv_show = (TextView) itemView.findViewById(R.id.tv_show);
            tv_look_express = (TextView) itemView.findViewById(R.id.tv_look_express);
            rlay_bottom = (RelativeLayout) itemView.findViewById(R.id.rlay_bottom);
            // Both child views report through onClick below, using the holder's position instead
            // of the item view's listener.
            tv_show.setOnClickListener(this);
            tv_look_express.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, getPosition());
            }
        }
    }
}
