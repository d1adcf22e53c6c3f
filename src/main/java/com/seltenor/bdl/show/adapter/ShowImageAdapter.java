/*
 * Shows one show post's thumbnails and reports taps. Each adapter is created with its post's row
 * index, which stays fixed. setImgData copies the relative paths, and each bind loads
 * Url.BASE_HEAD_URL plus the path and sets a click listener. When a thumbnail is tapped, that
 * listener passes the post's row index and the picture's index to the listener registered through
 * setmListener, if one has been set.
 */
package com.seltenor.bdl.show.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.seltenor.bdl.R;
import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.utils.GlideManager;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Thumbnail grid of one show post. A tap on a thumbnail reports the post's row (parentPosition)
 * and the picture's index.
 */
public class ShowImageAdapter extends RecyclerView.Adapter<ShowImageAdapter.ViewHolder> {

    public interface OnImageClickListener {
        void onImageItemClickListener(View v, int parentPosition, int position);
    }

    private LayoutInflater inflater;
    private List<String> data;
    private GlideManager glideManager;
    /**
     * Fixed at construction, so a tap always reports the row this adapter was created for.
     */
    private int parentPosition;
    /**
     * May stay null; the click handler checks it, so a tap before setmListener is called does
     * nothing.
     */
    private OnImageClickListener mListener;

    public ShowImageAdapter(Context context, int parentPosition) {
        inflater = LayoutInflater.from(context);
        data = new ArrayList<>();
        glideManager = new GlideManager(context);
        this.parentPosition = parentPosition;
    }

    /**
     * Can be set or replaced at any time, because the click handler reads this field when the tap
     * happens, not when the row is bound.
     */
    public void setmListener(OnImageClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Replaces the pictures (relative paths). A null or empty list is ignored.
     */
    public void setImgData(List<String> data) {
        if (data != null && data.size() > 0) {
            // Cleared first so the new paths replace the old ones. The rebind that follows also
            // refreshes the index captured by each click handler.
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_show_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        glideManager.loadImageByUrl(Url.BASE_HEAD_URL + data.get(position), holder.iv_image);
        // A new listener is set on each bind and replaces the one from the row's previous bind, so
        // a reused view reports its current index.
        holder.iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onImageItemClickListener(v, parentPosition, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_image;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
        }
    }
}
