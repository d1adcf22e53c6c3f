/*
 * List decoration that adds a one-pixel light grey gap after each item and paints it: below each
 * row in a vertical list, or to the right of each item in a horizontal one.
 */
package com.seltenor.bdl.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 1px grey list divider: below each row for a vertical list (orientation 1), right of each item
 * for a horizontal one.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private Paint paint = new Paint();
    private boolean vertical;

    public DividerItemDecoration(Context context, int orientation) {
        // Any value other than LinearLayoutManager.VERTICAL is treated as horizontal.
        vertical = orientation == LinearLayoutManager.VERTICAL;
        paint.setColor(Color.parseColor("#E0E0E0"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, vertical ? 0 : 1, vertical ? 1 : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (vertical) {
                // A vertical list's line spans the list's full width inside its left and right
                // padding, not just the width of the row.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(),
                        parent.getWidth() - parent.getPaddingRight(), child.getBottom() + 1, paint);
            } else {
                // In a horizontal list the divider is exactly as tall as the item.
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + 1, child.getBottom(), paint);
            }
        }
    }
}
