/*
 * Drives the daily red-bag event and the invite and commission screens through Robolectric
 * activities, logging test users in, placing the server's grab window and asserting on what each
 * screen shows. Each test places the window with window(), relative to the current time of day, so
 * the countdown text and whether a grab is accepted depend on that offset. Dialog activities are
 * picked up with started() or next(), and their answers are passed back to the screen that opened
 * them with receiveResult(), because the tests carry results between activities by hand. Shared
 * helpers advance main-looper time, lay out the red-bag list at a fixed size, read field errors,
 * decode the QR bitmap with ZXing and read private fields by reflection.
 */
package com.seltenor.bdl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.SoundPool;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.user.activity.AccountDialog;
import com.seltenor.bdl.user.activity.LoginActivity;
import com.seltenor.bdl.user.activity.RedBagActivity;
import com.seltenor.bdl.user.activity.ShareActivity;
import com.seltenor.bdl.widget.RedBagDialog;
import com.seltenor.bdl.widget.RemindDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Jobs 32-33: the daily red-bag event, and invites with the commission. */
public class RedBagTest extends AppHarness {
    /**
     * One minute in milliseconds. Window offsets and idle times are written as multiples of it.
     */
    private static final long MIN = 60000;

    /** Job 32: the main screen reminds, counts down, opens the red bag and shows the money grabbed. */
    @Test
    public void mainScreenRemindsCountsDownAndGrabsTheRedBag() throws Exception {
        login("13800000002", PASSWORD);
        // The window opens 5 min 45 s from now, so the reminder says 5 minutes and the countdown
        // reads 00时05分. The extra 45 s keeps the minute figure at 5 while the screens load.
        window(5 * MIN + 45000, 10 * MIN);
        MainActivity main = launch(MainActivity.class);
        RemindDialog remind = (RemindDialog) started(main, RemindDialog.class);
        assertTrue(text(remind, R.id.tv_title).contains("还有5分钟"));
        click(remind, R.id.tv_yes);
        // Hands the reminder's answer to main. For a logged-in user who tapped yes, main then
        // starts RedBagActivity, which the next lines check.
        shadowOf(main).receiveResult(remind.getIntent(), shadowOf(remind).getResultCode(), null);
        Intent toScreen = shadowOf(main).getNextStartedActivity();
        assertEquals(RedBagActivity.class.getName(), toScreen.getComponent().getClassName());
        // Built through a controller so that this screen can be paused, stopped and destroyed at
        // the end of the block, and main alone receives the later dialog.
        ActivityController<RedBagActivity> back = Robolectric.buildActivity(RedBagActivity.class, toScreen).setup();
        RedBagActivity screen = back.get();
        waitFor("balance", () -> text(screen, R.id.tv_redbag_balance).equals("红包余额：0.0元"));
        waitFor("list", () -> moneyRows(screen).size() >= 3);
        waitFor("countdown", () -> text(screen, R.id.tv_countdown).startsWith("距离下一次开抢时间：00时05分"));
        back.pause().stop().destroy();

        // The countdown ends as the window opens.
        window(-MIN, 10 * MIN);
        // Idling six minutes of main-looper time lets the countdown main started at launch, set 5
        // min 45 s ahead, run out. By then the window has been moved to a minute ago, so main
        // opens RedBagDialog.
        idleFor(6 * MIN);
        RedBagDialog open = next(main, RedBagDialog.class);
        int taps = 0;
        // Taps until the dialog finishes itself. The count must land between 20 and 49, so the
        // dialog closes only after a bounded number of taps.
        while (!open.isFinishing()) {
            click(open, R.id.iv_open);
            taps++;
        }
        assertTrue(taps >= 20 && taps <= 49);
        assertEquals(RedBagDialog.GRABREDBAG, shadowOf(open).getResultCode());
        // Passing GRABREDBAG back to main makes it grab on the server and open a second
        // RedBagDialog that shows the amount.
        shadowOf(main).receiveResult(open.getIntent(), RedBagDialog.GRABREDBAG, null);
        RedBagDialog result = (RedBagDialog) started(main, RedBagDialog.class);
        String money = text(result, R.id.tv_redbag_money);
        assertTrue(Double.parseDouble(money) >= 0.01);
        assertEquals(View.VISIBLE, result.findViewById(R.id.tv_getmoney).getVisibility());
        // soundPool_finish is private, so it is read with field(). The shadow records whether the
        // finish sound was played.
        assertTrue(shadowOf((SoundPool) field(main, "soundPool_finish")).wasResourcePlayed(R.raw.finish));
        click(result, R.id.tv_getmoney);
        assertEquals(RedBagDialog.GETMONEY, shadowOf(result).getResultCode());

        // The red-bag screen shows the money and the grab; a second grab today is refused.
        RedBagActivity after = launch(RedBagActivity.class);
        // The balance was 0.0 at the start, so after one grab it reads exactly the grabbed amount.
        // For example, "0.37" gives "红包余额：0.37元".
        waitFor("new balance", () -> text(after, R.id.tv_redbag_balance).equals("红包余额：" + money + "元"));
        waitFor("new row", () -> moneyRows(after).contains("¥" + money));
        waitFor("refusal", () -> "您今天已经抢过红包了".equals(toast()));
    }

    /** Job 33: invite screen from the user tab: commission, QR code, share, commission to balance. */
    @Test
    public void inviteScreenShowsQrSharesAndMovesCommissionToBalance() throws Exception {
        login(MOBILE, PASSWORD);
        window(3 * 60 * MIN, MIN);
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.rb_user);
        waitFor("balance", () -> text(main, R.id.tv_balance).startsWith("余额：￥"));
        // substring(4) drops the four characters "余额：￥". For example, "余额：￥88.5" parses to 88.5.
        double balance = Double.parseDouble(text(main, R.id.tv_balance).substring(4));
        click(main, R.id.llay_share);
        ShareActivity share = next(main, ShareActivity.class);
        waitFor("commission", () -> text(share, R.id.tv_money).startsWith("佣金："));
        // substring(3) drops "佣金：" and leaves the number.
        double commission = Double.parseDouble(text(share, R.id.tv_money).substring(3));
        Bitmap qr = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.iv_qr)).getDrawable()).getBitmap();
        // The code must decode to the QRIMAGE URL carrying uid=1 as its query.
        assertEquals(Url.QRIMAGE + "?uid=1", decode(qr));

        click(share, R.id.iv_share);
        assertEquals("分享失败", toast());

        click(share, R.id.tv_amount);
        AccountDialog dialog = next(share, AccountDialog.class);
        // The ceiling is the commission cast to int, so the fraction is cut off. For example, 35.8
        // gives "最高可转入35元".
        assertEquals("最高可转入" + (int) commission + "元", text(dialog, R.id.tv_can_money));
        // Without the isCash extra the name row stays hidden. The cash dialog further down shows
        // its bank row instead.
        assertEquals(View.GONE, dialog.findViewById(R.id.llay_name).getVisibility());
        type(dialog, R.id.et_money, "12");
        click(dialog, R.id.tv_ok);
        waitFor("transfer", dialog::isFinishing);
        assertEquals("转入余额成功！", toast());
        // Passing the dialog's result back is what makes ShareActivity fetch the commission again.
        shadowOf(share).receiveResult(dialog.getIntent(), shadowOf(dialog).getResultCode(), null);
        // The expected text uses Java's double formatting, so 35.0 - 12 must read "佣金：23.0".
        waitFor("commission reloaded", () -> text(share, R.id.tv_money).equals("佣金：" + (commission - 12)));
        // Leaving the user tab and returning to it makes it fetch the balance again.
        click(main, R.id.rb_home);
        click(main, R.id.rb_user);
        waitFor("balance raised", () -> text(main, R.id.tv_balance).equals("余额：￥" + (balance + 12)));
    }

    /** Who may grab and when: no purchase, the window closed meanwhile; the list reloads from page 1, the balance too. */
    @Test
    public void grabIsRefusedOutsideTheRulesAndTheListReloadsFromPageOne() {
        // Opens the window a minute ago for ten minutes, so the time allows a grab. The
        // 13800000003 account is then refused on the spending rule alone.
        window(-MIN, 10 * MIN);
        login("13800000003", PASSWORD);
        launch(RedBagActivity.class);
        waitFor("not qualified", () -> "消费满1元才能参与抢红包".equals(toast()));

        login(MOBILE, PASSWORD);
        RedBagActivity screen = launch(RedBagActivity.class);
        // Inside an open window the red-bag screen starts RedBagDialog itself.
        RedBagDialog open = (RedBagDialog) started(screen, RedBagDialog.class);
        waitFor("list", () -> moneyRows(screen).size() >= 3);
        waitFor("balance", () -> text(screen, R.id.tv_redbag_balance).startsWith("红包余额："));
        String before = text(screen, R.id.tv_redbag_balance);
        int rows = moneyRows(screen).size();
        // Load-more past the end moves the page index on.
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recy_redbag);
        // Called directly because nothing scrolls in the test. An idle state is enough to trigger
        // the list's load-more.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // The window closes while the user is still tapping.
        window(2 * 60 * MIN, 10 * MIN);
        // With the window two hours ahead, the same grab answer must be refused.
        shadowOf(screen).receiveResult(open.getIntent(), RedBagDialog.GRABREDBAG, null);
        waitFor("closed", () -> "抢红包活动尚未开始".equals(toast()));
        window(-MIN, 10 * MIN);
        // The window is open again, so this grab succeeds and a result dialog follows.
        shadowOf(screen).receiveResult(open.getIntent(), RedBagDialog.GRABREDBAG, null);
        RedBagDialog result = (RedBagDialog) started(screen, RedBagDialog.class);
        String money = text(result, R.id.tv_redbag_money);
        // GETMONEY must reload the list from page 1 even though load-more advanced the page index.
        // Only then does the new row appear with exactly one more row than before.
        shadowOf(screen).receiveResult(result.getIntent(), RedBagDialog.GETMONEY, null);
        waitFor("reloaded from page 1", () -> moneyRows(screen).contains("¥" + money));
        assertEquals(rows + 1, moneyRows(screen).size());
        // The balance follows the grab, as the server holds it.
        RedBagActivity fresh = launch(RedBagActivity.class);
        waitFor("server balance", () -> text(fresh, R.id.tv_redbag_balance).startsWith("红包余额："));
        // The balance on a newly opened screen differs from the one read before the grab, and the
        // old screen must catch up to it.
        assertNotEquals(before, text(fresh, R.id.tv_redbag_balance));
        waitFor("balance reloaded", () -> text(screen, R.id.tv_redbag_balance).equals(text(fresh, R.id.tv_redbag_balance)));
    }

    /** RemindDialog comes once per main screen, one countdown runs, and YES asks a guest to log in. */
    @Test
    public void remindComesOnceAndYesSendsAGuestToLogin() throws Exception {
        // 30 min 45 s ahead, so the reminder reads 30 minutes.
        window(30 * MIN + 45000, 10 * MIN);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        RemindDialog remind = (RemindDialog) started(main, RemindDialog.class);
        assertTrue(text(remind, R.id.tv_title).contains("还有30分钟"));
        click(remind, R.id.tv_no);
        assertEquals(RemindDialog.SHOPPING, shadowOf(remind).getResultCode());
        shadowOf(main).receiveResult(remind.getIntent(), RemindDialog.SHOPPING, null);
        // SHOPPING only closes the reminder, and main starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());

        // Kept to compare by reference after pause and resume.
        Object first = field(main, "countDownTimer");
        controller.pause().resume();
        // Resuming must replace the timer object rather than keep the old one.
        waitFor("second countdown", () -> field(main, "countDownTimer") != first);
        // Runs past the window start. The drained list then holding exactly one RedBagDialog shows
        // that one countdown fired and no second reminder was started.
        idleFor(31 * MIN);
        List<String> opened = new ArrayList<>();
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            opened.add(i.getComponent().getShortClassName());
        }
        assertEquals("[.widget.RedBagDialog]", opened.toString());

        // YES from a guest leads to the login screen, not the red-bag screen.
        shadowOf(main).receiveResult(remind.getIntent(), RemindDialog.YES, null);
        next(main, LoginActivity.class);
    }

    /** AccountDialog's field checks and the server's refusal of a cash request above the commission. */
    @Test
    public void transferAndCashRequestsCheckTheirFields() {
        login(MOBILE, PASSWORD);
        AccountDialog transfer = launch(AccountDialog.class, new Intent().putExtra("money", 30));
        // A decimal and a negative amount get the same message as an empty or over-limit one.
        for (String money : new String[] {"2.5", "-3"}) {
            ((TextView) transfer.findViewById(R.id.et_money)).setError(null);
            type(transfer, R.id.et_money, money);
            click(transfer, R.id.tv_ok);
            // The amount is passed as the assertion message, so a failure names the input.
            assertEquals(money, "金额不能为空或大于500元", error(transfer, R.id.et_money));
        }
        // With isCash the dialog checks the name first, then the account, then the amount, in the
        // order the assertions below follow.
        Intent intent = new Intent().putExtra("isCash", true).putExtra("money", 30);
        AccountDialog dialog = launch(AccountDialog.class, intent);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.llay_bank).getVisibility());
        type(dialog, R.id.et_money, "5");
        click(dialog, R.id.tv_ok);
        assertEquals("姓名不能为空", error(dialog, R.id.et_name));
        type(dialog, R.id.et_name, "张三");
        click(dialog, R.id.tv_ok);
        assertEquals("支付宝或银行卡不能为空", error(dialog, R.id.et_alipay));
        type(dialog, R.id.et_alipay, "zhangsan@example.com");
        for (String money : new String[] {"", "2.5", "-5"}) {
            ((TextView) dialog.findViewById(R.id.et_money)).setError(null);
            type(dialog, R.id.et_money, money);
            click(dialog, R.id.tv_ok);
            assertEquals(money, "金额不能为空或大于500元", error(dialog, R.id.et_money));
        }
        // 400 passes the client check of 500 or less but exceeds the commission, so the server
        // refuses it and the dialog stays open.
        type(dialog, R.id.et_money, "400");
        click(dialog, R.id.tv_ok);
        waitFor("refused", () -> "佣金不足".equals(toast()));
        assertFalse(dialog.isFinishing());
        type(dialog, R.id.et_money, "3");
        click(dialog, R.id.tv_ok);
        waitFor("cash", dialog::isFinishing);
        assertEquals("提现申请已提交", toast());
        // A successful cash request closes the dialog with ShareActivity.SUCCESS as its result
        // code.
        assertEquals(ShareActivity.SUCCESS, shadowOf(dialog).getResultCode());
    }

    /** Opens today's window at now + fromNowMs (server time of day), lasting lengthMs. */
    private static void window(long fromNowMs, long lengthMs) {
        // Milliseconds since midnight plus the offset. For example, at 10:00:00 with fromNowMs
        // -60000 the window starts at 35,940,000.
        server.setRedBagWindow(LocalTime.now().toNanoOfDay() / 1000000 + fromNowMs, lengthMs);
    }

    private static void idleFor(long ms) {
        // Advances the main looper's clock, which runs delayed tasks such as countdown ticks
        // inside that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Waits until the screen starts an activity of the given class, and opens it. */
    private static Activity started(Activity from, Class<? extends Activity> cls) {
        // peek leaves the intent in place, so next() can still consume it.
        waitFor(cls.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, cls);
    }

    /** The amounts in the red-bag list, top to bottom, laid out on a screen tall enough for all rows. */
    private static List<String> moneyRows(Activity screen) {
        List<String> rows = new ArrayList<>();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recy_redbag);
        // Exact 480 × 20000 px so the list creates a child for every row. Children without
        // tv_money are skipped.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View money = list.getChildAt(i).findViewById(R.id.tv_money);
            if (money != null) {
                rows.add(((TextView) money).getText().toString());
            }
        }
        return rows;
    }

    private static String error(Activity activity, int id) {
        CharSequence error = ((TextView) activity.findViewById(id)).getError();
        // Returns null when the field has no error set.
        return error == null ? null : error.toString();
    }

    private static String decode(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        // Copies the ARGB pixels row by row, with stride w, as RGBLuminanceSource expects.
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // Read as the drawn image it is: the finder-pattern search misses a few codes at this size
        // whatever the port in the URL, logo or none.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    /**
     * Looks only at fields declared on the runtime class, not inherited ones. A missing name fails
     * the test through AssertionError.
     */
    private static Object field(Object target, String name) {
        try {
            Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
