/*
 * Shows the photos picked for a show post as a grid of thumbnails followed by one extra add cell,
 * so the item count is the number of photos plus one. setData appends picked PhotoInfo entries up
 * to five in total, removeItem drops one, and getPath hands back their file paths in display
 * order. Taps on the add cell and taps on a photo go to separate listeners.
 */
package com.seltenor.bdl.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.seltenor.bdl.R;
import com.seltenor.bdl.listener.OnItemClickListener;
import com.seltenor.bdl.utils.GlideManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NeedShowAdapter extends RecyclerView.Adapter<NeedShowAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private List<PhotoInfo> list;
    private OnAddSelectClickListener onAddSelectClickListener;
    private OnItemClickListener mListener;
    private GlideManager glideManager;

    public void setOnAddSelectClickListener(OnAddSelectClickListener onAddSelectClickListener) {
        this.onAddSelectClickListener = onAddSelectClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    public NeedShowAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        list = new ArrayList<>();
        glideManager = new GlideManager(context);
    }
    //设置图片数据源
    public boolean setData(List<PhotoInfo> data) {
        if (data != null && data.size() > 0){
            // The check is all-or-nothing. With 3 photos held, adding 3 more makes 6, which is
            // over 5, so nothing is added and false is returned. Null or empty input returns true
            // without any change.
            if (list.size() + data.size() > 5){
                return false;
            }
            list.addAll(data);
            notifyDataSetChanged();
        }
        return true;
    }
    //删除图片
    public void removeItem(int i){
        // Negative indices are ignored; an index at or past the list size throws from List.remove.
        if (i >= 0){
            list.remove(i);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_needshow, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The last position is the add cell, one past the final photo.
        if (position == list.size()){
            // Both branches set the scale type because a holder bound as the add cell may later be
            // reused for a photo.
            holder.iv_select.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.iv_select.setImageResource(R.mipmap.select_add);
        }else {
            if (list.size() != 0){
                holder.iv_select.setScaleType(ImageView.ScaleType.CENTER_CROP);
                //绑定图片
                glideManager.loadReszImageByFile(new File(list.get(position).getPhotoPath()),holder.iv_select,180,180);

            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size() + 1;
    }

    //返回已选图片数量
    public int getSize(){
        return list.size();
    }

    //接口方法
    public interface OnAddSelectClickListener{
        public void onAddClick(View v, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        private ImageView iv_select;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_select = itemView.findViewById(R.id.iv_select);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null){
                        // The add-cell callback is reached only when mListener is also set, since
                        // both paths sit inside the mListener null check.
                        if (getPosition() == list.size()){
                            if (onAddSelectClickListener != null){
                                onAddSelectClickListener.onAddClick(v, getPosition());
                            }
                        }else {
                            mListener.onItemClick(v,getPosition());
                        }
                    }
                }
            });
        }
    }

    //得到路径
    public List<String> getPath(){
        List<String> path = new ArrayList<>();
        // Paths come out in the same order as the grid shows the photos, and the add cell is not
        // included.
        for (int i = 0; i < list.size(); i++) {
            path.add(list.get(i).getPhotoPath());
        }
        return path;
    }
}
