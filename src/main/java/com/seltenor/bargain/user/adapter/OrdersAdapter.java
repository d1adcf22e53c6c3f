/*
 * Binds the user's participation records into rows with goods image, period and title, a progress
 * bar of joined against total slots, the remaining count and the user's own count. A status of 1
 * shows the row as in progress with a one-more button. Any other status shows the revealed block
 * with winning code, winner, reveal time and count. The winning code turns red when the winner's
 * id matches MyApplication.user. setData replaces and loadData appends, both ignoring null or
 * empty input. Row taps, lucky-label taps and one-more taps all reach the same listener type. The
 * label taps use the reference captured when the holder was created.
 */
package com.seltenor.bargain.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.seltenor.bdl.MyApplication;
import com.seltenor.bargain.R;
import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.listener.OnItemClickListener;
import com.seltenor.bdl.user.bean.OrderBean;
import com.seltenor.bdl.utils.ColorString;
import com.seltenor.bdl.utils.GlideManager;
import com.seltenor.bargain.utils.TimePraseUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class OrdersAdapter
		extends RecyclerView.Adapter<OrdersAdapter.ViewHolder> {

	private LayoutInflater inflater;
	private List<OrderBean> data;
	private GlideManager glideManager;
	/**
	 * When false, the lucky label is hidden on every bind.
	 */
	private boolean isLucky = true;
	private OnItemClickListener onItemClickListener;

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public OrdersAdapter(Context context) {
		this.inflater = LayoutInflater.from(context);
		data = new ArrayList<>();
		glideManager = new GlideManager(context);
	}

	public OrdersAdapter(Context context, boolean isLucky) {
		this(context);
		this.isLucky = isLucky;
	}

	public void setData(List<OrderBean> data) {
		if (data != null && data.size() > 0) {
			this.data.clear();
			this.data.addAll(data);
			notifyDataSetChanged();
		}
	}

	public void loadData(List<OrderBean> data) {
		if (data != null && data.size() > 0) {
			this.data.addAll(data);
			notifyDataSetChanged();
		}
	}

	@Override
	public OrdersAdapter.ViewHolder onCreateViewHolder(
			ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.item_orders, parent, false);
		// The listener is handed to the holder at creation, so setOnItemClickListener must come
		// first for the label taps to reach it.
		return new ViewHolder(view, onItemClickListener);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		if (!isLucky) {
			holder.tv_lucky.setVisibility(View.GONE);
		}

		OrderBean order = data.get(position);
		// Status 1 reads "进行中" (in progress); any other value reads "已揭晓" (revealed).
		holder.tv_status.setText(data.get(position).getStatus() == 1 ? "进行中" : "已揭晓");
		holder.tv_title.setText("(" + order.getQishu() + "期)" + order.getTitle());
		// For example, total 100 and joined 37 fill the bar to 37 of 100.
		holder.progress.setMax(order.getZongrenshu());
		holder.progress.setProgress(order.getCanyurenshu());
		glideManager.loadImageByUrl(Url.BASE_HEAD_URL + order.getThumb(), holder.iv_goods);
		holder.tv_all.setText("" + order.getZongrenshu());
		holder.tv_already.setText("" + order.getCanyurenshu());
		holder.tv_surplus.setText("" + order.getShengyurenshu());
		String str_number = "本期参与次数：" + order.getMy_gonumber() + "人次";
		// The indices bracket the number between the 7-character prefix "本期参与次数：" and the
		// 2-character suffix "人次". With my_gonumber 5 the text has length 10, so the range 7 to 8
		// covers just "5".
		holder.tv_number.setText(ColorString.getRedColorString(str_number, 7, str_number.length() - 2));

		// Both branches set both views' visibility because a recycled holder may have been bound
		// in the other state.
		if (data.get(position).getStatus() == 1) {
			holder.tv_onemore.setVisibility(View.VISIBLE);
			holder.llay_win.setVisibility(View.GONE);
		} else {
			holder.tv_onemore.setVisibility(View.GONE);
			holder.llay_win.setVisibility(View.VISIBLE);
			String code = "中奖号码：" + order.getQ_user_code();
			// MyApplication.user is read here, so a user must be set before a revealed row binds.
			// The red range starts after the 5-character prefix "中奖号码：" and runs to the end,
			// covering only the code.
			if (order.getQ_uid() == MyApplication.user.getId()) {
				holder.tv_win_number.setText(ColorString.getRedColorString(code, 5, code.length()));
			} else {
				holder.tv_win_number.setText(code);
			}

			holder.tv_win_name.setText("中  奖  者：" + order.getUsername());
			holder.tv_publish_time.setText("揭晓时间：" + TimePraseUtil.getTime(order.getQ_end_time()));
			holder.tv_win_much.setText("本期参与：" + order.getGonumber() + "人次");
		}

		// Whole-row taps use the position captured at bind and the adapter's current listener, not
		// the holder's copy.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onItemClickListener != null) {
					onItemClickListener.onItemClick(v, position);
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		return data.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder
			implements View.OnClickListener {
		private OnItemClickListener onItemClickListener;
		private ImageView iv_goods;
		private TextView tv_status;
		private TextView tv_title;
		private ProgressBar progress;
		private TextView tv_already;
		private TextView tv_all;
		private TextView tv_surplus;
		private TextView tv_number;
		private TextView tv_lucky;
		private TextView tv_onemore;

		private LinearLayout llay_win;
		private TextView tv_win_name;
		private TextView tv_win_number;
		private TextView tv_win_much;
		private TextView tv_publish_time;

		public ViewHolder(View itemView, OnItemClickListener onItemClickListener) {
			super(itemView);
			AutoUtils.autoSize(itemView);
			this.onItemClickListener = onItemClickListener;
			iv_goods = (ImageView) itemView.findViewById(R.id.iv_goods);
			tv_status = (TextView) itemView.findViewById(R.id.tv_status);
			tv_title = (TextView) itemView.findViewById(R.id.tv_title);
			progress = (ProgressBar) itemView.findViewById(R.id.progress);
			tv_already = (TextView) itemView.findViewById(R.id.tv_already);
			tv_all = (TextView) itemView.findViewById(R.id.tv_all);
			tv_surplus = (TextView) itemView.findViewById(R.id.tv_surplus);
			tv_number = (TextView) itemView.findViewById(R.id.tv_number);
			tv_lucky = (TextView) itemView.findViewById(R.id.tv_lucky);
			tv_onemore = (TextView) itemView.findViewById(R.id.tv_onemore);
			llay_win = (LinearLayout) itemView.findViewById(R.id.llay_win);
			tv_win_name = (TextView) itemView.findViewById(R.id.tv_win_name);
			tv_win_number = (TextView) itemView.findViewById(R.id.tv_win_number);
			tv_win_much = (TextView) itemView.findViewById(R.id.tv_win_much);
			tv_publish_time = (TextView) itemView.findViewById(R.id.tv_publish_time);
			// Both labels share one onClick, and the tapped view passed to the listener is what
			// tells them apart.
			tv_lucky.setOnClickListener(this);
			tv_onemore.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			if (onItemClickListener != null) {
				onItemClickListener.onItemClick(v, getPosition());
			}
		}
	}

	/**
	 * Returns the backing list itself, not a copy.
	 */
	public List<OrderBean> getData() {
		return data;
	}
}
