/*
 * Lists the user's participation orders (OrderBean): goods image, title with period number, a
 * progress bar of participants against the total, and the user's own count. Rows with status 1
 * show the tv_onemore action; any other status hides it and shows a winner block instead. setData
 * replaces the list and loadData appends to it, and each redraws everything. Row clicks and clicks
 * on tv_lucky and tv_onemore all report to one OnItemClickListener.
 */
package com.seltenor.bdl.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.seltenor.bdl.MyApplication;
import com.seltenor.bdl.R;
import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.listener.OnItemClickListener;
import com.seltenor.bdl.user.bean.OrderBean;
import com.seltenor.bdl.utils.ColorString;
import com.seltenor.bdl.utils.GlideManager;
import com.seltenor.bdl.utils.TimePraseUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private List<OrderBean> data;
    private GlideManager glideManager;
    /**
     * The same listener is read at click time for whole-row clicks but captured into each
     * ViewHolder at creation for tv_lucky and tv_onemore. It must therefore be set before rows are
     * first created for those two views to report.
     */
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OrdersAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        data = new ArrayList<>();
        glideManager = new GlideManager(context);
    }

    /**
     * When false, rows hide tv_lucky.
     */
    private boolean isLucky = true;
    public OrdersAdapter(Context context, boolean isLucky) {
        this(context);
        this.isLucky = isLucky;
    }

    /**
     * Null or empty input leaves the current rows unchanged.
     */
    public void setData(List<OrderBean> data) {
        if (data != null && data.size() > 0){
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }
    public void loadData(List<OrderBean> data) {
        if (data != null && data.size() > 0){
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_orders, parent, false);
        return new ViewHolder(view,onItemClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (!isLucky){
            holder.tv_lucky.setVisibility(View.GONE);
        }
        OrderBean order = data.get(position);
        // Status 1 shows the in-progress label (进行中); any other value shows the announced label
        // (已揭晓).
        holder.tv_status.setText(data.get(position).getStatus() == 1 ? "进行中" : "已揭晓");
        holder.tv_title.setText("(" + order.getQishu() + "期)" + order.getTitle());

        // The max is set before the progress, so the progress is measured against this row's total
        // and not the previous row's.
        holder.progress.setMax(order.getZongrenshu());
        holder.progress.setProgress(order.getCanyurenshu());
        glideManager.loadImageByUrl(Url.BASE_HEAD_URL + order.getThumb(),holder.iv_goods);
        holder.tv_all.setText(order.getZongrenshu() + "");
        holder.tv_already.setText(order.getCanyurenshu() + "");
        holder.tv_surplus.setText(order.getShengyurenshu() + "");

        String str_number = "本期参与次数：" + order.getMy_gonumber() + "人次";
        // The bounds skip the 7-character prefix 本期参与次数： and the 2-character suffix 人次. For a
        // count of 12 the text has length 11, so the range 7 to 9 covers just "12".
        holder.tv_number.setText(ColorString.getRedColorString(str_number, 7, str_number.length() - 2));

        // Both branches set the visibility of tv_onemore and llay_win because recycled holders
        // keep whatever the previous row set.
        if (data.get(position).getStatus() == 1){
            holder.tv_onemore.setVisibility(View.VISIBLE);
            holder.llay_win.setVisibility(View.GONE);
        }else {
            holder.tv_onemore.setVisibility(View.GONE);
            holder.llay_win.setVisibility(View.VISIBLE);
            String code = "中奖号码：" + order.getQ_user_code();
            // The code is passed through ColorString only when the winner's id equals
            // MyApplication.user's id, so MyApplication.user must be non-null here. The start
            // index 5 is the length of the prefix 中奖号码：, so the range covers the code itself.
            if (order.getQ_uid() == MyApplication.user.getId()){
                holder.tv_win_number.setText(ColorString.getRedColorString(code, 5, code.length()));
            }else {
                holder.tv_win_number.setText(code);
            }
            holder.tv_win_name.setText("中  奖  者：" + order.getUsername());
            holder.tv_publish_time.setText("揭晓时间：" + TimePraseUtil.getTime(order.getQ_end_time()));
            holder.tv_win_much.setText("本期参与：" + order.getGonumber() + "人次");
        }

        // This listener captures the bound position, whereas the tv_lucky and tv_onemore clicks
        // report getPosition() at click time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null){
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private OnItemClickListener onItemClickListener;
        private ImageView iv_goods;
        private TextView tv_status;
        private TextView tv_title;
        private ProgressBar progress;
        private TextView tv_already;
        private TextView tv_all;
        private TextView tv_surplus;
        private TextView tv_number;
        private TextView tv_lucky;
        private TextView tv_onemore;
        private LinearLayout llay_win;
        private TextView tv_win_name;
        private TextView tv_win_number;
        private TextView tv_win_much;
        private TextView tv_publish_time;

        public ViewHolder(View itemView, OnItemClickListener onItemClickListener) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            this.onItemClickListener = onItemClickListener;
            iv_goods = itemView.findViewById(R.id.iv_goods);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_title = itemView.findViewById(R.id.tv_title);
            progress = itemView.findViewById(R.id.progress);
            tv_already = itemView.findViewById(R.id.tv_already);
            tv_all = itemView.findViewById(R.id.tv_all);
            tv_surplus = itemView.findViewById(R.id.tv_surplus);
            tv_number = itemView.findViewById(R.id.tv_number);
            tv_lucky = itemView.findViewById(R.id.tv_lucky);
            tv_onemore = itemView.findViewById(R.id.tv_onemore);
            llay_win = itemView.findViewById(R.id.llay_win);
            tv_win_name = itemView.findViewById(R.id.tv_win_name);
            tv_win_number = itemView.findViewById(R.id.tv_win_number);
            tv_win_much = itemView.findViewById(R.id.tv_win_much);
            tv_publish_time = itemView.findViewById(R.id.tv_publish_time);
            tv_lucky.setOnClickListener(this);
            tv_onemore.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null){
                onItemClickListener.onItemClick(v, getPosition());
            }
        }
    }

    /**
     * Returns the backing list itself, not a copy.
     */
    public List<OrderBean> getData() {
        return data;
    }
}
