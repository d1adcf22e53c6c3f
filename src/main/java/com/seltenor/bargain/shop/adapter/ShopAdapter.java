/*
 * Shows cart items in a RecyclerView, each row with a buy count the user can type or step with
 * add, reduce and tail buttons, and keeps those counts in the adapter's own CartBean list. Row
 * buttons report clicks with the holder position to an OnItemClickListener, while addNumber,
 * reduceNumber, tail and removeData change the list by position. Typed counts pass through one
 * TextWatcher per row, capped at the item's remaining amount, and a shared isChange flag, set when
 * a count field gains focus, decides whether watchers store anything. Every stored change and
 * every bind calls OnChangeCountListener.onChangeFinish, so the caller can recompute totals such
 * as getCount.
 */
package com.seltenor.bargain.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltenor.bargain.R;
import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.listener.OnItemClickListener;
import com.seltenor.bdl.shop.bean.CartBean;
import com.seltenor.bdl.utils.GlideManager;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopAdapter extends RecyclerView.Adapter<ShopAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private OnItemClickListener mListener;
    /**
     * Created once in the constructor and never replaced; setData copies into it, and getData
     * hands out this same list.
     */
    private List<CartBean> data;
    private GlideManager glideManager;

    private OnChangeCountListener onChangeCountListener;
    public void setOnChangeCountListener(OnChangeCountListener onChangeCountListener) {
        this.onChangeCountListener = onChangeCountListener;
    }

    /**
     * A null or empty list is ignored, so the rows shown stay as they were; clearData is the way
     * to empty the adapter.
     */
    public void setData(List<CartBean> data) {
        if (data != null && data.size() > 0) {
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void removeData(int position) {
        // Negative positions are ignored; a position at or past the size makes List.remove throw
        // IndexOutOfBoundsException.
        if (position >= 0) {
            data.remove(position);
            notifyDataSetChanged();
        }
    }

    public void clearData() {
        this.data.clear();
        notifyDataSetChanged();
    }

    /**
     * Each holder keeps the listener it was given in onCreateViewHolder, so holders created before
     * this call keep the old one.
     */
    public void setmListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    public ShopAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.data = new ArrayList<>();
        glideManager = new GlideManager(context);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_shop, parent, false);
        return new ViewHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final CartBean cart = data.get(position);
        // The row's watcher from its previous bind goes first, so each row keeps one, for its
        // current position.
        holder.et_number.removeTextChangedListener((TextWatcher) holder.et_number.getTag(R.id.et_number));
        // Set while no watcher is attached, so showing the stored count never writes back to the
        // item.
        holder.et_number.setText("" + cart.getBuy_num());
        holder.tv_title.setText("（" + cart.getQishu() + "期）" + cart.getTitle());
        holder.tv_all.setText("总需：" + cart.getZongrenshu());
        holder.tv_surplus.setText("" + cart.getShengyurenshu());
        glideManager.loadImageByUrl(Url.BASE_HEAD_URL + cart.getThumb(), holder.iv_goods);
        // Focus on any count field turns on the adapter-wide isChange flag, which every row's
        // watcher reads.
        holder.et_number.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {//获得焦点
                    isChange = true;
                }
            }
        });
        //商品id作为EditText的tag标识
        holder.et_number.setTag(Integer.valueOf(cart.getGoods_id()));

        // The goods id above fills the plain tag slot, while setRegion stores the watcher under
        // the R.id.et_number key, so neither overwrites the other.
        setRegion(holder.et_number, cart, position);

        // Every bind reports a finish even when nothing changed, so the listener runs once per
        // bound row.
        if (onChangeCountListener != null) {
            onChangeCountListener.onChangeFinish();
        }
    }

    /**
     * Shared by all rows: true after any count field gains focus, false after addNumber or
     * reduceNumber; watchers store typed counts only while it is true.
     */
    private boolean isChange = false;
    /**
     * Builds the row's watcher over the position and remaining amount captured at bind time, keeps
     * it in the field's R.id.et_number tag so the next bind can remove it, then attaches it.
     */
    private void setRegion(final EditText et, CartBean cart, final int position) {
        final int max = cart.getShengyurenshu();
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isChange) {
                    // Only entries of two or more digits are checked against max. For example,
                    // with max 50, typing "120" or "60" resets the text to "50" and stores 50.
                    if (s.length() > 1) {
                        // With max 0 or less, entries of two or more digits are neither stored nor
                        // reported.
                        if (max > 0 ) {//如果有上限
                            int num = Integer.parseInt(s.toString());
                            if (num > max) {
                                data.get(position).setBuy_num(max);
                                // This setText re-enters onTextChanged, which stores the same max
                                // again before focus is cleared.
                                et.setText(String.valueOf(max));
                                et.setSelected(false);
                                et.clearFocus();
                            } else {
                                data.get(position).setBuy_num(Integer.parseInt(s.toString()));
                            }
                            // Runs after either branch, so the listener sees the count just
                            // stored.
                            onChangeCountListener.onChangeFinish();
                        }
                    } else {
                        // Single-digit text is stored as typed; empty text, as when the field is
                        // cleared, stores nothing and skips the listener.
                        if (!TextUtils.isEmpty(s)) {
                            data.get(position).setBuy_num(Integer.parseInt(s.toString()));
                            onChangeCountListener.onChangeFinish();
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        et.setTag(R.id.et_number, watcher);
        et.addTextChangedListener(watcher);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds a row's views and routes clicks on the tail, add, reduce and delete views to one
     * listener, which tells them apart by the view passed in.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private EditText et_number;
        private TextView tv_title;
        private TextView tv_delete;
        private TextView tv_all;
        private TextView tv_tail;
        private TextView tv_add;
        private TextView tv_reduce;
        private ImageView iv_goods;
        private TextView tv_surplus;
        private OnItemClickListener listener;

        public ViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            et_number = (EditText) itemView.findViewById(R.id.et_number);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_delete = (TextView) itemView.findViewById(R.id.tv_delete);
            tv_all = (TextView) itemView.findViewById(R.id.tv_all);
            tv_tail = (TextView) itemView.findViewById(R.id.tv_tail);
            tv_add = (TextView) itemView.findViewById(R.id.tv_add);
            tv_reduce = (TextView) itemView.findViewById(R.id.tv_reduce);
            iv_goods = (ImageView) itemView.findViewById(R.id.iv_goods);
            tv_surplus = (TextView) itemView.findViewById(R.id.tv_surplus);

            this.listener = listener;
            // 添加按钮监听事件
            tv_tail.setOnClickListener(this);
            tv_add.setOnClickListener(this);
            tv_reduce.setOnClickListener(this);
            tv_delete.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The position passed is the holder's position, the same index addNumber,
                // reduceNumber, tail and removeData take.
                listener.onItemClick(v, getPosition());
            }
        }
    }

    public void addNumber(int position) {
        // Steps up only while the item has a positive remaining amount and the count has not
        // reached it; with remaining 5, count 4 becomes 5 and a later call does nothing.
        if (data.get(position).getShengyurenshu() > 0 && data.get(position).getBuy_num() != data.get(position).getShengyurenshu()) {
            data.get(position).setBuy_num(data.get(position).getBuy_num() + 1);
            onChangeCountListener.onChangeFinish();
            // Clearing the shared flag keeps every watcher from storing text until a count field
            // gains focus again.
            isChange = false; //取消watcher监听
            notifyItemChanged(position + 1);
        }
    }

    public void reduceNumber(int position) {
        // A count of 1 stays 1; a count of 3 becomes 2.
        if (data.get(position).getBuy_num() != 1) {
            int number = data.get(position).getBuy_num() - 1;

            Log.e("TAG", "position:" + position + "data.get(position).getBuy_num():" + data.get(position).getBuy_num());
            Log.e("TAG", "name:" + data.get(position).getTitle());
            data.get(position).setBuy_num(number);
            onChangeCountListener.onChangeFinish();
            isChange = false; //取消watcher监听
            notifyItemChanged(position + 1);
        }
    }

    public void tail(int position) {
        // Sets the count to the item's remaining amount, e.g. remaining 8 gives count 8; unlike
        // add and reduce it leaves isChange as it is.
        data.get(position).setBuy_num(data.get(position).getShengyurenshu());
        onChangeCountListener.onChangeFinish();
        notifyItemChanged(position + 1);
    }

    public int getSize() {
        return data != null ? data.size() : 0;
    }

    //获取当前所有商品所购买的份数
    public int getCount() {
        // Adds every item's count, e.g. counts 2, 3 and 1 give 6; an empty list gives 0.
        int sum = 0;
        for (int i = 0; i< data.size(); i++) {
            sum += data.get(i).getBuy_num();
        }
        return sum;
    }

    public List<CartBean> getData() {
        // Returns the adapter's own list, so changes made through it show on screen only after a
        // notify call.
        return data;
    }

    /**
     * Called after each bind and each stored count change, by the watcher, bind and the add,
     * reduce and tail methods.
     */
    public interface OnChangeCountListener {
        void onChangeFinish();
    }
}
