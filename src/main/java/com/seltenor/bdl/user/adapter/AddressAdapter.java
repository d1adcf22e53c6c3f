/*
 * RecyclerView adapter that lists delivery addresses. It keeps its own list, which setDatas fills
 * and removeData shrinks, and binds one AddressBean per row. Taps on the row and on its delete
 * text go to a single OnItemClickListener, which can tell them apart by the clicked view's id.
 * getAddressList hands out that same internal list.
 */
package com.seltenor.bdl.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltenor.bdl.R;
import com.seltenor.bdl.listener.OnItemClickListener;
import com.seltenor.bdl.user.bean.AddressBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's delivery addresses. A tap on the row or on its delete text reports the adapter
 * index (the list has no header row).
 */
public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * Created once and never replaced; setDatas copies into it, so later changes to the caller's
     * list do not show here.
     */
    private List<AddressBean> data;
    private OnItemClickListener onItemClickListener;

    public AddressAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        data = new ArrayList<>();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces all addresses. A null or empty list is ignored.
     */
    public void setDatas(List<AddressBean> data) {
        if (data != null && data.size() > 0) {
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    public List<AddressBean> getAddressList() {
        return data;
    }

    public void removeData(int position) {
        // The position must be a current index, and the removal notice lets RecyclerView animate
        // the change and shift the rows below without a full rebind.
        data.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_address, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AddressBean address = data.get(position);
        holder.tv_contact.setText(address.getContact());
        holder.tv_mobile.setText(address.getMobile());
        // The parts are joined with no separator, province first and street address last.
        holder.tv_address.setText(address.getProvince() + address.getCity()
                + address.getDistrict() + address.getAddress());
        // Only the exact string Y shows the default tag; null or any other value hides it.
        holder.tv_default.setVisibility("Y".equals(address.getIs_default()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_contact;
        private TextView tv_mobile;
        private TextView tv_address;
        private TextView tv_default;

        public ViewHolder(View itemView) {
            super(itemView);
            // AutoLayout scales the inflated row's sizes to the current screen.
            AutoUtils.autoSize(itemView);
            tv_contact = itemView.findViewById(R.id.tv_contact);
            tv_mobile = itemView.findViewById(R.id.tv_mobile);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_default = itemView.findViewById(R.id.tv_default);
            itemView.setOnClickListener(this);
            // The row and the delete text share this listener; the delete view is not stored
            // because only its clicks matter.
            itemView.findViewById(R.id.tv_delete).setOnClickListener(this);
        }

        /**
         * getAdapterPosition stays right after rows above were removed.
         */
        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // The position can be RecyclerView.NO_POSITION, -1, if the row is tapped while its
                // removal is still pending.
                onItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
