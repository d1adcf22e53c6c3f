/*
 * Shows the user's invite code and commission, and lets them transfer or withdraw it or share an
 * invitation. The presenter fetches invite data in onCreate and delivers it to setViewData, which
 * stores the amount in money. The transfer and cash buttons read money to decide whether to open
 * AccountDialog. When that dialog returns SUCCESS under request code CASH_ACCOUNT, the data is
 * fetched again so the shown amount stays current. Sharing opens a panel through the share library
 * with fixed text, title, link and logo, and shows the outcome as a toast.
 */
package com.seltenor.bargain.user.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.seltenor.bargain.R;
import com.seltenor.bdl.base.BaseActivity;
import com.seltenor.bdl.user.bean.ShareBean;
import com.seltenor.bargain.user.presenter.ISharePresenter;
import com.seltenor.bargain.user.presenter.SharePresenter;
import com.seltenor.bargain.user.view.IShareView;
import com.seltenor.bdl.utils.ColorString;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * @ClassName: ShareActivity
 * @Description: 分享Activity
 */
public class ShareActivity extends BaseActivity implements IShareView {

    public final static int CASH_ACCOUNT = 1, SUCCESS = 2;

    @Bind(R.id.tv_money)
    TextView tvMoney;

    @Bind(R.id.tv_code)
    TextView tvCode;

    private ISharePresenter presenter;
    private int money;

    /**
     * The share panel offers exactly these four platforms, in this order.
     */
    final SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
            SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE};

    @Override
    public int setContent() {
        return R.layout.activity_share;
    }

    @Override
    public void onCreate() {
        presenter = new SharePresenter(this);
        presenter.getInviteCode();
    }

    @Override
    public void initTitle() {
        mTitleBuilder.setTitleText("邀请有礼");
    }

    @OnClick({
            R.id.tv_amount, R.id.tv_cash,
            R.id.iv_share})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_amount:
                // money stays 0 until setViewData has run, so a tap before the data arrives also
                // shows the zero-amount message.
                if (money == 0) {
                    showMessageS("可转入金额为0");
                    break;

                }
                Bundle bundle = new Bundle();
                bundle.putInt("money", money);
                toActivity(AccountDialog.class, bundle, CASH_ACCOUNT);
                break;
            case R.id.tv_cash:
                if (money == 0) {
                    showMessageS("可提现金额为0");
                    break;
                }
                Bundle bundle1 = new Bundle();
                // The isCash flag is what tells withdrawal from transfer; both paths open the same
                // dialog with the same amount and request code.
                bundle1.putBoolean("isCash", true);
                bundle1.putInt("money", money);
                toActivity(AccountDialog.class, bundle1, CASH_ACCOUNT);
                break;
            case R.id.iv_share:
                share();
                break;
        }
    }


    private void share() {
        //分享面板的平台按钮
        ShareAction shareAction = new ShareAction(this).setDisplayList(displaylist)
                .withText("扁担郎是一个1元竞购平台，最低只需1元就有机会逆袭高富帅、成为白富美，快来试试吧！")
                .withTitle("扁担购，货担走！")
                .withTargetUrl("http://android.myapp.com/myapp/detail.htm?apkName=com.seltenor.bargain")
                .withMedia(new UMImage(this, BitmapFactory.decodeResource(getResources(), R.mipmap.logo)))
                .setListenerList(umShareListener);

        shareAction.open();
    }

    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            showMessageS("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            showMessageS("分享失败");
        }

        // Cancelling a share shows no message.
        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };

    @Override
    public void setViewData(ShareBean data) {
        // If getMoney returns a fractional value, the cast drops the fraction. So 12.8 becomes 12,
        // and any amount below 1 counts as zero for the buttons, while the label still shows the
        // full value.
        money = (int) data.getMoney();
        String string = "佣金：" + data.getMoney();
        // Styling starts at index 3, the length of the three-character prefix, so only the amount
        // after it is styled.
        tvMoney.setText(ColorString.getRedColorString(string, 3, string.length()));
        tvCode.setText("我的邀请码：" + data.getCode());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CASH_ACCOUNT && resultCode == SUCCESS) {
            presenter.getInviteCode();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
