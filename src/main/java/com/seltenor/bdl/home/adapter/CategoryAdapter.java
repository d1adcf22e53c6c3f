/*
 * Shows a set of category items, pairing each icon resource in resIds with the label at the same
 * index in names. Taps are reported through OnItemClickListener with the row's position. No rows
 * appear until setData supplies both arrays.
 */
package com.seltenor.bdl.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltenor.bdl.R;
import com.seltenor.bdl.listener.OnItemClickListener;
import com.zhy.autolayout.utils.AutoUtils;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    private LayoutInflater inflater;

    /**
     * Icon resource ids; the length of this array sets the item count.
     */
    private int[] resIds;

    private String[] names;

    private OnItemClickListener mItemClickListener;

    /**
     * The listener can be set before or after the data, because each tap checks for null when it
     * happens.
     */
    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    private Context context;

    public CategoryAdapter(Context context) {
        inflater = LayoutInflater.from(context);

        this.context = context;
    }

    /**
     * Null or empty arrays are ignored. The item count comes from resIds, so names must be at least
     * as long as resIds.
     */
    public void setData(int[] resIds, String[] names) {
        if (resIds != null && names != null && resIds.length > 0 && names.length > 0) {
            this.names = names;
            this.resIds = resIds;
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Both arrays are read at the same position, so a names array shorter than resIds throws
        // here for the extra rows.
        holder.tv_category.setText(names[position]);
        holder.iv_category.setImageResource(resIds[position]);

        // position is captured when the row is bound and is passed unchanged to the listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        //未设置数据前没有条目
        return resIds == null ? 0 : resIds.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_category;
        private TextView tv_category;

        public ViewHolder(View itemView) {
            super(itemView);
            // Scales the row to the screen before its icon and label views are looked up.
            AutoUtils.autoSize(itemView);
            iv_category = (ImageView) itemView.findViewById(R.id.iv_category);
            tv_category = (TextView) itemView.findViewById(R.id.tv_category);
        }
    }
}
