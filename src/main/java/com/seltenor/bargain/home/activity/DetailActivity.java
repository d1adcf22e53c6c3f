/*
 * Shows one goods issue: its pictures, progress, state, winner and the list of buy records, with
 * actions for the cart, joining, sharing and related pages. onCreate reads the id and showLatest
 * flag, builds the list with its header through initAdapter and initView, then asks the presenter
 * for the detail. Each detail answer arrives in setViewData, which stores the issue, requests the
 * go-number and page 1 of buy records, and renders one of three states. In the announcing state a
 * countdown re-requests the detail when it ends. Buy records come back through setAdapterData for
 * page 1 and loadAdapterData for later pages.
 */
package com.seltenor.bargain.home.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.seltenor.bargain.R;
import com.seltenor.bdl.base.BaseActivity;
import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.home.adapter.DetailAdapter;
import com.seltenor.bdl.home.bean.BuyRecordBean;
import com.seltenor.bdl.home.bean.GoNumberBean;
import com.seltenor.bargain.home.bean.GoodsDetail;
import com.seltenor.bargain.home.presenter.DetailPresenter;
import com.seltenor.bargain.home.presenter.IDetailPresenter;
import com.seltenor.bargain.home.view.IDetailView;
import com.seltenor.bdl.listener.OnItemClickListener;
import com.seltenor.bdl.user.activity.LoginActivity;
import com.seltenor.bdl.user.bean.CodeBean;
import com.seltenor.bdl.utils.ColorString;
import com.seltenor.bdl.utils.GlideManager;
import com.seltenor.bargain.utils.TimePraseUtil;
import com.seltenor.bdl.widget.BannerDetailLayout;
import com.seltenor.bdl.widget.CircleImageView;
import com.seltenor.bargain.widget.LuckyNumberDialog;
import com.seltenor.bdl.home.activity.NowShopActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 */

public class DetailActivity extends BaseActivity implements IDetailView,View.OnClickListener{

    /**
     * Only recyDetail, tvJoin and ivCart are bound here. The other views live in the list header
     * and are looked up by initView.
     */
    @Bind(R.id.recy_detail)
    XRecyclerView recyDetail;
    BannerDetailLayout banner;
    TextView tvTitle;
    ProgressBar progress;
    TextView tvAll;
    TextView tvSurplus;
    LinearLayout llayShopDetail;
    LinearLayout llayOldpublish;
    LinearLayout llayOldshow;
    TextView tvWincode;
    @Bind(R.id.tv_join)
    TextView tvJoin;
    @BindString(R.string.detail)
    String title;
    /**
     * Read from the showLatest extra, 0 when absent, and passed unchanged with every detail
     * request.
     */
    private int showLatest;
    TextView tvResultDetail;
    LinearLayout llayResult;
    TextView tvStartTime;
    TextView tvGoNumber;
    TextView tvStatus;
    TextView tvCountDown;
    ImageView ivShare;
    CircleImageView ivWinHead;//中奖者头像
    LinearLayout llayDetail;//图文详情
    LinearLayout llayWin;
    TextView tvWinName;
    TextView tvWinAddress;
    TextView tvWinNumber;
    TextView tvWinTime;

    private LinearLayoutManager manager;
    private DetailAdapter adapter;
    /**
     * Buy-record paging starts at page 1. Refresh and each detail answer reset it to 1, and each
     * load-more raises it by one, with 10 records per page.
     */
    private int pageIndex=1;
    private int pageSize=10;
    /**
     * Set true after the first detail answer fills the banner, so later refreshes keep the first
     * picture set and don't restart auto-play.
     */
    private boolean singleBanner=false;

    private GoodsDetail goods;
    private GlideManager glideManager;
    /**
     * Created only in the announcing state and kept so that the next answer, or onDestroy, can
     * cancel it.
     */
    private CountDownTimer countDownTimer;

    /**
     * goodsId drives later detail requests, the cart, and the image, past-result and past-show
     * pages. new_goodsId is replaced by every answer and drives buy records, the go-number and the
     * result detail.
     */
    private int goodsId;//跳转的goodsId
    private int new_goodsId;//详情接口刷新的goodsId
    /**
     * Taken from each detail answer and sent to ShopDetailActivity.
     */
    private int shopId;

    @Bind(R.id.iv_cart)
    ImageView ivCart;

    private IDetailPresenter presenter;

    @Override
    public int setContent() {
        return R.layout.activity_detail;
    }


    @Override
    public void initTitle() {
        mTitleBuilder.setTitleText(title);
    }

    @Override
    public void onCreate() {
        // The id arrives as a String extra under "key"; a missing or non-numeric value makes
        // parseInt throw NumberFormatException.
        goodsId= Integer.parseInt(getIntent().getStringExtra("key"));
        showLatest= getIntent().getIntExtra("showLatest",0);
        // This must run before any answer arrives, because setViewData writes to the header views
        // that initView looks up.
        initAdapter();
        glideManager=new GlideManager(getApplicationContext());
        presenter=new DetailPresenter(this);
        // The third argument is 0 only here; refresh and countdown end pass 1 to the same call.
        presenter.getGoodsDetail(goodsId,showLatest,0);

    }

    /**
     * Looks up views inside the inflated list header rather than the activity content, since these
     * views live in the header, then routes their clicks to this activity's onClick.
     */
    private void initView(View root) {
        banner= (BannerDetailLayout) root.findViewById(R.id.banner);
        tvTitle= (TextView) root.findViewById(R.id.tv_title);
        progress= (ProgressBar) root.findViewById(R.id.progress);
        tvAll= (TextView) root.findViewById(R.id.tv_all);
        tvSurplus= (TextView) root.findViewById(R.id.tv_surplus);
        llayShopDetail= (LinearLayout) root.findViewById(R.id.llay_shopdetail);
        llayOldpublish= (LinearLayout) root.findViewById(R.id.llay_oldpublish);
        llayOldshow= (LinearLayout) root.findViewById(R.id.llay_oldshow);
        tvWincode= (TextView) root.findViewById(R.id.tv_win_code);
        tvResultDetail= (TextView) root.findViewById(R.id.tv_result_detail);
        llayResult= (LinearLayout) root.findViewById(R.id.llay_result);
        tvStartTime= (TextView) root.findViewById(R.id.tv_start_time);
        tvGoNumber= (TextView) root.findViewById(R.id.tv_go_number);
        tvStatus= (TextView) root.findViewById(R.id.tv_status);
        tvCountDown= (TextView) root.findViewById(R.id.tv_countdown);
        ivShare= (ImageView)root.findViewById(R.id.iv_share);

        ivWinHead= (CircleImageView) root.findViewById(R.id.iv_win_head);
        llayDetail= (LinearLayout) root.findViewById(R.id.llay_detail);
        llayWin= (LinearLayout) root.findViewById(R.id.llay_win);
        tvWinName= (TextView) root.findViewById(R.id.tv_win_name);
        tvWinAddress= (TextView) root.findViewById(R.id.tv_win_address);
        tvWinNumber= (TextView) root.findViewById(R.id.tv_win_number);
        tvWinTime= (TextView) root.findViewById(R.id.tv_win_time);

        llayShopDetail.setOnClickListener(this);
        llayDetail.setOnClickListener(this);
        tvJoin.setOnClickListener(this);
        ivCart.setOnClickListener(this);
        llayOldpublish.setOnClickListener(this);
        llayOldshow.setOnClickListener(this);
        tvResultDetail.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        llayWin.setOnClickListener(this);

    }

    private void initAdapter() {
        adapter=new DetailAdapter(this);

        // Inflating against the content view without attaching it lets the header take its layout
        // params from its XML root; the XRecyclerView then holds it as a header.
        View header=LayoutInflater.from(this).inflate(R.layout.detail_head,(ViewGroup)findViewById(android.R.id.content),false);
        recyDetail.addHeaderView(header);
        // Also sets click listeners on tvJoin and ivCart, so those bound fields must already be
        // filled.
        initView(header);

        manager=new LinearLayoutManager(this);
        recyDetail.setAdapter(adapter);
        recyDetail.setLayoutManager(manager);
        recyDetail.setLoadingMoreProgressStyle(25);
        recyDetail.setRefreshProgressStyle(25);
        recyDetail.setArrowImageView(R.mipmap.refresh);
        recyDetail.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //加载最新数据
                pageIndex=1;
                // Refresh asks for page 1 of records for the shown issue with flag 1, the same
                // call setViewData makes, and reloads the detail by the launch id.
                presenter.getBuyRecord(new_goodsId,pageIndex,pageSize,1);
                presenter.getGoodsDetail(goodsId,showLatest,1);
            }

            @Override
            public void onLoadMore() {
                //加载更多数据
                pageIndex++;
                // pageIndex is raised before the request, so after a refresh two pulls ask for
                // pages 2 and 3, which are records 11 to 30.
                presenter.getBuyRecord(new_goodsId,pageIndex,pageSize,2);
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The tapped record's username, avatar and uid are passed to OtherUserActivity.
                Bundle bundle=new Bundle();
                bundle.putString("username",adapter.getData().get(position).getUsername());
                bundle.putString("headImag",adapter.getData().get(position).getAvatar());
                bundle.putInt("userId",adapter.getData().get(position).getUid());
                toActivity(OtherUserActivity.class,bundle,0);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Header views and the bound bottom views share this listener, which dispatches on the
        // view id; ids without a case are ignored.
        switch (view.getId()){
            case R.id.iv_cart:
                //加入购物车
                presenter.addToCart(goodsId,false);
                break;
            case R.id.tv_join:
                // Join and cart both call addToCart with the launch id; only the flag differs,
                // true for joining now.
                presenter.addToCart(goodsId,true);
                //立即参加
                break;
            case R.id.iv_share:
                //分享
                share();
                break;
            case R.id.llay_win:
                // Relies on goods from the latest setViewData and passes the winner's uid with the
                // shown issue's id.
                presenter.getLuckyCode(goods.getQ_uid(),goods.getId());
                break;
            case R.id.tv_result_detail:
                Bundle bundle=new Bundle();
                // Uses new_goodsId so the result detail matches the issue on screen.
                bundle.putInt("goodsId",new_goodsId);
                toActivity(ResultDetailActivity.class,bundle,0);
                break;
            // The shop and image pages receive their id as a String through toActivity rather than
            // in a Bundle.
            case R.id.llay_shopdetail:
                //商品详情
                toActivity(ShopDetailActivity.class,String.valueOf(shopId));
                break;
            case R.id.llay_detail:
                //图文详情
                toActivity(ImageDetailActivity.class,String.valueOf(goodsId));
                break;
            case R.id.llay_oldpublish:
                Bundle bundle1=new Bundle();
                bundle1.putInt("goodsId",goodsId);
                toActivity(OldPublishActivity.class,bundle1,0);
                break;
            case R.id.llay_oldshow:
                Bundle bundle2=new Bundle();
                bundle2.putInt("goodsId",goodsId);
                toActivity(OldShowActivity.class,bundle2,0);
                break;
        }
    }

    /**
     * These are the four platforms offered in the share panel.
     */
    final SHARE_MEDIA[] displaylist=new SHARE_MEDIA[]{
            SHARE_MEDIA.WEIXIN,
            SHARE_MEDIA.WEIXIN_CIRCLE,
            SHARE_MEDIA.QQ,
            SHARE_MEDIA.QZONE
    };

    /**
     * Builds one share with fixed text, title, target page and logo image, then opens the panel
     * limited to displaylist. Success and error each show a short message, and cancel does
     * nothing.
     */
    private void share() {
        new ShareAction(DetailActivity.this).setDisplayList(displaylist)
                .withText("扁担郎是一个1元竞购平台，最低只需1元就有机会逆袭高富帅、成为白富美，快来试试吧！")
                .withTitle("扁担购，货担走！")
                .withTargetUrl("http://android.myapp.com/myapp/detail.htm?apkName=com.seltenor.bargain")
                .withMedia(new UMImage(this, BitmapFactory.decodeResource(getResources(),R.mipmap.logo)))
                .setListenerList(new UMShareListener() {
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        showMessageS("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        showMessageS("分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                }).open();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded after super so the share SDK can finish flows that it started
        // in other apps.
        UMShareAPI.get(DetailActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shared by the announced and announcing states, where no amount is left to show.
     */
    private void hideProgress() {
        progress.setVisibility(View.GONE);
        tvSurplus.setVisibility(View.GONE);
    }

    @Override
    public void setViewData(GoodsDetail data) {
        // A countdown from an earlier response stops here, so at most the one started below runs.
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
        // The issue, shop and id are replaced before anything else, so later clicks and the
        // requests below use the new answer.
        shopId= data.getShop_id();
        goods=data;
        new_goodsId= data.getId();
        presenter.getGoNumber(new_goodsId);//刷新参加次数
        pageIndex=1;
        presenter.getBuyRecord(new_goodsId,pageIndex,pageSize,1);//刷新购买记录
        // The bar runs from 0 to the total. For example, a total of 100 with 60 joined fills 60
        // percent, and the surplus text shows 40.
        progress.setMax(data.getZongrenshu());
        progress.setProgress(data.getCanyurenshu());
        tvAll.setText("总需："+data.getZongrenshu());
        tvSurplus.setText("剩余："+data.getShengyurenshu());
        tvTitle.setText("（"+data.getQishu()+"期）"+data.getTitle());

        // There are three states. More than 0 left means in progress, 0 left with a countdown of 0
        // means announced, and any other case means announcing.
        if(data.getShengyurenshu()>0){
            //进行中
            tvStatus.setText("进行中");
            llayResult.setVisibility(View.GONE);
        }else if(data.getShengyurenshu()==0&&data.getCountdown()==0){
            //已揭晓
            hideProgress();
            showWiner(data);
            tvStatus.setText("已揭晓");
            tvCountDown.setVisibility(View.GONE);
            // When the winning code is null, the result panel keeps its earlier visibility; a code
            // of "0" hides it.
            if(data.getQ_user_code()!=null){
                if(data.getQ_user_code().equals("0")){
                    llayResult.setVisibility(View.GONE);
                }else {
                    llayResult.setVisibility(View.VISIBLE);
                    tvWincode.setVisibility(View.VISIBLE);
                    // The avatar path is relative and is prefixed with BASE_HEAD_URL.
                    glideManager.loadHeadByUrl(Url.BASE_HEAD_URL+ data.getAvatar(),ivWinHead);
                    tvCountDown.setVisibility(View.GONE);
                    tvWincode.setText("中奖号码："+data.getQ_user_code());
                    tvResultDetail.setVisibility(View.VISIBLE);
                }
            }
        }else{
            hideProgress();
            //揭晓中
            tvStatus.setText("揭晓中");
            llayResult.setVisibility(View.VISIBLE);
            tvCountDown.setVisibility(View.VISIBLE);
            tvResultDetail.setVisibility(View.GONE);
            // CountDownTimer reads the countdown as milliseconds and ticks every 10 ms, so 90000
            // gives 90 seconds of updates. onFinish then requests the detail again so the page can
            // reach the announced state.
            countDownTimer=new CountDownTimer(data.getCountdown(),10) {
                @Override
                public void onTick(long l) {
                    tvCountDown.setText(TimePraseUtil.formatTime(l));
                }

                @Override
                public void onFinish() {
                    presenter.getGoodsDetail(goodsId,showLatest,1);
                }
            };
            countDownTimer.start();
        }

        if(!singleBanner){
            List<String> urls=new ArrayList<>();
            // Each relative picture path is prefixed with BASE_HEAD_URL before it reaches the
            // banner.
            for (String picUrl:data.getPicarr()){
                urls.add(Url.BASE_HEAD_URL+picUrl);
            }
            banner.setViewUrls(urls);
            banner.startAutoPlay();
            singleBanner=true;
        }

    }

    private void showWiner(GoodsDetail data) {
        llayWin.setVisibility(View.VISIBLE);
        tvWinName.setText("中  奖  者："+data.getUsername());
        tvWinAddress.setText("用户地址："+data.getIp_city());
        String str_number="本期参与："+data.getGonumber()+"人次";
        // The indices bracket the count. The prefix is 5 characters and the suffix 人次 is 2, so for
        // 12 the string has 9 characters and indices 5 to 7 cover "12".
        tvWinNumber.setText(ColorString.getRedColorString(str_number,5,str_number.length()-2));
        tvWinTime.setText("揭晓时间："+ TimePraseUtil.getTime(data.getQ_end_time()));

    }

    @Override
    public void refreshComplete() {
        // Both indicators are stopped because the caller doesn't say whether a refresh or a
        // load-more ran.
        if(recyDetail!=null){
            recyDetail.loadMoreComplete();
            recyDetail.refreshComplete();
        }
    }

    @Override
    public void setAdapterData(List<BuyRecordBean> data) {
        // Page 1 replaces the list. The time of its first record is shown as the start time, and
        // the time is hidden when there are no records.
        adapter.setData(data);
        if(adapter.getData().size()>0){
            tvStartTime.setVisibility(View.VISIBLE);
            tvStartTime.setText(TimePraseUtil.getDayTime(adapter.getData().get(0).getTime()));
        }else {
            tvStartTime.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadAdapterData(List<BuyRecordBean> data) {
        // Later pages go through loadData, so the start time set from page 1 stays as it is.
        adapter.loadData(data);
    }

    @Override
    public void noLogin() {
        // Tapping the prompt opens the login page.
        tvGoNumber.setText("请注册登录，马上参与");
        tvGoNumber.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DetailActivity.this.toActivity(LoginActivity.class);
               }
        });
    }


    @Override
    public void noGoNumber() {
        tvGoNumber.setText("您还没有参加，赶快参加吧！");
    }

    @Override
    public void setGoNumber(GoNumberBean data) {
        String str_gonumber="您参加了"+data.getGonumber()+"次，继续参加，中奖几率更大哦！";
        // The prefix 您参加了 is 4 characters and the suffix after the number is 15. For a count of 3
        // the text has 20 characters, so indices 4 to 5 cover "3".
        tvGoNumber.setText(ColorString.getRedColorString(str_gonumber,4,str_gonumber.length()-15));
    }


    @Override
    public void toPay() {
        // Opens NowShopActivity when the presenter reports that payment comes next.
        toActivity(NowShopActivity.class);
    }

    @Override
    public void setLuckyCode(CodeBean data) {
        // Opens LuckyNumberDialog as an activity. It passes the issue title formatted like
        // tvTitle, this user's count and codes, and the winning code of the shown issue.
        Intent intent= new Intent(DetailActivity.this,LuckyNumberDialog.class);
        Bundle bundle=new Bundle();
        bundle.putString("title","（"+goods.getQishu()+"期）"+goods.getTitle());
        bundle.putInt("number",data.getGonumber());
        bundle.putString("codes",data.getGoucode());
        bundle.putString("winCode",goods.getQ_user_code());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A running countdown would otherwise fire a detail request after the page is gone.
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
    }
}
