/*
 * Lists red-bag records, choosing one of two layouts per row by comparing the record's uid with
 * the id of MyApplication.user. Another user's record uses item_redbag and shows name plus time.
 * The current user's own record uses item_redbag1 and shows time only. getItemViewType picks the
 * type, onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it by
 * instanceof. setData replaces and loadData appends, both ignoring null or empty input.
 */
package com.seltenor.bargain.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltenor.bdl.MyApplication;
import com.seltenor.bargain.R;
import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.listener.OnItemClickListener;
import com.seltenor.bdl.user.bean.RedBagListBean;
import com.seltenor.bdl.utils.GlideManager;
import com.seltenor.bargain.utils.TimePraseUtil;
import com.seltenor.bdl.widget.CircleImageView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class RedBagAdapter
		extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private LayoutInflater inflater;
	private List<RedBagListBean> data;
	private GlideManager glideManager;
	private OnItemClickListener onItemClickListener;

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public void setData(List<RedBagListBean> data) {
		// A null or empty list leaves the current rows untouched, so this cannot clear the
		// adapter.
		if (data != null && data.size() > 0) {
			this.data.clear();
			this.data.addAll(data);
			notifyDataSetChanged();
		}
	}

	public void loadData(List<RedBagListBean> data) {
		if (data != null && data.size() > 0) {
			this.data.addAll(data);
			notifyDataSetChanged();
		}
	}

	public RedBagAdapter(Context context) {
		this.inflater = LayoutInflater.from(context);
		glideManager = new GlideManager(context);
		data = new ArrayList<>();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// View types are enum ordinals, ITEM1 = 0 and ITEM2 = 1; any value other than ITEM2's
		// falls through to ViewHolder1.
		return viewType == ITEM_TYPE.ITEM2.ordinal() ?
				new ViewHolder2(inflater.inflate(R.layout.item_redbag, parent, false), onItemClickListener) :
				new ViewHolder1(inflater.inflate(R.layout.item_redbag1, parent, false), onItemClickListener);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		RedBagListBean bean = data.get(position);
		// Both layouts show the amount prefixed with "¥" and the avatar; only ViewHolder2 adds the
		// username before the time.
		if (holder instanceof ViewHolder2) {
			((ViewHolder2) holder).tv_money.setText("¥" + bean.getTotal_money());
			glideManager.loadHeadByUrl(Url.BASE_HEAD_URL + bean.getAvatar(), ((ViewHolder2) holder).iv_head);
			((ViewHolder2) holder).tv_name_time.setText(bean.getUsername()
					+ " " + TimePraseUtil.getTimeMil(bean.getTime()));
		} else if (holder instanceof ViewHolder1) {
			((ViewHolder1) holder).tv_money.setText("¥" + bean.getTotal_money());
			glideManager.loadHeadByUrl(Url.BASE_HEAD_URL + bean.getAvatar(), ((ViewHolder1) holder).iv_head);
			((ViewHolder1) holder).tv_name_time.setText(TimePraseUtil.getTimeMil(bean.getTime()));
		}
	}

	@Override
	public int getItemCount() {
		return data.size();
	}

	@Override
	public int getItemViewType(int position) {
		// MyApplication.user must be set before the list is laid out, since every row's type reads
		// it.
		int uid = MyApplication.user.getId();
		int data_id = data.get(position).getUid();
		// For example, with a signed-in id of 12, a record with uid 30 becomes ITEM2 and a record
		// with uid 12 becomes ITEM1.
		return uid != data_id ? ITEM_TYPE.ITEM2.ordinal() : ITEM_TYPE.ITEM1.ordinal();
	}

	public class ViewHolder2 extends RecyclerView.ViewHolder {

		private CircleImageView iv_head;
		private TextView tv_money;
		private TextView tv_name_time;
		private OnItemClickListener onItemClickListener;

		public ViewHolder2(View itemView, OnItemClickListener onItemClickListener) {
			super(itemView);
			AutoUtils.autoSize(itemView);
			// The listener is copied at creation, so setOnItemClickListener must be called before
			// rows are created for avatar taps to reach it.
			this.onItemClickListener = onItemClickListener;
			iv_head = (CircleImageView) itemView.findViewById(R.id.iv_head);
			tv_money = (TextView) itemView.findViewById(R.id.tv_money);
			tv_name_time = (TextView) itemView.findViewById(R.id.tv_name_time);
			iv_head.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (onItemClickListener != null) {
						// Reports the holder's position at the moment of the tap.
						onItemClickListener.onItemClick(v, getPosition());
					}
				}
			});
		}
	}

	public class ViewHolder1 extends RecyclerView.ViewHolder {

		private CircleImageView iv_head;
		private TextView tv_money;
		private TextView tv_name_time;
		private OnItemClickListener onItemClickListener;

		public ViewHolder1(View itemView, OnItemClickListener onItemClickListener) {
			super(itemView);
			AutoUtils.autoSize(itemView);
			// Same listener handling as ViewHolder2: captured at creation and reached only by
			// avatar taps.
			this.onItemClickListener = onItemClickListener;
			iv_head = (CircleImageView) itemView.findViewById(R.id.iv_head);
			tv_money = (TextView) itemView.findViewById(R.id.tv_money);
			tv_name_time = (TextView) itemView.findViewById(R.id.tv_name_time);
			iv_head.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (onItemClickListener != null) {
						onItemClickListener.onItemClick(v, getPosition());
					}
				}
			});
		}
	}

	/**
	 * Returns the backing list itself, not a copy.
	 */
	public List<RedBagListBean> getData() {
		return data;
	}

	/**
	 * Used only through ordinal() as the two view-type values.
	 */
	public enum ITEM_TYPE {
		ITEM1, ITEM2
	}
}
