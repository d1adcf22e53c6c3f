/*
 * Robolectric tests that drive the account screens as a user does: they type into fields, tap
 * views and dialog buttons, and check field errors, toasts, started screens and
 * MyApplication.user. Server answers arrive later, so those checks wait on waitFor conditions,
 * while checks made without waiting rely on a screen's own validation. Helpers find views, rows of
 * lists laid out by hand, dialog buttons and wheel entries, and read SMS codes from the log. Tests
 * share the logged-in user and the server data, so each test logs in as the user it needs.
 */
package com.seltenor.bdl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import cn.finalteam.galleryfinal.PickActivity;
import cn.smssdk.SMSSDK;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.seltenor.bdl.fragment.UserFragment;
import com.seltenor.bdl.home.activity.DetailActivity;
import com.seltenor.bdl.user.activity.AddressActivity;
import com.seltenor.bdl.user.activity.AddressAddActivity;
import com.seltenor.bdl.user.activity.InformationActivity;
import com.seltenor.bdl.user.activity.LoginActivity;
import com.seltenor.bdl.user.activity.ModifyActivity;
import com.seltenor.bdl.user.activity.MyShowActivity;
import com.seltenor.bdl.user.activity.NeedShowActivity;
import com.seltenor.bdl.user.activity.OpinionActivity;
import com.seltenor.bdl.user.activity.OrdersActivity;
import com.seltenor.bdl.user.activity.RedBagActivity;
import com.seltenor.bdl.user.activity.RegisterActivity;
import com.seltenor.bdl.user.activity.ResetActivity;
import com.seltenor.bdl.user.activity.SetTextActivity;
import com.seltenor.bdl.user.activity.SettingActivity;
import com.seltenor.bdl.user.activity.ShareActivity;
import com.seltenor.bdl.user.activity.WinActivity;
import com.seltenor.bdl.utils.SharedPrefsUtil;
import com.seltenor.bdl.widget.LuckyNumberDialog;
import com.seltenor.bdl.widget.UpdateDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/** Jobs 22-31: login, register, reset, user centre, profile, settings, addresses, orders, wins, feedback. */
public class AccountTest extends AppHarness {

    /** SMS screens left open by an earlier test must not answer this one's events. */
    @Before
    public void noStaleSmsListeners() {
        SMSSDK.unregisterAllEventHandler();
    }

    // ------------------------------------------------------------------ helpers

    private static String error(Activity a, int id) {
        // String.valueOf turns a missing error into the text "null", so a failed check shows a
        // readable mismatch rather than a NullPointerException.
        return String.valueOf(((EditText) a.findViewById(id)).getError());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity a, int id) {
        // Searches the whole window of the screen.
        return shown(a.getWindow().getDecorView(), id);
    }

    private static boolean shown(View root, int id) {
        // Only VISIBLE counts; INVISIBLE and GONE both read as not shown.
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The code the SMS stand-in "sent" to this phone, read from its log as a user reads the SMS. */
    private static String smsCode(String mobile) {
        String code = null;
        // Every log line under the SMSSDK tag that mentions the number is read, and the last one
        // wins, so after a resend the newest code is used.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SMSSDK")) {
            if (item.msg.contains(mobile)) {
                // The code is taken to be the message's last four characters.
                code = item.msg.substring(item.msg.length() - 4);
            }
        }
        assertNotNull("no SMS for " + mobile, code);
        return code;
    }

    private static View dialogView() {
        // The most recent dialog must still be showing, and its decor view lets a text search
        // cover the whole dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    private static void clickInDialog(String text) {
        View button = withText(dialogView(), text);
        assertNotNull("no " + text + " in the dialog", button);
        click(button);
    }

    /** Picks an entry of the latest WheelViewDialog as a user does: tap the row, then the button. */
    private static void pickInWheel(String item) {
        View root = dialogView();
        // The first ListView in the dialog holds the wheel's entries, and the first Button found
        // is tapped to confirm the choice.
        ListView list = find(root, ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
                click(find(root, Button.class));
                return;
            }
        }
        throw new AssertionError("no " + item + " in the wheel");
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Class<T> cls) {
        // Depth-first search: the root itself counts, children are tried in order, and the first
        // match is returned, or null if there is none.
        if (cls.isInstance(root)) {
            return (T) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), cls);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The row view at an adapter position, after laying the list out. */
    private static View row(Activity a, int listId, int position) {
        RecyclerView list = (RecyclerView) a.findViewById(listId);
        // Measuring and laying the list out at 1080 by 8000 pixels makes it bind its view holders;
        // the large height leaves room for every row the tests look at.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A position with no bound holder fails here with its number, instead of causing a null
        // pointer later.
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The row whose title starts with the given text. */
    private static View rowWith(Activity a, int listId, String title) {
        for (int i = 0; i < ((RecyclerView) a.findViewById(listId)).getAdapter().getItemCount(); i++) {
            View row = row(a, listId, i);
            // Rows without a tv_title view are passed over. A prefix match lets a short title find
            // a row whose title goes on further.
            if (row.findViewById(R.id.tv_title) != null && text(row, R.id.tv_title).startsWith(title)) {
                return row;
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** Data rows shown; an XRecyclerView adds its refresh header and load-more footer. */
    private static int count(Activity a, int listId) {
        RecyclerView list = (RecyclerView) a.findViewById(listId);
        // In an XRecyclerView, an adapter count of 4 means 2 data rows.
        return list.getAdapter().getItemCount() - (list instanceof XRecyclerView ? 2 : 0);
    }

    private static String address(Activity a, int position) {
        return text(row(a, R.id.recy_address, position), R.id.tv_address);
    }

    /** The user tab's view, opened on a new main screen. */
    private static View userTab() {
        // A new main screen is launched on each call, so the tab shows the login state at that
        // moment.
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.rb_user);
        // The user tab is found among the fragments by its type.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no user tab");
    }

    /** Picks a new avatar from the gallery on the profile screen, which sends it to the server. */
    private static void pickAvatar(InformationActivity info) throws Exception {
        click(info, R.id.iv_head);
        clickInDialog("从相册选择");
        // The gallery choice starts PickActivity; its intent is taken from the application's
        // started activities and used to build that screen.
        Intent pickIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PickActivity pick = Robolectric.buildActivity(PickActivity.class, pickIntent).setup().get();
        Intent gallery = shadowOf(pick).getNextStartedActivityForResult().intent;
        // The picker must ask for a picture with ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        File image = new File(pick.getCacheDir(), "head.png");
        // A PNG from the server data folder is copied into the picker's cache, replacing any copy
        // left by an earlier call.
        Files.copy(Paths.get("stubs/server/data/files/uploads/avatar/1.png"), image.toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        // Answering the picker's gallery request with RESULT_OK and the file URI completes the
        // pick, as if the user had chosen that picture.
        shadowOf(pick).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }

    private static Intent started(Activity from, Class<?> expected) {
        // Takes the next started activity off that screen's queue, so successive calls check
        // launches in the order they happened.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    // ------------------------------------------------------------------ jobs

    /** Job 22: field errors, the server's refusal, then a login that the user centre shows. */
    @Test
    public void loginChecksFieldsAndServerThenUserCentreShowsTheUser() {
        LoginActivity login = launch(LoginActivity.class);
        // A seven-digit number fails the local mobile check before any request is made.
        type(login, R.id.et_mobile, "1380000");
        type(login, R.id.et_password, PASSWORD);
        click(login, R.id.tv_login);
        assertEquals("请输入正确的手机号", error(login, R.id.et_mobile));
        type(login, R.id.et_mobile, MOBILE);
        // A three-character password fails the local length check.
        type(login, R.id.et_password, "123");
        click(login, R.id.tv_login);
        assertEquals("密码不能少于6位", error(login, R.id.et_password));
        // A well-formed but wrong password reaches the server. Its refusal leaves the screen open
        // and the user at id -1, the value getUser gives when nobody is stored.
        type(login, R.id.et_password, "1234567");
        click(login, R.id.tv_login);
        waitFor("refusal", () -> "账号或密码错误".equals(toast()));
        assertFalse(login.isFinishing());
        assertEquals(-1, MyApplication.user.getId());

        type(login, R.id.et_password, PASSWORD);
        click(login, R.id.tv_login);
        // A successful login closes the screen and makes MyApplication.user user 1.
        waitFor("login", login::isFinishing);
        assertEquals("登录成功", toast());
        assertEquals(1, MyApplication.user.getId());

        View tab = userTab();
        // Balance and level fill in later, so the test waits for both before reading them; the
        // nickname is there at once.
        waitFor("balance and level", () -> text(tab, R.id.tv_balance).length() > 0 && text(tab, R.id.tv_level).length() > 0);
        assertEquals("幸运星", text(tab, R.id.tv_nickname));
        assertEquals("余额：￥1000.0", text(tab, R.id.tv_balance));
        assertEquals("铜牌会员", text(tab, R.id.tv_level));
    }

    /** Job 23: register from the login screen with the SMS code, an invite code and the agreement. */
    @Test
    public void registerWithSmsCodeInviteAndAgreementThenLogIn() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tv_register);
        RegisterActivity reg = next(login, RegisterActivity.class);
        // The invite row appears only after an answer arrives, hence the wait.
        waitFor("invite row", () -> shown(reg, R.id.llay_invite));

        click(reg, R.id.tv_agree);
        // The agreement link opens the text screen with its agreement section shown.
        SetTextActivity agreement = next(reg, SetTextActivity.class);
        assertEquals("服务协议", text(agreement, R.id.tv_middle));
        assertTrue(shown(agreement, R.id.llay_agreement));

        type(reg, R.id.et_mobile, "13900000009");
        click(reg, R.id.tv_getcode);
        waitFor("code sent", () -> "已发送".equals(toast()));
        type(reg, R.id.et_code, smsCode("13900000009"));
        type(reg, R.id.et_password, "abc123");
        type(reg, R.id.et_confirm, "abc123");
        type(reg, R.id.et_invite, "AB12CD");
        // With the agreement box still unticked, the screen refuses straight away with no request,
        // so no wait is needed.
        click(reg, R.id.tv_register);
        assertEquals("未同意用户协议", toast());
        click(reg, R.id.iv_agree);
        click(reg, R.id.tv_register);
        waitFor("registered", reg::isFinishing);
        assertEquals("注册成功", toast());

        login("13900000009", "abc123");
        // The stored username hides the middle four digits: 13900000009 becomes 139****0009.
        assertEquals("139****0009", MyApplication.user.getUsername());
    }

    /** Job 24: reset the password with an SMS code, then only the new one logs in. */
    @Test
    public void resetPasswordWithSmsCodeThenLogInWithTheNewOne() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tv_forget);
        ResetActivity reset = next(login, ResetActivity.class);
        // User 3's number is registered, so a reset code is sent.
        type(reset, R.id.et_mobile, "13800000003");
        click(reset, R.id.tv_getcode);
        waitFor("code sent", () -> "已发送".equals(toast()));
        type(reset, R.id.et_code, smsCode("13800000003"));
        type(reset, R.id.et_password, "newpass1");
        type(reset, R.id.et_confirm, "newpass2");
        // Two different new passwords are refused by the screen itself.
        click(reset, R.id.tv_submit);
        assertEquals("两次密码不相同", toast());
        type(reset, R.id.et_confirm, "newpass1");
        click(reset, R.id.tv_submit);
        waitFor("reset", reset::isFinishing);
        assertEquals("密码重置成功", toast());

        // A fresh login screen shows that the old password is now refused and that only newpass1
        // logs user 3 in.
        LoginActivity old = launch(LoginActivity.class);
        type(old, R.id.et_mobile, "13800000003");
        type(old, R.id.et_password, PASSWORD);
        click(old, R.id.tv_login);
        waitFor("refusal", () -> "账号或密码错误".equals(toast()));
        login("13800000003", "newpass1");
        assertEquals(3, MyApplication.user.getId());
    }

    /** Job 25: logged out every entry but settings asks for a login; logged in each opens its screen. */
    @Test
    public void userCentreEntriesOpenTheirScreensOnlyWhenLoggedIn() {
        View out = userTab();
        Activity outMain = (Activity) out.getContext();
        assertEquals("未登录", text(out, R.id.tv_nickname));
        // When logged out, the orders entry and the avatar both start the login screen instead of
        // their own.
        click(out.findViewById(R.id.rlay_orders));
        started(outMain, LoginActivity.class);
        click(out.findViewById(R.id.iv_head));
        started(outMain, LoginActivity.class);
        // Settings is the one entry that opens without a login.
        click(out.findViewById(R.id.iv_right));
        started(outMain, SettingActivity.class);

        login(MOBILE, PASSWORD);
        View tab = userTab();
        // ids and screens are parallel: tapping ids[i] must start screens[i], checked in this
        // order because started takes the launches one at a time.
        int[] ids = {R.id.iv_head, R.id.rlay_orders, R.id.llay_win, R.id.llay_my_show, R.id.llay_redbag,
                R.id.llay_address, R.id.llay_share, R.id.iv_right};
        Class<?>[] screens = {InformationActivity.class, OrdersActivity.class, WinActivity.class, MyShowActivity.class,
                RedBagActivity.class, AddressActivity.class, ShareActivity.class, SettingActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(tab.findViewById(ids[i]));
            started((Activity) tab.getContext(), screens[i]);
        }
    }

    /** Job 26: a new avatar through the gallery, the sex, and a new password from the settings. */
    @Test
    public void profileUploadsAvatarSetsSexAndChangesPassword() throws Exception {
        login("13800000002", PASSWORD);
        InformationActivity info = launch(InformationActivity.class);
        // User 2 starts with sex 女.
        assertEquals("女", text(info, R.id.tv_sex));
        click(info, R.id.llay_sex);
        clickInDialog("男");
        // The label changes only once the answer has come back.
        waitFor("sex", () -> "男".equals(text(info, R.id.tv_sex)));
        assertEquals("修改成功", toast());

        pickAvatar(info);
        waitFor("avatar", () -> "头像修改成功".equals(toast()));
        // The new avatar path carries the user's id, 2, after uploads/avatar/.
        assertTrue(MyApplication.user.getAvatar().startsWith("uploads/avatar/2_"));

        // Both changes are kept for the next start of the app.
        assertEquals(1, SharedPrefsUtil.getUser(info).getSex());
        assertEquals(MyApplication.user.getAvatar(), SharedPrefsUtil.getUser(info).getAvatar());

        SettingActivity setting = launch(SettingActivity.class);
        click(setting, R.id.tv_modify);
        ModifyActivity modify = next(setting, ModifyActivity.class);
        type(modify, R.id.et_old, PASSWORD);
        type(modify, R.id.et_new, "654321");
        type(modify, R.id.et_confirm, "654322");
        click(modify, R.id.tv_submit);
        // Mismatched new passwords are refused on the screen before the old password is checked.
        assertEquals("输入的两次密码不相同", toast());
        // A wrong old password with matching new ones reaches the server and is refused.
        type(modify, R.id.et_old, "1234567");
        type(modify, R.id.et_confirm, "654321");
        click(modify, R.id.tv_submit);
        waitFor("refusal", () -> "原密码错误".equals(toast()));
        type(modify, R.id.et_old, PASSWORD);
        click(modify, R.id.tv_submit);
        waitFor("changed", modify::isFinishing);
        assertEquals("修改成功", toast());
        // Logging in with 654321 shows that the change was stored for user 2.
        login("13800000002", "654321");
        assertEquals(2, MyApplication.user.getId());
    }

    /** Job 26 and 28: the profile and address screens may be left before the server has answered. */
    @Test
    public void profileAndAddressScreensLeftBeforeTheAnswerArrives() throws Exception {
        login("13800000004", PASSWORD);
        // Each screen closes right after its request, with no idling that would let the answer in first.
        ActivityController<InformationActivity> sex = Robolectric.buildActivity(InformationActivity.class).setup();
        click(sex.get(), R.id.llay_sex);
        withText(dialogView(), "男").performClick();
        // The screen is destroyed straight after its request, so the answer arrives for a screen
        // that is gone.
        sex.pause().stop().destroy();
        ActivityController<InformationActivity> head = Robolectric.buildActivity(InformationActivity.class).setup();
        pickAvatar(head.get());
        head.pause().stop().destroy();

        // The address list is created and destroyed before its own request can be answered.
        Robolectric.buildActivity(AddressActivity.class).create().destroy();
        ActivityController<AddressAddActivity> add = Robolectric.buildActivity(AddressAddActivity.class).setup();
        String[] fields = {"王五", "13900000001", "浙江省", "杭州市", "西湖区", "文三路1号"};
        int[] ids = {R.id.et_consignee, R.id.et_phone, R.id.et_province, R.id.et_city, R.id.et_area, R.id.et_detailaddress};
        for (int i = 0; i < ids.length; i++) {
            type(add.get(), ids[i], fields[i]);
        }
        // tv_right saves the filled-in address, and the screen is torn down straight after.
        add.get().findViewById(R.id.tv_right).performClick();
        add.pause().stop().destroy();
        // settle runs after all four screens are gone; the test makes no assertions, so it fails
        // only if something throws.
        settle();
    }

    /** Job 27: update offer, the three texts, feedback, change password and logout. */
    @Test
    public void settingsOfferUpdateTextsFeedbackPasswordAndLogout() {
        SettingActivity out = launch(SettingActivity.class);
        // When logged out, the logout button is hidden and change password leads to the login
        // screen.
        assertFalse(shown(out, R.id.tv_logout));
        click(out, R.id.tv_modify);
        started(out, LoginActivity.class);

        login(MOBILE, PASSWORD);
        SettingActivity setting = launch(SettingActivity.class);
        click(setting, R.id.tv_update);
        // The update offer comes back from the server, so its dialog is awaited; the release notes
        // appear as a single text.
        waitFor("update dialog", () -> withText(dialogView(), "立即更新") != null);
        assertNotNull(withText(dialogView(), "1. 新增限购专区\n2. 优化支付流程\n3. 修复已知问题"));
        clickInDialog("立即更新");
        // Accepting the offer starts UpdateDialog with the offer's package path as the url extra.
        Intent update = started(setting, UpdateDialog.class);
        assertEquals("apk/app-1.4.apk", update.getStringExtra("url"));

        // rows, sections and titles are parallel: each row opens the text screen with its own
        // title and its own section visible, and never the agreement.
        int[] rows = {R.id.tv_rule, R.id.tv_use, R.id.tv_problem};
        int[] sections = {R.id.llay_rule, R.id.llay_use, R.id.llay_problem};
        String[] titles = {"贵划算规则", "使用流程", "常见问题"};
        for (int i = 0; i < rows.length; i++) {
            click(setting, rows[i]);
            SetTextActivity page = next(setting, SetTextActivity.class);
            assertEquals(titles[i], text(page, R.id.tv_middle));
            assertEquals(View.VISIBLE, page.findViewById(sections[i]).getVisibility());
            assertFalse(shown(page, R.id.llay_agreement));
        }
        click(setting, R.id.tv_opinion);
        started(setting, OpinionActivity.class);
        click(setting, R.id.tv_modify);
        started(setting, ModifyActivity.class);

        assertTrue(shown(setting, R.id.tv_logout));
        // Logout closes settings at once and sets MyApplication.user back to id -1; a fresh user
        // tab then shows 未登录.
        click(setting, R.id.tv_logout);
        assertTrue(setting.isFinishing());
        assertEquals(-1, MyApplication.user.getId());
        assertEquals("未登录", text(userTab(), R.id.tv_nickname));
    }

    /** Job 28: delete the chosen address, add one through the wheels, edit it, and the empty list. */
    @Test
    public void addressesDeleteAddEditAndEmptyView() {
        login(MOBILE, PASSWORD);
        AddressActivity list = launch(AddressActivity.class);
        // User 1 starts with two addresses.
        waitFor("addresses", () -> count(list, R.id.recy_address) == 2);
        assertEquals("广东省深圳市南山区科技园路100号", address(list, 0));
        // Deleting row 1 and confirming leaves only row 0's address.
        click(row(list, R.id.recy_address, 1).findViewById(R.id.tv_delete));
        clickInDialog("确认");
        waitFor("deleted", () -> count(list, R.id.recy_address) == 1);
        assertEquals("删除成功", toast());
        assertEquals("广东省深圳市南山区科技园路100号", address(list, 0));

        click(list, R.id.iv_right);
        AddressAddActivity add = next(list, AddressAddActivity.class);
        type(add, R.id.et_consignee, "王五");
        // A seven-digit phone number is refused with a field error when saving.
        type(add, R.id.et_phone, "1390000");
        type(add, R.id.et_detailaddress, "文三路1号");
        // Province, city and district are picked through wheel dialogs, in that order.
        click(add, R.id.et_province);
        pickInWheel("浙江省");
        click(add, R.id.et_city);
        pickInWheel("杭州市");
        click(add, R.id.et_area);
        pickInWheel("西湖区");
        click(add, R.id.tv_right);
        assertEquals("手机号码填写错误", error(add, R.id.et_phone));
        type(add, R.id.et_phone, "13900000001");
        ((Switch) add.findViewById(R.id.sw_default)).setChecked(true);
        // With a valid phone and the default switch on, saving closes the screen with SUCCESS.
        click(add, R.id.tv_right);
        waitFor("saved", add::isFinishing);
        assertEquals(AddressAddActivity.SUCCESS, shadowOf(add).getResultCode());
        // The SUCCESS result is handed to the list screen by hand, and the reload that follows is
        // awaited.
        shadowOf(list).receiveResult(new Intent(list, AddressAddActivity.class), AddressAddActivity.SUCCESS, null);
        waitFor("reloaded", () -> count(list, R.id.recy_address) == 2);
        // The new default address comes first, with its default mark shown.
        assertEquals("浙江省杭州市西湖区文三路1号", address(list, 0));
        assertEquals(View.VISIBLE, row(list, R.id.recy_address, 0).findViewById(R.id.tv_default).getVisibility());

        // Editing starts from the stored address; its city and district can be picked again.
        click(row(list, R.id.recy_address, 0));
        AddressAddActivity edit = next(list, AddressAddActivity.class);
        // The edit screen opens with the stored city filled in.
        assertEquals("杭州市", text(edit, R.id.et_city));
        click(edit, R.id.et_city);
        pickInWheel("宁波市");
        click(edit, R.id.et_area);
        pickInWheel("海曙区");
        click(edit, R.id.tv_right);
        waitFor("updated", edit::isFinishing);
        shadowOf(list).receiveResult(new Intent(list, AddressAddActivity.class), AddressAddActivity.SUCCESS, null);
        // The edited address is recognised by its new city.
        waitFor("reloaded", () -> address(list, 0).contains("宁波市"));
        assertEquals("浙江省宁波市海曙区文三路1号", address(list, 0));

        // After reloads a delete still removes the row tapped, on the server too.
        click(row(list, R.id.recy_address, 0).findViewById(R.id.tv_delete));
        clickInDialog("确认");
        waitFor("deleted", () -> count(list, R.id.recy_address) == 1);
        // A freshly opened list shows the same single address, so the delete reached the server.
        AddressActivity reopened = launch(AddressActivity.class);
        waitFor("reopened", () -> count(reopened, R.id.recy_address) == 1);
        assertEquals("广东省深圳市南山区科技园路100号", address(reopened, 0));
        // The last delete goes through the first list, which is still open, and leaves it empty
        // with the empty view's text.
        click(row(list, R.id.recy_address, 0).findViewById(R.id.tv_delete));
        clickInDialog("确认");
        waitFor("empty", () -> shown(list, R.id.empty_view));
        assertEquals("快去完善收货地址吧！", text(list, R.id.tv_content));
    }

    /** Job 29: my orders by state, the lucky numbers of a drawn one, and buying an open one again. */
    @Test
    public void ordersShowStatesLuckyNumbersAndBuyAgain() {
        login(MOBILE, PASSWORD);
        OrdersActivity orders = launch(OrdersActivity.class);
        // Orders load from the server, so the test waits for at least one row.
        waitFor("orders", () -> count(orders, R.id.recy_orders) > 0);
        View row = rowWith(orders, R.id.recy_orders, "(1期)5G智能手机");
        // A drawn order shows 已揭晓 and its 20 joins.
        assertEquals("已揭晓", text(row, R.id.tv_status));
        assertEquals("本期参与次数：20人次", text(row, R.id.tv_number));
        // The row's winning-number text is kept to compare with the dialog's extra.
        String win = text(row, R.id.tv_win_number);
        click(row.findViewById(R.id.tv_lucky));
        // The lucky button fetches the codes first, so the test waits until a screen has been
        // started.
        waitFor("codes", () -> shadowOf(orders).peekNextStartedActivity() != null);
        LuckyNumberDialog lucky = next(orders, LuckyNumberDialog.class);
        assertEquals("（1期）5G智能手机 8G+128G", text(lucky, R.id.tv_title));
        assertEquals("参与20次 幸运号码", text(lucky, R.id.tv_number));
        // The codes extra holds one comma-separated code per join, 20 here, and includes the
        // winning code.
        assertEquals(20, lucky.getIntent().getStringExtra("codes").split(",").length);
        assertEquals(win, "中奖号码：" + lucky.getIntent().getStringExtra("winCode"));
        assertTrue(lucky.getIntent().getStringExtra("codes").contains(lucky.getIntent().getStringExtra("winCode")));

        row = rowWith(orders, R.id.recy_orders, "(1期)不锈钢真空保温杯");
        assertEquals("进行中", text(row, R.id.tv_status));
        // An order still open hides its win section.
        assertFalse(shown(row, R.id.llay_win));
        click(row.findViewById(R.id.tv_onemore));
        click(row);
        // Buy-again and a tap on the row each start the detail screen for goods 701 with
        // showLatest 1; the loop checks both launches in order.
        for (int i = 0; i < 2; i++) {
            Intent detail = started(orders, DetailActivity.class);
            assertEquals("701", detail.getStringExtra("key"));
            assertEquals(1, detail.getIntExtra("showLatest", 0));
        }
    }

    /** Job 30: my wins with their shipping, the show button and the detail. */
    @Test
    public void winsShowShippingShowButtonAndDetail() {
        login(MOBILE, PASSWORD);
        WinActivity wins = launch(WinActivity.class);
        // User 1 has two wins.
        waitFor("wins", () -> count(wins, R.id.recy_win) == 2);
        View row = rowWith(wins, R.id.recy_win, "(1期)5G智能手机");
        assertEquals("已发货", text(row, R.id.tv_wait));
        click(row.findViewById(R.id.tv_look_express));
        // A shipped win shows its courier and tracking number in a dialog.
        assertNotNull(withText(dialogView(), "快递公司：顺丰速运\n快递单号：SF1000000001"));
        click(row.findViewById(R.id.tv_show));
        // The show button passes goods id 101 to the posting screen, and a tap on the row opens
        // that item's detail.
        assertEquals(101, started(wins, NeedShowActivity.class).getIntExtra("goodsId", 0));
        click(row);
        assertEquals("101", started(wins, DetailActivity.class).getStringExtra("key"));

        View posted = rowWith(wins, R.id.recy_win, "(1期)5L大容量空气炸锅");
        assertEquals("待发货", text(posted, R.id.tv_wait));
        // A win still waiting to ship hides its tracking button, and its show button does not take
        // taps, unlike the shipped one's.
        assertFalse(shown(posted, R.id.tv_look_express));
        assertFalse(posted.findViewById(R.id.tv_show).isClickable());
        assertTrue(row.findViewById(R.id.tv_show).isClickable());
    }

    /** Job 31: feedback needs a phone and a text and is sent with the chosen type. */
    @Test
    public void feedbackChecksFieldsAndIsSent() {
        // Feedback can be sent without logging in.
        OpinionActivity opinion = launch(OpinionActivity.class);
        click(opinion, R.id.llay_service);
        // Tapping the service type moves the tick to its row, iv_select3, and away from the first
        // row.
        assertTrue(shown(opinion, R.id.iv_select3));
        assertFalse(shown(opinion, R.id.iv_select1));
        type(opinion, R.id.et_content, "客服回复太慢");
        click(opinion, R.id.tv_submit);
        // With no phone, the phone field gets the error; then an empty text gets its own error.
        assertEquals("手机号码错误", error(opinion, R.id.et_phone));
        type(opinion, R.id.et_phone, "13900000002");
        type(opinion, R.id.et_content, "");
        click(opinion, R.id.tv_submit);
        assertEquals("反馈内容不能为空", error(opinion, R.id.et_content));
        type(opinion, R.id.et_content, "客服回复太慢");
        click(opinion, R.id.tv_submit);
        // With both fields filled, the form is sent and the screen closes with a thank-you toast.
        waitFor("sent", opinion::isFinishing);
        assertEquals("提交成功，感谢您的反馈", toast());
    }

    // ------------------------------------------------------------------ rules and refusals

    /** Register and reset refuse a bad mobile, a taken or unknown one, a wrong SMS code, an unknown invite code. */
    @Test
    public void registerAndResetRefuseBadInput() {
        RegisterActivity reg = launch(RegisterActivity.class);
        type(reg, R.id.et_mobile, "1390000");
        click(reg, R.id.tv_getcode);
        // A seven-digit number is refused before any code is sent.
        assertEquals("手机号码错误", error(reg, R.id.et_mobile));
        type(reg, R.id.et_mobile, MOBILE);
        // MOBILE already belongs to user 1, so the server refuses to send a code.
        click(reg, R.id.tv_getcode);
        waitFor("taken", () -> "该手机号已注册".equals(toast()));

        type(reg, R.id.et_mobile, "13900000008");
        click(reg, R.id.tv_getcode);
        waitFor("code sent", () -> "已发送".equals(toast()));
        String code = smsCode("13900000008");
        // Chooses a code sure to differ from the one sent: 1111 if the sent code is 0000,
        // otherwise 0000.
        type(reg, R.id.et_code, code.equals("0000") ? "1111" : "0000");
        type(reg, R.id.et_password, "abc123");
        type(reg, R.id.et_confirm, "abc123");
        click(reg, R.id.iv_agree);
        click(reg, R.id.tv_register);
        waitFor("wrong code", () -> "验证码错误".equals(toast()));
        type(reg, R.id.et_code, code);
        // With the right code, an invite code the server does not know is the only fault left.
        type(reg, R.id.et_invite, "ZZ99ZZ");
        click(reg, R.id.tv_register);
        waitFor("unknown invite", () -> "邀请码不存在".equals(toast()));
        assertFalse(reg.isFinishing());

        ResetActivity reset = launch(ResetActivity.class);
        type(reset, R.id.et_mobile, "1380000000");
        type(reset, R.id.et_code, "1234");
        type(reset, R.id.et_password, "abc123");
        type(reset, R.id.et_confirm, "abc123");
        click(reset, R.id.tv_submit);
        // A ten-digit number fails the reset screen's local check.
        assertEquals("手机号码错误", error(reset, R.id.et_mobile));
        type(reset, R.id.et_mobile, "13900000007");
        click(reset, R.id.tv_submit);
        // A well-formed number with no account is refused by the server, and the screen stays
        // open.
        waitFor("unknown", () -> "该手机号未注册".equals(toast()));
        assertFalse(reset.isFinishing());
    }

    /** A user who never bought sees the empty views of orders and wins. */
    @Test
    public void ordersAndWinsShowEmptyViewsForANewBuyer() {
        // User 4 has no orders or wins, so both lists show their empty views, each with its own
        // text.
        login("13800000004", PASSWORD);
        OrdersActivity orders = launch(OrdersActivity.class);
        waitFor("empty orders", () -> shown(orders, R.id.empty_view));
        assertEquals("暂无订单记录，快去购物吧！", text(orders, R.id.tv_content));
        WinActivity wins = launch(WinActivity.class);
        waitFor("empty wins", () -> shown(wins, R.id.empty_view));
        assertEquals("暂无中奖记录，继续购物吧！", text(wins, R.id.tv_content));
    }
}
