package com.seltenor.bdl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.gc.materialdesign.widgets.Dialog;
import com.seltenor.bdl.home.activity.DetailActivity;
import com.seltenor.bdl.home.activity.ResultDetailActivity;
import com.seltenor.bdl.shop.activity.PayActivity;
import com.seltenor.bdl.shop.activity.PaySuccessActivity;
import com.seltenor.bdl.user.activity.LoginActivity;
import com.seltenor.bdl.user.activity.RedBagActivity;
import com.seltenor.bdl.widget.RandomAlertDialog;
import com.seltenor.bdl.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 15-18: the cart, paying, the pay result, and Alipay / WeChat ending unpaid. */
public class PayTest extends AppHarness {

    // ---------------------------------------------------------------- helpers

    /** Lays the screen out at phone size, so lists create their rows. */
    private static View screen(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return root;
    }

    private static boolean shows(Activity a, String text) {
        return withText(screen(a), text) != null;
    }

    /** Adds one share of the period to the cart from its detail screen, as a user does. */
    private static void addToCart(String period) {
        DetailActivity detail = launch(DetailActivity.class, new Intent().putExtra("key", period));
        ShadowToast.reset();
        click(detail, R.id.iv_cart);
        waitFor("added " + period, () -> "添加购物车成功".equals(toast()));
    }

    private static ActivityController<MainActivity> cartTab() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        click(c.get(), R.id.rb_shop);
        settle();
        return c;
    }

    private static int rows(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.recy_shop)).getAdapter().getItemCount() - 2;
    }

    /** A view in cart row i. */
    private static View inRow(Activity a, int i, int id) {
        screen(a);
        RecyclerView list = (RecyclerView) a.findViewById(R.id.recy_shop);
        return list.getLayoutManager().findViewByPosition(i + 1).findViewById(id);
    }

    private static String rowText(Activity a, int i, int id) {
        return ((TextView) inRow(a, i, id)).getText().toString();
    }

    /** Settles the cart: leaving the tab sends the changed numbers, then the pay screen loads. */
    private static PayActivity settleCart(ActivityController<MainActivity> main) {
        click(main.get(), R.id.tv_pay);
        main.pause();
        settle();
        PayActivity pay = next(main.get(), PayActivity.class);
        waitFor("order preview", () -> text(pay, R.id.tv_money).startsWith("应付金额"));
        return pay;
    }

    private static PaySuccessActivity payWith(PayActivity pay, int way) {
        click(pay, way);
        click(pay, R.id.tv_pay);
        waitFor("paid", pay::isFinishing);
        return next(pay, PaySuccessActivity.class);
    }

    // ---------------------------------------------------------------- jobs

    /** Job 15: the cart lists the lines, + / − / 包尾 / typing change the totals, delete asks first, settle opens the order. */
    @Test
    public void cartChangesNumbersDeletesAndSettles() {
        login("13800000002", PASSWORD);                 // cart: 1101 ×2, 501 ×1
        ActivityController<MainActivity> c = cartTab();
        MainActivity main = c.get();
        assertEquals(2, rows(main));
        assertEquals("（1期）家用无线吸尘器", rowText(main, 0, R.id.tv_title));
        assertEquals("2", rowText(main, 0, R.id.et_number));
        assertTrue(rowText(main, 1, R.id.tv_title).endsWith("5元话费充值卡"));
        assertEquals("共2件商品", text(main, R.id.tv_goods_all));
        assertEquals("合计3元", text(main, R.id.tv_money_all));

        click(inRow(main, 0, R.id.tv_add));
        click(inRow(main, 1, R.id.tv_reduce));          // already 1: stays 1
        assertEquals("3", rowText(main, 0, R.id.et_number));
        assertEquals("1", rowText(main, 1, R.id.et_number));
        click(inRow(main, 1, R.id.tv_tail));            // all 5 shares left
        assertEquals("5", rowText(main, 1, R.id.et_number));
        assertEquals("合计8元", text(main, R.id.tv_money_all));
        EditText number = (EditText) inRow(main, 0, R.id.et_number);
        number.requestFocus();
        number.setText("7");
        assertEquals("合计12元", text(main, R.id.tv_money_all));

        click(inRow(main, 1, R.id.tv_delete));
        Dialog dialog = (Dialog) ShadowDialog.getLatestDialog();
        assertEquals(2, rows(main));                    // nothing goes before the confirm
        click(dialog.getButtonAccept());
        waitFor("deleted", () -> rows(main) == 1);
        assertEquals("共1件商品", text(main, R.id.tv_goods_all));
        assertEquals("合计7元", text(main, R.id.tv_money_all));
        assertEquals("1", main.tvCartNumber.getText().toString());   // the tab badge follows

        PayActivity pay = settleCart(c);
        View sum = (View) pay.findViewById(R.id.tv_money).getParent();   // rows have a tv_number too
        assertEquals("奖品数量：1件", ((TextView) sum.findViewById(R.id.tv_number)).getText().toString());
        assertEquals("应付金额：7元", text(pay, R.id.tv_money));
        assertTrue(shows(pay, "家用无线吸尘器") && shows(pay, "7人次"));
    }

    /** Job 16: paying from the balance takes the shares; buying a period out draws it at once. */
    @Test
    public void balancePayBuysOutAPeriodAndItIsDrawn() {
        server.setDrawDelay(0);
        login(MOBILE, PASSWORD);
        addToCart("501");
        ActivityController<MainActivity> c = cartTab();
        click(inRow(c.get(), 0, R.id.tv_tail));
        PayActivity pay = settleCart(c);
        assertEquals("应付金额：5元", text(pay, R.id.tv_money));
        double before = Double.parseDouble(text(pay, R.id.tv_balance).substring(1));

        PaySuccessActivity done = payWith(pay, R.id.llay_balance);
        assertEquals("成功支付1个商品", text(done, R.id.tv_success));
        assertTrue(shows(done, "5元话费充值卡") && shows(done, "第1期") && shows(done, "5人次"));
        click(done, R.id.tv_money);
        waitFor("balance", () -> !text(done, R.id.tv_money).equals("￥--"));
        assertEquals("￥" + (before - 5), text(done, R.id.tv_money));

        // Drawn at once (no delay): the buyer holds all five codes, so wins.
        DetailActivity detail = launch(DetailActivity.class, new Intent().putExtra("key", "501"));
        waitFor("drawn", () -> shows(detail, "已揭晓"));
        assertTrue(shows(detail, "中  奖  者：幸运星"));
        int code = Integer.parseInt(text(detail, R.id.tv_win_code).substring("中奖号码：".length()));
        assertTrue(code >= 10000001 && code <= 10000005);
    }

    /** Job 17: lines the server refuses are listed as failed; "continue" goes back to the home tab. */
    @Test
    public void payResultListsRefusedLinesAndGoesHome() {
        login("13800000004", PASSWORD);                 // balance 50
        addToCart("1101");
        addToCart("102");
        ActivityController<MainActivity> c = cartTab();
        PayActivity pay = settleCart(c);
        assertEquals("应付金额：2元", text(pay, R.id.tv_money));
        // Meanwhile the cart grows past the balance on the cart tab.
        c.resume();
        settle();
        click(inRow(c.get(), 0, R.id.tv_tail));
        click(inRow(c.get(), 1, R.id.tv_tail));
        assertEquals("合计85元", text(c.get(), R.id.tv_money_all));
        c.pause();
        settle();

        PaySuccessActivity done = payWith(pay, R.id.llay_balance);
        assertEquals(View.VISIBLE, done.findViewById(R.id.scroll_error).getVisibility());
        assertEquals(View.GONE, done.findViewById(R.id.scroll_success).getVisibility());
        assertTrue(shows(done, "40人次") && shows(done, "45人次"));

        click(done, R.id.tv_no_continue);
        assertTrue(done.isFinishing());
        Intent home = shadowOf(done).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        c.newIntent(home);                              // the single main screen comes back on its home tab
        assertTrue(((RadioButton) c.get().findViewById(R.id.rb_home)).isChecked());
    }

    /** Job 18: Alipay and WeChat go through their stand-ins and end unpaid; nothing is bought. */
    @Test
    public void alipayAndWechatEndUnpaid() {
        PayActivity.out_trade_no = null;
        MyApplication.out_trade_no = null;
        login("13800000003", PASSWORD);
        addToCart("1201");
        ActivityController<MainActivity> c = cartTab();
        PayActivity pay = settleCart(c);
        String amount = text(pay, R.id.tv_money);

        click(pay, R.id.llay_alipay);
        click(pay, R.id.tv_pay);
        waitFor("alipay answer", pay::isFinishing);
        assertEquals("支付失败", toast());
        assertTrue(PayActivity.out_trade_no.startsWith("T"));   // Alipay keeps its trade number here
        assertNull(MyApplication.out_trade_no);
        assertNull(shadowOf(pay).getNextStartedActivity());

        c.resume();
        PayActivity again = settleCart(c);
        assertEquals(amount, text(again, R.id.tv_money));   // the cart is still there
        click(again, R.id.llay_wxpay);
        click(again, R.id.tv_pay);
        waitFor("wechat sent", again::isFinishing);
        assertTrue(MyApplication.out_trade_no.startsWith("T"));   // WeChat, a new trade, here
        assertNotEquals(PayActivity.out_trade_no, MyApplication.out_trade_no);
        WXPayEntryActivity wx = next(again, WXPayEntryActivity.class);
        assertEquals("支付失败", toast());
        assertTrue(wx.isFinishing());
        assertNull(shadowOf(wx).getNextStartedActivity());
        c.resume();
        assertEquals(amount, text(settleCart(c), R.id.tv_money));
    }

    // ---------------------------------------------------------------- rules

    /** Goods that ask for a number: a non-number is refused, the number joins the draw; paid from the red bag. */
    @Test
    public void randomNumberJoinsTheDrawOfARedBagPayment() {
        server.setDrawDelay(0);
        login(MOBILE, PASSWORD);
        addToCart("601");
        ActivityController<MainActivity> c = cartTab();
        click(inRow(c.get(), 0, R.id.tv_tail));           // the 7 shares left
        PayActivity pay = settleCart(c);
        assertEquals("￥20.5", text(pay, R.id.tv_redbag));
        click(pay, R.id.llay_redbag);
        click(pay, R.id.tv_pay);
        RandomAlertDialog dialog = next(pay, RandomAlertDialog.class);
        click(dialog, R.id.btn_ok);                       // nothing typed
        assertEquals("请输入数字", ((TextView) dialog.findViewById(R.id.et_random)).getError().toString());
        assertTrue(!dialog.isFinishing());
        type(dialog, R.id.et_random, "42");
        click(dialog, R.id.btn_ok);
        assertTrue(dialog.isFinishing());
        shadowOf(pay).receiveResult(new Intent(pay, RandomAlertDialog.class),
                shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        waitFor("paid", pay::isFinishing);
        PaySuccessActivity done = next(pay, PaySuccessActivity.class);
        assertTrue(shows(done, "7人次"));

        RedBagActivity redBag = launch(RedBagActivity.class);
        waitFor("red bag", () -> text(redBag, R.id.tv_redbag_balance).startsWith("红包余额："));
        assertEquals("红包余额：13.5元", text(redBag, R.id.tv_redbag_balance));
        ResultDetailActivity calc = launch(ResultDetailActivity.class, new Intent().putExtra("goodsId", 601));
        waitFor("draw details", () -> text(calc, R.id.tv_rand_sum).startsWith("以上"));
        assertEquals("以上随机数求和结果为：562", text(calc, R.id.tv_rand_sum));   // 520 from the seed + 42
    }

    /** Typed numbers stay with their own lines when a line above them goes and the cart reloads. */
    @Test
    public void typedNumbersKeepTheirLinesAfterADelete() {
        login(MOBILE, PASSWORD);
        for (String period : new String[] {"402", "701", "202"}) {
            addToCart(period);
        }
        ActivityController<MainActivity> c = cartTab();
        MainActivity main = c.get();
        String[] typed = {"12", "3", "9"};
        for (int i = 0; i < 3; i++) {
            EditText number = (EditText) inRow(main, i, R.id.et_number);
            number.requestFocus();
            number.setText(typed[i]);
        }
        click(inRow(main, 0, R.id.tv_delete));
        click(((Dialog) ShadowDialog.getLatestDialog()).getButtonAccept());
        waitFor("deleted", () -> rows(main) == 2);
        assertEquals("3 9", rowText(main, 0, R.id.et_number) + " " + rowText(main, 1, R.id.et_number));
        c.pause();                                      // sends the numbers
        settle();
        c.resume();                                     // and reads them back
        settle();
        assertEquals("3 9", rowText(main, 0, R.id.et_number) + " " + rowText(main, 1, R.id.et_number));
        click(inRow(main, 0, R.id.tv_delete));
        click(((Dialog) ShadowDialog.getLatestDialog()).getButtonAccept());
        waitFor("deleted", () -> rows(main) == 1);
        assertEquals("9", rowText(main, 0, R.id.et_number));
        assertEquals("合计9元", text(main, R.id.tv_money_all));
        // The last line goes as the screen closes, so its answer finds the screen gone.
        click(inRow(main, 0, R.id.tv_delete));
        c.pause().stop();
        ((Dialog) ShadowDialog.getLatestDialog()).getButtonAccept().performClick();
        c.destroy();
        settle();
        assertEquals(0, rows(cartTab().get()));        // the cart is left empty for the other tests
    }

    /** The client refuses what it can: no login, more than the limit leaves, an empty cart, too little balance or red bag. */
    @Test
    public void payRefusals() {
        MainActivity out = cartTab().get();
        click(out, R.id.tv_pay);
        next(out, LoginActivity.class);

        login(MOBILE, PASSWORD);                        // already holds 2 of the 5 that 701 allows
        addToCart("701");
        MainActivity main = cartTab().get();
        for (int i = 0; i < 3; i++) {
            click(inRow(main, 0, R.id.tv_add));
        }
        assertEquals("3", rowText(main, 0, R.id.et_number));
        assertEquals("合计3元", text(main, R.id.tv_money_all));
        EditText number = (EditText) inRow(main, 0, R.id.et_number);
        for (String[] typed : new String[][]{{"9", "3"}, {"0", "1"}}) {   // over what is left; zero
            number.requestFocus();
            number.setText(typed[0]);
            assertEquals(typed[1], rowText(main, 0, R.id.et_number));
        }
        assertEquals("合计1元", text(main, R.id.tv_money_all));
        click(inRow(main, 0, R.id.tv_delete));
        click(((Dialog) ShadowDialog.getLatestDialog()).getButtonAccept());
        waitFor("empty view", () -> main.findViewById(R.id.rlay_shop_empty).getVisibility() == View.VISIBLE);
        click(main, R.id.tv_pay);
        assertEquals("购物车为空", toast());

        login("13800000003", PASSWORD);                 // balance 0, red bag 0
        addToCart("1201");
        PayActivity pay = settleCart(cartTab());
        click(pay, R.id.llay_balance);
        click(pay, R.id.tv_pay);
        assertEquals("余额不足", toast());
        click(pay, R.id.llay_redbag);
        click(pay, R.id.tv_pay);
        assertEquals("红包余额不足", toast());
        assertTrue(!pay.isFinishing());
        assertNull(shadowOf(pay).getNextStartedActivity());
    }
}
