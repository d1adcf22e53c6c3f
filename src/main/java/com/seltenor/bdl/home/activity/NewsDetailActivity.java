/*
 * Loads a news detail page into the web view, building the address from Url.NEWSDETAIL with the
 * "key" extra appended as the id query parameter.
 */
package com.seltenor.bdl.home.activity;

import android.webkit.WebView;

import butterknife.Bind;

import com.seltenor.bdl.R;
import com.seltenor.bdl.base.BaseActivity;
import com.seltenor.bdl.config.Url;

public class NewsDetailActivity extends BaseActivity {
    @Bind(R.id.webview)
    WebView webview;

    private String id;


    @Override
    public int setContent() {
        return R.layout.activity_news_detail;
    }

    @Override
    public void onCreate() {

        id = getIntent().getStringExtra("key");
        // A missing extra leaves id null, and string concatenation then puts the text "null" into
        // the query.
        String url = Url.NEWSDETAIL + "?id=" + id;
        webview.loadUrl(url);
    }

    @Override
    public void initTitle() {
        mTitleBuilder.setTitleText("喜讯");
    }
}
