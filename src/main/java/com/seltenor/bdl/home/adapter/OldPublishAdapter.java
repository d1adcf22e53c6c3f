/*
 * Lists past results as OldPulishBean rows showing the winner's avatar, the period with its end
 * time, the participant count, the winning code and the username. setData replaces the owned list
 * and loadData appends to it, and both skip null or empty input and refresh every row. Only the
 * avatar is clickable: a tap sends the avatar view and the bound position to the optional
 * listener.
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
import com.seltenor.bdl.home.bean.OldPulishBean;
import com.seltenor.bdl.listener.OnItemClickListener;
import com.seltenor.bdl.utils.GlideManager;
import com.seltenor.bdl.utils.TimePraseUtil;
import com.seltenor.bdl.widget.CircleImageView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class OldPublishAdapter extends RecyclerView.Adapter<OldPublishAdapter.ViewHolder> {

    /**
     * Created empty in the constructor, never null, and returned directly by getData.
     */
    private List<OldPulishBean> data;
    private LayoutInflater inflater;
    private GlideManager glideManager;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OldPublishAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        data = new ArrayList<>();
        glideManager = new GlideManager(context);
    }

    /**
     * Empty or null input leaves the current rows unchanged.
     */
    public void setData(List<OldPulishBean> data) {
        if (data != null && data.size() > 0) {
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Adds to the end and rebinds all rows, not just the new ones.
     */
    public void loadData(List<OldPulishBean> data) {
        if (data != null && data.size() > 0) {
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public OldPublishAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_oldpublish, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final OldPublishAdapter.ViewHolder holder, final int position) {
        OldPulishBean bean = data.get(position);
        // Avatars use GlideManager.loadHeadByUrl, not the loadImageByUrl used by the other
        // adapters, with the avatar path appended to Url.BASE_HEAD_URL.
        glideManager.loadHeadByUrl(Url.BASE_HEAD_URL + bean.getAvatar(), holder.iv_head);
        // The end time is formatted by TimePraseUtil.getTime and placed after the period number
        // from getQishu.
        holder.tv_title.setText("（第" + bean.getQishu() + "期）揭晓时间：" + TimePraseUtil.getTime(bean.getQ_end_time()));
        holder.tv_number.setText("本期参与：" + bean.getGonumber() + "人次");
        holder.tv_win_code.setText("中奖号码：" + bean.getQ_user_code());
        holder.tv_win_user.setText("中  奖  者：" + bean.getUsername());
        // The listener is on iv_head, not itemView, so tapping elsewhere in the row does nothing.
        // The reported view is the avatar.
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
        private TextView tv_title;
        private TextView tv_win_user;
        private TextView tv_win_code;
        private TextView tv_number;
        private CircleImageView iv_head;

        public ViewHolder(View itemView) {
            super(itemView);
            // Sizes are adjusted once when the holder is created, before the views are looked up.
            AutoUtils.autoSize(itemView);
            iv_head = (CircleImageView) itemView.findViewById(R.id.iv_head);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_win_user = (TextView) itemView.findViewById(R.id.tv_win_user);
            tv_win_code = (TextView) itemView.findViewById(R.id.tv_win_code);
            tv_number = (TextView) itemView.findViewById(R.id.tv_number);
        }
    }

    /**
     * Callers get the live list, so edits through it need a notify call to show.
     */
    public List<OldPulishBean> getData() {
        return data;
    }
}
