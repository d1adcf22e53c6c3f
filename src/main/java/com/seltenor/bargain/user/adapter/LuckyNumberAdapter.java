/*
 * Shows a fixed array of code strings in a RecyclerView, one TextView row per entry, painting the
 * entry that equals the winning code red and every other entry black. The array and the winning
 * code are set once in the constructor and read again on each bind.
 */
package com.seltenor.bargain.user.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltenor.bargain.R;
import com.zhy.autolayout.utils.AutoUtils;

public class LuckyNumberAdapter
		extends RecyclerView.Adapter<LuckyNumberAdapter.ViewHolder> {

	private LayoutInflater inflater;
	private String[] datas;
	/**
	 * Compared with each entry by String.equals, so only an exact string match is highlighted.
	 */
	private String winCode;

	public LuckyNumberAdapter(Context context, String[] datas, String winCode) {
		this.inflater = LayoutInflater.from(context);
		this.datas = datas;
		this.winCode = winCode;
	}

	@Override
	public LuckyNumberAdapter.ViewHolder onCreateViewHolder(
			ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.item_lucky, parent, false);
		return new LuckyNumberAdapter.ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(LuckyNumberAdapter.ViewHolder holder, int position) {
		holder.tv_number.setText(datas[position]);
		if (datas[position].equals(winCode)) {
			holder.tv_number.setTextColor(Color.parseColor("#ed4633"));
		} else {
			holder.tv_number.setTextColor(Color.parseColor("#000000"));
		}
	}

	@Override
	public int getItemCount() {
		return datas.length;
	}

	public class ViewHolder extends RecyclerView.ViewHolder {

		private TextView tv_number;

		public ViewHolder(View itemView) {
			super(itemView);
			AutoUtils.autoSize(itemView);
			tv_number = (TextView) itemView.findViewById(R.id.tv_number);
		}
	}
}
