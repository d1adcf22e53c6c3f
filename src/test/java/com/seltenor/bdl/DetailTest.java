/*
 * Drives the goods-detail screen and every screen it opens through Robolectric against the stub
 * server's seeded data, checking shown text, started intents and toasts. Each test launches
 * DetailActivity through detail(), which waits for the loaded title, then clicks views and follows
 * the intent that was started, with next() or waitStarted() plus open(). Dialog screens are
 * activities, so reply() hands their result back to the detail. The server starts once for the
 * class, so carts, purchases and likes made by one test stay on it for the tests after.
 * checkCalculation() works out the winning number again from the rows the calculation screen
 * shows.
 */
package com.seltenor.bdl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.fragment.ShopFragment;
import com.seltenor.bdl.home.activity.DetailActivity;
import com.seltenor.bdl.home.activity.ImageDetailActivity;
import com.seltenor.bdl.home.activity.NowShopActivity;
import com.seltenor.bdl.home.activity.OldPublishActivity;
import com.seltenor.bdl.home.activity.OldShowActivity;
import com.seltenor.bdl.home.activity.OtherUserActivity;
import com.seltenor.bdl.home.activity.ResultDetailActivity;
import com.seltenor.bdl.home.activity.ShopDetailActivity;
import com.seltenor.bdl.shop.activity.PayActivity;
import com.seltenor.bdl.shop.activity.PaySuccessActivity;
import com.seltenor.bdl.show.activity.ShowDetailActivity;
import com.seltenor.bdl.user.activity.LoginActivity;
import com.seltenor.bdl.widget.BuyNumberDialog;
import com.seltenor.bdl.widget.InviteCodeDialog;
import com.seltenor.bdl.widget.LuckyNumberDialog;
import com.seltenor.bdl.widget.RandomAlertDialog;
import com.seltenor.bdl.widget.ResultDetailDialog;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs 9-14: goods detail, joining, detail pages, past draws and shows, the calculation, another user. */
@Config(qualifiers = "w400dp-h1400dp")
public class DetailTest extends AppHarness {

    @Test
    public void detailShowsProgressMyCountRecordsWinnerAndLatestPeriod() {
        // Drawn period, logged out: winner block, and a tap on it lists the winner's codes.
        DetailActivity drawn = detail("101", 0);
        assertEquals("已揭晓", text(drawn, R.id.tv_status));
        assertEquals("中  奖  者：幸运星", text(drawn, R.id.tv_win_name));
        assertEquals("本期参与：20人次", text(drawn, R.id.tv_win_number));
        assertEquals("中奖号码：10000026", text(drawn, R.id.tv_win_code));
        assertEquals("请注册登录，马上参与", text(drawn, R.id.tv_go_number));
        click(drawn, R.id.llay_win);
        // The codes come from the started intent's extra, so the dialog itself is never opened.
        List<String> codes = codes(waitStarted(drawn, LuckyNumberDialog.class));
        // One code for each share: twenty codes match the "20人次" shown above, and the winning code
        // must be among them.
        assertEquals(20, codes.size());
        assertTrue(codes.contains("10000026"));

        // Logged in as user 2, so the personal count and the masked number 138****0002 in the
        // records both refer to this login.
        login("13800000002", PASSWORD);
        DetailActivity d = detail("102", 0);
        assertEquals("进行中", text(d, R.id.tv_status));
        assertEquals("（2期）5G智能手机 8G+128G", text(d, R.id.tv_title));
        assertEquals("总需：60", text(d, R.id.tv_all));
        // The total of 60 and the 45 left give 15 shares sold, and ten of them belong to this
        // user, as the count below shows.
        assertEquals("剩余：45", text(d, R.id.tv_surplus));
        // The banner's first child is its ViewPager; the two images are counted through its
        // adapter, not through views.
        assertEquals(2, ((ViewPager) ((ViewGroup) d.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        // The personal count arrives by its own request after the detail, so it is polled instead
        // of asserted at once.
        waitFor("my count", () -> text(d, R.id.tv_go_number).equals("您参加了10次，继续参加，中奖几率更大哦！"));
        waitFor("records", () -> texts(d, R.id.tv_buy_name).size() == 2);
        assertEquals(Arrays.asList("138****0003", "138****0002"), texts(d, R.id.tv_buy_name));
        // The second record is this user's, so its line starts with the ten shares counted above.
        assertTrue(texts(d, R.id.tv_buy_number).get(1).startsWith("本期参与：10人次"));

        // From a banner or an order: the period asked for is over, the latest one shows.
        DetailActivity latest = detail("101", 1);
        assertEquals("（2期）5G智能手机 8G+128G", text(latest, R.id.tv_title));
    }

    @Test
    public void joinActivityGoodsWithCodeBuyNowAndAddToCart() {
        login(MOBILE, PASSWORD);
        DetailActivity act = detail("802", 0);
        // Goods 802 is an activity item: it shows an activity price and a per-user limit, and it
        // hides the cart icon.
        assertEquals("活动价：￥6", text(act, R.id.tv_active_price));
        assertEquals("限购2人次", text(act, R.id.tv_limit_number));
        assertEquals(View.GONE, act.findViewById(R.id.iv_cart).getVisibility());
        BuyNumberDialog number = joinWithCode(act, "HD2024");
        // The title shows the maximum, which comes from the limit of 2 shown on the detail.
        assertEquals("请输入要参与的次数，最大值为2", text(number, R.id.tv_title));
        type(number, R.id.et_number, "2");
        ok(number);
        // The quantity dialog has already finished; its result must be handed back before the
        // detail starts the payment screen.
        reply(act, number);
        PayActivity pay = next(act, PayActivity.class);
        assertEquals(802, pay.getIntent().getIntExtra("goodsId", 0));
        // The order total loads after the payment screen opens, so it is waited for.
        waitFor("order", () -> text(pay, R.id.tv_money).equals("应付金额：2元"));

        // Goods 1201 is an ordinary item, so the cart icon is shown and a tap is answered by a
        // toast only.
        assertEquals("添加购物车成功", clickForToast(detail("1201", 0), R.id.iv_cart));

        DetailActivity now = detail("402", 0);
        click(now, R.id.tv_join);
        // Joining 402 starts the cart screen; its fragment under the tag "now" must be the
        // ShopFragment.
        NowShopActivity shop = open(waitStarted(now, NowShopActivity.class), NowShopActivity.class);
        assertTrue(shop.getSupportFragmentManager().findFragmentByTag("now") instanceof ShopFragment);
        // The cart loads by request; containsAll allows other rows left in the cart by earlier
        // steps.
        waitFor("cart", () -> texts(shop, R.id.tv_title).containsAll(
                Arrays.asList("（2期）5L大容量空气炸锅", "（1期）儿童益智积木套装")));
    }

    @Test
    public void pictureTextAndShopDetails() {
        // No login is needed to read the picture text or the shop details.
        DetailActivity d = detail("402", 0);
        click(d, R.id.llay_detail);
        ImageDetailActivity image = next(d, ImageDetailActivity.class);
        WebView web = (WebView) image.findViewById(R.id.webview);
        // The WebView gets its HTML after a request, so the test waits until the shadow has
        // recorded a loadDataWithBaseURL call.
        waitFor("html", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals(Url.BASE_HEAD_URL, shadowOf(web).getLastLoadDataWithBaseURL().baseUrl);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<p>一键操作，少油更健康。</p>"));

        click(d, R.id.llay_shopdetail);
        ShopDetailActivity shop = next(d, ShopDetailActivity.class);
        waitFor("shop", () -> !text(shop, R.id.tv_shopname).isEmpty());
        assertEquals("商  家    名  称：家居生活馆", text(shop, R.id.tv_shopname));
        assertEquals("是否开具发票：是", text(shop, R.id.tv_invoice));
        // The shop's goods list holds one item in the seed.
        assertEquals(1, ((RecyclerView) shop.findViewById(R.id.recy_shopdetail)).getAdapter().getItemCount());

        // Goods 802 belongs to another shop, with different name and invoice values.
        DetailActivity other = detail("802", 0);
        click(other, R.id.llay_shopdetail);
        ShopDetailActivity shop2 = next(other, ShopDetailActivity.class);
        waitFor("shop", () -> !text(shop2, R.id.tv_shopname).isEmpty());
        assertEquals("商  家    名  称：活动合作商家", text(shop2, R.id.tv_shopname));
        assertEquals("是否开具发票：否", text(shop2, R.id.tv_invoice));
    }

    @Test
    public void pastDrawsAndPastShowsWithLike() {
        // User 3 has no show on 402, so the like below is accepted.
        login("13800000003", PASSWORD);
        DetailActivity d = detail("402", 0);
        click(d, R.id.llay_oldpublish);
        OldPublishActivity draws = next(d, OldPublishActivity.class);
        waitFor("draws", () -> texts(draws, R.id.tv_win_code).size() == 1);
        assertEquals("中奖号码：10000011", texts(draws, R.id.tv_win_code).get(0));
        assertEquals("中  奖  者：幸运星", text(draws, R.id.tv_win_user));
        assertTrue(text(draws, R.id.tv_title).startsWith("（第1期）揭晓时间："));
        click(draws, R.id.iv_head);
        // A tap on the winner's head opens that user's page with the winner's id.
        assertEquals(1, next(draws, OtherUserActivity.class).getIntent().getIntExtra("userId", 0));

        OldShowActivity shows = pastShows(d);
        assertEquals("1", text(shows, R.id.tv_good));
        click(shows, R.id.tv_good);
        waitFor("liked", () -> text(shows, R.id.tv_good).equals("2"));
        // A fresh past-shows screen shows 2 as well, so the like was stored on the server and did
        // not only change the label.
        assertEquals("2", text(pastShows(d), R.id.tv_good));
        // The title's row is clicked, not the title, because the row's click listener opens the
        // show.
        click(row(shows.findViewById(R.id.tv_title)));
        assertEquals(1, next(shows, ShowDetailActivity.class).getIntent().getIntExtra("id", 0));
    }

    @Test
    public void calculationDetailsAgreeWithTheWinningCode() {
        // Goods 201 is a drawn period; its price 40 is passed to checkCalculation as the divisor.
        DetailActivity d = detail("201", 0);
        click(d, R.id.tv_result_detail);
        ResultDetailActivity r = next(d, ResultDetailActivity.class);
        waitFor("details", () -> !text(r, R.id.tv_win_code).isEmpty());
        long lucky = checkCalculation(r, 40);
        // The number worked out on the calculation screen must equal the one the detail shows as
        // the winner.
        assertEquals("中奖号码：" + lucky, text(d, R.id.tv_win_code));

        // The right-hand title button opens the formula explanation, which closes itself on "知道了".
        click(r, R.id.tv_right);
        ResultDetailDialog formula = next(r, ResultDetailDialog.class);
        click(withText(formula.getWindow().getDecorView(), "知道了"));
        assertTrue(formula.isFinishing());
    }

    @Test
    public void otherUserLevelOrdersWinsShowsAndLuckyCodes() {
        DetailActivity d = detail("202", 0);
        // The head view exists only once the records list has drawn a row, so findViewById returns
        // null until then.
        waitFor("records", () -> d.findViewById(R.id.iv_head) != null);
        click(d, R.id.iv_head);
        OtherUserActivity u = next(d, OtherUserActivity.class);
        assertEquals("幸运星", text(u, R.id.tv_nickname));
        waitFor("level", () -> text(u, R.id.tv_level).equals("铜牌会员"));
        waitFor("orders", () -> texts(u, R.id.tv_title).contains("(1期)不锈钢真空保温杯"));
        // "再来一单" opens the latest period of that row's goods.
        View cup = row(withText(u.findViewById(R.id.recy_other_order), "(1期)不锈钢真空保温杯"));
        click(cup.findViewById(R.id.tv_onemore));
        Intent again = waitStarted(u, DetailActivity.class);
        assertEquals("701", again.getStringExtra("key"));
        // The row's button asks for the latest period of goods 701, which is shown through
        // showLatest 1.
        assertEquals(1, again.getIntExtra("showLatest", 0));

        // Tabs are switched through their visible labels inside the segment view.
        click(withText(u.findViewById(R.id.segmentView), "中奖记录"));
        View wins = u.findViewById(R.id.recy_other_win);
        // isShown is needed because the list stays hidden until its tab is selected, and withText
        // skips views that are not visible.
        waitFor("wins", () -> wins.isShown() && withText(wins, "中奖号码：10000011") != null);
        assertEquals(Arrays.asList("中奖号码：10000026", "中奖号码：10000011"), texts(wins, R.id.tv_win_code));
        click(row(withText(wins, "中奖号码：10000011")));
        Intent lucky = waitStarted(u, LuckyNumberDialog.class);
        assertEquals("（1期）5L大容量空气炸锅", lucky.getStringExtra("title"));
        // Twelve codes for this win; the winning code passed in must be one of them.
        assertEquals(12, codes(lucky).size());
        assertTrue(codes(lucky).contains(lucky.getStringExtra("winCode")));

        click(withText(u.findViewById(R.id.segmentView), "晒单"));
        View shows = u.findViewById(R.id.recy_other_show);
        waitFor("shows", () -> shows.isShown() && withText(shows, "中奖号码：10000011") != null);
        // The show row's title uses the same text as the order row, but this time the search runs
        // under the shows list.
        click(row(withText(shows, "(1期)5L大容量空气炸锅")));
        assertEquals(1, next(u, ShowDetailActivity.class).getIntent().getIntExtra("id", 0));
    }

    @Test
    public void joinIsRefusedOutsideTheRules() {
        DetailActivity gone = launch(DetailActivity.class, new Intent().putExtra("key", "9999").putExtra("showLatest", 0));
        // Goods 9999 does not exist, so the test settles the failed request before checking that
        // joining starts nothing.
        settle();                                       // no such goods: the detail never comes
        click(gone, R.id.tv_join);
        assertNull(shadowOf(gone).getNextStartedActivity());

        DetailActivity guest = detail("402", 0);
        click(guest, R.id.tv_join);
        // A guest who joins is sent to the login screen; next() fails if anything else starts.
        next(guest, LoginActivity.class);

        login(MOBILE, PASSWORD);
        DetailActivity early = detail("1001", 0);
        click(early, R.id.tv_join);
        // Goods 1001 is an activity item whose time has not come, so the refusal is a toast and no
        // screen starts.
        waitFor("refused", () -> "活动未开始".equals(toast()));
        assertNull(shadowOf(early).getNextStartedActivity());

        DetailActivity act = detail("802", 0);
        click(act, R.id.tv_join);
        InviteCodeDialog empty = open(waitStarted(act, InviteCodeDialog.class), InviteCodeDialog.class);
        ok(empty);
        // An empty code sets an error on the field and keeps the dialog open instead of finishing
        // it.
        assertEquals("参与码不能为空", ((EditText) empty.findViewById(R.id.et_code)).getError().toString());
        assertFalse(empty.isFinishing());
        enterCode(act, "HD2023");
        // A wrong code goes back to the detail, which then toasts the refusal and starts nothing.
        waitFor("wrong code", () -> "邀请码错误".equals(toast()));
        assertNull(shadowOf(act).getNextStartedActivity());
        BuyNumberDialog number = joinWithCode(act, "VIP888");
        // Both bounds are tried, zero and one more than the limit of 2; each sets a field error
        // and leaves the dialog open.
        for (String[] wrong : new String[][]{{"0", "参与次数不能为零"}, {"3", "参与次数不能大于2"}}) {
            type(number, R.id.et_number, wrong[0]);
            ok(number);
            assertEquals(wrong[1], ((EditText) number.findViewById(R.id.et_number)).getError().toString());
        }
        assertFalse(number.isFinishing());

        // 701 allows 5 shares a user; user 1 holds 2, so the cart takes 3 more.
        DetailActivity limited = detail("701", 0);
        // Three taps succeed and the fourth is refused, because 2 held plus 3 in the cart reaches
        // the limit of 5.
        for (String expected : new String[]{"添加购物车成功", "添加购物车成功", "添加购物车成功", "已达到限购次数"}) {
            assertEquals(expected, clickForToast(limited, R.id.iv_cart));
        }
    }

    @Test
    public void likesOnPastShowsFollowTheRules() {
        DetailActivity d = detail("402", 0);
        OldShowActivity guest = pastShows(d);
        // The like is refused on the client with a toast, before any request is made.
        click(guest, R.id.tv_good);
        assertEquals("未登录", toast());

        login(MOBILE, PASSWORD);
        OldShowActivity own = pastShows(detail("402", 0));
        click(own, R.id.tv_good);
        // MOBILE is the author of the past show, so liking it is refused.
        assertEquals("不能给自己点赞", toast());

        login("13800000002", PASSWORD);
        OldShowActivity again = pastShows(detail("402", 0));
        String likes = text(again, R.id.tv_good);
        click(again, R.id.tv_good);
        // User 2 liked this show in the seed, so the like is refused and the count stays the same.
        assertEquals("不能再次点赞", toast());
        assertEquals(likes, text(again, R.id.tv_good));
    }

    @Test
    public void buyingOutCountsDownThenShowsTheDrawItsNumbersAgree() {
        // The draw is delayed by four seconds, so the detail shows its countdown before the
        // result.
        server.setDrawDelay(4000);
        login("13800000004", PASSWORD);
        // 601 takes a random number; user 2 already sent 520 and holds 3 of its 10 shares.
        DetailActivity d = detail("601", 0);
        // Six cart adds, then joining adds one more, make 7, which are the 7 shares left after
        // user 2's 3.
        for (int i = 0; i < 6; i++) {
            clickForToast(d, R.id.iv_cart);
        }
        click(d, R.id.tv_join);
        Intent now = waitStarted(d, NowShopActivity.class);
        // The cart screen is rotated on a separate instance: after recreate it must still hold
        // exactly one ShopFragment, not two.
        ActivityController<NowShopActivity> turned = Robolectric.buildActivity(NowShopActivity.class, now).setup().recreate();
        assertEquals(1, turned.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShopFragment).count());   // one cart after a rotation
        // The purchase continues on a fresh instance of the same intent, apart from the rotated
        // one.
        NowShopActivity shop = open(now, NowShopActivity.class);
        waitFor("cart", () -> texts(shop, R.id.et_number).equals(Arrays.asList("7")));
        click(shop, R.id.tv_pay);
        PayActivity pay = open(waitStarted(shop, PayActivity.class), PayActivity.class);
        waitFor("order", () -> text(pay, R.id.tv_money).equals("应付金额：7元"));
        // The payment is made from the balance, which the random-number goods then asks for.
        click(pay, R.id.llay_balance);
        click(pay, R.id.tv_pay);
        RandomAlertDialog random = open(waitStarted(pay, RandomAlertDialog.class), RandomAlertDialog.class);
        // 1234 plus user 2's 520 gives the random sum of 1754 checked below.
        type(random, R.id.et_random, "1234");
        click(random, R.id.btn_ok);
        reply(pay, random);
        waitStarted(pay, PaySuccessActivity.class);

        DetailActivity counting = detail("601", 0);
        assertEquals("揭晓中", text(counting, R.id.tv_status));
        assertTrue(counting.findViewById(R.id.tv_countdown).isShown());
        // A second detail on the same period is destroyed while it counts down; afterwards its
        // status must stay unchanged.
        ActivityController<DetailActivity> closed = Robolectric.buildActivity(DetailActivity.class,
                new Intent().putExtra("key", "601").putExtra("showLatest", 0)).setup();
        waitFor("second countdown", () -> closed.get().findViewById(R.id.tv_countdown).isShown());
        settle();
        closed.pause().stop().destroy();
        waitFor("draw", () -> {
            // Each poll moves the main looper's clock on by 500 ms, so the countdown ticks run
            // although the real wait is short.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return text(counting, R.id.tv_status).equals("已揭晓");
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
        // The destroyed screen still shows the countdown status, because its timer stopped when
        // the screen was destroyed.
        assertEquals("揭晓中", text(closed.get(), R.id.tv_status));   // its countdown ended with it
        click(counting, R.id.tv_result_detail);
        ResultDetailActivity r = next(counting, ResultDetailActivity.class);
        waitFor("details", () -> !text(r, R.id.tv_win_code).isEmpty());
        assertEquals("以上随机数求和结果为：1754", text(r, R.id.tv_rand_sum));
        // The price 10 is the divisor here.
        long lucky = checkCalculation(r, 10);
        assertEquals("中奖号码：" + lucky, text(counting, R.id.tv_win_code));
        click(counting, R.id.llay_win);
        assertTrue(codes(waitStarted(counting, LuckyNumberDialog.class)).contains(String.valueOf(lucky)));
        // Buying out period 1 opened period 2, which showLatest 1 now shows.
        assertEquals("（2期）幸运盲盒", text(detail("601", 1), R.id.tv_title));
    }

    @Test
    public void comingBackAfterLoadMoreShowsTheFirstPageOfRecords() throws IOException {
        // User 4 buys one share eleven times, which makes eleven records, one more than a page.
        for (int i = 0; i < 11; i++) {
            api("addtocart?uid=4&goodsId=1101&buyNum=1");
            api("balancepay?uid=4");
        }
        ActivityController<DetailActivity> controller = Robolectric.buildActivity(DetailActivity.class,
                new Intent().putExtra("key", "1101").putExtra("showLatest", 0)).setup();
        DetailActivity d = controller.get();
        XRecyclerView records = (XRecyclerView) d.findViewById(R.id.recy_detail);
        // The adapter counts three items besides the ten records, so 13 is exactly the first page.
        waitFor("first page", () -> records.getAdapter().getItemCount() == 10 + 3);
        // The load started by onResume must end before paging; a late answer would replace page 2.
        settle();                                       // the load from onResume too, which would replace page 2
        records.scrollToPosition(records.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The list is scrolled to its end and then told that scrolling stopped, which triggers the
        // next page.
        records.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitFor("second page", () -> records.getAdapter().getItemCount() > 10 + 3);

        // Back from another screen, the detail reloads with page 1 of the records in place.
        controller.pause().resume();
        // pause and resume make the detail reload; page 2 must go away, and the newest record,
        // user 4's, comes first.
        waitFor("first page again", () -> records.getAdapter().getItemCount() == 10 + 3);
        assertEquals("138****0004", texts(d, R.id.tv_buy_name).get(0));

        // Another user's orders: more than a page, then another tab and back shows the first page.
        for (int i = 0; i < 11; i++) {
            api("addtocart?uid=2&goodsId=501&buyNum=5");
            api("balancepay?uid=2");                    // buys the period out, the next one opens
        }
        OtherUserActivity u = launch(OtherUserActivity.class, new Intent().putExtra("userId", 2));
        XRecyclerView orders = (XRecyclerView) u.findViewById(R.id.recy_other_order);
        // Here the adapter counts two items besides the ten orders.
        waitFor("orders", () -> orders.getAdapter().getItemCount() == 10 + 2);
        String newest = texts(orders, R.id.tv_title).get(0);
        orders.scrollToPosition(orders.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        orders.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitFor("second page", () -> orders.getAdapter().getItemCount() > 10 + 2);
        click(withText(u.findViewById(R.id.segmentView), "中奖记录"));
        settle();
        click(withText(u.findViewById(R.id.segmentView), "夺宝记录"));
        settle();
        // After switching to another tab and back, only the first page is left, and it starts
        // again from the newest order.
        assertEquals(10 + 2, orders.getAdapter().getItemCount());
        orders.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(newest, texts(orders, R.id.tv_title).get(0));
    }

    // ---------------------------------------------------------------- helpers

    private static DetailActivity detail(String key, int showLatest) {
        // Both extras are always set, so every launch picks either the given period or the latest
        // one.
        Intent intent = new Intent().putExtra("key", key).putExtra("showLatest", showLatest);
        DetailActivity d = launch(DetailActivity.class, intent);
        // The title contains "期" only once the detail has loaded, so this waits for the first
        // answer.
        waitFor("detail " + key, () -> text(d, R.id.tv_title).contains("期"));
        return d;
    }

    private static OldShowActivity pastShows(DetailActivity d) {
        click(d, R.id.llay_oldshow);
        OldShowActivity shows = next(d, OldShowActivity.class);
        // tv_good exists only after the list has drawn a row.
        waitFor("past shows", () -> shows.findViewById(R.id.tv_good) != null);
        return shows;
    }

    /** Waits for `from` to start the screen and returns the intent it started it with. */
    private static Intent waitStarted(Activity from, Class<?> cls) {
        // peek leaves the intent in place while polling; getNextStartedActivity then removes it,
        // so the next check starts afresh.
        waitFor(cls.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Builds and fully sets up the screen from the intent it was actually started with, extras
     * included.
     */
    private static <T extends Activity> T open(Intent started, Class<T> cls) {
        return Robolectric.buildActivity(cls, started).setup().get();
    }

    /** tv_join, then the invite-code dialog with this code; returns the quantity dialog it leads to. */
    private static BuyNumberDialog joinWithCode(DetailActivity d, String code) {
        enterCode(d, code);
        // The quantity dialog appears only after the code dialog's result has reached the detail.
        return open(waitStarted(d, BuyNumberDialog.class), BuyNumberDialog.class);
    }

    private static void enterCode(DetailActivity d, String code) {
        click(d, R.id.tv_join);
        InviteCodeDialog dialog = open(waitStarted(d, InviteCodeDialog.class), InviteCodeDialog.class);
        type(dialog, R.id.et_code, code);
        ok(dialog);
        // The code dialog's result is passed back so that the detail can check the code and go on.
        reply(d, dialog);
    }

    /** Clicks and returns the toast that answers it. */
    private static String clickForToast(Activity a, int id) {
        // The count is taken before the click, so an older toast cannot satisfy the wait.
        int shown = ShadowToast.shownToastCount();
        click(a, id);
        waitFor("toast", () -> ShadowToast.shownToastCount() > shown);
        return toast();
    }

    /** The lucky codes a LuckyNumberDialog was started with. */
    private static List<String> codes(Intent lucky) {
        // Codes travel as one comma-separated string extra.
        return Arrays.asList(lucky.getStringExtra("codes").split(","));
    }

    /** The dialog's button, which calls ok(View) through android:onClick. */
    private static void ok(Activity dialog) {
        // The button is found by its text under the decor view, because it is reached only through
        // the layout's onClick.
        click(withText(dialog.getWindow().getDecorView(), "确定"));
    }

    /** Hands the dialog screen's result back to the screen that asked for it. */
    private static void reply(Activity to, Activity dialog) {
        assertTrue(dialog.isFinishing());
        // The dialog's own intent is passed so that the shadow can match the result to the request
        // it was started for.
        shadowOf(to).receiveResult(dialog.getIntent(), shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        idle();
    }

    /** Checks the shown sums against the shown rows and returns the lucky number it arrives at. */
    private static long checkCalculation(ResultDetailActivity r, int price) {
        // Each row's code text has its first two characters dropped before it is read as a number.
        long records = 0;
        for (String code : texts(r, R.id.tv_code)) {
            records += Long.parseLong(code.substring(2));
        }
        long rands = 0;
        for (String n : texts(r, R.id.tv_random)) {
            rands += Long.parseLong(n);
        }
        // The winner is the remainder plus 10000001; for example, sums of 12345 with price 40 give
        // remainder 25 and code 10000026.
        long rem = (records + rands) % price;
        assertEquals("以上数据求和结果为：" + records, text(r, R.id.tv_record_sum));
        assertEquals("以上随机数求和结果为：" + rands, text(r, R.id.tv_rand_sum));
        // The text must match character for character, including full-width brackets and the
        // division sign.
        assertEquals("4.求余：" + (records + rands) + "（时间与随机数之和）÷" + price + "（商品价格）=" + rem + "（余数）",
                text(r, R.id.tv_rem4));
        assertEquals("5.结果：" + rem + "（余数）+10000001=" + (rem + 10000001), text(r, R.id.tv_result5));
        assertEquals("商品获得者号码：" + (rem + 10000001), text(r, R.id.tv_win_code));
        return rem + 10000001;
    }

    /** The list row (direct child of a RecyclerView) holding the view. */
    private static View row(View v) {
        // Walks up through the parents until the view's parent is a RecyclerView, and returns that
        // list row.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static List<String> texts(Activity a, int id) {
        return texts(a.getWindow().getDecorView(), id);
    }

    /** Texts of the shown views with this id, in screen order. */
    private static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        // A hidden subtree is skipped as a whole, so rows of a tab that is not selected are never
        // counted.
        if (root.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Each node is checked before its children, which gives top-to-bottom screen order.
        if (root.getId() == id && root instanceof TextView) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }
}
