/*
 * Auto-turning image carousel: a ViewPager over a list of ImageViews, with a row of dot indicators
 * laid over its bottom edge. setViewRes or setViewUrls build the images, and setViews installs the
 * adapter and the dots. The page-change listener added in init keeps the white dot on the current
 * page. While the view is attached, a Handler keeps reposting the next runnable, and each image
 * reports its own index to the click listener.
 */
package com.seltenor.bdl.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.seltenor.bdl.utils.GlideManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Image pager with a row of dots. While attached it turns to the next page every few seconds; a
 * tap on page i reports i.
 */
public class BannerLayout extends FrameLayout {

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Pause between page turns, in milliseconds.
     */
    private static final int DELAY = 4000;

    protected ViewPager pager;
    protected ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
    private LinearLayout dots;
    /**
     * The current pages. next reads the size of this list, so setViews replaces it whenever new
     * images are installed.
     */
    private List<ImageView> views = new ArrayList<>();
    private GlideManager glideManager;
    private OnBannerItemClickListener listener;
    private Handler handler = new Handler();
    private Runnable next = new Runnable() {
        @Override
        public void run() {
            // With one page or none there is nothing to turn to, but the runnable still reposts
            // itself.
            if (views.size() > 1) {
                // Wraps round: with 3 pages, page 2 turns to page 0.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % views.size());
            }
            // Posting itself again keeps the cycle running until removeCallbacks stops it.
            handler.postDelayed(this, DELAY);
        }
    };

    public BannerLayout(Context context) {
        super(context);
        init();
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        glideManager = new GlideManager(getContext());
        pager = new ViewPager(getContext());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(getContext());
        int padding = dp(6);
        dots.setPadding(padding, padding, padding, padding);
        // The dots are added after the pager, so they draw on top of it at the bottom centre.
        addView(dots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDot(position);
            }
        });
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shows local images (resource ids).
     */
    public void setViewRes(List<Integer> res) {
        List<ImageView> list = new ArrayList<>();
        for (int id : res) {
            // Each image gets its index before it is added, so the first image reports 0 when
            // tapped.
            ImageView iv = newImage(list.size());
            iv.setImageResource(id);
            list.add(iv);
        }
        setViews(list);
    }

    /**
     * Shows images from full URLs.
     */
    public void setViewUrls(List<String> urls) {
        List<ImageView> list = new ArrayList<>();
        for (String url : urls) {
            ImageView iv = newImage(list.size());
            glideManager.loadImageByUrl(url, iv);
            list.add(iv);
        }
        setViews(list);
    }

    /**
     * (Re)starts turning the pages every few seconds.
     */
    public void startAutoPlay() {
        // Removing first keeps at most one turn pending, so repeated calls do not make the
        // carousel turn faster.
        handler.removeCallbacks(next);
        handler.postDelayed(next, DELAY);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Turning starts each time the view joins a window.
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelled on detach, so no turn runs for a view that has left its window.
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    private ImageView newImage(final int position) {
        ImageView iv = new ImageView(getContext());
        iv.setScaleType(scaleType);
        iv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, so a listener set after the images
                // still receives taps.
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        return iv;
    }

    private void setViews(final List<ImageView> list) {
        views = list;
        // The adapter hands out the same ImageView objects every time, which is why
        // isViewFromObject compares by identity.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(list.get(position));
                return list.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        dots.removeAllViews();
        // Dots are made only for two or more pages; with a single page the loop never runs and the
        // row stays empty.
        for (int i = 0; list.size() > 1 && i < list.size(); i++) {
            View dot = new View(getContext());
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            dot.setBackground(circle);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(7), dp(7));
            params.setMargins(dp(3), 0, dp(3), 0);
            dots.addView(dot, params);
        }
        // Marks the first dot, because a new adapter starts on page 0.
        showDot(0);
    }

    private void showDot(int position) {
        // Each dot's background is the GradientDrawable set in setViews, so the cast holds. The
        // current dot turns white and the others half-transparent white.
        for (int i = 0; i < dots.getChildCount(); i++) {
            ((GradientDrawable) dots.getChildAt(i).getBackground())
                    .setColor(i == position ? Color.WHITE : Color.parseColor("#80FFFFFF"));
        }
    }

    private int dp(int value) {
        // Converts dp to pixels and truncates the result: 7 dp at density 2.75 is 19.25, which
        // becomes 19 px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
