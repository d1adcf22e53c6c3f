/*
 * Shows a show post's pictures one per row. setData copies a list of relative image paths, and
 * each bind prefixes Url.BASE_HEAD_URL and loads the image through the adapter's single
 * GlideManager with loadImageByUrl, not the avatar loader used for heads.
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
 * One full-width picture per row, from relative image paths.
 */
public class ShowDetailAdapter extends RecyclerView.Adapter<ShowDetailAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private List<String> data;
    private GlideManager glideManager;

    public ShowDetailAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        data = new ArrayList<>();
        glideManager = new GlideManager(context);
    }

    /**
     * Replaces all pictures. A null or empty list is ignored.
     */
    public void setData(List<String> data) {
        // Because null or empty input is skipped, pictures shown earlier stay when an empty list
        // arrives.
        if (data != null && data.size() > 0) {
            // Cleared first so the new paths replace the old ones; the copy keeps later changes to
            // the caller's list out.
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_show_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The stored path is used as given after the base URL, so a path such as "p/2.jpg" loads
        // Url.BASE_HEAD_URL + "p/2.jpg".
        glideManager.loadImageByUrl(Url.BASE_HEAD_URL + data.get(position), holder.iv_image);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_image;

        public ViewHolder(View itemView) {
            super(itemView);
            // Rescales the row's sizes before the image view is looked up.
            AutoUtils.autoSize(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
        }
    }
}
