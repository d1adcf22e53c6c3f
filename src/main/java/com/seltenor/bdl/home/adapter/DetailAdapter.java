/*
 * Lists BuyRecordBean purchase records. Each row shows the buyer's avatar, name, IP text and a
 * line with the participation count followed by the formatted time. setData replaces the list and
 * loadData appends a further page. Taps on the avatar alone are reported, with the row position.
 */
package com.seltenor.bdl.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltenor.bdl.R;
import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.home.bean.BuyRecordBean;
import com.seltenor.bdl.listener.OnItemClickListener;
import com.seltenor.bdl.utils.ColorString;
import com.seltenor.bdl.utils.GlideManager;
import com.seltenor.bdl.utils.TimePraseUtil;
import com.seltenor.bdl.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class DetailAdapter extends RecyclerView.Adapter<DetailAdapter.ViewHolder> {

    private LayoutInflater inflater;

    private List<BuyRecordBean> data;

    private GlideManager glideManager;

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public DetailAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        data = new ArrayList<>();
        glideManager = new GlideManager(context);
    }

    /**
     * Replaces the records. Null or empty input is ignored, so this can't be used to empty the
     * list.
     */
    public void setData(List<BuyRecordBean> data) {
        if (data != null && data.size() > 0) {
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends records after the existing ones, ignoring null or empty input.
     */
    public void loadData(List<BuyRecordBean> data) {
        if (data != null && data.size() > 0) {
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_detail, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        BuyRecordBean bean = data.get(position);
        // The avatar path is appended to Url.BASE_HEAD_URL and loaded through GlideManager's head
        // loader.
        glideManager.loadHeadByUrl(Url.BASE_HEAD_URL + bean.getAvatar(), holder.iv_head);
        holder.tv_buy_name.setText(bean.getUsername());
        holder.tv_buy_address.setText(bean.getIp());
        // The time part starts with two spaces as a separator, and its length is used below to
        // find where the count ends.
        String time = "  " + TimePraseUtil.getTime(bean.getTime());
        String str_number = "本期参与：" + bean.getGonumber() + "人次" + time;
        // The red span starts at index 5, just after the five-character label. It ends where the
        // count ends, found by taking the time part and the two-character 人次 off the total length.
        // With a count of 12 and a 10-character time part, the string has 19 characters and the
        // span is 5 to 7.
        holder.tv_buy_number.setText(ColorString.getRedColorString(str_number, 5, str_number.length() - time.length() - 2));

        // Only the avatar is clickable; the position captured at bind time is handed to the
        // listener.
        holder.iv_head.setOnClickListener(new View.OnClickListener() {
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
        private CircleImageView iv_head;
        private TextView tv_buy_name;
        private TextView tv_buy_address;
        private TextView tv_buy_number;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_head = (CircleImageView) itemView.findViewById(R.id.iv_head);
            tv_buy_name = (TextView) itemView.findViewById(R.id.tv_buy_name);
            tv_buy_address = (TextView) itemView.findViewById(R.id.tv_buy_address);
            tv_buy_number = (TextView) itemView.findViewById(R.id.tv_buy_number);
        }
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    public List<BuyRecordBean> getData() {
        return data;
    }
}
