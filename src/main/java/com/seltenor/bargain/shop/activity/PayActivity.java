/*
 * Runs the checkout screen. onCreate asks the presenter for the order, and getPaySuccess fills the
 * cart list and totals the amount due. Taps on the four method rows set pay_type. The pay button
 * checks the amount against the chosen balance and may first send the user to a number-picking
 * dialog. toPay then hands off to the presenter by pay_type, whose callbacks start Alipay on a
 * worker thread, start WeChat Pay, or report a balance payment. The success paths open
 * PaySuccessActivity. Alipay results return to the UI thread through mHandler.
 */
package com.seltenor.bargain.shop.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.seltenor.bdl.MyApplication;
import com.seltenor.bargain.R;
import com.seltenor.bdl.base.BaseActivity;
import com.seltenor.bdl.shop.adapter.PayAdapter;
import com.seltenor.bdl.shop.bean.CartBean;
import com.seltenor.bdl.shop.bean.PayBean;
import com.seltenor.bdl.shop.bean.WXBean;
import com.seltenor.bargain.shop.presenter.IPayPresenter;
import com.seltenor.bargain.shop.presenter.PayPresenter;
import com.seltenor.bargain.shop.view.IPayView;
import com.seltenor.bdl.utils.ColorString;
import com.seltenor.bdl.utils.FullyGridLayoutManager;
import com.seltenor.bdl.utils.alipay.PayResult;
import com.seltenor.bdl.widget.DividerGridItemDecoration;
import com.seltenor.bdl.widget.RandomAlertDialog;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class PayActivity extends BaseActivity implements IPayView {

    @Bind(R.id.iv_select1)
    ImageView ivSelect1;
    @Bind(R.id.iv_select2)
    ImageView ivSelect2;
    @Bind(R.id.recy_pay)
    RecyclerView recyPay;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.iv_select3)
    ImageView ivSelect3;
    @Bind(R.id.tv_redbag)
    TextView tvRedbag;
    @Bind(R.id.iv_select4)
    ImageView ivSelect4;

    private static final String TAG = "PayActivity";
    /**
     * Serves both to register with the WeChat API and as the request's appId, so the two uses
     * always match.
     */
    private static final String WX_APPID = "YOUR_WX_APP_ID";

    private PayAdapter adapter;
    private RecyclerView.LayoutManager manager;
    private IPayPresenter presenter;
    private PayBean payBean;
    /**
     * Number of cart entries, shown as the prize count.
     */
    private int number = 0;
    /**
     * Amount due. getPaySuccess adds to it without resetting, so it relies on that callback
     * arriving once.
     */
    private int money = 0;
    /**
     * Stays true until the number-picking dialog returns result code 2. After that the pay button
     * skips the is_input check.
     */
    private boolean isInput = true;
    /**
     * Set by toAlipay and read by the handler after Alipay reports success. It is static and
     * public, so the last value parsed stays visible to other classes.
     */
    public static String out_trade_no;
    /**
     * Message code for mHandler. It shares the value 1 with ADDRANDOM, but the two are used in
     * separate spaces (message what versus activity request code).
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int ADDRANDOM = 1;
    /**
     * 1 is Alipay, 2 WeChat, 3 balance and 4 red bag. The value starts as Alipay and is changed
     * only by the four row clicks.
     */
    private int pay_type = 1;
    /**
     * Created as a field, so it is bound to the main thread's looper. The pay thread posts here so
     * that toasts, finishing and navigation happen on the UI thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Parses the raw string returned by PayTask.pay into its status and result
                    // parts.
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Status "9000" is success, "8000" is pending confirmation, and anything else
                    // is treated as failure.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        showMessageS("支付成功");
                        // Closes checkout before opening the result screen, passing along the
                        // trade number parsed in toAlipay.
                        finish_();
                        toActivity(PaySuccessActivity.class, out_trade_no);
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            // Pending: only a message is shown, and the activity stays open.
                            showMessageS("支付结果确认中");

                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            showMessageS("支付失败");
                            // Failure, including a user cancel: the screen closes without opening
                            // the result screen.
                            finish_();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public int setContent() {
        return R.layout.activity_pay;
    }

    @Override
    public void onCreate() {
        adapter = new PayAdapter(this);
        // Span count 1 gives a single-column list.
        manager = new FullyGridLayoutManager(this, 1);
        recyPay.setAdapter(adapter);
        recyPay.setLayoutManager(manager);
        recyPay.addItemDecoration(new DividerGridItemDecoration(this));
        presenter = new PayPresenter(this);
        // The order comes back through the getPaySuccess view callback. Until it does, money stays
        // 0 and payBean stays null.
        presenter.getPay();
    }

    @Override
    public void initTitle() {
        mTitleBuilder.setTitleText("订单");
    }

    /**
     * The four method rows each show only their own check mark and set pay_type. Only tv_pay
     * validates and pays.
     */
    @OnClick({R.id.tv_pay, R.id.llay_alipay, R.id.llay_wxpay, R.id.llay_balance,R.id.llay_redbag})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llay_alipay:
                ivSelect1.setVisibility(View.VISIBLE);
                ivSelect2.setVisibility(View.GONE);
                ivSelect3.setVisibility(View.GONE);
                ivSelect4.setVisibility(View.GONE);
                pay_type = 1;
                break;
            case R.id.llay_wxpay:
                ivSelect1.setVisibility(View.GONE);
                ivSelect2.setVisibility(View.VISIBLE);
                ivSelect3.setVisibility(View.GONE);
                ivSelect4.setVisibility(View.GONE);
                pay_type = 2;
                break;
            case R.id.llay_balance:
                ivSelect1.setVisibility(View.GONE);
                ivSelect2.setVisibility(View.GONE);
                ivSelect3.setVisibility(View.VISIBLE);
                ivSelect4.setVisibility(View.GONE);
                pay_type = 3;
                break;
            case R.id.llay_redbag:
                ivSelect1.setVisibility(View.GONE);
                ivSelect2.setVisibility(View.GONE);
                ivSelect3.setVisibility(View.GONE);
                ivSelect4.setVisibility(View.VISIBLE);
                pay_type = 4;
                break;
            case R.id.tv_pay:
                //前提条件，应付金额不能为0，余额购买时，应付金额不能超过余额
                if (money != 0) {
                    if (pay_type == 3) {//余额支付
                        if (money > payBean.getMoney()) {
                            showMessageS("余额不足");
                            return;
                        }
                    } else if (pay_type == 4) {
                        if (money > payBean.getLucky_money()) {//红包余额不足
                            showMessageS("红包余额不足");
                            return;
                        }
                    }
                    // If any cart entry has is_input 1, the dialog opens and the method returns.
                    // Payment continues only after a later press of the pay button.
                    if (isInput) {//需要选择号码
                        for (CartBean bean : adapter.getData()) {
                            if (bean.getIs_input() == 1) {
                                //跳入机选
                                toActivity(RandomAlertDialog.class, ADDRANDOM);
                                return;
                            }
                        }
                    }
                    toPay();
                } else {
                    showMessageS("金额为零");
                }
                break;
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    //跳入机选，回调
    ///////////////////////////////////////////////////////////////////////////
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 1 carries a chosen count. Result code 2 turns off the is_input check.
        if (requestCode == ADDRANDOM) {
            if (resultCode == 1) {
                // With result code 1, data must carry a numeric "random" extra, or parseInt
                // throws.
                int random = Integer.parseInt(data.getStringExtra("random"));
                //先筛选出需要机选的商品，然后再请求网络
                List<CartBean> inputList = new ArrayList<>();
                List<CartBean> list = adapter.getData();
                for (CartBean bean : list) {
                    if (bean.getIs_input() == 1) {
                        inputList.add(bean);
                    }
                }
                int size = inputList.size();
                if (size > 0) {
                    for (int i = 0; i < size; i++) {
                        // Sends one request per entry that needs picking, with its position and
                        // the total. For example, three such entries produce indices 0, 1 and 2,
                        // each with size 3.
                        presenter.addRandom(inputList.get(i).getGoods_id(), random,i,size);
                    }
                }
            } else if (resultCode == 2) {
                // Nothing is paid here. The user's next press of the pay button goes straight to
                // toPay.
                isInput = false;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    ///////////////////////////////////////////////////////////////////////////
    //获取订单信息，回调
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void getPaySuccess(PayBean data) {
        // Kept so the pay button can compare the amount due against money and lucky_money.
        payBean = data;
        adapter.setData(data.getCart());
        number = data.getCart().size();
        for (CartBean bean : data.getCart()) {//计算金额
            // The amount due is the sum of buy_num over the cart. For example, entries with 2 and
            // 3 give money 5 and number 2.
            money += bean.getBuy_num();
        }
        tvBalance.setText("￥" + data.getMoney());
        tvRedbag.setText("￥"+data.getLucky_money());
        String str_number = "奖品数量：" + number + "件";
        String str_money = "应付金额：" + money + "元";
        // Index 5 skips the five-character prefix and length-1 leaves out the trailing unit, so
        // only the figure is coloured. For "应付金额：5元" that is just "5".
        tvNumber.setText(ColorString.getRedColorString(str_number, 5, str_number
                .length() - 1));
        tvMoney.setText(ColorString.getRedColorString(str_money, 5, str_money
                .length() - 1));
    }

    ///////////////////////////////////////////////////////////////////////////
    //支付宝支付，获取out_trade_no并调起支付,回调
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void toAlipay(final String orderInfo) {
        if (!TextUtils.isEmpty(orderInfo)) {
            // The start index skips one character past the '=' and the end index stops one
            // character before "&partner=", which strips a one-character wrapper on each side. For
            // example, &out_trade_no="123"&partner= gives 123. Both keys must be present in
            // orderInfo.
            out_trade_no = orderInfo.substring(orderInfo.indexOf("&out_trade_no="
            ) + "&out_trade_no=".length() + 1, orderInfo.indexOf("&partner=") - 1);
            Log.d("TAG", "out_trade_no:" + out_trade_no);
            // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread. Its
            // result string travels back through mHandler.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(PayActivity.this);
                    String result = alipay.pay(orderInfo, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }
    ///////////////////////////////////////////////////////////////////////////
    //余额支付完成，回调
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void balancePayFinished(String response) {
        // Passes the server response as the "balance" extra, which PaySuccessActivity reads to
        // settle a balance purchase.
        finish_();
        Intent intent = new Intent(this, PaySuccessActivity.class);
        intent.putExtra("balance", response);
        startActivity(intent);
    }
    ///////////////////////////////////////////////////////////////////////////
    //支付
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void toPay() {
        // Only the Alipay request is given the amount. Any pay_type other than 1–4 does nothing,
        // and only 1–4 are ever assigned.
        if (pay_type == 1) {//支付宝
            presenter.getAlipay(money);
        } else if (pay_type == 2) {//微信
            presenter.getWxPay();
        } else if (pay_type == 3) {
            presenter.payBalance();
        }else if (pay_type==4){
            presenter.payRedBag();
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    //调起微信支付
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void wxPay(WXBean data) {
        // The trade number goes on MyApplication rather than this activity, which finishes right
        // after sending the request.
        MyApplication.out_trade_no = data.getOuttradeno();
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp(WX_APPID);
        // Installation and API support are checked before a request is built. In either failure
        // case the activity stays open.
        if (!msgApi.isWXAppInstalled()) {
            showMessageS("没有安装微信");
        } else if (!msgApi.isWXAppSupportAPI()) {
            showMessageS("当前版本不支持支付功能");
        } else {
            try {
                PayReq request = new PayReq();
                request.appId = WX_APPID;
                request.partnerId = data.getPartnerid();//微信支付分配的商户号
                request.prepayId = data.getPrepayid();//微信返回的支付交易会话ID[prepay_id]
                // The fixed package value that WeChat Pay expects for app payments.
                request.packageValue = "Sign=WXPay";//扩展字段
                request.nonceStr = data.getNoncestr();//随机字符串
                request.timeStamp = data.getTimestamp();//时间戳
                request.sign = data.getSign();//签名
                msgApi.sendReq(request);
                // The screen closes once the request is handed to WeChat. The payment outcome is
                // not handled in this class.
                finish();
            } catch (Exception e) {
                Log.e(TAG, "支付异常：" + e.getMessage());
            }
        }
    }
}
