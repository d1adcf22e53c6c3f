/*
 * Full-screen image viewer that receives a list of image URLs and a start index through its
 * launching intent, and closes when any image is tapped.
 */
package com.seltenor.bdl.show.activity;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.seltenor.bdl.R;
import com.seltenor.bdl.widget.BigImageLayout;

import java.util.List;

public class BigImageActivity extends Activity{
    private List<String> urls;
    private BigImageLayout bigImage;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_image);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // The caller puts the URLs under "urls"; an absent "position" arrives as -1, and that
        // value is handed on to the layout unchanged.
        urls = getIntent().getStringArrayListExtra("urls");
        position = getIntent().getIntExtra("position",-1);
        bigImage = (BigImageLayout) findViewById(R.id.big_image);
        // Any tap finishes the viewer; the tapped index is not used.
        bigImage.setOnImageItemClickListener(new BigImageLayout.OnImageItemClickListener() {
            @Override
            public void onItemClick(int position) {
                finish();
            }
        });
       bigImage.setViewUrls(urls,position);
    }
}
