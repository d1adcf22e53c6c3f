/*
 * Lists show posts with the author avatar, title, publish and reveal times, winning code,
 * participation count and a nested grid of the post's photos. setData replaces the rows and
 * loadData appends a page; both ignore null or empty input. Each bind builds a fresh
 * ShowImageAdapter and GridLayoutManager for the inner RecyclerView, with its column count from
 * getSpanCount. A tap on the whole row goes to onItemClickListener with the bound position. A tap
 * on the look-lucky label goes to mListener through the holder. A photo tap goes to mImgeListener
 * through the inner adapter.
 */
package com.seltenor.bargain.user.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltenor.bargain.R;
import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.listener.OnItemClickListener;
import com.seltenor.bdl.show.adapter.ShowImageAdapter;
import com.seltenor.bargain.user.bean.MyShowBean;
import com.seltenor.bdl.utils.GlideManager;
import com.seltenor.bargain.utils.TimePraseUtil;
import com.seltenor.bdl.widget.CircleImageView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class MyShowAdapter
		extends RecyclerView.Adapter<MyShowAdapter.ViewHolder> {

	private Context context;
	private LayoutInflater inflater;
	private List<MyShowBean> data;
	private GlideManager glideManager;
	/**
	 * When false, the look-lucky label is hidden on every bind; the flag is fixed per instance by
	 * the constructor.
	 */
	private boolean isLucky = true;
	/**
	 * Overwritten on every bind, so this field and manager only ever hold the inner adapter and
	 * layout manager of the most recently bound row.
	 */
	private ShowImageAdapter adapter;
	private RecyclerView.LayoutManager manager;
	private OnItemClickListener onItemClickListener;
	private OnItemClickListener mListener;
	private ShowImageAdapter.OnImageClickListener mImgeListener;

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public void setmImgeListener(ShowImageAdapter.OnImageClickListener mImgeListener) {
		this.mImgeListener = mImgeListener;
	}

	/**
	 * The holder copies this reference in onCreateViewHolder, so it must be set before any rows
	 * are created to reach the look-lucky label.
	 */
	public void setmListener(OnItemClickListener listener) {
		this.mListener = listener;
	}

	public MyShowAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		data = new ArrayList<>();
		glideManager = new GlideManager(context);
	}

	public MyShowAdapter(Context context, boolean isLucky) {
		this(context);
		this.isLucky = isLucky;
	}

	public void setData(List<MyShowBean> data) {
		// A null or empty list leaves the current rows untouched, so this cannot be used to clear
		// the adapter.
		if (data != null && data.size() > 0) {
			this.data.clear();
			this.data.addAll(data);
			notifyDataSetChanged();
		}
	}

	public void loadData(List<MyShowBean> data) {
		if (data != null && data.size() > 0) {
			this.data.addAll(data);
			notifyDataSetChanged();
		}
	}

	@Override
	public MyShowAdapter.ViewHolder onCreateViewHolder(
			ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.item_myshow, parent, false);
		return new MyShowAdapter.ViewHolder(view, mListener);
	}

	@Override
	public void onBindViewHolder(MyShowAdapter.ViewHolder holder, final int position) {
		if (!isLucky) {
			holder.tv_look_lucky.setVisibility(View.GONE);
		}
		MyShowBean myShow = data.get(position);
		// The inner adapter is constructed with the outer row position and given this post's photo
		// list and the shared image listener.
		adapter = new ShowImageAdapter(context, position);
		adapter.setImgData(myShow.getSd_photolist());
		adapter.setmListener(mImgeListener);
		// The column count depends on the photo count; see getSpanCount for worked cases.
		manager = new GridLayoutManager(context,
				getSpanCount(myShow.getSd_photolist().size()));
		holder.recy_shopimg.setLayoutManager(manager);
		holder.recy_shopimg.setAdapter(adapter);

		glideManager.loadHeadByUrl(Url.BASE_HEAD_URL + myShow.getAvatar(),
				holder.iv_head);
		holder.tv_title.setText(myShow.getSd_title());
		holder.tv_publish_time.setText("发布时间：" + TimePraseUtil.getDayTime(myShow.getSd_time()));
		holder.tv_goods_title.setText("(" + myShow.getQishu() + "期)" + myShow.getTitle());
		holder.tv_wincode.setText("中奖号码：" + myShow.getQ_user_code());
		holder.tv_number.setText("本期参与：" + myShow.getCanyurenshu() + "人次");
		holder.tv_time.setText("揭晓时间：" + TimePraseUtil.getTime(myShow.getQ_end_time()));

		// A new listener is attached on each bind, capturing this bind's position.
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

	/**
	 * Column count of the photo grid, chosen by the number of photos.
	 */
	private int getSpanCount(int size) {
		int spanCount;
		// Worked cases: 1 photo gives 1 column, 4 gives 2, and 7 gives 1 (remainder 1 but not 4);
		// 2 gives 2, 5 gives 3; 0, 3 and 6 give 3.
		if (size % 3 == 1) {
			if (size == 4) {

				spanCount = 2;
			} else {
				spanCount = 1;
			}
		} else if (size % 3 == 2) {
			if (size == 2) {
				spanCount = 2;
			} else {
				spanCount = 3;
			}
		} else {
			spanCount = 3;
		}
		return spanCount;
	}

	public class ViewHolder extends RecyclerView.ViewHolder
			implements View.OnClickListener {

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

		public ViewHolder(View itemView, OnItemClickListener mListener) {
			super(itemView);
			AutoUtils.autoSize(itemView);
			this.mListener = mListener;
			iv_head = (CircleImageView) itemView.findViewById(R.id.iv_head);
			recy_shopimg = (RecyclerView) itemView.findViewById(R.id.recy_shopimg);
			tv_title = (TextView) itemView.findViewById(R.id.tv_title);
			tv_publish_time = (TextView) itemView.findViewById(R.id.tv_publish_time);
			tv_goods_title = (TextView) itemView.findViewById(R.id.tv_goods_title);
			tv_wincode = (TextView) itemView.findViewById(R.id.tv_wincode);
			tv_number = (TextView) itemView.findViewById(R.id.tv_number);
			tv_time = (TextView) itemView.findViewById(R.id.tv_time);
			tv_look_lucky = (TextView) itemView.findViewById(R.id.tv_look_lucky);
			// Only the look-lucky label routes to this holder's onClick; whole-row taps are wired
			// separately in onBindViewHolder.
			tv_look_lucky.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			if (mListener != null) {
				// Uses the holder's position at click time rather than a position captured at
				// bind.
				mListener.onItemClick(v, getPosition());
			}
		}
	}

	/**
	 * Builds a new list copied from the post's photo list, or returns an empty list when the entry
	 * at position is null; an out-of-range position throws from List.get.
	 */
	public List<String> getImageData(int position) {
		List<String> imgData = new ArrayList<>();
		if (data.get(position) != null) {
			imgData.clear();
			imgData.addAll(data.get(position).getSd_photolist());
		}
		return imgData;
	}

	/**
	 * Returns the backing list itself, not a copy.
	 */
	public List<MyShowBean> getData() {
		return data;
	}
}
