/*
 * Lists the comments of a show post. setData replaces the list and loadData appends a further
 * page, and both call notifyDataSetChanged so every row is rebound. Each bind loads the avatar
 * through the adapter's single GlideManager, sets the name and formatted time, and chooses between
 * plain text and a reply prefix depending on whether the username is empty.
 */
package com.seltenor.bdl.show.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltenor.bdl.R;
import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.show.bean.CommentBean;
import com.seltenor.bdl.utils.GlideManager;
import com.seltenor.bdl.utils.TimePraseUtil;
import com.seltenor.bdl.widget.CircleImageView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Comments on a show post. A comment that answers another user starts with "回复 name".
 */
public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private List<CommentBean> data;
    /**
     * Made once per adapter, so every row loads its avatar through this one instance.
     */
    private GlideManager glideManager;

    public CommentAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        data = new ArrayList<>();
        glideManager = new GlideManager(context);
    }

    /**
     * Replaces all comments. A null or empty list is ignored.
     */
    public void setData(List<CommentBean> data) {
        if (data != null && data.size() > 0) {
            // Cleared first so a refresh replaces the comments; loadData below does not clear.
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends a further page. A null or empty list is ignored.
     */
    public void loadData(List<CommentBean> data) {
        if (data != null && data.size() > 0) {
            // Appended after the existing rows, so calling setData for the first page and then
            // loadData for each later page keeps the comments in page order.
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CommentBean comment = data.get(position);
        // The avatar value is a relative path appended to the base URL; for example "u/1.png"
        // becomes Url.BASE_HEAD_URL + "u/1.png".
        glideManager.loadHeadByUrl(Url.BASE_HEAD_URL + comment.getAvatar(), holder.iv_head);
        // The commenter's name comes from sdhf_username, while username is used only as the reply
        // target below.
        holder.tv_name.setText(comment.getSdhf_username());
        holder.tv_time.setText(TimePraseUtil.getTime(comment.getSdhf_time()));
        // TextUtils.isEmpty is true for both null and "", so either case shows the content without
        // a prefix.
        if (TextUtils.isEmpty(comment.getUsername())) {
            holder.tv_content.setText(comment.getSdhf_content());
        } else {
            // For example, username "x" and content "hi" give "回复 x：hi", using a full-width colon.
            holder.tv_content.setText("回复 " + comment.getUsername() + "：" + comment.getSdhf_content());
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView iv_head;
        private TextView tv_name;
        private TextView tv_time;
        private TextView tv_content;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_content = itemView.findViewById(R.id.tv_content);
        }
    }
}
