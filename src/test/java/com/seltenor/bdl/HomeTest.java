/*
 * Robolectric tests for the app's home area, run against a stub server: main tabs and cart badge,
 * update download, home goods list, category and keyword search with add-to-cart, newest draws,
 * news, the activity zone, limited purchase and the home entry points. Each test launches an
 * activity, often after a login, and drives it with clicks, typed keywords and direct callback
 * calls. It follows screens through the intents they start with next(), and waits on conditions
 * until loaded rows, toasts or dialogs appear. The private helpers at the end find rows and read
 * the visible texts of one view id under a root, which most assertions compare against.
 */
package com.seltenor.bdl;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.gc.materialdesign.widgets.Dialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.seltenor.bdl.base.BaseFragment;
import com.seltenor.bdl.fragment.HomeFragment;
import com.seltenor.bdl.fragment.ShopFragment;
import com.seltenor.bdl.fragment.ShowFragment;
import com.seltenor.bdl.home.activity.ActiveActivity;
import com.seltenor.bdl.home.activity.CategoryActivity;
import com.seltenor.bdl.home.activity.DetailActivity;
import com.seltenor.bdl.home.activity.NewestActivity;
import com.seltenor.bdl.home.activity.NewsActivity;
import com.seltenor.bdl.home.activity.NewsDetailActivity;
import com.seltenor.bdl.home.activity.PurchaseActivity;
import com.seltenor.bdl.home.activity.SelectActivity;
import com.seltenor.bdl.user.activity.LoginActivity;
import com.seltenor.bdl.user.activity.RedBagActivity;
import com.seltenor.bdl.widget.ShareDialog;
import com.seltenor.bdl.widget.UpdateDialog;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Area A: main tabs and update check, home page, categories and search, newest draws, news,
 * activity zone and limited purchase. A tall screen lays out whole lists.
 */
@Config(qualifiers = "w360dp-h2400dp")
public class HomeTest extends AppHarness {
    /**
     * Title of one goods period used in several tests: a home row that opens key 302, a search hit
     * for the same keyword, and the cart line left after adding it.
     */
    private static final String EARPHONES = "（2期）无线降噪蓝牙耳机";

    /**
     * Account 13800000002 starts with two cart lines, so the tab bar badge reads 2 before any tab
     * is touched.
     */
    @Test
    public void tabsKeepTheirFragmentsBadgeFollowsCartBackTwiceExits() {
        login("13800000002", PASSWORD);
        MainActivity main = launch(MainActivity.class);
        // the tab bar's badge (the home title has one of the same id)
        TextView badge = (TextView) ((View) main.findViewById(R.id.group).getParent()).findViewById(R.id.tv_cart_number);
        waitFor("cart badge", () -> badge.getVisibility() == View.VISIBLE && "2".contentEquals(badge.getText()));
        // Kept so that returning to the home tab can be checked against the same instance: tab
        // switches hide and show fragments, and shown() only looks at fragments that are not
        // hidden.
        Fragment home = shown(main);
        assertTrue(home instanceof HomeFragment);

        click(main, R.id.rb_goods);
        assertTrue(shown(main) instanceof ShowFragment);
        click(main, R.id.rb_shop);
        Fragment shop = shown(main);
        assertTrue(shop instanceof ShopFragment);
        RecyclerView cart = (RecyclerView) shop.getView().findViewById(R.id.recy_shop);
        waitFor("cart lines", () -> texts(cart, R.id.tv_title).size() == 2);
        // delete the first line: the badge follows the cart
        click(cart.findViewById(R.id.tv_delete));
        // Deleting a cart line asks first, in the latest material Dialog; the line goes only when
        // its accept button is pressed.
        click(((Dialog) ShadowDialog.getLatestDialog()).getButtonAccept());
        waitFor("badge after delete", () -> "1".contentEquals(badge.getText()));

        click(main, R.id.rb_home);
        assertEquals(home, shown(main));

        // The back key is sent to onKeyDown directly; the first press only shows a hint toast and
        // keeps the activity, the second press finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    /**
     * Account 13800000004 is offered an update dialog at launch; accepting opens UpdateDialog,
     * which finishes after downloading and starts a view intent with the APK MIME type.
     */
    @Test
    public void updateCheckOffersTheNewerVersionAndDownloadsItsApk() throws Exception {
        login("13800000004", PASSWORD);
        MainActivity main = launch(MainActivity.class);
        waitFor("update offer", () -> ShadowDialog.getLatestDialog() instanceof Dialog);
        Dialog offer = (Dialog) ShadowDialog.getLatestDialog();
        assertNotNull(withText(offer.getWindow().getDecorView(), "更新日志"));
        click(offer.getButtonAccept());
        UpdateDialog update = next(main, UpdateDialog.class);
        assertEquals("bargain.14.apk", update.getIntent().getStringExtra("name"));
        waitFor("download", update::isFinishing);
        Intent install = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Byte-for-byte comparison with the file the stub server serves, so a partial download
        // fails here.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/files/apk/app-1.4.apk")),
                Files.readAllBytes(Paths.get(install.getData().getPath())));
    }

    /**
     * Runs logged out; the home list shows ten goods per page and reloads page 1 when the sort
     * changes.
     */
    @Test
    public void homeListsGoodsBySortTypeWithLoadMoreAndRefresh() {
        MainActivity main = launch(MainActivity.class);
        XRecyclerView most = (XRecyclerView) main.findViewById(R.id.recy_most);
        waitFor("goods", () -> texts(most, R.id.tv_title).size() == 10);
        List<String> hot = texts(most, R.id.tv_title);
        assertEquals(asList("（2期）5G智能手机 8G+128G", "（1期）家用无线吸尘器", "（1期）儿童益智积木套装"), hot.subList(0, 3));
        // two goods to a row under the full-width header
        View first = itemWithText(most, hot.get(0)), second = itemWithText(most, hot.get(1));
        // Equal tops and the second row starting at or past the first's right edge show a
        // two-column grid rather than a list.
        assertEquals(first.getTop(), second.getTop());
        assertTrue(second.getLeft() >= first.getRight());
        assertTrue(text(main, R.id.tv_marquee).startsWith("每晚22:00准时开抢红包"));
        assertTrue(texts(most, R.id.tv_name).contains("恭喜幸运星获得"));

        // Page 2 of this sort holds two goods, so the list grows from 10 to 12.
        loadMore(most);
        waitFor("page 2", () -> texts(most, R.id.tv_title).size() == 12);
        assertEquals("（1期）活动预告 智能运动手环", texts(most, R.id.tv_title).get(11));

        click(main, R.id.tv_mosteasy);
        waitFor("easiest", () -> texts(most, R.id.tv_title).size() == 10);
        assertEquals(asList("（1期）5元话费充值卡", "（2期）活动专享 声波电动牙刷", "（1期）幸运盲盒"),
                texts(most, R.id.tv_title).subList(0, 3));
        click(main, R.id.tv_mostnew);
        // The new sort also loads ten rows, so the count cannot show that it arrived; the wait is
        // for the first title to differ from the easiest sort's first.
        waitFor("newest", () -> !texts(most, R.id.tv_title).get(0).equals("（1期）5元话费充值卡"));
        String newestFirst = texts(most, R.id.tv_title).get(0);
        loadMore(most);
        waitFor("page 2", () -> texts(most, R.id.tv_title).size() == 12);
        // The easiest sort's first goods comes last in the newest sort, at index 11 of the two
        // pages.
        assertEquals("（1期）5元话费充值卡", texts(most, R.id.tv_title).get(11));
        // coming back to the tab refreshes page 1 of the same sort
        click(main, R.id.rb_goods);
        click(main, R.id.rb_home);
        waitFor("refreshed", () -> texts(most, R.id.tv_title).size() == 10);
        assertEquals(newestFirst, texts(most, R.id.tv_title).get(0));

        click(itemWithText(most, EARPHONES));
        // Tapping a row starts the detail screen, with the goods id passed as the "key" extra.
        assertEquals("302", shadowOf(main).getNextStartedActivity().getStringExtra("key"));
    }

    /**
     * Logged in as MOBILE, the home title's left icon opens the category screen, whose grid lists
     * twelve categories.
     */
    @Test
    public void categoryAndKeywordListGoodsThatGoIntoTheCart() {
        login(MOBILE, PASSWORD);
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.iv_left);
        CategoryActivity category = next(main, CategoryActivity.class);
        RecyclerView grid = (RecyclerView) category.findViewById(R.id.recy_category);
        assertEquals(12, texts(grid, R.id.tv_category).size());
        click(itemWithText(grid, "电脑办公"));
        SelectActivity byCategory = next(category, SelectActivity.class);
        assertEquals("电脑办公", text(byCategory, R.id.tv_middle));
        RecyclerView goods = (RecyclerView) byCategory.findViewById(R.id.recy_select);
        waitFor("category goods", () -> texts(goods, R.id.tv_title).equals(asList("（2期）14英寸轻薄笔记本电脑")));

        RecyclerView results = search(category, "蓝牙");
        // A list's context is the SelectActivity that inflated it, which the result assertions
        // below read.
        SelectActivity found = (SelectActivity) results.getContext();
        assertEquals("搜索结果", text(found, R.id.tv_middle));
        assertEquals(asList(EARPHONES, "（1期）活动专享 便携蓝牙音箱"), texts(results, R.id.tv_title));
        // Read before adding, so the assertion after a successful add is that the title badge rose
        // by exactly one.
        int count = titleBadge(results);
        assertEquals("添加购物车成功", addToCart(results, EARPHONES));
        assertEquals(count + 1, titleBadge(results));

        // the title's cart icon goes back through the category screen to the cart tab
        click(found, R.id.iv_right);
        // Results are handed back by hand with receiveResult: SelectActivity sets SHOP, the
        // category screen finishes on it, and its own result code is then passed on to
        // MainActivity.
        assertEquals(SelectActivity.SHOP, shadowOf(found).getResultCode());
        shadowOf(category).receiveResult(found.getIntent(), SelectActivity.SHOP, null);
        assertTrue(category.isFinishing());
        shadowOf(main).receiveResult(category.getIntent(), shadowOf(category).getResultCode(), null);
        // Lets the main looper run so that the tab switch MainActivity makes on that result is
        // applied before the shown fragment is read.
        idle();
        Fragment shop = shown(main);
        assertTrue(shop instanceof ShopFragment);
        RecyclerView cart = (RecyclerView) shop.getView().findViewById(R.id.recy_shop);
        waitFor("cart", () -> texts(cart, R.id.tv_title).equals(asList(EARPHONES)));
    }

    @Test
    public void newestDrawsCountDownThenShowTheirWinners() throws IOException {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.rlay_newest);
        NewestActivity newest = next(main, NewestActivity.class);
        RecyclerView list = (RecyclerView) newest.findViewById(R.id.recy_newest);
        waitFor("draws", () -> texts(list, R.id.tv_status).size() == 5);
        // latest sell-out first: 301 is still counting down
        assertEquals(asList("揭晓中", "已揭晓", "已揭晓", "已揭晓", "已揭晓"), texts(list, R.id.tv_status));
        assertEquals(asList("（1期）无线降噪蓝牙耳机", "（1期）5G智能手机 8G+128G", "（1期）活动专享 声波电动牙刷",
                "（1期）14英寸轻薄笔记本电脑", "（1期）5L大容量空气炸锅"), texts(list, R.id.tv_title));
        // Adapter position 0 of this list is the refresh header, so position 1 is the first draw,
        // the one still counting down.
        CountdownView countdown = (CountdownView) withId(list, 1, R.id.cv_countdownView);
        long left = countdown.getRemainTime();
        // Remaining time is in milliseconds: more than zero and at most three minutes.
        assertTrue(left > 0 && left <= 180000);
        waitFor("ticking", () -> countdown.getRemainTime() < left);
        // Only the four drawn rows show a winner and a share count; the counting row's fields are
        // not visible, so texts() leaves them out.
        assertEquals(asList("中  奖  者：幸运星", "中  奖  者：138****0002", "中  奖  者：138****0002",
                "中  奖  者：幸运星"), texts(list, R.id.tv_win_name));
        assertEquals(asList("参与人次：20", "参与人次：2", "参与人次：20", "参与人次：12"),
                texts(list, R.id.tv_win_number));

        click(itemWithText(list, "（1期）5G智能手机 8G+128G"));
        assertEquals("101", shadowOf(newest).getNextStartedActivity().getStringExtra("key"));

        // eleven more sell-outs under way: the second page keeps counting down too
        server.setDrawDelay(12000);
        for (int i = 0; i < 11; i++) {
            api("addtocart?uid=1&goodsId=402&buyNum=20");
            api("balancepay?uid=1");
        }
        // A fresh screen loads 16 draws: ten on page 1 and six on page 2.
        NewestActivity again = launch(NewestActivity.class);
        XRecyclerView more = (XRecyclerView) again.findViewById(R.id.recy_newest);
        waitFor("page 1", () -> texts(more, R.id.tv_status).size() == 10);
        loadMore(more);
        // Sixteen draws plus the refresh header and load-more footer make 18 adapter items.
        waitFor("page 2", () -> more.getAdapter().getItemCount() == 16 + 2);
        // Scrolls so that adapter position 11 is bound; findViewHolderForAdapterPosition gives
        // null for a row that is not laid out.
        more.scrollToPosition(12);
        idle();
        assertEquals("（2期）5L大容量空气炸锅", ((TextView) withId(more, 11, R.id.tv_title)).getText().toString());
        assertTrue(((CountdownView) withId(more, 11, R.id.cv_countdownView)).getRemainTime() > 0);
        // drawn in time, they name the buyer
        more.scrollToPosition(0);
        // Waits until the list is back to one page of ten plus header and footer, and no visible
        // row still shows the counting status.
        waitFor("drawn", () -> more.getAdapter().getItemCount() == 10 + 2
                && !texts(more, R.id.tv_status).contains("揭晓中"));
        assertEquals("中  奖  者：幸运星", texts(more, R.id.tv_win_name).get(0));
    }

    /**
     * The category screen's right icon opens the news list.
     */
    @Test
    public void newsListOpensTheServersArticle() throws Exception {
        CategoryActivity category = launch(CategoryActivity.class);
        click(category, R.id.iv_right);
        NewsActivity news = next(category, NewsActivity.class);
        RecyclerView list = (RecyclerView) news.findViewById(R.id.recy_news);
        waitFor("news", () -> texts(list, R.id.tv_title).size() == 3);
        assertEquals(asList("喜讯：幸运星获得5G智能手机", "喜讯：笔记本电脑幸运儿诞生", "每晚22:00抢红包活动上线"),
                texts(list, R.id.tv_title));
        // the newest is large, the others show their time
        assertEquals(asList(dayTime(-3, "19:00"), dayTime(-5, "10:00")), texts(list, R.id.tv_time));

        click(itemWithText(list, "喜讯：笔记本电脑幸运儿诞生"));
        NewsDetailActivity detail = next(news, NewsDetailActivity.class);
        assertEquals("喜讯", text(detail, R.id.tv_middle));
        String url = shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadedUrl();
        // The article is loaded in the WebView from the server's newsdetail URL with the news id
        // as a query.
        assertEquals(server.baseUrl() + "api/newsdetail?id=2", url);
        // Fetches the same URL outside the WebView; the "\\A" delimiter makes next() return the
        // whole body as one token.
        try (InputStream in = new URL(url).openStream(); Scanner page = new Scanner(in, "UTF-8")) {
            assertTrue(page.useDelimiter("\\A").next().contains("第1期14英寸轻薄笔记本电脑已揭晓。"));
        }
    }

    /**
     * The activity zone lists the first shop's goods on launch, and tapping another shop lists
     * that shop's goods instead.
     */
    @Test
    public void activityZoneListsEachShopsGoods() {
        ActiveActivity active = launch(ActiveActivity.class);
        RecyclerView shops = (RecyclerView) active.findViewById(R.id.recy_shop);
        XRecyclerView goods = (XRecyclerView) active.findViewById(R.id.recy_goods);
        waitFor("goods", () -> texts(goods, R.id.tv_title).size() == 3);
        assertEquals(asList("活动合作商家", "运动装备店"), texts(shops, R.id.tv_shop_name));
        // open periods first, then the drawn one with its winner
        assertEquals(asList("（2期）活动专享 声波电动牙刷", "（1期）活动专享 便携蓝牙音箱", "（1期）活动专享 声波电动牙刷"),
                texts(goods, R.id.tv_title));
        assertEquals(asList("活动价：￥6", "活动价：￥8", "活动价：￥6"), texts(goods, R.id.tv_active_price));
        // Only the drawn period shows a winner line; the open periods' name fields are not
        // visible.
        assertEquals(asList("恭喜138****0002获得"), texts(goods, R.id.tv_name));

        // no second page: the list stays
        View footer = withText(goods, "正在加载…");
        loadMore(goods);
        waitFor("load-more done", () -> footer.getLayoutParams().height == 0);
        assertEquals(3, texts(goods, R.id.tv_title).size());

        click(itemWithText(shops, "运动装备店"));
        waitFor("other shop", () -> texts(goods, R.id.tv_title).equals(asList("（1期）活动预告 智能运动手环")));
        click(itemWithText(goods, "（1期）活动预告 智能运动手环"));
        assertEquals("1001", shadowOf(active).getNextStartedActivity().getStringExtra("key"));
    }

    /**
     * Each row shows the per-buyer limit and the count already taken; the cup's limit of five is
     * the one the add-to-cart refusal test runs into.
     */
    @Test
    public void limitedPurchaseListsGoodsWithTheirLimits() {
        PurchaseActivity purchase = launch(PurchaseActivity.class);
        RecyclerView list = (RecyclerView) purchase.findViewById(R.id.recy_purchase);
        waitFor("goods", () -> texts(list, R.id.tv_title).size() == 2);
        assertEquals(asList("（1期）儿童益智积木套装", "（1期）不锈钢真空保温杯"), texts(list, R.id.tv_title));
        assertEquals(asList("限购10人次", "限购5人次"), texts(list, R.id.tv_limit_number));
        assertEquals(asList("4", "2"), texts(list, R.id.tv_already));
        click(itemWithText(list, "（1期）不锈钢真空保温杯"));
        assertEquals("701", shadowOf(purchase).getNextStartedActivity().getStringExtra("key"));
    }

    /**
     * An empty keyword shows a toast and starts no activity.
     */
    @Test
    public void searchAndAddToCartRefusals() {
        CategoryActivity category = launch(CategoryActivity.class);
        click(category, R.id.tv_search);
        assertEquals("关键词不能为空", toast());
        assertNull(shadowOf(category).getNextStartedActivity());

        type(category, R.id.et_keyword, "扫地机器人");
        click(category, R.id.tv_search);
        SelectActivity none = next(category, SelectActivity.class);
        // An unknown keyword still opens the results screen, which shows a toast and an empty
        // list; search() is not used here because it waits for at least one row.
        waitFor("no result", () -> "抱歉，没有找到符合条件的商品".equals(toast()));
        assertEquals(0, texts(none.findViewById(R.id.recy_select), R.id.tv_title).size());

        // logged out, the cart icon asks for a login; refused adds leave the cart count alone
        RecyclerView results = search(category, "蓝牙");
        int count = titleBadge(results);
        // Logged out, the row's cart icon starts LoginActivity instead of adding.
        click(itemWithText(results, EARPHONES).findViewById(R.id.iv_cart));
        next((Activity) results.getContext(), LoginActivity.class);
        // After logging in, a new search is needed to get a results screen with the logged-in
        // badge; it matches the count read while logged out.
        login("13800000003", PASSWORD);
        results = search(category, "蓝牙");
        assertEquals(count, titleBadge(results));
        // Activity goods are refused with a toast and the badge stays unchanged.
        assertEquals("活动商品请直接参与", addToCart(results, "（1期）活动专享 便携蓝牙音箱"));
        assertEquals(count, titleBadge(results));
        // at most 5 shares of the limited cup go into the cart
        results = search(category, "保温杯");
        // Five adds succeed and the sixth hits the limit; the final badge is read from a new
        // results screen and counts only the five accepted adds.
        for (int i = 0; i < 5; i++) {
            assertEquals("添加购物车成功", addToCart(results, "（1期）不锈钢真空保温杯"));
        }
        assertEquals("已达到限购次数", addToCart(results, "（1期）不锈钢真空保温杯"));
        assertEquals(count + 5, titleBadge(search(category, "保温杯")));
    }

    /**
     * The banner holds four pages: a web address, a goods detail with showLatest 1, limited
     * purchase and the activity zone.
     */
    @Test
    public void homeEntriesOpenTheirScreens() {
        MainActivity main = launch(MainActivity.class);
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        waitFor("banners", () -> banner.getAdapter().getCount() == 4);
        assertEquals("https://www.example.com/", clickBanner(main, banner, 0).getDataString());
        Intent goods = clickBanner(main, banner, 1);
        assertEquals(DetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("101", goods.getStringExtra("key"));
        assertEquals(1, goods.getIntExtra("showLatest", 0));
        assertEquals(PurchaseActivity.class.getName(), clickBanner(main, banner, 2).getComponent().getClassName());
        assertEquals(ActiveActivity.class.getName(), clickBanner(main, banner, 3).getComponent().getClassName());

        click(main, R.id.iv_right);
        ShareDialog share = next(main, ShareDialog.class);
        assertNotNull(((android.widget.ImageView) share.findViewById(R.id.iv_qr)).getDrawable());
        // Sharing to the chat target fails under the test runtime, which is shown as a toast.
        click(share, R.id.tv_wx);
        assertEquals("分享失败", toast());
        click(share, R.id.tv_close);
        assertTrue(share.isFinishing());

        // the notices lead to the red bags, after a login
        click(main, R.id.tv_marquee);
        next(main, LoginActivity.class);
        login(MOBILE, PASSWORD);
        click(main, R.id.tv_marquee);
        next(main, RedBagActivity.class);
    }

    /**
     * Gives the single BaseFragment that is not hidden, null if there is none, and fails if two
     * are shown; fragments that are not BaseFragment subclasses are ignored.
     */
    private static Fragment shown(MainActivity main) {
        Fragment found = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseFragment && !f.isHidden()) {
                assertNull("two fragments shown", found);
                found = f;
            }
        }
        return found;
    }

    /** Searches from the category screen; gives the result list once loaded. */
    private static RecyclerView search(CategoryActivity category, String keyword) {
        type(category, R.id.et_keyword, keyword);
        click(category, R.id.tv_search);
        // next() takes the SelectActivity that the category screen started.
        RecyclerView list = (RecyclerView) next(category, SelectActivity.class).findViewById(R.id.recy_select);
        // Waits for at least one row, so a keyword with no results would time out here.
        waitFor("results", () -> texts(list, R.id.tv_title).size() > 0);
        return list;
    }

    /** The cart count in the title of the screen showing these results. */
    private static int titleBadge(RecyclerView results) {
        // parseInt throws NumberFormatException if the badge text is empty or not a number.
        return Integer.parseInt(text((Activity) results.getContext(), R.id.tv_cart_number));
    }

    /** Taps the cart icon of a goods row; gives the toast that answers. */
    private static String addToCart(RecyclerView list, String title) {
        // The toast count is taken first so that the wait needs a new toast, not an older one with
        // the same text; toast() then gives the latest one.
        int shown = ShadowToast.shownToastCount();
        click(itemWithText(list, title).findViewById(R.id.iv_cart));
        waitFor("answer", () -> ShadowToast.shownToastCount() > shown);
        return toast();
    }

    /** Taps a banner page; gives what it started. */
    private static Intent clickBanner(Activity from, ViewPager banner, int page) {
        // Jumps to the page without smooth scrolling, then lets layout run before looking for it.
        banner.setCurrentItem(page, false);
        idle();
        for (int i = 0; i < banner.getChildCount(); i++) {
            // A child's index need not match the page number, so the page on screen is taken to be
            // the child whose left edge equals the pager's scroll offset.
            if (banner.getChildAt(i).getLeft() == banner.getScrollX()) {
                click(banner.getChildAt(i));
                return shadowOf(from).getNextStartedActivity();
            }
        }
        // Reached when no child lines up with the scroll offset, for example when the page has not
        // been laid out.
        throw new AssertionError("banner page " + page + " not shown");
    }

    private static void loadMore(XRecyclerView list) {
        // Scrolls to the last adapter item, the footer, and lets layout run, then calls the idle
        // scroll-state callback directly; with no real drag, that call is what asks XRecyclerView
        // for the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /** "MM-dd HH:mm" of a time of day some days from today. */
    private static String dayTime(int days, String time) {
        // For example, dayTime(-3, "19:00") gives the month and day three days before today
        // followed by " 19:00"; LocalDate handles month and year rollover.
        return java.time.LocalDate.now().plusDays(days).format(java.time.format.DateTimeFormatter.ofPattern("MM-dd"))
                + " " + time;
    }

    /** The view of this id in the row at this position of the list. */
    private static View withId(RecyclerView list, int position, int id) {
        // Throws NullPointerException when the position is not bound, so callers scroll to the row
        // first.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** The row of the list that shows this text. */
    private static View itemWithText(RecyclerView list, String text) {
        // Searches only attached children, so the row must be laid out on screen; the first
        // matching row is returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Texts of the shown TextViews with this id under root, in layout order. */
    private static List<String> texts(View root, int id) {
        // Views of the id that are not TextViews are skipped, while TextView subclasses such as
        // Button count.
        List<String> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View view, int id, List<String> out) {
        // Invisible and gone views end the walk for their whole subtree, so hidden rows and fields
        // add no text.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() == id && view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        // The depth-first walk visits children in index order, which gives the order the texts are
        // listed in.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), id, out);
            }
        }
    }
}
