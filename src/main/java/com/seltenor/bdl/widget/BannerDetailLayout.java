package com.seltenor.bdl.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Goods picture carousel on the detail page; the same pager as BannerLayout.
 */
public class BannerDetailLayout extends BannerLayout {

    public BannerDetailLayout(Context context) {
        super(context);
    }

    public BannerDetailLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerDetailLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
