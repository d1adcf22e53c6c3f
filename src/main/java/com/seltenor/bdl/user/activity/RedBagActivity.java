/*
 * Runs the red-envelope screen: a countdown to the next grab, the lucky-money balance and a
 * pageable list whose rows open the listed user's profile. onCreate sets up the list, then asks
 * the presenter for the countdown, the balance, the first page and the current status. Grabbing is
 * a round trip through RedBagDialog: a finished countdown or canGrabRedbag opens it as type 1
 * under GRAB_BEFORE, a GRABREDBAG result calls grabRedBag, and grabRedBagSuccess plays a sound and
 * opens it as type 2 under GRAB_FINISH, whose GETMONEY result reloads balance and list.
 * activityIng passes a status answer on to isCanGrab.
 */
package com.seltenor.bdl.user.activity;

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
import com.seltenor.bdl.R;
import com.seltenor.bdl.base.BaseActivity;
import com.seltenor.bdl.home.activity.OtherUserActivity;
import com.seltenor.bdl.listener.OnItemClickListener;
import com.seltenor.bdl.user.adapter.RedBagAdapter;
import com.seltenor.bdl.user.bean.CountDownBean;
import com.seltenor.bdl.user.bean.RedBagBalanceBean;
import com.seltenor.bdl.user.bean.RedBagBean;
import com.seltenor.bdl.user.bean.RedBagListBean;
import com.seltenor.bdl.user.presenter.IRedBagPresenter;
import com.seltenor.bdl.user.presenter.RedBagPresenter;
import com.seltenor.bdl.user.view.IRedBagView;
import com.seltenor.bdl.utils.TimePraseUtil;
import com.seltenor.bdl.widget.RedBagDialog;

import java.util.Collections;
import java.util.List;

/**
 * Function: 抢红包
 */

public class RedBagActivity extends BaseActivity implements IRedBagView {
    /**
     * Request codes for RedBagDialog: GRAB_BEFORE for the dialog that offers a grab and
     * GRAB_FINISH for the one that shows the amount won; onActivityResult tells the two apart by
     * them.
     */
    public static final int GRAB_BEFORE = 0x01;
    public static final int GRAB_FINISH = 0x02;
    @Bind(R.id.tv_countdown)
    TextView tvCountdown;
    @Bind(R.id.tv_redbag_balance)
    TextView tvRedbagBalance;
    @Bind(R.id.recy_redbag)
    XRecyclerView recyBag;

    private RedBagAdapter adapter;
    private IRedBagPresenter presenter;
    private int pageIndex = 1;
    private int pageSize = 10;
    private SoundPool soundPool_finish;
    /**
     * Kept as a field so onDestroy can cancel it; setRedBagTime assigns it.
     */
    private CountDownTimer countDownTimer;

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
        // The listener reads presenter only when a pull fires, after onCreate has assigned it
        // below.
        recyBag.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                // Kind 1 marks a refresh and 2 a load-more, as against 0 for the first load.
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

        // Up to 21 streams on the system audio stream; the finish sound is loaded once here and
        // played by grabRedBagSuccess.
        soundPool_finish = new SoundPool(21, AudioManager.STREAM_SYSTEM, 10);
        soundPool_finish.load(this, R.raw.finish, 1);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Bundle bundle1 = new Bundle();
                // The position is one past the data index, so a tap at position 1 opens the user
                // in data row 0.
                bundle1.putString("username", adapter.getData().get(position - 1).getUsername());
                bundle1.putString("headImag", adapter.getData().get(position - 1).getAvatar());
                bundle1.putInt("userId", adapter.getData().get(position - 1).getUid());
                toActivity(OtherUserActivity.class, bundle1,0);
            }
        });
    }

    @Override
    public void initTitle() {
        mTitleBuilder.setTitleText("抢红包");
    }

    @Override
    public void setRedBagTime(CountDownBean data) {
        // Counts down getCountdown() milliseconds and updates the text once a second, so 90000
        // gives about 90 updates; when it ends the grab dialog opens just as canGrabRedbag would
        // open it.
        countDownTimer = new CountDownTimer(data.getCountdown(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvCountdown.setText("距离下一次开抢时间：" + TimePraseUtil.formatTimeMil(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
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
        // Plays sample ID 1 at full volume on both channels, with priority 0, no loop and normal
        // rate.
        soundPool_finish.play(1, 1, 1, 0, 0, 1);
        Bundle bundle = new Bundle();
        // Type 2 shows the amount; the dialog's result comes back under GRAB_FINISH.
        bundle.putDouble("money", data.getGet_money());
        bundle.putInt("type", 2);
        toActivity(RedBagDialog.class, bundle, GRAB_FINISH);
    }

    @Override
    public void setRedBagListData(List<RedBagListBean> data) {
        // Reverses the caller's list in place, so a page delivered as a, b, c shows as c, b, a.
        Collections.reverse(data);
        adapter.setData(data);
    }

    @Override
    public void loadRedBagListData(List<RedBagListBean> data) {
        // Each page is reversed on its own before it is appended, so the order is flipped only
        // within a page, not across pages.
        Collections.reverse(data);
        adapter.loadData(data);
    }

    @Override
    public void refreshComplete() {
        // Both spinners are stopped because this one callback ends refresh and load-more requests
        // alike.
        recyBag.loadMoreComplete();
        recyBag.refreshComplete();
    }

    @Override
    public void activityIng() {
        presenter.isCanGrab();
    }

    @Override
    public void canGrabRedbag() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        toActivity(RedBagDialog.class, bundle, GRAB_BEFORE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps onFinish from opening the dialog after the screen is gone; the field is
        // null if setRedBagTime never ran.
        if (countDownTimer != null) countDownTimer.cancel();
        // Frees the sound loaded in onCreate.
        soundPool_finish.release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a GRABREDBAG result from the offer dialog sends the grab request; closing that
        // dialog with any other result does nothing.
        if (requestCode == GRAB_BEFORE) {
            if (resultCode == RedBagDialog.GRABREDBAG) {
                presenter.grabRedBag();
            }
        } else if (requestCode == GRAB_FINISH) {
            // Result 2 reloads the balance, and the list from page 1 with kind 0, which replaces it.
            if (resultCode == RedBagDialog.GETMONEY) {
                presenter.getRedBagBalance();
                pageIndex = 1;
                presenter.getRedBagList(pageIndex, pageSize, 0);
            }
        }
    }

}
