/*
 * Fills a RecyclerView with won items, each row inflated from item_win into one ViewHolder type.
 * onBindViewHolder writes the image, issue and title, winning code, reveal time and a partly red
 * participation count, then sets the shipping label and the state of the show button from the
 * bean. Rows come from a list that setData replaces and loadData extends. Clicks on the whole row,
 * the show button and the express link all go to one OnItemClickListener, which each holder copies
 * when it is created.
 */
package com.seltenor.bdl.user.adapter;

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

import com.seltenor.bdl.R;
import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.listener.OnItemClickListener;
import com.seltenor.bdl.user.bean.WinBean;
import com.seltenor.bdl.utils.ColorString;
import com.seltenor.bdl.utils.GlideManager;
import com.seltenor.bdl.utils.TimePraseUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class WinAdapter extends RecyclerView.Adapter<WinAdapter.ViewHolder> {

    private List<WinBean> data;
    private LayoutInflater inflater;
    private GlideManager glideManager;
    /**
     * Defaults to true; only the two-argument constructor can turn it off, and it is never changed
     * after that.
     */
    private boolean isShow = true;

    public WinAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        data = new ArrayList<>();
        glideManager = new GlideManager(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public WinAdapter(Context context, boolean isShow) {
        this(context);
        this.isShow = isShow;
    }

    /**
     * Replaces the rows only when the new list has items; null or empty input keeps the current
     * rows.
     */
    public void setData(List<WinBean> data) {
        if (data != null && data.size() > 0) {
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void loadData(List<WinBean> data) {
        if (data != null && data.size() > 0) {
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_win, parent, false);
        return new ViewHolder(view, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        WinBean win = data.get(position);

        // Nothing makes the bar visible again, which holds only because isShow is fixed for the
        // adapter's lifetime.
        if (!isShow) {
            holder.rlay_bottom.setVisibility(View.GONE);
        }

        glideManager.loadImageByUrl(Url.BASE_HEAD_URL + win.getThumb(), holder.iv_goods);
        // The issue number goes in brackets before the title: qishu 12 and title T give "(12期)T".
        holder.tv_title.setText("(" + win.getQishu() + "期)" + win.getTitle());
        holder.tv_win_code.setText("中奖号码：" + win.getQ_user_code());
        holder.tv_time.setText("揭晓时间：" + TimePraseUtil.getTime(win.getQ_end_time()));
        String str_number = "本期参与人次：" + win.getGonumber() + "人次";
        // The prefix "本期参与人次：" is 7 characters and the suffix "人次" is 2, so the bounds bracket the
        // number. For gonumber 25 the string is 11 characters long, and the bounds 7 and 9 fall
        // exactly around "25".
        holder.tv_number.setText(ColorString.getRedColorString(str_number, 7, str_number.length() - 2));

        //判断是否已发货
        if (!TextUtils.isEmpty(win.getCompany()) && !TextUtils.isEmpty(win.getCompany_code())) {
            //有物流 可查看物流
            holder.tv_look_express.setVisibility(View.VISIBLE);
            holder.tv_wait.setText("已发货");
        } else {
            // Reached when company or company_code is null or empty; hiding the express link here
            // also resets rows that are reused.
            holder.tv_look_express.setVisibility(View.GONE);
            holder.tv_wait.setText("待发货");
        }

        //判断是否可以晒单
        if (win.getCan_shaidan() == 0) {
            // can_shaidan 0 disables the show button and greys it, and 1 enables it in blue; any
            // other value leaves the state the reused view last had.
            holder.tv_show.setClickable(false);
            holder.tv_show.setTextColor(Color.parseColor("#8C8C8C"));
        } else if (win.getCan_shaidan() == 1) {
            holder.tv_show.setClickable(true);
            holder.tv_show.setTextColor(Color.parseColor("#4ebbff"));
        }

        // Each bind sets a new listener that captures the bound position, while tv_show and
        // tv_look_express report getPosition(); the receiver tells them apart by the view passed
        // in.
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

    public List<WinBean> getData() {
        return data;
    }

    /**
     * Serves as the click listener for both the show button and the express link, and forwards
     * either one to the listener copied at construction.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iv_goods;
        private TextView tv_title;
        private TextView tv_win_code;
        private TextView tv_number;
        private TextView tv_time;
        private TextView tv_show;
        private RelativeLayout rlay_bottom;
        private TextView tv_wait;
        private TextView tv_look_express;
        private OnItemClickListener onItemClickListener;

        public ViewHolder(View itemView, OnItemClickListener onItemClickListener) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            this.onItemClickListener = onItemClickListener;
            iv_goods = itemView.findViewById(R.id.iv_goods);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_win_code = itemView.findViewById(R.id.tv_win_code);
            tv_number = itemView.findViewById(R.id.tv_number);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_show = itemView.findViewById(R.id.tv_show);
            tv_look_express = itemView.findViewById(R.id.tv_look_express);
            rlay_bottom = itemView.findViewById(R.id.rlay_bottom);
            tv_wait = itemView.findViewById(R.id.tv_wait);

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
