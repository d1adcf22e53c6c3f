/*
 * Shows one goods item as a header of item details above a paged list of buy records. onCreate
 * reads the item id, builds the list and header, then asks the presenter for the detail. The
 * presenter answers through the view methods below. setViewData stores the goods, which click
 * handlers and dialog results later read, and it starts the go-number and first buy-record
 * requests. Joining runs through the presenter and then the invite-code or buy-number dialogs,
 * whose results return in onActivityResult and lead to a presenter check or to the pay screen.
 */
package com.seltenor.bdl.home.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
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
import com.seltenor.bdl.R;
import com.seltenor.bdl.base.BaseActivity;
import com.seltenor.bdl.config.Constant;
import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.home.adapter.DetailAdapter;
import com.seltenor.bdl.home.bean.BuyRecordBean;
import com.seltenor.bdl.home.bean.GoNumberBean;
import com.seltenor.bdl.home.bean.GoodsDetail;
import com.seltenor.bdl.home.bean.ServiceTimeBean;
import com.seltenor.bdl.home.presenter.DetailPresenter;
import com.seltenor.bdl.home.presenter.IDetailPresenter;
import com.seltenor.bdl.home.view.IDetailView;
import com.seltenor.bdl.listener.OnItemClickListener;
import com.seltenor.bdl.shop.activity.PayActivity;
import com.seltenor.bdl.user.activity.LoginActivity;
import com.seltenor.bdl.user.bean.CodeBean;
import com.seltenor.bdl.utils.ColorString;
import com.seltenor.bdl.utils.GlideManager;
import com.seltenor.bdl.utils.TimePraseUtil;
import com.seltenor.bdl.widget.BannerDetailLayout;
import com.seltenor.bdl.widget.BuyNumberDialog;
import com.seltenor.bdl.widget.CircleImageView;
import com.seltenor.bdl.widget.InviteCodeDialog;
import com.seltenor.bdl.widget.LuckyNumberDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

public class DetailActivity extends BaseActivity implements IDetailView, View.OnClickListener {

    /**
     * Id parsed from the intent's "key" string; detail, cart and sub-screen requests keep using
     * it, while new_goodsId holds the id that the returned detail reports.
     */
    private int goodsId;
    private LinearLayoutManager manager;
    private DetailAdapter adapter;
    @Bind(R.id.recy_detail)
    XRecyclerView recyDetail;
    private IDetailPresenter presenter;
    /**
     * One-based page of buy records; refresh and every new detail reset it to 1, and load more
     * increments it before requesting.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private int new_goodsId;
    private GlideManager glideManager;
    /**
     * Read from the intent, 0 when absent, and forwarded unchanged with every detail request.
     */
    private int showLatest;
    private int shopId;
    /**
     * Null until the first setViewData; click handlers and dialog results below read it.
     */
    private GoodsDetail goods;
    private CountDownTimer countDownTimer;
    /**
     * Set once the first detail has filled the banner, so refreshes and resumes leave the banner
     * as first loaded.
     */
    private boolean singleBanner = false;
    /**
     * Request codes that tell the invite-code and buy-number dialog results apart in
     * onActivityResult.
     */
    private static final int INVITECODE = 1;
    private static final int BUYNUMBER = 2;
    @BindString(R.string.detail)
    String title;
    /**
     * These header views live in the inflated header rather than in the activity layout, so
     * initView finds them instead of the binder.
     */
    BannerDetailLayout banner;
    TextView tvTitle;
    TextView tvAll;
    TextView tvSurplus;
    ProgressBar progress;
    LinearLayout llayShopDetail;
    LinearLayout llayOldpublish;
    LinearLayout llayOldshow;
    TextView tvResultDetail;
    LinearLayout llayResult;
    TextView tvStartTime;
    TextView tvGoNumber;
    TextView tvStatus;
    TextView tvCountDown;
    ImageView ivShare;
    TextView tvActivePrice;
    TextView tvLimitNumber;
    CircleImageView ivWinHead;
    TextView tvWincode;
    LinearLayout llayDetail;
    /**
     * Cart icon and join button sit in the activity layout and are filled by the view binder.
     */
    @Bind(R.id.iv_cart)
    ImageView ivCart;
    @Bind(R.id.tv_join)
    TextView tvJoin;
    ImageView ivPurchase;
    LinearLayout llayWin;
    TextView tvWinName;
    TextView tvWinAddress;
    TextView tvWinNumber;
    TextView tvWinTime;
    /**
     * Platforms offered in the share panel, in this order.
     */
    final SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]
            {
                    SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE
            };
    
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
        // A missing or non-numeric "key" extra makes parseInt throw and the screen fails to start.
        goodsId = Integer.parseInt(getIntent().getStringExtra("key"));
        showLatest = getIntent().getIntExtra("showLatest",0);
        // The header views must exist before any detail arrives, because setViewData writes into
        // them.
        initAdapter();
        glideManager = new GlideManager(getApplicationContext());
        presenter = new DetailPresenter(this);
        // The third argument is 0 for this first load and for resume, and 1 for pull-to-refresh
        // and countdown end.
        presenter.getGoodsDetail(goodsId,showLatest,0);
    }

    /**
     * Looks up every header view inside root and routes their clicks, together with the bound cart
     * and join views, to onClick; ivCart and tvJoin must already be bound when this runs.
     */
    private void initView(View root) {
        ivPurchase = (ImageView) root.findViewById(R.id.iv_purchase);
        tvLimitNumber = (TextView) root.findViewById(R.id.tv_limit_number);
        banner = (BannerDetailLayout) root.findViewById(R.id.banner);
        tvTitle = (TextView) root.findViewById(R.id.tv_title);
        progress = (ProgressBar) root.findViewById(R.id.progress);
        tvAll = (TextView) root.findViewById(R.id.tv_all);
        tvSurplus = (TextView) root.findViewById(R.id.tv_surplus);
        llayShopDetail = (LinearLayout) root.findViewById(R.id.llay_shopdetail);
        llayOldpublish = (LinearLayout) root.findViewById(R.id.llay_oldpublish);
        llayOldshow = (LinearLayout) root.findViewById(R.id.llay_oldshow);
        tvWincode = (TextView) root.findViewById(R.id.tv_win_code);
        tvResultDetail = (TextView) root.findViewById(R.id.tv_result_detail);
        llayResult = (LinearLayout) root.findViewById(R.id.llay_result);
        tvStartTime = (TextView) root.findViewById(R.id.tv_start_time);
        tvGoNumber = (TextView) root.findViewById(R.id.tv_go_number);
        tvStatus = (TextView) root.findViewById(R.id.tv_status);
        tvCountDown = (TextView) root.findViewById(R.id.tv_countdown);
        ivShare = (ImageView) root.findViewById(R.id.iv_share);
        tvActivePrice = (TextView) root.findViewById(R.id.tv_active_price);
        ivWinHead = (CircleImageView) root.findViewById(R.id.iv_win_head);
        llayDetail = (LinearLayout) root.findViewById(R.id.llay_detail);
        llayWin = (LinearLayout) root.findViewById(R.id.llay_win);
        tvWinName = (TextView) root.findViewById(R.id.tv_win_name);
        tvWinAddress = (TextView) root.findViewById(R.id.tv_win_address);
        tvWinNumber = (TextView) root.findViewById(R.id.tv_win_number);
        tvWinTime = (TextView) root.findViewById(R.id.tv_win_time);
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
        adapter = new DetailAdapter(this);
        // The content view is passed only so the header gets layout parameters; false keeps it
        // unattached, since the list adds it as a header.
        View headView = LayoutInflater.from(this).inflate(R.layout.detail_head, (ViewGroup) findViewById(android.R.id.content),false);
        recyDetail.addHeaderView(headView);
        initView(headView);
        manager = new LinearLayoutManager(this);
        recyDetail.setAdapter(adapter);
        recyDetail.setLayoutManager(manager);
        recyDetail.setLoadingMoreProgressStyle(25);
        recyDetail.setRefreshProgressStyle(25);
        recyDetail.setArrowImageView(R.mipmap.refresh);
        recyDetail.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads the first page of records and the detail together; the detail
                // reply then requests page 1 again through setViewData.
                pageIndex = 1;
                presenter.getBuyRecord(new_goodsId,pageIndex,pageSize,1);
                presenter.getGoodsDetail(goodsId,showLatest,1);
            }

            @Override
            public void onLoadMore() {
                // Asks for the next page, passing 2 where first-page requests pass 1.
                pageIndex ++;
                presenter.getBuyRecord(new_goodsId,pageIndex,pageSize,2);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The position indexes the adapter's data directly; the clicked buyer's name,
                // avatar and uid go to OtherUserActivity.
                Bundle bundle = new Bundle();
                bundle.putString("username",adapter.getData().get(position).getUsername());
                bundle.putString("headImag",adapter.getData().get(position).getAvatar());
                bundle.putInt("userId",adapter.getData().get(position).getUid());
                toActivity(OtherUserActivity.class,bundle,0);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_cart:
                // Cart icon passes false, where the join button passes true for items without an
                // activity.
                presenter.addToCart(goodsId,false);
                break;
            case R.id.tv_join:
                // Does nothing until goods have arrived. A positive activity id goes through the
                // server time check and the invite code. Otherwise the goods go to the cart with
                // true, while the cart icon passes false.
                if(goods == null){
                    break;
                }
                if(goods.getAct_id()>0){
                    presenter.getServiceTime();
                }else{
                    presenter.addToCart(goodsId,true);
                }
                break;
            case R.id.iv_share:
                share();
                break;
            case R.id.llay_win:
                // Requests the winner's codes for this item and period; the reply opens the
                // lucky-number screen in setLuckyCode.
                presenter.getLuckyCode(goods.getQ_uid(),goods.getId());
                break;
            case R.id.tv_result_detail:
                Bundle bundle = new Bundle();
                // The result screen gets the id that the loaded detail reports, while the
                // past-publish and past-show screens get the intent id.
                bundle.putInt("goodsId",new_goodsId);
                toActivity(ResultDetailActivity.class,bundle,0);
                break;
            case R.id.llay_shopdetail:
                // shopId comes from the last detail and stays 0 before one arrives.
                toActivity(ShopDetailActivity.class,String.valueOf(shopId));
                break;
            case R.id.llay_detail:
                toActivity(ImageDetailActivity.class, String.valueOf(goodsId));
                break;
            case R.id.llay_oldpublish:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("goodsId",goodsId);
                toActivity(OldPublishActivity.class,bundle1,0);
                break;
            case R.id.llay_oldshow:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("goodsId",goodsId);
                toActivity(OldShowActivity.class,bundle2,0);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the share panel with fixed text, title, link and the app logo; success and failure
     * each show a short message, and cancel does nothing.
     */
    private void share() {
        new ShareAction(this).setDisplayList( displaylist )
                .withText( "扁担郎是一个1元竞购平台，最低只需1元就有机会逆袭高富帅、成为白富美，快来试试吧！" )
                .withTitle( "1元抢手机，1元抢车房！" )
                .withTargetUrl( Constant.SHARE_URL )
                .withMedia( new UMImage( this, BitmapFactory.decodeResource (getResources (), R.mipmap.logo) ))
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
                })
                .open();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An accepted invite code goes to the presenter, checked against the item's activity id;
        // an accepted buy number opens the pay screen with the item id and the chosen count.
        if(requestCode == INVITECODE){
            if(resultCode == InviteCodeDialog.OK){
                String inviteCode = data.getStringExtra("inviteCode");
                presenter.checkInviteCode(goods.getAct_id(), inviteCode);
            }
        }else if(requestCode == BUYNUMBER && resultCode == BuyNumberDialog.OK){
            Bundle bundle = new Bundle();
            bundle.putInt("goodsId",goods.getId());
            Log.e("TAG",data.getStringExtra("number"));
            bundle.putString("number",data.getStringExtra("number"));
            toActivity(PayActivity.class,bundle,0);
        }
        super.onActivityResult(requestCode, resultCode, data);
        // The share library gets every result, including the dialog ones, so that it can finish
        // its own share callbacks.
        UMShareAPI.get(this ).onActivityResult(requestCode,resultCode,data);
    }

    /**
     * Runs on each detail load: first load, refresh, resume and countdown end. Each call also
     * requests the go number and the first page of buy records, which replaces the list.
     */
    @Override
    public void setViewData(GoodsDetail goods) {
        shopId = goods.getShop_id();
        this.goods = goods;
        new_goodsId = goods.getId();
        presenter.getGoNumber(new_goodsId);
        pageIndex = 1;
        presenter.getBuyRecord(new_goodsId,pageIndex,pageSize,1);
        // The bar's max is the total count and its progress the joined count; for example, 100
        // total with 40 joined fills 40 percent.
        progress.setMax(goods.getZongrenshu());
        progress.setProgress(goods.getCanyurenshu());
        tvAll.setText("总需：" + goods.getZongrenshu());
        tvSurplus.setText("剩余：" + goods.getShengyurenshu());

        tvTitle.setText("（" + goods.getQishu() + "期）" + goods.getTitle());
        // Three states: some remaining means ongoing; none remaining with zero countdown means
        // revealed; every other case, such as none remaining with time left, counts down as
        // revealing.
        if(goods.getShengyurenshu()>0){
            tvStatus.setText("进行中");
            llayResult.setVisibility(View.GONE);
        }else if(goods.getShengyurenshu()==0 && goods.getCountdown()==0){
            hideProgress();
            showWiner(goods);
            tvStatus.setText("已揭晓");
            tvCountDown.setVisibility(View.GONE);
            // A winning code of "0" hides the result box; a null code leaves the box as it already
            // was.
            if(goods.getQ_user_code()!=null){
                if(goods.getQ_user_code().equals("0")){
                    llayResult.setVisibility(View.GONE);
                }else{
                    llayResult.setVisibility(View.VISIBLE);
                    tvWincode.setVisibility(View.VISIBLE);
                    glideManager.loadHeadByUrl(Url.BASE_HEAD_URL + goods.getAvatar(), ivWinHead);
                    tvCountDown.setVisibility(View.GONE);
                    tvWincode.setText("中奖号码：" + goods.getQ_user_code());
                    tvResultDetail.setVisibility(View.VISIBLE);
                }
            }
        }else{
            hideProgress();
            tvStatus.setText("揭晓中");
            llayResult.setVisibility(View.VISIBLE);
            tvCountDown.setVisibility(View.VISIBLE);
            tvResultDetail.setVisibility(View.GONE);
            // Counts down from the server's millisecond value, ticking every 10 ms. Each pass
            // through this branch replaces the previous timer; leaving the screen cancels it.
            if(countDownTimer != null){
                countDownTimer.cancel();
            }
            countDownTimer = new CountDownTimer(goods.getCountdown(),10){
                @Override
                public void onTick(long millisUntilFinished) {
                    tvCountDown.setText(TimePraseUtil.formatTime(millisUntilFinished));
                }
                @Override
                public void onFinish() {
                    presenter.getGoodsDetail(goodsId,showLatest,1);
                }
            }.start();
        }

        // Activity items show the total count as the activity price and hide the cart icon, so
        // they can only be joined through the join button.
        if(goods.getAct_id()>0){
            tvActivePrice.setText("活动价：￥" + goods.getZongrenshu());
            tvActivePrice.setVisibility(View.VISIBLE);
            ivCart.setVisibility(View.GONE);
            if(goods.getLimit_time()>0){
                tvLimitNumber.setText("限购" + goods.getLimit_time() + "人次");
            }else{
                tvLimitNumber.setVisibility(View.GONE);
            }
        }else{
            // Items without an activity show the purchase icon only when they carry a limit.
            if(goods.getLimit_time()>0){
                tvLimitNumber.setText("限购" + goods.getLimit_time() + "人次");
                ivPurchase.setVisibility(View.VISIBLE);
            }else{
                tvLimitNumber.setVisibility(View.GONE);
            }
        }
        // The banner is filled and started only on the first detail, with each picture path
        // prefixed by the base URL.
        if(!singleBanner){
            List<String> urls = new ArrayList<>();
            for (String picUrl : goods.getPicarr()) {
                urls.add(Url.BASE_HEAD_URL + picUrl);
            }
            banner.setViewUrls(urls);
            banner.startAutoPlay();
            singleBanner = true;
        }
    }

    /**
     * Used once the item is fully bought, when the bar and remaining count no longer apply.
     */
    private void hideProgress() {
        progress.setVisibility(View.GONE);
        tvSurplus.setVisibility(View.GONE);
    }

    private void showWiner(GoodsDetail goods) {
        llayWin.setVisibility(View.VISIBLE);
        tvWinName.setText("中  奖  者：" + goods.getUsername());
        tvWinAddress.setText("用户地址：" + goods.getIp_city());
        String str_number = "本期参与：" + goods.getGonumber() + "人次";
        // Colours from index 5 to length minus 2, which is the count between the five-character
        // prefix and the two-character suffix; for 12, the string has 9 characters and the span 5
        // to 7 covers "12".
        tvWinNumber.setText(ColorString.getRedColorString(str_number,5,str_number.length()-2));
        tvWinTime.setText("揭晓时间：" + TimePraseUtil.getTime(goods.getQ_end_time()));
    }

    @Override
    public void refreshComplete() {
        // The null check covers calls that arrive after the binder has cleared the list.
        if(recyDetail!=null){
            recyDetail.loadMoreComplete();
            recyDetail.refreshComplete();
        }
    }

    @Override
    public void setAdapterData(List<BuyRecordBean> data) {
        // Replaces the list, then shows the first record's time as the start time, or hides that
        // label when there are no records.
        adapter.setData(data);
        if(adapter.getData().size()>0){
            tvStartTime.setVisibility(View.VISIBLE);
            tvStartTime.setText(TimePraseUtil.getDayTime(adapter.getData().get(0).getTime()));
        }else{
            tvStartTime.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadAdapterData(List<BuyRecordBean> data) {
        adapter.loadData(data);
    }

    @Override
    public void noLogin() {
        // The label turns into a link to the login screen.
        tvGoNumber.setText("请注册登录，马上参与");
        tvGoNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toActivity(LoginActivity.class);
            }
        });
    }

    @Override
    public void noGoNumber() {
        tvGoNumber.setText("您还没有参加，赶快参加吧！");
    }


    @Override
    public void setGoNumber(GoNumberBean data) {
        String str_gonumber;
        // Joined equal to total gives the short text, where span 4 to length minus 1 covers the
        // count: 3 gives a six-character string coloured from 4 to 5. Otherwise the
        // fifteen-character encouragement suffix is excluded by length minus 15.
        if(data.getGonumber()==goods.getZongrenshu()){
            str_gonumber = "您参加了" + data.getGonumber() + "次";
            tvGoNumber.setText(ColorString.getRedColorString(str_gonumber,4,str_gonumber.length()-1));
        }else{
            str_gonumber = "您参加了" + data.getGonumber() + "次，继续参加，中奖几率更大哦！";
            tvGoNumber.setText(ColorString.getRedColorString(str_gonumber,4,str_gonumber.length()-15));
        }
        // Reaching the per-person limit greys the join button; only its background changes, and
        // its click listener stays.
        if(goods.getLimit_time()>0){
            if(data.getGonumber() == goods.getLimit_time()){
                tvJoin.setBackgroundResource(R.drawable.btn_gray_bg);
            }
        }
    }

    @Override
    public void toPay() {
        toActivity(NowShopActivity.class);
    }

    @Override
    public void setLuckyCode(CodeBean data) {
        // Opens the lucky-number screen with the period title, the joined count, the winner's
        // codes and the winning code.
        Intent intent = new Intent(this, LuckyNumberDialog.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", "（" + goods.getQishu() + "期）" + goods.getTitle());
        bundle.putInt("number", data.getGonumber());
        bundle.putString("codes", data.getGoucode());
        bundle.putString("winCode", goods.getQ_user_code());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void showInviteCodeDialog(ServiceTimeBean data) {
        // Begin and end are inclusive: with begin 100 and end 200, a server time of 200 still
        // opens the invite-code dialog.
        long serviceTime = data.getServer_time();
        if(serviceTime<goods.getBegin_time()){
            showMessageS("活动未开始");
        } else if(serviceTime>goods.getEnd_time()){
            showMessageS("活动已结束");
        }else{
            toActivity(InviteCodeDialog.class, INVITECODE);
        }
    }

    @Override
    public void showBuyNumberDialog() {
        int maxNumber;
        if(goods.getLimit_time()>0){
            // With a limit, the cap is limit minus joined, so 5 and 2 give 3, or the remaining
            // count if that is smaller. Without a limit, the cap is the remaining count.
            maxNumber = Math.min(goods.getLimit_time() - goods.getJoined(), goods.getShengyurenshu());
        }else{
            maxNumber = goods.getShengyurenshu();
        }
        // The cap goes to the dialog as "number", and its choice comes back under BUYNUMBER.
        Bundle bundle = new Bundle();
        bundle.putInt("number",maxNumber);
        toActivity(BuyNumberDialog.class,bundle,BUYNUMBER);
    }

    @Override
    protected void onResume() {
        // Reloads on each return to the screen, for example after paying, so the counts and
        // countdown come from a fresh detail.
        presenter.getGoodsDetail(goodsId,showLatest,0);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Without this the timer would keep ticking into the views, and its onFinish would request
        // a detail for a destroyed screen.
        if(countDownTimer != null){
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
