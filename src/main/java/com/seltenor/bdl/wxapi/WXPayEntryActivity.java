/*
 * Receives WeChat payment results. The SDK api is created in onCreate and reused in onNewIntent;
 * it parses each incoming intent and calls back onResp. onResp shows a toast for cancel, failure
 * or success and then finishes. On success it also opens the pay success screen with the order
 * number held in MyApplication.out_trade_no.
 */
package com.seltenor.bdl.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.seltenor.bdl.MyApplication;
import com.seltenor.bdl.R;
import com.seltenor.bdl.shop.activity.PaySuccessActivity;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        api = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(),this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see this result, not the one the
        // activity started with.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e(TAG, "onPayFinish, errCode = " + resp.errCode);
        // Any errCode other than the three checked here shows nothing and leaves the activity
        // open.
        if(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL){
            Log.e(TAG, "取消支付");
            Toast.makeText(this, "取消支付", Toast.LENGTH_SHORT).show();
            finish();
        }else if(resp.errCode == BaseResp.ErrCode.ERR_COMM){
            Log.e(TAG, "支付失败");
            Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
            finish();
        }else if(resp.errCode == BaseResp.ErrCode.ERR_OK){
            Log.e(TAG, "支付成功");
            Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
            // finish only marks the activity to close, so the startActivity below still runs from
            // this context.
            finish();
            // Without a stored order number the success screen is not opened.
            if(!TextUtils.isEmpty(MyApplication.out_trade_no)) {
                Log.e(TAG, "订单号：" + MyApplication.out_trade_no);
                Intent intent = new Intent(this, PaySuccessActivity.class);
                intent.putExtra("key", MyApplication.out_trade_no);
                startActivity(intent);
            }
        }
    }
}
