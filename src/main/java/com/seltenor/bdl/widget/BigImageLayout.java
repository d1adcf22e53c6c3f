package com.seltenor.bdl.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.seltenor.bdl.config.Url;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen picture pager built on BannerLayout, without automatic page turns. Takes relative
 * image paths and a start page.
 */
public class BigImageLayout extends BannerLayout {

    public interface OnImageItemClickListener {
        void onItemClick(int position);
    }

    public BigImageLayout(Context context) {
        super(context);
        init();
    }

    public BigImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BigImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        scaleType = ImageView.ScaleType.FIT_CENTER;
        setBackgroundColor(Color.BLACK);
    }

    public void setOnImageItemClickListener(final OnImageItemClickListener listener) {
        setOnBannerItemClickListener(new OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                listener.onItemClick(position);
            }
        });
    }

    /**
     * Null urls show nothing; a position of -1 starts at the first picture.
     */
    public void setViewUrls(List<String> urls, int position) {
        if (urls == null) {
            return;
        }
        List<String> full = new ArrayList<>();
        for (String url : urls) {
            full.add(Url.BASE_HEAD_URL + url);
        }
        setViewUrls(full);
        pager.setCurrentItem(Math.max(position, 0));
    }

    /**
     * The viewer does not turn pages by itself.
     */
    @Override
    public void startAutoPlay() {
    }
}
