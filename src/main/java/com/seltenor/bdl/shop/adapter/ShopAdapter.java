/*
 * Backs a shopping-cart list in which each row shows one CartBean with an editable buy count, and
 * the adapter keeps that count within the item's bounds. The count in the shared list changes
 * three ways: text typed into the row's EditText and caught by the watcher setRegion builds on
 * every bind, and the public addNumber, reduceNumber and tail methods. Each way writes buy_num and
 * then calls OnChangeCountListener.onChangeFinish. Typed input only counts while the shared
 * isChange flag is set. Row taps go from ViewHolder.onClick to the OnItemClickListener with the
 * row's position, and getCount adds up all counts.
 */
package com.seltenor.bdl.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltenor.bdl.R;
import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.listener.OnItemClickListener;
import com.seltenor.bdl.shop.bean.CartBean;
import com.seltenor.bdl.utils.GlideManager;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopAdapter extends RecyclerView.Adapter<ShopAdapter.ViewHolder> {

	private LayoutInflater inflater;

	private List<CartBean> data;

	private OnItemClickListener mListener;

	private GlideManager glideManager;

	/**
	 * Runs after each count change and on every bind. addNumber, reduceNumber, tail and the
	 * typed-input watcher call it without a null check, so it must be set before any of them run.
	 */
	private OnChangeCountListener onChangeCountListener;

	public void setOnChangeCountListener(
			OnChangeCountListener onChangeCountListener) {
		this.onChangeCountListener = onChangeCountListener;
	}

	public interface OnChangeCountListener {
		public void onChangeFinish();
	}

	/**
	 * A null or empty list is ignored, so this call cannot empty the cart; use clearData for that.
	 * Otherwise the items are copied into the adapter's own list, which is the same object getData
	 * returns.
	 */
	public void setData(List<CartBean> data) {
		if (null != data && data.size() > 0) {
			this.data.clear();
			this.data.addAll(data);
			notifyDataSetChanged();
		}
	}

	/**
	 * A negative position, such as RecyclerView.NO_POSITION (-1) from a holder no longer in the
	 * adapter, is skipped.
	 */
	public void removeData(int position) {
		if (position >= 0) {
			data.remove(position);
			notifyDataSetChanged();
		}
	}

	public void clearData() {
		data.clear();
		notifyDataSetChanged();
	}

	/**
	 * Each ViewHolder gets the listener when it is created, so holders made before a later call
	 * keep the old listener.
	 */
	public void setmListener(OnItemClickListener mListener) {
		this.mListener = mListener;
	}

	public ShopAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		data = new ArrayList<>();
		glideManager = new GlideManager(context);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.item_shop, parent, false);
		return new ViewHolder(view, mListener);
	}

	/**
	 * Shared by all rows. It is set when any row's count field gains focus and cleared by
	 * addNumber and reduceNumber; while it is false, every row's watcher ignores text changes.
	 */
	private boolean isChange = false;

	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		final CartBean cart = data.get(position);
		// The row's watcher from its previous bind goes first, so each row keeps one, for its
		// current position.
		holder.et_number.removeTextChangedListener((TextWatcher) holder.et_number.getTag(R.id.et_number));
		holder.et_number.setText(cart.getBuy_num() + "");
		holder.tv_title.setText("（" + cart.getQishu() + "期）" + cart.getTitle());
		holder.tv_all.setText("总需：" + cart.getZongrenshu());
		holder.tv_surplus.setText(cart.getShengyurenshu() + "");
		// A limit of 0 means no per-user cap: the tail button, which buys all that remains, is
		// shown, and the limit label and icon are hidden.
		if (cart.getLimit_time() == 0) {
			holder.tv_limit_number.setText("");
			holder.tv_tail.setVisibility(View.VISIBLE);
			holder.iv_purchase.setVisibility(View.GONE);
		} else {
			holder.tv_limit_number.setText("限购" + cart.getLimit_time() + "人次");
			holder.tv_tail.setVisibility(View.GONE);
			holder.iv_purchase.setVisibility(View.VISIBLE);
		}
		glideManager.loadImageByUrl(Url.BASE_HEAD_URL + cart.getThumb(),
				holder.iv_goods);
		holder.et_number.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean isFocus) {
				if(isFocus){
					isChange = true;
				}
			}
		});
		// The plain tag holds the goods id, while the watcher lives under the keyed tag
		// R.id.et_number, so neither overwrites the other.
		holder.et_number.setTag(cart.getGoods_id());
		setRegion(holder.et_number,cart,position);
		// Every bind reports a finish, so a full refresh calls the listener once per bound row.
		if(onChangeCountListener != null){
			onChangeCountListener.onChangeFinish();
		}
	}

	/**
	 * The cap is fixed when the row is bound: it is the remaining count when there is no limit,
	 * otherwise the limit minus what was already joined. For example, limit 10 with 4 joined gives
	 * 6. The watcher is stored under R.id.et_number so the next bind can remove it.
	 */
	private void setRegion(final EditText et, final CartBean cart, final int position) {
		final int max;
		if(cart.getLimit_time() == 0){
			max = cart.getShengyurenshu();
		}else{
			max = cart.getLimit_time() - cart.getJoined();
		}
		TextWatcher watcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if(isChange){
					// Every typed number is kept between 1 and the cap, e.g. typing "150" with max
					// 120 becomes "120", "9" with max 3 becomes "3" and "0" becomes "1". An emptied
					// field leaves the previous buy_num unchanged.
					if(!TextUtils.isEmpty(s)){
						// A cap of 0 or less, as when the limit is already used up, leaves buy_num
						// unchanged whatever is typed.
						if(max>0){
							int currentCount = Integer.parseInt(s.toString());
							int allowed = Math.max(1, Math.min(max, currentCount));
							if (currentCount != allowed) {
								data.get(position).setBuy_num(allowed);
								// setText re-enters onTextChanged with the clamped value. That
								// pass finds the value in range, stores it again and calls
								// onChangeFinish a second time. Clearing focus then ends the edit.
								et.setText(String.valueOf(allowed));
								et.setSelected(false);
								et.clearFocus();
							} else {
								data.get(position).setBuy_num(Integer.parseInt(s.toString()));
							}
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
	 * Adds one unless nothing remains, or the count already equals the remaining count or, when
	 * there is a limit, the limit minus what the user has already joined (as setRegion caps it).
	 * E.g. remaining 5 and buy_num 5 gives no change.
	 */
	public void addNumber(int position) {
		if ((data.get(position).getLimit_time() == 0 ||
				data.get(position).getBuy_num() != data.get(position)
				.getLimit_time() - data.get(position).getJoined())
				&& data.get(position).getShengyurenshu() > 0
				&& data.get(position).getBuy_num() != data.get(position)
						.getShengyurenshu()) {
			data.get(position).setBuy_num(data.get(position).getBuy_num() + 1);
			onChangeCountListener.onChangeFinish();
			// Resetting the flag makes every watcher ignore text until a count field gains focus
			// again.
			isChange = false;
			notifyItemChanged(position + 1);
		}
	}

	/**
	 * The count never drops below 1; a count of 1 or less is left as it is.
	 */
	public void reduceNumber(int position) {
		if (data.get(position).getBuy_num() > 1) {
			int buy_num = data.get(position).getBuy_num() - 1;
			data.get(position).setBuy_num(buy_num);
			onChangeCountListener.onChangeFinish();
			isChange = false;
			notifyItemChanged(position + 1);
		}
	}

	// 购买剩余全部人次
	public void tail(int position) {
		// The count becomes the full remaining number. The tail button is shown only on rows with
		// limit 0, where that number is also the cap.
		data.get(position).setBuy_num(data.get(position).getShengyurenshu());
		onChangeCountListener.onChangeFinish();
		notifyItemChanged(position + 1);
	}

	public int getSize() {
		return data != null ? data.size() : 0;
	}

	/**
	 * Adds up the counts of all rows; for example, counts 2, 3 and 1 give 6.
	 */
	public int getCount() {
		int count = 0;
		for (int i = 0; i < data.size(); i++) {
			count += data.get(i).getBuy_num();
		}
		return count;
	}

	/**
	 * Returns the live list rather than a copy, so changes made through it alter what rows show
	 * without any notify.
	 */
	public List<CartBean> getData() {
		return data;
	}

	/**
	 * Looks up the row's views once. Taps on the tail, add, reduce and delete views are passed on
	 * with the tapped view, so the listener can tell them apart by id.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder implements
			View.OnClickListener {

		private EditText et_number; // 购买数量
		private TextView tv_title; // 产品标题
		private TextView tv_delete; // 删除产品
		private TextView tv_all; // 总需
		private TextView tv_tail; // 购买剩余全部人次
		private TextView tv_add; // 加
		private TextView tv_reduce; // 减
		private ImageView iv_goods; // 产品图标
		private TextView tv_surplus; // 剩余
		private ImageView iv_purchase;
		private TextView tv_limit_number;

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
			iv_purchase = (ImageView) itemView.findViewById(R.id.iv_purchase);
			tv_limit_number = (TextView) itemView
					.findViewById(R.id.tv_limit_number);

			this.listener = listener;

			tv_tail.setOnClickListener(this);
			tv_add.setOnClickListener(this);
			tv_reduce.setOnClickListener(this);
			tv_delete.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			if (listener != null) {
				listener.onItemClick(v, getPosition());
			}
		}
	}
}
