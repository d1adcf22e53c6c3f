/*
 * Shows a dialog-style activity with a QR code and four share buttons. On creation it looks up its
 * views, makes itself the click listener of each button and draws the QR code. The close button
 * finishes the activity, and each other button sends a fixed text, title, target link and logo
 * image to the social share library for one platform. The QR code encodes the QR image link, with
 * the user's id appended as a uid query parameter when one is set.
 */
package com.seltenor.bdl.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.seltenor.bdl.MyApplication;
import com.seltenor.bdl.R;
import com.seltenor.bdl.config.Constant;
import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.utils.QRCodeUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareDialog extends Activity implements View.OnClickListener {

    private ImageView iv_qr;
    private TextView tv_close;
    private TextView tv_wx;
    private TextView tv_wxf;
    private TextView tv_qq;
    private TextView tv_qqzone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_dialog);
        ButterKnife.bind(this);
        // Touches outside the window do not close it, so only the close button or back end the
        // activity.
        setFinishOnTouchOutside(false);
        initView();
    }

    private void initView() {
        iv_qr = (ImageView) findViewById(R.id.iv_qr);
        tv_close = (TextView) findViewById(R.id.tv_close);
        tv_wx = (TextView) findViewById(R.id.tv_wx);
        tv_wxf = (TextView) findViewById(R.id.tv_wxf);
        tv_qq = (TextView) findViewById(R.id.tv_qq);
        tv_qqzone = (TextView) findViewById(R.id.tv_qqzone);
        tv_close.setOnClickListener(this);
        tv_wx.setOnClickListener(this);
        tv_wxf.setOnClickListener(this);
        tv_qq.setOnClickListener(this);
        tv_qqzone.setOnClickListener(this);
        // Runs after the lookups above because it writes into iv_qr.
        creatQR();
    }

    /**
     * Decodes the logo bitmap and passes it with the link to QRCodeUtil.createCode, with 400 and
     * 40 as the size arguments; for a uid of 25 the encoded text is Url.QRIMAGE followed by
     * "?uid=25".
     */
    private void creatQR() {
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
        try {
            int uid = MyApplication.user.getId();
            // A uid of -1 means no user is logged in
            Bitmap bm = QRCodeUtil.createCode(uid != -1 ? Url.QRIMAGE + "?uid=" + uid : Url.QRIMAGE, logo, BarcodeFormat.QR_CODE, 400, 40);
            iv_qr.setImageBitmap(bm);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; any id not listed here is ignored.
        switch (v.getId()) {
            case R.id.tv_close:
                finish();
                break;
            case R.id.tv_wx:
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tv_wxf:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.tv_qq:
                share(SHARE_MEDIA.QQ);
                break;
            case R.id.tv_qqzone:
                share(SHARE_MEDIA.QZONE);
                break;
        }
    }

    /**
     * Builds one share request for the given platform and sends it at once. The listener shows a
     * short toast on success or on error and does nothing on cancel; the activity stays open
     * afterward in all three cases.
     */
    private void share(SHARE_MEDIA share_media) {
        new ShareAction(this).setPlatform(share_media)
                .withText("扁担郎是一个1元竞购平台，最低只需1元就有机会逆袭高富帅、成为白富美，快来试试吧！")
                .withTitle("1元抢手机，1元抢车房！")
                .withTargetUrl(Constant.SHARE_URL)
                .withMedia(new UMImage(this, BitmapFactory.decodeResource(getResources(), R.mipmap.logo)))
                .setListenerList(new UMShareListener() {
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        Toast.makeText(ShareDialog.this, "分享成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        Toast.makeText(ShareDialog.this, "分享失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                }).share();
    }

    /**
     * Releases the ButterKnife binding made in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
