/*
 * Grid layout manager that makes its RecyclerView as tall as all its rows added together, so the
 * list can sit at full length inside a scroll container. Auto-measure is switched off, so
 * RecyclerView hands sizing to onMeasure. onMeasure binds every item through the Recycler,
 * measures it at one cell's width and returns it to the pool.
 */
package com.seltenor.bdl.utils;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * A grid that measures all its children, so a RecyclerView inside a ScrollView gets the full
 * height of its rows.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Returning false makes RecyclerView call the onMeasure below instead of sizing itself.
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int width = View.MeasureSpec.getSize(widthSpec);
        int spanCount = getSpanCount();
        // Cell width is the inner width split evenly: 1080 wide with no padding and 3 spans gives
        // 360 per cell; an item's own span size is not consulted.
        int cellWidth = (width - getPaddingLeft() - getPaddingRight()) / spanCount;
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = getPaddingTop() + getPaddingBottom();
        int rowHeight = 0;
        Rect insets = new Rect();
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            calculateItemDecorationsForChild(child, insets);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int used = insets.left + insets.right + lp.leftMargin + lp.rightMargin;
            // The max with 0 keeps the exact width from going negative when insets and margins are
            // wider than the cell.
            child.measure(View.MeasureSpec.makeMeasureSpec(Math.max(0, cellWidth - used), View.MeasureSpec.EXACTLY),
                    ViewGroup.getChildMeasureSpec(unspecified, 0, lp.height));
            // A row is as tall as its tallest cell, counting decoration insets and margins.
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + insets.top + insets.bottom + lp.topMargin + lp.bottomMargin);
            recycler.recycleView(child);
            // A row closes at every spanCount-th item or at the last item: 7 items in 3 spans
            // close rows at 2, 5 and 6, so three row heights are added.
            if (i % spanCount == spanCount - 1 || i == state.getItemCount() - 1) {
                height += rowHeight;
                rowHeight = 0;
            }
        }
        setMeasuredDimension(width, height);
    }
}
