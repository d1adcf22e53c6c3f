/*
 * Activity that shows a red bag in one of two modes, chosen by the type extra, and reports the
 * outcome to its caller through setResult. In GRABREDBAG mode the user taps the open button a
 * random number of times; each tap plays a click sound and an animation, and the last tap returns
 * GRABREDBAG. In GETMONEY mode it shows the money extra and returns GETMONEY when the collect text
 * is tapped, after playing a finish sound. The close text and the back key both return CLOSE.
 * Every result is followed by finish.
 */
package com.seltenor.bargain.widget;

import android.app.Activity;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltenor.bargain.R;

/**
 *  显示 红包的界面
 */
public class RedBagDialog extends Activity {

    private static final String TAG = "RedBagDialog";

    @Bind(R.id.iv_redbag_bg)
    ImageView ivRedbagBg;
    @Bind(R.id.iv_pulish_bg)
    ImageView ivPulishBg;
    @Bind(R.id.iv_open)
    ImageView ivOpen;
    @Bind(R.id.tv_redbag_money)
    TextView tvRedbagMoney;
    @Bind(R.id.tv_getmoney)
    TextView tvGetmoney;
    @Bind(R.id.tv_close)
    TextView tvClose;

    /**
     * These values serve both as type extras and as the result codes the caller receives.
     */
    public static final int GRABREDBAG = 1;
    public static final int GETMONEY = 2;
    public static final int CLOSE = 3;/*点击关闭按钮，直接关闭dialog*/

    /**
     * -1 when the extra is missing; then neither branch in initView runs and the views keep their
     * layout visibility.
     */
    private int type;
    private double money;
    private int times;
    /**
     * Counts taps on the open button; compared with times on each tap.
     */
    private int clickNumber;

    private SoundPool soundPool, soundPool_finish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.red_bag_dialog);
        ButterKnife.bind(this);
        // Stops a touch outside the window from finishing the activity without a result code.
        setFinishOnTouchOutside(false);

        initView();
    }

    private void initView() {
        // Each pool loads one sample, and play(1, ...) later refers to it by sound id 1.
        soundPool = new SoundPool(20, AudioManager.STREAM_SYSTEM, 10);
        soundPool.load(this, R.raw.click, 1);

        soundPool_finish = new SoundPool(21, AudioManager.STREAM_SYSTEM, 10);
        soundPool_finish.load(this, R.raw.finish, 1);

        type = getIntent().getIntExtra("type", -1);
        money = getIntent().getDoubleExtra("money", 0);
        /*点击多少次开红包*/
        times = (int) (Math.random() * 30) + 20;
        Log.d(TAG, "times:" + times);

        if (type == GRABREDBAG) {/*抢红包*/
            ivRedbagBg.setVisibility(View.VISIBLE);
            ivOpen.setVisibility(View.VISIBLE);
            tvClose.setVisibility(View.VISIBLE);

            ivPulishBg.setVisibility(View.GONE);
            tvRedbagMoney.setVisibility(View.GONE);
            tvGetmoney.setVisibility(View.GONE);

        } else if (type == GETMONEY) {/*领取现金*/
            ivRedbagBg.setVisibility(View.GONE);
            ivOpen.setVisibility(View.GONE);
            tvClose.setVisibility(View.GONE);

            ivPulishBg.setVisibility(View.VISIBLE);
            tvRedbagMoney.setVisibility(View.VISIBLE);
            tvGetmoney.setVisibility(View.VISIBLE);
            // String.valueOf(double) prints 2 as 2.0 and 1.5 as 1.5.
            tvRedbagMoney.setText(String.valueOf(money));
        }
    }

    @OnClick({R.id.iv_open, R.id.tv_getmoney, R.id.tv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_open:
                // The sound and the animation run on every tap, before the count is checked.
                soundPool.play(1, 1, 1, 0, 0, 1);
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.redbag_open);
                ivOpen.startAnimation(animation);
                clickNumber++;
                // Equality check: the bag opens exactly on tap number times, e.g. when times is 27
                // it opens on the 27th tap.
                if (times == clickNumber) {
                    setResult(GRABREDBAG);
                    finish();
                }
                break;
            case R.id.tv_getmoney:
                soundPool_finish.play(1, 1, 1, 0, 0, 1);
                setResult(GETMONEY);
                finish();
                break;
            case R.id.tv_close:
                setResult(CLOSE);
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // The back key reports CLOSE, the same as the close text, and returning true consumes
            // the event so the default back handling does not run.
            setResult(CLOSE);
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The finish pool stays: its sound is still playing as the dialog finishes.
        soundPool.release();
    }
}
