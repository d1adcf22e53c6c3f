/*
 * Shows the picture-and-text detail of one goods item. onCreate turns the "key" string extra into
 * a goods id, hands itself to a presenter as the view and requests that item's detail.
 * setImageDetail, the view callback, sets up the web view and renders the returned HTML content.
 */
package com.seltenor.bdl.home.activity;

import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;

import com.seltenor.bdl.R;
import com.seltenor.bdl.base.BaseActivity;
import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.home.bean.ImageDetailBean;
import com.seltenor.bdl.home.presenter.IImageDetailPresenter;
import com.seltenor.bdl.home.presenter.ImageDetailPresenter;
import com.seltenor.bdl.home.view.IImageDetailView;

public class ImageDetailActivity extends BaseActivity implements IImageDetailView {


    @Bind(R.id.webview)
    WebView webview;

    private int goodsId;
    private IImageDetailPresenter presenter;

    @Override
    public int setContent() {
        return R.layout.activity_image_detail;
    }

    @Override
    public void onCreate() {
        // The extra must hold a decimal integer; a missing or non-numeric value makes parseInt
        // throw NumberFormatException, so the screen fails while being created.
        goodsId = Integer.parseInt(getIntent().getStringExtra("key"));

        presenter = new ImageDetailPresenter(this);
        presenter.getImageDetail(goodsId);
    }

    @Override
    public void initTitle() {
        mTitleBuilder.setTitleText("图文详情");
    }

    @Override
    public void setImageDetail(ImageDetailBean data) {

        WebSettings webSettings = webview.getSettings();

        webSettings.setSupportZoom(true); //支持缩放
        webSettings.setBuiltInZoomControls(true); //设置内置的缩放控件。
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//自适应屏幕
        webSettings.setLoadWithOverviewMode(true);

        //设置WebView属性，能够执行Javascript脚本
        webSettings.setJavaScriptEnabled(true);
        // Relative links and images in the HTML resolve against Url.BASE_HEAD_URL, the content is
        // read as UTF-8 HTML, and no history URL is recorded.
        webview.loadDataWithBaseURL(Url.BASE_HEAD_URL, data.getContent(), "text/html", "UTF-8", null);

    }

}
