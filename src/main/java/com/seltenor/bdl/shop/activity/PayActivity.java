/*
 * Drives checkout for a cart or a single activity item. onCreate asks the presenter for the order,
 * getPaySuccess fills the list and totals, and onClick picks one of four payment methods; after
 * balance checks and an optional random-number dialog, toPay asks the presenter to pay by that
 * method. The presenter answers through toAlipay, wxPay or balancePayFinished, and Alipay runs on
 * a worker thread that posts its result to mHandler on the main thread. money, payBean, pay_type,
 * isInput and the activity values from the launching intent carry state between these steps.
 */
package com.seltenor.bdl.shop.activity;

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
import com.seltenor.bdl.R;
import com.seltenor.bdl.base.BaseActivity;
import com.seltenor.bdl.shop.adapter.PayAdapter;
import com.seltenor.bdl.shop.bean.CartBean;
import com.seltenor.bdl.shop.bean.PayBean;
import com.seltenor.bdl.shop.bean.WXBean;
import com.seltenor.bdl.shop.presenter.IPayPresenter;
import com.seltenor.bdl.shop.presenter.PayPresenter;
import com.seltenor.bdl.shop.view.IPayView;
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
    /**
     * SDK_PAY_FLAG is a Handler message code and ADDRANDOM an activity request code; both equal 1
     * but travel on separate channels, so they never clash.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int ADDRANDOM = 1;
    private static final String TAG = "PayActivity";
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
    @Bind(R.id.tv_redbag)
    TextView tvRedbag;
    @Bind(R.id.iv_select3)
    ImageView ivSelect3;
    @Bind(R.id.iv_select4)
    ImageView ivSelect4;
    private PayAdapter adapter;
    private RecyclerView.LayoutManager manager;
    private IPayPresenter presenter;
    /**
     * number and money are set only in getPaySuccess. money stays 0 until the order arrives, so
     * the pay button rejects a zero amount and can rely on payBean being present.
     */
    private int number = 0;
    private int money = 0;

    public static String out_trade_no;

    /**
     * When true, pressing pay first opens the random-number dialog if any cart item needs one; it
     * is cleared when the dialog returns result code 2.
     */
    private boolean isInput = true;
    private PayBean payBean;
    private int actGoods = 0;//是否是参加活动         0：否   1：是
    private boolean isActive = false;


    private String active_number;
    private int active_GoodsId;
    private int pay_type = 1; //1:支付宝   2：微信   3：余额 4：红包

    @Override
    public int setContent() {
        return R.layout.activity_pay;
    }

    @Override
    public void onCreate() {
        Intent intent = getIntent();
        // A goodsId extra other than the -1 default marks an activity purchase: actGoods becomes 1
        // and isActive true, and these values go with every presenter request.
        active_GoodsId = intent.getIntExtra("goodsId", -1);
        active_number = intent.getStringExtra("number");
        if (active_GoodsId != -1) {
            actGoods = 1;
            isActive = true;
        }
        adapter = new PayAdapter(this);
        manager = new FullyGridLayoutManager(this, 1);
        recyPay.setAdapter(adapter);
        recyPay.setLayoutManager(manager);
        //边框间隔
        recyPay.addItemDecoration(new DividerGridItemDecoration(this));
        //实例化presenter
        presenter = new PayPresenter(this, isActive);
        // The presenter was given isActive when it was created, so the activity flags must be set
        // before it; the answer to getPay arrives in getPaySuccess.
        presenter.getPay(actGoods, active_GoodsId, active_number);
    }


    @Override
    public void initTitle() {
        mTitleBuilder.setTitleText("订单");
    }


    @OnClick({R.id.tv_pay, R.id.llay_alipay, R.id.llay_wxpay, R.id.llay_balance, R.id.llay_redbag})
    public void onClick(View view) {
        switch (view.getId()) {
            // After any choice exactly one of the four ticks is visible, and it matches the
            // pay_type that toPay will use.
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
                // Checks run in order: a zero total is refused, then the balance (3) or red packet
                // (4) must cover money, then the random-number dialog may interrupt, and only then
                // does toPay run. Example: money 5 with a balance of 3 shows the
                // insufficient-balance message and stops.
                if (money != 0) {
                    if (pay_type == 3) {
                        if (money > payBean.getMoney()) {
                            showMessageS("余额不足");
                            return;
                        }
                    } else if (pay_type == 4) {
                        if (money > payBean.getLucky_money()) {
                            showMessageS("红包余额不足");
                            return;
                        }
                    }

                    if (isInput) {
                        // The first item with is_input equal to 1 opens the dialog and returns, so
                        // no payment starts from this tap.
                        for (CartBean bean : adapter.getData()) {
                            if (bean.getIs_input() == 1) {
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case ADDRANDOM:
                if (resultCode == 1) {
                    // Integer.parseInt throws if the returned random extra is not a plain integer,
                    // and data must be non-null for result code 1.
                    int random = Integer.parseInt(data.getStringExtra("random"));
                    List<CartBean> list = new ArrayList<CartBean>();
                    for (CartBean bean : adapter.getData()) {
                        if (bean.getIs_input() == 1) {
                            list.add(bean);
                        }
                    }
                    // Sends one addRandom per flagged item, with its index and the total count.
                    // Example: two flagged items give calls with (0, 2) and (1, 2).
                    if (list.size() > 0 && list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            presenter.addRandom(list.get(i).getGoods_id(), random, i, list.size());
                        }
                    }

                } else if (resultCode == 2) {
                    // Result code 2 only turns the dialog off; the next pay tap then goes straight
                    // to toPay.
                    isInput = false;
                    //不作其他操作
                }
                break;

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取订单信息请求回来之后
     *
     * @param data
     */
    @Override
    public void getPaySuccess(PayBean data) {
        payBean = data;
        // number is the cart size and money the sum of each item's buy_num. Example: items with
        // buy_num 2 and 3 give number 2 and money 5.
        adapter.setData(data.getCart());

        number = data.getCart().size();
        for (CartBean cart : data.getCart()) {
            money += cart.getBuy_num();
        }
        tvBalance.setText("￥" + data.getMoney());
        tvRedbag.setText("￥" + data.getLucky_money());
        String str_number = "奖品数量：" + number + "件";
        String str_money = "应付金额：" + money + "元";
        // Index 5 is the length of the five-character label, and length minus 1 stops before the
        // trailing unit character, so the range covers only the count or amount.
        tvNumber.setText(ColorString.getRedColorString(str_number, 5, str_number.length() - 1));
        tvMoney.setText(ColorString.getRedColorString(str_money, 5, str_money.length() - 1));
    }




    //支付宝

    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Handles the raw string from PayTask.pay on the main thread. Status 9000
                    // finishes this screen and opens PaySuccessActivity with the trade number,
                    // 8000 leaves the screen open while the result is pending, and any other
                    // status reports failure and finishes.
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        showMessageS("支付成功");
                        /**
                         * 这里应该调信息查询接口
                         */
                        finish_();
                        toActivity(PaySuccessActivity.class, out_trade_no);
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            showMessageS("支付结果确认中");

                        } else {
                            showMessageS("支付失败");
                            finish_();
                        }
                    }
                    break;
                }

                default:
                    break;
            }
        }

        ;
    };

    /**
     * 调用支付宝支付
     */
    @Override
    public void toAlipay(final String orderInfo) {
        if (!TextUtils.isEmpty(orderInfo)) {
            // The start index skips the 14 characters of &out_trade_no= plus one more, and the end
            // stops one character before &partner=, so one character is dropped at each side.
            // Example: ...&out_trade_no="A1"&partner=... yields A1. An empty orderInfo skips
            // payment entirely.
            out_trade_no = orderInfo.substring(orderInfo.indexOf("&out_trade_no=") + 15, orderInfo.indexOf("&partner=") - 1);

            Log.d("TAG", "out_trade_no:" + out_trade_no);

            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread
                    // and passes its result to mHandler instead of touching views.
                    PayTask alipay = new PayTask(PayActivity.this);
                    //同步调用支付接口；第二个参数如果为true，表示进行 支付之前先查询支付环境
                    String result = alipay.pay(orderInfo, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }


    //微信支付
    @Override
    public void wxPay(WXBean data) {
        // The trade number goes to the application-wide field, which outlives this activity; the
        // activity finishes as soon as the request is sent.
        MyApplication.out_trade_no = data.getOuttradeno();
        final IWXAPI api;

        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        if (!api.isWXAppInstalled()) {
            showMessageS("没有安装微信");

        } else if (!api.isWXAppSupportAPI()) {
            showMessageS("当前版本不支持支付功能");

        } else {
            //调用支付
            try {
                PayReq request = new PayReq();
                request.appId = "YOUR_WECHAT_APP_ID";
                request.partnerId = data.getPartnerid();
                request.prepayId = data.getPrepayid();
                request.packageValue = "Sign=WXPay";
                request.nonceStr = data.getNoncestr();
                request.timeStamp = data.getTimestamp();
                request.sign = data.getSign();
                // Every request field except appId and packageValue comes from WXBean. If sending
                // throws, the exception is only logged and the activity stays open.
                api.sendReq(request);

                finish();

            } catch (Exception e) {
                Log.e(TAG, "支付异常：" + e.getMessage());
            }
        }
    }

    @Override
    public void balancePayFinished(String response) {
        // The raw response goes on as the balance extra, which PaySuccessActivity reads in
        // onCreate and passes to balanceBuy.
        finish_();
        Intent intent = new Intent(this, PaySuccessActivity.class);
        intent.putExtra("balance", response);
        startActivity(intent);
    }

    @Override
    public void toPay() {
        // Only the Alipay request carries money; the other three send just the activity values. A
        // pay_type outside 1 to 4 sends nothing.
        if (pay_type==1) {//支付宝
            presenter.getAlipay(money, actGoods, active_GoodsId, active_number);
        } else if (pay_type==2){//微信
            presenter.getWxPay(actGoods, active_GoodsId, active_number);
        }else if (pay_type==3){//余额
            presenter.payBalance(actGoods, active_GoodsId, active_number);
        }else if (pay_type==4){//红包
            presenter.payRedBag(actGoods, active_GoodsId, active_number);
        }
    }
}
