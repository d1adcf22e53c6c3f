/*
 * Hosts the app's four bottom tabs, swapping one fragment per radio button inside the shared
 * content container and keeping a cart badge in step with the cart count. It is the view side of a
 * MainPresenter. onResume asks the presenter for the red-bag countdown, the grab status and the
 * cart list, and the answers come back through the IMainView callbacks. A countdown answer starts
 * a CountDownTimer whose finish opens RedBagDialog, and that dialog's result in onActivityResult
 * either grabs through the presenter or stops the polling. The update callbacks compare the
 * installed version and offer a download dialog, and leaving takes two back presses within two
 * seconds.
 */
package com.seltenor.bdl;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gc.materialdesign.widgets.Dialog;
import com.seltenor.bdl.fragment.HomeFragment;
import com.seltenor.bdl.fragment.ShopFragment;
import com.seltenor.bdl.fragment.ShowFragment;
import com.seltenor.bdl.fragment.UserFragment;
import com.seltenor.bdl.home.activity.CategoryActivity;
import com.seltenor.bdl.home.presenter.IMainPresenter;
import com.seltenor.bdl.home.presenter.MainPresenter;
import com.seltenor.bdl.shop.bean.CartBean;
import com.seltenor.bdl.user.activity.LoginActivity;
import com.seltenor.bdl.user.activity.RedBagActivity;
import com.seltenor.bdl.user.bean.CountDownBean;
import com.seltenor.bdl.user.bean.RedBagBean;
import com.seltenor.bdl.user.bean.UpdateBean;
import com.seltenor.bdl.user.view.IMainView;
import com.seltenor.bdl.utils.TimePraseUtil;
import com.seltenor.bdl.utils.TosUtil;
import com.seltenor.bdl.widget.RedBagDialog;
import com.seltenor.bdl.widget.RemindDialog;
import com.seltenor.bdl.widget.UpdateDialog;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.List;

/**
 * Plays three listener roles: tab changes from the RadioGroup, cart count changes from
 * ShopFragment, and presenter callbacks through IMainView.
 */
public class MainActivity extends AutoLayoutActivity implements
        RadioGroup.OnCheckedChangeListener, ShopFragment.OnChangCartNumberListener, IMainView {
    @Bind(R.id.rb_home)
    RadioButton rbHome;
    @Bind(R.id.group)
    RadioGroup group;
    @Bind(R.id.rb_shop)
    RadioButton rbShop;
    @Bind(R.id.tv_cart_number)
    TextView tvCartNumber;

    /**
     * Starts at 0, which is not a resource id, so the first real tab change always passes the
     * check in setTab.
     */
    private int lastTabId;
    private FragmentManager mFragmentManager;

    /**
     * The fragment now showing; setTab hides it before showing the next one and then stores the
     * new one here.
     */
    private Fragment fromFragment;
    private HomeFragment mHomeFragment;
    private ShowFragment mShowFragment;
    private ShopFragment mShopFragment;
    private UserFragment mUserFragment;

    private IMainPresenter presenter;

    /**
     * GRAB_BEFORE and GRAB_FINISH serve both as request codes and as the "type" extra read by
     * RedBagDialog; REMIND is used only as a request code.
     */
    public static final int GRAB_BEFORE = 1;
    public static final int GRAB_FINISH = 2;
    public static final int REMIND = 3;

    private CountDownTimer countDownTimer;

    private boolean pollRedBag = true;
    /**
     * Cleared in onResume and set in onPause, so a timer that ends while the screen is in the
     * background opens no dialog.
     */
    private boolean isPause = false;
    /**
     * Set to false when the update dialog is cancelled, so later update calls on this activity
     * show nothing.
     */
    private boolean isUpdate = true;
    // RemindDialog is shown at most once per screen; onResume asks for the countdown again.
    private boolean reminded = false;

    /**
     * Created in initView, played after a successful grab, and released in onDestroy.
     */
    private SoundPool soundPool_finish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        presenter = new MainPresenter(this);
        // Arguments are max streams 21, the system stream type, and source quality 10; the finish
        // sound is loaded at priority 1.
        soundPool_finish = new SoundPool(21, AudioManager.STREAM_SYSTEM, 10);
        soundPool_finish.load(this, R.raw.finish, 1);

        mFragmentManager = getSupportFragmentManager();
        // The home button is checked before the listener is attached, so this first selection
        // fires no onCheckedChanged; the replace below puts home on screen.
        rbHome.setChecked(true);
        group.setOnCheckedChangeListener(this);

        // All four fragments are built up front, but only home is added now; the others are added
        // on first selection in setTab.
        mHomeFragment = new HomeFragment();
        mShowFragment = new ShowFragment();
        mShopFragment = new ShopFragment();
        mUserFragment = new UserFragment();

        fromFragment = mHomeFragment;
        mFragmentManager.beginTransaction().replace(R.id.content, mHomeFragment).commit();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // rb_goods maps to ShowFragment; any other id falls to default and changes nothing.
        switch (checkedId) {
            case R.id.rb_home:
                setTab(checkedId, mHomeFragment, fromFragment);
                break;
            case R.id.rb_goods:
                setTab(checkedId, mShowFragment, fromFragment);
                break;
            case R.id.rb_shop:
                setTab(checkedId, mShopFragment, fromFragment);
                break;
            case R.id.rb_user:
                setTab(checkedId, mUserFragment, fromFragment);
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing when id is already the current tab. Example: home to shop the first time hides
     * home and adds shop; later, shop to home hides shop and shows the already added home.
     * commitAllowingStateLoss lets the switch go through even after state is saved, at the risk of
     * it being lost on restore.
     */
    private void setTab(int id, Fragment to, Fragment from) {
        if (id != lastTabId) {
            FragmentTransaction mTransaction = mFragmentManager.beginTransaction();
            if (!to.isAdded()) {
                mTransaction.hide(from).add(R.id.content, to).commitAllowingStateLoss();
            } else {
                mTransaction.hide(from).show(to).commitAllowingStateLoss();
            }
            fromFragment = to;
            lastTabId = id;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Cancelling stops onFinish from opening RedBagDialog after this activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        soundPool_finish.release();
    }

    // 退出程序
    private long exitTime = 0;

    /**
     * exitTime starts at 0, so the first back press always lands in the toast branch.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((KeyEvent.KEYCODE_BACK == keyCode)) {
            // Example: a press at t shows the toast and stores t. Another press at t+1500 is
            // within 2000 ms and finishes; a press at t+2500 shows the toast again and resets the
            // stamp. Returning true keeps the default back handling from running.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // GRABREDBAG grabs the red bag; CLOSE stops the red-bag polling done in onResume.
        if(requestCode == GRAB_BEFORE){
            if(resultCode == RedBagDialog.GRABREDBAG){
                presenter.grabRedBag();
            }else if(resultCode == RedBagDialog.CLOSE){
                pollRedBag = false;
            }
        }
        // RemindDialog: YES opens the red-bag screen (login first when logged out), SHOPPING stays.
        if(requestCode == REMIND && resultCode == RemindDialog.YES){
            startActivity(new Intent(this, MyApplication.user.getId() == -1 ? LoginActivity.class : RedBagActivity.class));
        }
        // Checked for any request code. Checking the button normally triggers onCheckedChanged;
        // the lastTabId check then makes the explicit setTab a no-op.
        if(resultCode == CategoryActivity.SHOP){
            rbShop.setChecked(true);
            setTab(R.id.rb_shop, mShopFragment, fromFragment);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onChangeNumber(int number) {
        // Stores the count globally in MyApplication.NUMBER; at zero the badge is hidden but its
        // text is still set.
        MyApplication.NUMBER = number;
        tvCartNumber.setVisibility(number == 0 ? View.GONE : View.VISIBLE);
        tvCartNumber.setText(String.valueOf(number));
    }

    @Override
    protected void onResume() {
        isPause = false;
        super.onResume();
        // Polls the countdown and grab status on every resume until a dialog result sets pollRedBag
        // to false.
        if(pollRedBag){
            presenter.getRedBagTime();
            presenter.isCanGrab();
        }
        // The cart count is refreshed on every resume, whatever pollRedBag is.
        presenter.getCartList();
    }

    @Override
    public void setShopNumber(List<CartBean> cartBeanList) {
        // A null list counts as empty, which hides the badge.
        onChangeNumber(cartBeanList == null ? 0 : cartBeanList.size());
    }

    @Override
    public void setRedBagTime(CountDownBean data) {
        long countDown = data.getCountdown();
        // The threshold is 60*60*1000 = 3,600,000 ms, one hour. Example: a countdown of 1,800,000
        // opens RemindDialog with the formatted time, while 7,200,000 skips it and only starts the
        // timer.
        if (!reminded && countDown < 60 * 60 * 1000) {
            reminded = true;
            Intent remind = new Intent(this, RemindDialog.class);
            remind.putExtra("time", TimePraseUtil.formatTimeMinute(countDown));
            startActivityForResult(remind, REMIND);
        }
        // Each resume sends a new countdown; only the latest one runs.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Ticks every 1000 ms, but onTick is empty, so only onFinish matters; a zero or negative
        // countdown finishes at once.
        countDownTimer = new CountDownTimer(countDown, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // If the screen is paused when time runs out, no dialog opens; the next onResume
                // asks for a fresh countdown if polling is still on.
                if (!isPause) {
                    Intent intent = new Intent(MainActivity.this, RedBagDialog.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", GRAB_BEFORE);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, GRAB_BEFORE);
                }
            }
        }.start();
    }

    @Override
    public void grabRedBagSuccess(RedBagBean data) {
        // Plays sound id 1 once at full left and right volume, priority 0, no loop, normal rate.
        soundPool_finish.play(1, 1, 1, 0, 0, 1);
        Intent intent = new Intent(this, RedBagDialog.class);
        Bundle bundle = new Bundle();
        // The won amount and the GRAB_FINISH type tell RedBagDialog to show the result; its result
        // still goes through the SHOP check in onActivityResult.
        bundle.putDouble("money", data.getGet_money());
        bundle.putInt("type", GRAB_FINISH);
        intent.putExtras(bundle);
        startActivityForResult(intent, GRAB_FINISH);
    }

    @Override
    public void activityIng() {
        // Opens the same pre-grab dialog the timer opens but without waiting, so its result takes
        // the GRAB_BEFORE branch in onActivityResult.
        Intent intent = new Intent(this, RedBagDialog.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", GRAB_BEFORE);
        intent.putExtras(bundle);
        startActivityForResult(intent, GRAB_BEFORE);
    }

    @Override
    public void canGrabRedbag() {
        // A grab-allowed answer leads to one more presenter round trip through checkStatus instead
        // of opening anything here.
        presenter.checkStatus();
    }

    @Override
    public void showMessageS(String s) {
        // Null or empty messages are dropped without a toast.
        if(!TextUtils.isEmpty(s)){
            TosUtil.showToast(this, s, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void checkUpdate() {
        // The fallback string from getVersion means the lookup failed, so no request is sent.
        // Otherwise the name is split on literal dots: "2.3.1" sends "2" and "3", and the third
        // part is ignored.
        if(!getVersion().equals("未知版本")){
            String[] version = getVersion().split("\\.");
            presenter.checkUpdate(version[0], version[1]);
        }
    }

    @Override
    public void update(final UpdateBean data) {
        if(isUpdate){
            // The file name is built from the server's version code; for example, code 12 gives
            // "bargain.12.apk", which is passed to UpdateDialog with the download url.
            final String name = "bargain."+data.getVersion_code()+".apk";
            Dialog dialog = new Dialog(this, "更新日志", data.getUpgrade_point());
            dialog.addCancelButton("取消");
            dialog.setOnCancelButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only cancel turns isUpdate off; accepting leaves it on, so a later update
                    // call shows the dialog again.
                    isUpdate = false;
                }
            });
            dialog.setOnAcceptButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MainActivity.this, UpdateDialog.class);
                    intent.putExtra("url", data.getApk_url());
                    intent.putExtra("name", name);
                    startActivity(intent);
                }
            });
            dialog.show();
            dialog.getButtonAccept().setText("立即更新");
        }

    }

    /**
     * Returns the installed versionName, or the fallback string when the package lookup throws.
     */
    private String getVersion(){
        PackageManager manager;
        PackageInfo info;
        String version = "未知版本";
        try {
            manager = getPackageManager();
            info = manager.getPackageInfo(this.getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    @Override
    protected void onPause() {
        isPause = true;
        super.onPause();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A missing extra reads as 0 and leaves the tab alone; only 1 switches back to home.
        if(intent.getIntExtra("toHome", 0) == 1){
            rbHome.setChecked(true);
            setTab(R.id.rb_home, mHomeFragment, fromFragment);
        }
        super.onNewIntent(intent);
    }
}
