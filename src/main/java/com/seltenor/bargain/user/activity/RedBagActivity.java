/*
 * Red-packet grab screen. On creation it asks the presenter for the time until the next grab, the
 * user's balance, the first page of the grab list and the activity status. A countdown, or a
 * status callback that allows grabbing, opens a dialog activity with request code GRAB_BEFORE.
 * Confirming that dialog calls grabRedBag. A successful grab plays a sound and opens the result
 * dialog with request code GRAB_FINISH. Collecting the money from it reloads the balance and the
 * list. The countdown timer and the sound pool are released in onDestroy.
 */
package com.seltenor.bargain.user.activity;

import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.seltenor.bargain.R;
import com.seltenor.bdl.base.BaseActivity;
import com.seltenor.bargain.home.activity.OtherUserActivity;
import com.seltenor.bdl.listener.OnItemClickListener;
import com.seltenor.bargain.user.adapter.RedBagAdapter;
import com.seltenor.bargain.user.bean.CountDownBean;
import com.seltenor.bargain.user.bean.RedBagBalanceBean;
import com.seltenor.bargain.user.bean.RedBagBean;
import com.seltenor.bdl.user.bean.RedBagListBean;
import com.seltenor.bargain.user.presenter.IRedBagPresenter;
import com.seltenor.bargain.user.presenter.RedBagPresenter;
import com.seltenor.bargain.user.view.IRedBagView;
import com.seltenor.bargain.utils.TimePraseUtil;
import com.seltenor.bargain.widget.RedBagDialog;

import java.util.Collections;
import java.util.List;

public class RedBagActivity extends BaseActivity implements IRedBagView {

    @Bind(R.id.tv_countdown)
    TextView tvCountdown;
    @Bind(R.id.tv_redbag_balance)
    TextView tvRedbagBalance;
    @Bind(R.id.recy_redbag)
    XRecyclerView recyBag;

    /**
     * These values serve as both the dialog's "type" extra and the request code, so
     * onActivityResult can tell which dialog has closed.
     */
    public static final int GRAB_BEFORE = 1;
    public static final int GRAB_FINISH = 2;

    private SoundPool soundPool_finish;

    private IRedBagPresenter presenter;

    private CountDownTimer countDownTimer;

    private RedBagAdapter adapter;

    private int pageIndex = 1;
    private int pageSize = 10;

    @Override
    public int setContent() {
        return R.layout.activity_red_bag;
    }

    @Override
    public void onCreate() {
        adapter = new RedBagAdapter(this);
        recyBag.setAdapter(adapter);
        recyBag.setLayoutManager(new LinearLayoutManager(this));
        recyBag.setLoadingMoreProgressStyle(25);
        recyBag.setRefreshProgressStyle(25);
        recyBag.setArrowImageView(R.mipmap.refresh);
        // The listener reads presenter, which is assigned a few lines below. This works because
        // the callbacks only fire after the user pulls or scrolls.
        recyBag.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                presenter.getRedBagList(pageIndex, pageSize, 1);
            }

            @Override
            public void onLoadMore() {
                pageIndex++;
                presenter.getRedBagList(pageIndex, pageSize, 2);
            }
        });

        presenter = new RedBagPresenter(this);
        presenter.getRedBagTime();
        presenter.getRedBagBalance();
        presenter.getRedBagList(pageIndex, pageSize, 0);
        presenter.checkStatus();
        // Up to 21 streams on the system audio stream. The single sound is loaded once here and
        // played at each successful grab.
        soundPool_finish = new SoundPool(21, AudioManager.STREAM_SYSTEM, 10);
        soundPool_finish.load(this, R.raw.finish, 1);

        //跳转用户信息
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Bundle bundle = new Bundle();
                // Click positions run one ahead of data indices. Tapping position 1 opens the user
                // in data item 0, passing that user's name, avatar and id.
                bundle.putString("username", adapter.getData().get(position - 1).getUsername());
                bundle.putString("headImag", adapter.getData().get(position - 1).getAvatar());
                bundle.putInt("userId", adapter.getData().get(position - 1).getUid());
                toActivity(OtherUserActivity.class, bundle, 0);
            }
        });
    }

    @Override
    public void initTitle() {
        mTitleBuilder.setTitleText("抢红包");
    }

    @Override
    public void setRedBagTime(CountDownBean data) {
        // The countdown is taken as milliseconds and ticks once a second, so 65000 shows about 65
        // seconds, counting down. Each call starts a new timer and replaces the field, so only the
        // latest timer is cancelled in onDestroy.
        countDownTimer = new CountDownTimer(data.getCountdown(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvCountdown.setText("距离下一次开抢时间：" + TimePraseUtil.formatTimeMil(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                Bundle bundle = new Bundle();
                bundle.putInt("type", GRAB_BEFORE);
                toActivity(RedBagDialog.class, bundle, GRAB_BEFORE);
            }
        }.start();
    }

    @Override
    public void setRedBagBalance(RedBagBalanceBean data) {
        tvRedbagBalance.setText("红包余额：" + data.getLucky_money() + "元");
    }

    @Override
    public void grabRedBagSuccess(RedBagBean data) {
        // Full left and right volume, priority 0, no loop, normal rate.
        soundPool_finish.play(1, 1, 1, 0, 0, 1);//抢红包成功播放音效
        Bundle bundle = new Bundle();
        bundle.putDouble("money", data.getGet_money());
        bundle.putInt("type", GRAB_FINISH);
        toActivity(RedBagDialog.class, bundle, GRAB_FINISH);
    }

    @Override
    public void setRedBagListData(List<RedBagListBean> data) {
        // The list is reversed in place before display, which changes the caller's list too. Each
        // page is reversed on its own, so appended pages keep server page order but flip the order
        // within each page.
        Collections.reverse(data);
        adapter.setData(data);
    }

    @Override
    public void loadRedBagListData(List<RedBagListBean> data) {
        Collections.reverse(data);
        adapter.loadData(data);
    }

    @Override
    public void refreshComplete() {
        // Stops both indicators, because one callback ends either a refresh or a load-more.
        recyBag.loadMoreComplete();
        recyBag.refreshComplete();
    }

    //可以开始抢红包了
    @Override
    public void activityIng() {
        presenter.isCanGrab();
    }

    //显示抢红包的Dialog
    @Override
    public void canGrabRedbag() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", GRAB_BEFORE);
        toActivity(RedBagDialog.class, bundle, GRAB_BEFORE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from opening the dialog after the screen is gone. The null
        // check covers the case where no countdown ever arrived.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        soundPool_finish.release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // GRABREDBAG from the pre-grab dialog triggers the grab. GETMONEY from the result dialog
        // reloads the balance and the list. Any other code does nothing.
        if (requestCode == GRAB_BEFORE) {
            if (resultCode == RedBagDialog.GRABREDBAG) {
                presenter.grabRedBag();
            }
        } else if (requestCode == GRAB_FINISH) {
            if (resultCode == RedBagDialog.GETMONEY) {
                // Reloads from page 1 with mode 0, the same mode as the first load, which replaces
                // the list.
                presenter.getRedBagBalance();
                pageIndex = 1;
                presenter.getRedBagList(pageIndex, pageSize, 0);
            }
        }
    }
}
