/*
 * Tests the show screens against the server under Robolectric. Each test logs in with a fixed
 * mobile number, or stays a guest, then launches an activity, clicks rows and waits for the views
 * to reflect the server's replies. The row helpers expect each XRecyclerView adapter to hold a
 * refresh header at position 0 and a load-more footer at the end. Data row i therefore sits at
 * adapter position i + 1, and the data count is itemCount - 2. Every lookup first lays the list
 * out in a fixed box, and drag sends synthetic touches to trigger refresh and load-more. The
 * assertions depend on the server's seeded shows, users and comments, and on what earlier steps of
 * the same test left there.
 */
package com.seltenor.bdl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.home.activity.OtherUserActivity;
import com.seltenor.bdl.show.activity.BigImageActivity;
import com.seltenor.bdl.show.activity.ShowCommentActivity;
import com.seltenor.bdl.show.activity.ShowDetailActivity;
import com.seltenor.bdl.user.activity.MyShowActivity;
import com.seltenor.bdl.user.activity.NeedShowActivity;
import com.seltenor.bdl.user.activity.WinActivity;
import com.seltenor.bdl.widget.LuckyNumberDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.finalteam.galleryfinal.PickActivity;

/** Jobs 19-21: the shows tab, a show's detail and comments, my shows and posting a show. */
public class ShowTest extends AppHarness {
    /**
     * Rows are found by these titles rather than by position, because a newly posted show takes
     * the top row.
     */
    private static final String FRYER = "空气炸锅收到了，做鸡翅特别好吃，运气真好！"; // show 1, user 1
    private static final String LAPTOP = "笔记本电脑到手，轻薄好用，感谢平台！";     // show 2, user 2

    /** Lays the list out tall, so every row is bound. */
    private static RecyclerView laid(RecyclerView list) {
        // Exact specs of 1080 by 8000 pixels make layout bind every row that fits in 8000 pixels,
        // so findViewByPosition returns a view for each of them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list;
    }

    /** Data row i of a list behind XRecyclerView's refresh header. */
    private static View row(RecyclerView list, int i) {
        // row(list, -1) is the header and row(list, rows(list)) is the footer, which stopped
        // relies on.
        return laid(list).getLayoutManager().findViewByPosition(i + 1);
    }

    private static int rows(RecyclerView list) {
        // For example, an adapter with 12 items holds 10 data rows.
        return list.getAdapter().getItemCount() - 2;
    }

    private static String rowText(RecyclerView list, int i, int id) {
        return ((TextView) row(list, i).findViewById(id)).getText().toString();
    }

    /** Index of the row whose view id shows this text, or -1. */
    private static int rowWith(RecyclerView list, int id, String text) {
        // Scans from the last row upward, so the highest matching index is returned.
        int i = rows(list) - 1;
        while (i >= 0 && !rowText(list, i, id).equals(text)) {
            i--;
        }
        return i;
    }

    /** Cell i of a plain (unwrapped) grid. */
    private static View cell(RecyclerView grid, int i) {
        // No header offset applies here, so cell i is adapter position i.
        return laid(grid).getLayoutManager().findViewByPosition(i);
    }

    /** A finger drag on the list that comes to rest before it lifts (no fling). */
    private static void drag(RecyclerView list, float fromY, float toY) {
        laid(list);
        // Every event shares down time t, and the five moves are 20 ms apart. A drag from 100 to
        // 700 passes through 220, 340, 460, 580 and 700.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, fromY, 0));
        for (int i = 1; i <= 5; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, 500,
                    fromY + (toY - fromY) * i / 5, 0));
        }
        // This extra move at the same y, close to a second later, brings the tracked velocity near
        // zero, so the UP starts no fling.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 500, toY, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 500, toY, 0));
        // Advances the looper by 100 ms so the callbacks posted by the release run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Neither the refresh header nor the load-more footer is showing. */
    private static boolean stopped(RecyclerView list) {
        // Header and footer collapse to a layout height of 0 when neither is active.
        return row(list, -1).getLayoutParams().height == 0 && row(list, rows(list)).getLayoutParams().height == 0;
    }

    private static void pullToRefresh(RecyclerView list) {
        // A downward drag from the top pulls out the refresh header.
        drag(list, 100, 700);
    }

    private static void loadMore(RecyclerView list) {
        // An upward drag brings the load-more footer into play.
        drag(list, 700, 100);
    }

    private static String error(Activity activity, int id) {
        // String.valueOf turns a null error into "null", so the assertion compares text either
        // way.
        return String.valueOf(((EditText) activity.findViewById(id)).getError());
    }

    /** A small PNG in the app's cache dir. */
    private static File image(String name, int color) throws IOException {
        // Each 8x8 image is filled with its own colour, so the files differ byte for byte and can
        // be matched against what the server serves back.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Add tile, album, and the system picker answered with these files (unless none was started). */
    private static void pickPhotos(NeedShowActivity need, File... files) {
        RecyclerView grid = (RecyclerView) need.findViewById(R.id.recy_selectImg);
        // The last cell of the selection grid is the add tile.
        click(cell(grid, grid.getAdapter().getItemCount() - 1));
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择"));
        // getNextStartedActivity removes and returns the intent, and gives null when the app
        // started nothing, for example when a further pick at the photo limit only shows a toast.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (start == null) {
            return;
        }
        // Builds the picker from the app's own intent, then reads the intent the picker started in
        // turn.
        PickActivity pick = Robolectric.buildActivity(PickActivity.class, start).setup().get();
        Intent request = shadowOf(pick).getNextStartedActivity();
        // The first file seeds the ClipData and the rest follow in order. Job 21 checks the served
        // URLs by that order.
        ClipData clip = ClipData.newRawUri("photos", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) {
            clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        }
        Intent data = new Intent();
        data.setClipData(clip);
        // Delivers RESULT_OK with the clip as the reply to the picker's request, and the idle runs
        // the work it posts.
        shadowOf(pick).receiveResult(request, Activity.RESULT_OK, data);
        idle();
    }

    private static RecyclerView showsTab(MainActivity main) {
        // Waiting for at least two data rows means the seeded shows are bound before any row is
        // searched.
        click(main, R.id.rb_goods);
        RecyclerView list = (RecyclerView) main.findViewById(R.id.recy_show);
        waitFor("the shows", () -> rows(list) >= 2);
        return list;
    }

    private static byte[] served(String path) throws IOException {
        // The path is relative and is resolved against Url.BASE_HEAD_URL.
        try (InputStream in = new URL(Url.BASE_HEAD_URL + path).openStream()) {
            return in.readAllBytes();
        }
    }

    /** Job 19: the shows tab: rows, a like, each part of a row opening its screen, refresh and load-more. */
    @Test
    public void showsTabLikesOpensEachPartAndRefreshes() {
        login("13800000004", PASSWORD);
        MainActivity main = launch(MainActivity.class);
        RecyclerView list = showsTab(main);
        int fryer = rowWith(list, R.id.tv_title, FRYER);
        assertEquals("幸运星", rowText(list, fryer, R.id.tv_name));
        assertEquals("1", rowText(list, fryer, R.id.tv_good));
        // The comment count is read from the row so that the later check can expect comments + 1
        // without depending on seeded data.
        int comments = Integer.parseInt(rowText(list, fryer, R.id.tv_comment));

        // The first like raises the count from 1 to 2 once the server answers. A second like is
        // refused by toast and the count stays at 2.
        click(row(list, fryer).findViewById(R.id.tv_good));
        waitFor("the like", () -> rowText(list, fryer, R.id.tv_good).equals("2"));
        click(row(list, fryer).findViewById(R.id.tv_good));
        assertEquals("不能再次点赞", toast());
        assertEquals("2", rowText(list, fryer, R.id.tv_good));

        // the second photo of the row opens the viewer on that photo
        click(cell((RecyclerView) row(list, fryer).findViewById(R.id.recy_shopimg), 1).findViewById(R.id.iv_image));
        BigImageActivity big = next(main, BigImageActivity.class);
        // The urls extra lists the row's photo paths in order, and clicking cell 1 opens the pager
        // at index 1.
        assertEquals(Arrays.asList("uploads/show/1.png", "uploads/goods/4.png"),
                big.getIntent().getStringArrayListExtra("urls"));
        ViewPager pager = (ViewPager) ((ViewGroup) big.findViewById(R.id.big_image)).getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // Tapping a page finishes the viewer.
        click(pager.getChildAt(0));
        assertTrue(big.isFinishing());

        click(row(list, fryer).findViewById(R.id.iv_head));
        Intent other = next(main, OtherUserActivity.class).getIntent();
        assertEquals(1, other.getIntExtra("userId", 0));
        assertEquals("幸运星", other.getStringExtra("username"));

        click(row(list, fryer));
        // Clicking the row body opens the detail screen, with show 1's id as an int extra.
        assertEquals(1, next(main, ShowDetailActivity.class).getIntent().getIntExtra("id", -1));

        click(row(list, fryer).findViewById(R.id.tv_comment));
        ShowCommentActivity comment = next(main, ShowCommentActivity.class);
        // The "key" extra carries the show id as a string.
        assertEquals("1", comment.getIntent().getStringExtra("key"));
        type(comment, R.id.et_content, "看着真不错");
        click(comment, R.id.tv_send);
        waitFor("the comment", () -> "评论成功！".equals(toast()));

        // back on the tab: a pull reloads the first page with the new count and the kept like
        loadMore(list);
        // Waits for header and footer to collapse before the pull, so the refresh starts from
        // rest.
        waitFor("the load-more", () -> stopped(list));
        pullToRefresh(list);
        // With, say, 3 comments before, the refresh must show "4".
        waitFor("the refresh", () -> rowText(list, fryer, R.id.tv_comment).equals(String.valueOf(comments + 1)));
        assertEquals("2", rowText(list, fryer, R.id.tv_good));
        int shows = rows(list);
        loadMore(list);
        waitFor("the load-more", () -> stopped(list));
        // Loading more when the first page already holds every show leaves the row count and the
        // rows unchanged.
        assertEquals(shows, rows(list));
        assertEquals(FRYER, rowText(list, fryer, R.id.tv_title));
    }

    /** Job 20: a show's detail, and its comments: an empty one refused, two posted on top. */
    @Test
    public void showDetailAndPostingComments() {
        login("13800000003", PASSWORD);
        MainActivity main = launch(MainActivity.class);
        RecyclerView list = showsTab(main);
        int laptop = rowWith(list, R.id.tv_title, LAPTOP);

        click(row(list, laptop));
        ShowDetailActivity detail = next(main, ShowDetailActivity.class);
        // The detail loads asynchronously, so the test waits for the name to be filled.
        waitFor("the detail", () -> !text(detail, R.id.tv_name).isEmpty());
        assertEquals("138****0002", text(detail, R.id.tv_name));
        assertEquals("（第1期）14英寸轻薄笔记本电脑", text(detail, R.id.tv_title));
        assertEquals(LAPTOP, text(detail, R.id.tv_content));
        assertEquals("本次参与：20次", text(detail, R.id.tv_number));
        assertTrue(text(detail, R.id.tv_opentime).startsWith("揭晓时间："));
        // Two photo items are expected for this show.
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.recy_showdetail)).getAdapter().getItemCount());
        click(detail, R.id.iv_head);
        assertEquals(2, next(detail, OtherUserActivity.class).getIntent().getIntExtra("userId", 0));

        click(row(list, laptop).findViewById(R.id.tv_comment));
        ShowCommentActivity comments = next(main, ShowCommentActivity.class);
        RecyclerView cl = (RecyclerView) comments.findViewById(R.id.recy_comment);
        waitFor("the comments", () -> rows(cl) >= 2);
        int before = rows(cl);
        // Row 0 is the top comment of the first page.
        assertEquals("我也想要一台", rowText(cl, 0, R.id.tv_content));

        click(comments, R.id.tv_send);
        // An empty send sets an error on the field, with no post made.
        assertEquals("评论内容不能为空", error(comments, R.id.et_content));
        type(comments, R.id.et_content, "  配置怎么样？ ");
        click(comments, R.id.tv_send);
        waitFor("the first comment", () -> rows(cl) == before + 1);
        assertEquals("评论成功！", toast());
        assertEquals("", text(comments, R.id.et_content));
        // The spaces typed around the text are trimmed in the posted comment, and the field is
        // cleared after the post.
        assertEquals("配置怎么样？", rowText(cl, 0, R.id.tv_content));
        assertEquals("138****0003", rowText(cl, 0, R.id.tv_name));
        type(comments, R.id.et_content, "已经下单了");
        click(comments, R.id.tv_send);
        waitFor("the second comment", () -> rows(cl) == before + 2);
        // Each new comment goes on top, which pushes the earlier one down to row 1.
        assertEquals("已经下单了", rowText(cl, 0, R.id.tv_content));
        assertEquals("配置怎么样？", rowText(cl, 1, R.id.tv_content));
    }

    /** Job 21: from a won period to a posted show with two photos, in my shows and on the tab. */
    @Test
    public void postingAShowFromTheWinListShowsItInMyShows() throws IOException {
        login(MOBILE, PASSWORD);
        WinActivity win = launch(WinActivity.class);
        RecyclerView wins = (RecyclerView) win.findViewById(R.id.recy_win);
        waitFor("the wins", () -> rows(wins) >= 2);
        int phone = rowWith(wins, R.id.tv_title, "(1期)5G智能手机 8G+128G");
        click(row(wins, phone).findViewById(R.id.tv_show));
        NeedShowActivity need = next(win, NeedShowActivity.class);
        // The goodsId extra comes from the clicked win row, here 101.
        assertEquals(101, need.getIntent().getIntExtra("goodsId", -1));

        // Confirming with no photos is refused by toast.
        click(need, R.id.tv_confirm);
        assertEquals("请选择图片", toast());
        File red = image("red.png", 0xffff0000);
        File green = image("green.png", 0xff00ff00);
        pickPhotos(need, red, green);
        // Two picked photos plus the add tile make 3 items.
        assertEquals(3, ((RecyclerView) need.findViewById(R.id.recy_selectImg)).getAdapter().getItemCount());
        type(need, R.id.et_content, "太短了");
        click(need, R.id.tv_confirm);
        // Three characters fall under the 10-character minimum, so the field gets an error.
        assertEquals("内容不足10字", error(need, R.id.et_content));
        String text = "手机+耳机一起到了，满意度100%，推荐！";   // sent as typed
        type(need, R.id.et_content, text);
        click(need, R.id.tv_confirm);
        // A successful post finishes the activity, and the test waits for that.
        waitFor("the post", need::isFinishing);
        assertTrue(ShadowToast.showedToast("晒单成功"));

        MyShowActivity my = launch(MyShowActivity.class);
        RecyclerView mine = (RecyclerView) my.findViewById(R.id.recy_myshow);
        // Exactly two shows are expected: the new one on top and this user's seeded FRYER show
        // below it.
        waitFor("my shows", () -> rows(mine) == 2);
        assertEquals(text, rowText(mine, 0, R.id.tv_title));
        assertEquals("(1期)5G智能手机 8G+128G", rowText(mine, 0, R.id.tv_goods_title));
        assertEquals("中奖号码：10000026", rowText(mine, 0, R.id.tv_wincode));
        assertEquals(FRYER, rowText(mine, 1, R.id.tv_title));

        // the photos went up in order and are served back
        click(cell((RecyclerView) row(mine, 0).findViewById(R.id.recy_shopimg), 0).findViewById(R.id.iv_image));
        List<String> urls = next(my, BigImageActivity.class).getIntent().getStringArrayListExtra("urls");
        assertEquals(2, urls.size());
        // Each served URL must return the bytes of the file picked in that position: red first,
        // then green.
        assertArrayEquals(Files.readAllBytes(red.toPath()), served(urls.get(0)));
        assertArrayEquals(Files.readAllBytes(green.toPath()), served(urls.get(1)));

        click(row(mine, 0).findViewById(R.id.tv_look_lucky));
        // peekNextStartedActivity leaves the intent in place, so next can still take it
        // afterwards.
        waitFor("the codes", () -> shadowOf(my).peekNextStartedActivity() != null);
        // LuckyNumberDialog is started as an activity, with the win code as an extra.
        assertEquals("10000026", next(my, LuckyNumberDialog.class).getIntent().getStringExtra("winCode"));

        click(row(mine, 0));
        ShowDetailActivity detail = next(my, ShowDetailActivity.class);
        // Waits until the detail shows the posted text.
        waitFor("the detail", () -> text.equals(text(detail, R.id.tv_content)));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.recy_showdetail)).getAdapter().getItemCount());

        RecyclerView tab = showsTab(launch(MainActivity.class));
        // On a fresh tab the new show is row 0, with both photos.
        assertEquals(text, rowText(tab, 0, R.id.tv_title));
        assertEquals(2, ((RecyclerView) row(tab, 0).findViewById(R.id.recy_shopimg)).getAdapter().getItemCount());
    }

    /** A guest can neither like nor comment; a user cannot like an own show or like twice. */
    @Test
    public void likesAndCommentsAreRefusedToGuestsOwnShowsAndRepeats() {
        MainActivity guest = launch(MainActivity.class);
        RecyclerView list = showsTab(guest);
        int laptop = rowWith(list, R.id.tv_title, LAPTOP);
        String likes = rowText(list, laptop, R.id.tv_good);
        click(row(list, laptop).findViewById(R.id.tv_good));
        // A guest's like is refused by toast.
        assertEquals("未登录", toast());
        click(row(list, laptop).findViewById(R.id.tv_comment));
        ShowCommentActivity comments = next(guest, ShowCommentActivity.class);
        // For a guest, the comment screen opens with its input row gone.
        assertEquals(View.GONE, comments.findViewById(R.id.llay_content).getVisibility());

        login(MOBILE, PASSWORD);
        MainActivity main = launch(MainActivity.class);
        RecyclerView mine = showsTab(main);
        int fryer = rowWith(mine, R.id.tv_title, FRYER);
        // The count on the user's own show is recorded so that the refusal can be shown to leave
        // it unchanged.
        String own = rowText(mine, fryer, R.id.tv_good);
        click(row(mine, fryer).findViewById(R.id.tv_good));
        assertEquals("不能给自己点赞", toast());
        // This user has already liked the LAPTOP show, so the like is refused as a repeat.
        click(row(mine, rowWith(mine, R.id.tv_title, LAPTOP)).findViewById(R.id.tv_good));
        assertEquals("不能再次点赞", toast());

        // A freshly launched tab must show both counts as they were, so none of the refused likes
        // reached the server.
        RecyclerView again = showsTab(launch(MainActivity.class));
        assertEquals(own, rowText(again, rowWith(again, R.id.tv_title, FRYER), R.id.tv_good));
        assertEquals(likes, rowText(again, rowWith(again, R.id.tv_title, LAPTOP), R.id.tv_good));
    }

    /** Comments page by ten; a post made after a load-more reloads the first page. */
    @Test
    public void commentsPageByTenAndAPostReloadsTheFirstPage() {
        login("13800000002", PASSWORD);
        // Opens show 1's comments directly, passing its id as the "key" extra.
        ShowCommentActivity comments = launch(ShowCommentActivity.class, new Intent().putExtra("key", "1"));
        RecyclerView cl = (RecyclerView) comments.findViewById(R.id.recy_comment);
        waitFor("the comments", () -> rows(cl) >= 1);
        int before = rows(cl);
        // The oldest seeded comment sits in the last row.
        assertEquals("看起来很不错", rowText(cl, before - 1, R.id.tv_content));
        // Loading more first moves the list past its first page before any post.
        loadMore(cl);
        // Posts comments until show 1 has 11, each appearing in row 0 after its post reloads the
        // first page. With 2 before, the loop posts numbers 3 to 11, which is nine comments.
        for (int i = before + 1; i <= 11; i++) {
            String text = "第" + i + "条";
            type(comments, R.id.et_content, text);
            click(comments, R.id.tv_send);
            waitFor("comment " + i, () -> rowText(cl, 0, R.id.tv_content).equals(text));
        }
        // After the last reload only the first page of ten is shown.
        assertEquals(10, rows(cl));
        loadMore(cl);
        // Loading more adds the eleventh comment, the oldest, at index 10.
        waitFor("the second page", () -> rows(cl) == 11);
        assertEquals("看起来很不错", rowText(cl, 10, R.id.tv_content));
    }

    /** No shows yet: the empty view. Posting: the photo limit, removing one, a second or a foreign show refused. */
    @Test
    public void myShowsEmptyAndPostingLimitsAndRefusals() throws IOException {
        login("13800000004", PASSWORD);
        MyShowActivity none = launch(MyShowActivity.class);
        // User 4 has no shows, so the empty view appears.
        waitFor("the empty view", () -> none.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals("又没让你秀恩爱，晒个单都那么难？！", text(none, R.id.tv_content));

        login(MOBILE, PASSWORD);
        Bundle extras = new Bundle();
        // Period 401 has already been shown by this user, so a second post for it must be refused.
        extras.putInt("goodsId", 401);
        NeedShowActivity need = launch(NeedShowActivity.class, new Intent().putExtras(extras));
        RecyclerView grid = (RecyclerView) need.findViewById(R.id.recy_selectImg);
        List<File> six = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            // Each of the six images gets a different colour, 0xff000000 + i.
            six.add(image("p" + i + ".png", 0xff000000 + i));
        }
        pickPhotos(need, six.toArray(new File[0]));
        // Six photos give 6 items, one fewer than two photos plus the tile suggested, so the tile
        // is no longer counted at the limit.
        assertEquals(6, grid.getAdapter().getItemCount());
        // A further pick at the limit is refused by toast.
        pickPhotos(need, six.get(0));
        assertEquals("图片数量已达上限", toast());
        // Clicking the first cell removes that photo, and the count drops from 6 to 5.
        click(cell(grid, 0));
        assertEquals(5, grid.getAdapter().getItemCount());

        type(need, R.id.et_content, "再晒一次空气炸锅，真的很好用");
        click(need, R.id.tv_confirm);
        waitFor("the refusal", () -> "已晒单".equals(toast()));
        // After the refusal the activity stays open.
        assertFalse(need.isFinishing());

        // Reusing the bundle overwrites goodsId with 201, a period this user did not win.
        extras.putInt("goodsId", 201);
        NeedShowActivity foreign = launch(NeedShowActivity.class, new Intent().putExtras(extras));
        pickPhotos(foreign, six.get(1));
        type(foreign, R.id.et_content, "这台笔记本不是我中的奖");
        click(foreign, R.id.tv_confirm);
        waitFor("the refusal", () -> "您不能晒单".equals(toast()));
        assertFalse(foreign.isFinishing());
    }
}
