/*
 * Grid decoration that reserves one pixel to the right of and below each cell and paints it light
 * grey. When skipHeaderFooter is set, the first and last adapter positions get no space and no
 * lines.
 */
package com.seltenor.bdl.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 1px grey lines right of and below every grid cell. With skipHeaderFooter the first and the last
 * adapter rows (an XRecyclerView's refresh header and load-more footer) get no lines.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private Paint paint = new Paint();
    private boolean skipHeaderFooter;

    public DividerGridItemDecoration(Context context) {
        this(context, false);
    }

    public DividerGridItemDecoration(Context context, boolean skipHeaderFooter) {
        this.skipHeaderFooter = skipHeaderFooter;
        paint.setColor(Color.parseColor("#E0E0E0"));
    }

    private boolean skip(View child, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(child);
        // With the flag set, position 0 and the last position are skipped: with 12 items,
        // positions 0 and 11 are left bare.
        return skipHeaderFooter && (position == 0 || position == state.getItemCount() - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (skip(view, parent, state)) {
            outRect.set(0, 0, 0, 0);
        } else {
            // The 1px right and bottom offsets make room for the lines that onDraw paints there.
            outRect.set(0, 0, 1, 1);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are visited, so rows that have scrolled away draw nothing.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (skip(child, parent, state)) {
                continue;
            }
            int right = child.getRight();
            int bottom = child.getBottom();
            // The vertical line runs one pixel past the bottom so that it fills the corner where
            // the two lines meet.
            c.drawRect(right, child.getTop(), right + 1, bottom + 1, paint);
            c.drawRect(child.getLeft(), bottom, right, bottom + 1, paint);
        }
    }
}
