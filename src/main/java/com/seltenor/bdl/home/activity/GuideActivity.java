/*
 * Single-screen pager whose PagerAdapter builds each page on demand from two parallel arrays,
 * colouring the page and setting its text. The pager adds and removes page views as the user
 * swipes. Tapping the start view on the last page replaces this screen with MainActivity.
 */
package com.seltenor.bdl.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltenor.bdl.MainActivity;
import com.seltenor.bdl.R;

/**
 * First-run intro: three pages, the last of which opens MainActivity.
 */
public class GuideActivity extends Activity {
    /**
     * Parallel with COLORS; getCount uses this length, so COLORS needs at least as many entries or
     * instantiateItem throws for the last positions.
     */
    private static final String[] TEXTS = {"一元即可参与夺宝", "商品售完即揭晓幸运号码", "晒单分享你的好运"};
    private static final String[] COLORS = {"#E53935", "#FB8C00", "#43A047"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ViewPager vpGuide = (ViewPager) findViewById(R.id.vp_guide);
        vpGuide.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return TEXTS.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself, so a page matches its key by
                // identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Inflated unattached and added once below; attaching it here as well would make
                // the later addView fail, since a view can have only one parent.
                View page = LayoutInflater.from(GuideActivity.this).inflate(R.layout.item_guide, container, false);
                page.setBackgroundColor(Color.parseColor(COLORS[position]));
                ((TextView) page.findViewById(R.id.tv_guide)).setText(TEXTS[position]);
                // Only the last page offers the way into the app.
                View start = page.findViewById(R.id.tv_start);
                if (position == TEXTS.length - 1) {
                    start.setVisibility(View.VISIBLE);
                    start.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(GuideActivity.this, MainActivity.class));
                            // finish() removes the guide from the back stack, so Back from
                            // MainActivity does not return to it.
                            finish();
                        }
                    });
                }
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Called for pages the pager drops, which keeps the container down to a few page
                // views.
                container.removeView((View) object);
            }
        });
    }
}
