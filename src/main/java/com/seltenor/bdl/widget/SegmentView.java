/*
 * Horizontal row of equal-width text tabs, one for each TITLES entry, built in init. A tap first
 * repaints the row through select, so the tapped tab turns red with white text and the others turn
 * white with dark text. Only then is the listener told the tab's index. Tab 0 starts selected.
 */
package com.seltenor.bdl.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Three tabs "夺宝记录", "中奖记录", "晒单"; the selected one is highlighted. A tap reports its index
 * 0, 1 or 2.
 */
public class SegmentView extends LinearLayout {

    public interface OnSegmentViewClickListener {
        void onSegmentViewClick(View v, int position);
    }

    private static final String[] TITLES = {"夺宝记录", "中奖记录", "晒单"};
    private OnSegmentViewClickListener listener;

    public SegmentView(Context context) {
        super(context);
        init();
    }

    public SegmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SegmentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setOnSegmentViewClickListener(OnSegmentViewClickListener listener) {
        this.listener = listener;
    }

    private void init() {
        setOrientation(HORIZONTAL);
        // Gives each tab 10 dp of vertical padding, converted to pixels for the screen density.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < TITLES.length; i++) {
            // A final copy of i is needed so the click handler can capture it.
            final int position = i;
            TextView tv = new TextView(getContext());
            tv.setText(TITLES[i]);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(0, padding, 0, padding);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                    // The highlight changes even when no listener is set.
                    if (listener != null) {
                        listener.onSegmentViewClick(v, position);
                    }
                }
            });
            // Width 0 with weight 1 splits the row evenly among the tabs.
            addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        select(0);
    }

    private void select(int position) {
        // Every tab is repainted, so only the chosen one stays highlighted; an index outside the
        // range leaves none highlighted.
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            tv.setTextColor(Color.parseColor(i == position ? "#FFFFFF" : "#333333"));
            tv.setBackgroundColor(Color.parseColor(i == position ? "#E53935" : "#FFFFFF"));
        }
    }
}
