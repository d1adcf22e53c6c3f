/*
 * Lists show entries (MyShowBean), each with an avatar, several text lines and a nested grid of
 * its photos. setData replaces the list and loadData appends to it, and both redraw everything.
 * Each bind builds a fresh ShowImageAdapter and GridLayoutManager for the row's nested
 * RecyclerView and takes the column count from getSpanCount. Clicks leave through three listeners:
 * one for the whole row, one for the tv_look_lucky view inside it, and one for images in the
 * nested grid.
 */
package com.seltenor.bdl.user.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltenor.bdl.R;
import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.listener.OnItemClickListener;
import com.seltenor.bdl.show.adapter.ShowImageAdapter;
import com.seltenor.bdl.user.bean.MyShowBean;
import com.seltenor.bdl.utils.GlideManager;
import com.seltenor.bdl.utils.TimePraseUtil;
import com.seltenor.bdl.widget.CircleImageView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class MyShowAdapter extends RecyclerView.Adapter<MyShowAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<MyShowBean> data;
    private GlideManager glideManager;
    private ShowImageAdapter adapter;
    private RecyclerView.LayoutManager manager;
    /**
     * Handed to each ViewHolder when it is created, so it must be set before rows are first laid
     * out; setting it later does not reach holders that already exist.
     */
    private OnItemClickListener mListener;
    /**
     * Passed to every ShowImageAdapter at bind time, so a change takes effect only on rows bound
     * afterwards.
     */
    private ShowImageAdapter.OnImageClickListener mImgeListener;
    /**
     * Read when a row is clicked, so it may be set at any time.
     */
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MyShowAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        data = new ArrayList<>();
        glideManager = new GlideManager(context);
    }

    public void setmImgeListener(ShowImageAdapter.OnImageClickListener mImgeListener) {
        this.mImgeListener = mImgeListener;
    }

    public void setmListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }


    /**
     * When false, rows hide the tv_look_lucky view.
     */
    private boolean isLucky = true;
    public MyShowAdapter(Context context, boolean isLucky) {
        this(context);
        this.isLucky = isLucky;
    }

    /**
     * A null or empty list is ignored and leaves the current rows in place rather than clearing
     * them.
     */
    public void setData(List<MyShowBean> data) {
        if (data != null && data.size() > 0){
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void loadData(List<MyShowBean> data) {
        if (data != null && data.size() > 0){
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_myshow, parent, false);
        return new ViewHolder(view,mListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (!isLucky){
            holder.tv_look_lucky.setVisibility(View.GONE);
        }
        MyShowBean myShow = data.get(position);
        // The nested adapter is recreated on every bind and given the row position, so the adapter
        // and manager fields only hold those of the last bound row.
        adapter = new ShowImageAdapter(context,position);
        adapter.setImgData(myShow.getSd_photolist());
        adapter.setmListener(mImgeListener);
        manager = new GridLayoutManager(context,getSpanCount(myShow.getSd_photolist().size()));
        holder.recy_shopimg.setLayoutManager(manager);
        holder.recy_shopimg.setAdapter(adapter);

        // The avatar value is appended to Url.BASE_HEAD_URL to form the image address.
        glideManager.loadHeadByUrl(Url.BASE_HEAD_URL + myShow.getAvatar(),holder.iv_head);
        holder.tv_title.setText(myShow.getSd_title());
        holder.tv_publish_time.setText("发布时间：" + TimePraseUtil.getDayTime(myShow.getSd_time()));
        holder.tv_goods_title.setText("(" + myShow.getQishu() + "期)" + myShow.getTitle());
        holder.tv_wincode.setText("中奖号码：" + myShow.getQ_user_code());
        holder.tv_number.setText("本期参与：" + myShow.getCanyurenshu() + "人次");
        holder.tv_time.setText("揭晓时间：" + TimePraseUtil.getTime(myShow.getQ_end_time()));

        // The listener captures the position bound here, so it reports the row's position as of
        // its last bind; the tv_look_lucky click uses getPosition() at click time instead.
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
        private CircleImageView iv_head;
        private RecyclerView recy_shopimg;
        private TextView tv_title;
        private TextView tv_publish_time;
        private TextView tv_goods_title;
        private TextView tv_wincode;
        private TextView tv_number;
        private TextView tv_time;
        private TextView tv_look_lucky;
        private OnItemClickListener mListener;

        public ViewHolder(View itemView,OnItemClickListener mListener) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            this.mListener = mListener;
            iv_head = itemView.findViewById(R.id.iv_head);
            recy_shopimg = itemView.findViewById(R.id.recy_shopimg);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_publish_time = itemView.findViewById(R.id.tv_publish_time);
            tv_goods_title = itemView.findViewById(R.id.tv_goods_title);
            tv_wincode = itemView.findViewById(R.id.tv_wincode);
            tv_number = itemView.findViewById(R.id.tv_number);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_look_lucky = itemView.findViewById(R.id.tv_look_lucky);
            tv_look_lucky.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null){
                mListener.onItemClick(v,getPosition());
            }
        }
    }

    //根据图片张数计算网格列数
    private int getSpanCount(int count){
        // Worked values: 1 photo gives 1 column, 2 gives 2, 3 gives 3, 4 gives 2 (a 2 by 2 grid),
        // and 5 or 6 give 3. Every count with remainder 0, including 0, gives 3, so the result is
        // never 0.
        int sp = 3;
        if (count%3 == 1) {
            if (count == 4){
                sp = 2;
            }else {
                sp = 1;
            }
        }else if (count%3 == 2){
            if (count == 2){
                sp = 2;
            }else {
                sp = 3;
            }
        }else {
            sp = 3;
        }
        return sp;
    }
    //得到链接
    public List<String> getImageData(int position) {
        // Builds a new list holding the row's photo list, which is empty when the bean at that
        // position is null. The position must lie within the data.
        List<String> strings = new ArrayList<>();
        if (data.get(position) != null){
            strings.clear();
            strings.addAll(data.get(position).getSd_photolist());
        }
        return strings;
    }

    //得到数据源
    public List<MyShowBean> getData() {
        // Returns the backing list itself, so changes made through it bypass notifyDataSetChanged.
        return data;
    }
}
