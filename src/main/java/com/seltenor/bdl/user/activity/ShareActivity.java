/*
 * Fetches the user's commission through a SharePresenter, draws a QR code for an image URL tagged
 * with the user id, and opens a share panel for four platforms. The commission arrives in
 * setViewData, which stores an int copy used to gate the transfer and cash buttons. Both buttons
 * open AccountDialog with request code CASH_ACCOUNT, and a SUCCESS result triggers a fresh fetch.
 */
package com.seltenor.bdl.user.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.seltenor.bdl.MyApplication;
import com.seltenor.bdl.R;
import com.seltenor.bdl.base.BaseActivity;
import com.seltenor.bdl.config.Constant;
import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.user.bean.ShareBean;
import com.seltenor.bdl.user.presenter.ISharePresenter;
import com.seltenor.bdl.user.presenter.SharePresenter;
import com.seltenor.bdl.user.view.IShareView;
import com.seltenor.bdl.utils.ColorString;
import com.seltenor.bdl.utils.QRCodeUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareActivity extends BaseActivity implements IShareView {

    /**
     * CASH_ACCOUNT is the request code for AccountDialog. SUCCESS is the result code the dialog
     * must return to trigger a refresh, and it is compared directly with resultCode, not with the
     * platform's result constants.
     */
    public static final int CASH_ACCOUNT = 1;
    public static final int SUCCESS = 2;

    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.iv_qr)
    ImageView ivQr;

    /**
     * money starts at 0, so both buttons refuse until setViewData has run.
     */
    private int money;
    private ISharePresenter presenter;
    /**
     * These are the platforms offered in the share panel, passed to setDisplayList in this order.
     */
    final SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{
            SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE};


    @Override
    public int setContent() {
        return R.layout.activity_share;
    }

    @Override
    public void onCreate() {
        presenter = new SharePresenter(this);
        // getInviteCode starts before the QR code is drawn, and creatQR reads only the user id,
        // not the fetched data.
        presenter.getInviteCode();
        creatQR();
    }

    @Override
    public void initTitle() {
        mTitleBuilder.setTitleText("邀请有礼");
    }

    @OnClick({R.id.tv_amount, R.id.tv_cash, R.id.iv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_amount:
                // The zero check reads the int copy stored by setViewData.
                if (money == 0) {
                    showMessageS("可转入金额为0");
                    return;
                }
                Bundle amountBundle = new Bundle();
                amountBundle.putInt("money", money);
                toActivity(AccountDialog.class, amountBundle, CASH_ACCOUNT);
                break;
            case R.id.tv_cash:
                if (money == 0) {
                    showMessageS("可提现金额为0");
                    return;
                }
                Bundle cashBundle = new Bundle();
                // The cash path differs from the amount path only by the isCash flag, and both
                // pass the same money and request code.
                cashBundle.putBoolean("isCash", true);
                cashBundle.putInt("money", money);
                toActivity(AccountDialog.class, cashBundle, CASH_ACCOUNT);
                break;
            case R.id.iv_share:
                share();
                break;
        }

    }

    private void creatQR(){               // 生成二维码, 将用户的ID也添加到该二维码中,  用户可生成自己的二维码
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);  // 二维码中间的图标
        Bitmap bm;
        int uid;
        try {
            uid = MyApplication.user.getId();
            // An id of -1 produces the bare QRIMAGE URL. Any other id is appended as a uid query,
            // so id 57 gives QRIMAGE + "?uid=57".
            if (uid !=-1){
                bm = QRCodeUtil.createCode(Url.QRIMAGE+"?uid="+uid, logo, BarcodeFormat.QR_CODE, 400, 40); // 传入二维码的大小, 二维码的logo
            }else {
                bm = QRCodeUtil.createCode(Url.QRIMAGE, logo, BarcodeFormat.QR_CODE, 400, 40); // 传入二维码的大小, 二维码的logo
            }
            ivQr.setImageBitmap(bm);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    private void share() {
        new ShareAction(this).setDisplayList(displaylist)
                .withText("扁担郎是一个1元竞购平台，最低只需1元就有机会逆袭高富帅、成为白富美，快来试试吧！")
                .withTitle("1元抢手机，1元抢车房！")
                .withTargetUrl(Constant.SHARE_URL)
                .withMedia(new UMImage(ShareActivity.this, BitmapFactory.decodeResource(getResources(),R.mipmap.logo)))
                .setListenerList(new UMShareListener() {
                    @Override
                    public void onResult(SHARE_MEDIA shareMedia) {
                        showMessageS("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
                        showMessageS("分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA shareMedia) {

                    }
                })
                .open();
    }

    @Override
    public void setViewData(ShareBean data) {
        // The int cast of the amount is stored for the button checks, while the label shows the
        // uncast value.
        money = (int) data.getMoney();
        String moneyText = "佣金：" + data.getMoney();
        // Start index 3 skips the three-character label prefix, so only the amount, from index 3
        // to the end, is coloured.
        tvMoney.setText(ColorString.getRedColorString(moneyText, 3, moneyText.length()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both buttons use CASH_ACCOUNT, so a successful transfer or withdrawal refetches the
        // commission. Other results leave the screen unchanged.
        if (requestCode == CASH_ACCOUNT && resultCode == SUCCESS) {
            presenter.getInviteCode();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
