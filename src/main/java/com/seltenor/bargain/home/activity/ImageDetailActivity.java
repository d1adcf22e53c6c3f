/*
 * Shows the image-and-text description of one goods item. onCreate parses the id from the "key"
 * extra and asks the presenter for the detail. The presenter answers through setImageDetail, which
 * configures the WebView and loads the returned HTML.
 */
package com.seltenor.bargain.home.activity;

import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;

import com.seltenor.bargain.R;
import com.seltenor.bdl.base.BaseActivity;
import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.home.bean.ImageDetailBean;
import com.seltenor.bdl.home.presenter.IImageDetailPresenter;
import com.seltenor.bdl.home.presenter.ImageDetailPresenter;
import com.seltenor.bdl.home.view.IImageDetailView;

/**
 * 商品详情-图文详情
 */

public class ImageDetailActivity extends BaseActivity implements IImageDetailView{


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
        // A missing or non-numeric "key" extra makes parseInt throw NumberFormatException.
        goodsId= Integer.parseInt(getIntent().getStringExtra("key"));
        presenter=new ImageDetailPresenter(this);
        presenter.getImageDetail(goodsId);
    }

    @Override
    public void initTitle() {
        mTitleBuilder.setTitleText("图文详情");
    }

    @Override
    public void setImageDetail(ImageDetailBean data) {
        // The settings are applied on each answer before loading, so zoom, wide viewport,
        // single-column layout and JavaScript are in place for the content.
        WebSettings webSettings=webview.getSettings();

        //支持缩放
        webSettings.setSupportZoom(true);
        //启用内置缩放装置
        webSettings.setBuiltInZoomControls(true);
        //支持viewport宽度
        webSettings.setUseWideViewPort(true);
        //支持内容重新布局
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //按概览模式加载，内容适应屏幕宽度
        webSettings.setLoadWithOverviewMode(true);
        //启用JS脚本
        webSettings.setJavaScriptEnabled(true);
        // The HTML string is loaded with BASE_HEAD_URL as its base, so relative image paths in the
        // content resolve against that host; no history URL is given.
        webview.loadDataWithBaseURL(Url.BASE_HEAD_URL,data.getContent(),"text/html","UTF-8",null);
    }
}
