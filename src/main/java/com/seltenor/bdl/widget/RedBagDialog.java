/*
 * Runs a dialog-styled activity in one of two modes chosen by the "type" extra. Mode 1 shows the
 * bag, which the user taps repeatedly to open. Mode 2 shows the "money" extra with a button to
 * collect it. Every exit calls setResult before finishing: GRABREDBAG after enough taps, GETMONEY
 * on collecting, and CLOSE from the close text or the back key. Touches outside the window do not
 * finish it, and two SoundPools play the tap sound and the collect sound.
 */
package com.seltenor.bdl.widget;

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

import com.seltenor.bdl.R;

/**
 * 拆红包动画
 */
public class RedBagDialog extends Activity {
    private static final String TAG = "RedBagDialog";
    public static final int GRABREDBAG = 1;
    public static final int GETMONEY = 2;
    public static final int CLOSE = 3;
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
    private int type; //1拆红包页面显示的效果  2领取红包页面显示的效果
    private double money;
    private int times;
    private int clickNumber; //点击拆红包次数
    private SoundPool soundPool;
    //领完红包的声音
    private SoundPool soundPool_finish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.red_bag_dialog);
        ButterKnife.bind(this);
        setFinishOnTouchOutside(false);
        initView();
    }

    private void initView() {
        //播放声音
        soundPool = new SoundPool(20, AudioManager.STREAM_SYSTEM, 10);
        soundPool.load(this, R.raw.click, 1);
        soundPool_finish = new SoundPool(21, AudioManager.STREAM_SYSTEM, 10);
        soundPool_finish.load(this, R.raw.finish, 1);
        // Any type other than 1 or 2, including the default of -1, leaves every view as the layout
        // declares it.
        type = getIntent().getIntExtra("type", -1);
        money = getIntent().getDoubleExtra("money", 0);
        // random() is below 1, so the product is below 30 and truncates to a value from 0 to 29;
        // for example, 0.734 gives 22, plus 20, which is 42.
        times = (int) (Math.random() * 30) + 20;  //  20到49次可抢到红包
        Log.d(TAG, "times:" + times);
        if (type == 1) { //拆红包页面
            ivRedbagBg.setVisibility(View.VISIBLE);
            ivOpen.setVisibility(View.VISIBLE);
            tvClose.setVisibility(View.VISIBLE);
            ivPulishBg.setVisibility(View.GONE);
            tvRedbagMoney.setVisibility(View.GONE);
            tvGetmoney.setVisibility(View.GONE);
        } else if (type == 2) { //领红包页面
            ivRedbagBg.setVisibility(View.GONE);
            ivOpen.setVisibility(View.GONE);
            tvClose.setVisibility(View.GONE);
            ivPulishBg.setVisibility(View.VISIBLE);
            tvRedbagMoney.setVisibility(View.VISIBLE);
            tvGetmoney.setVisibility(View.VISIBLE);
            tvRedbagMoney.setText(String.valueOf(money));
        }
    }

    @OnClick({R.id.tv_close, R.id.iv_open, R.id.tv_getmoney})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                setResult(CLOSE);
                finish();
                break;
            case R.id.iv_open:
                // Plays sample ID 1, the only sample loaded into this pool; if loading has not
                // finished yet, the tap is silent.
                soundPool.play(1, 1, 1, 0, 0, 1);
                Animation open = AnimationUtils.loadAnimation(this, R.anim.redbag_open);
                ivOpen.startAnimation(open);
                ++clickNumber;
                //达到次数后回调抢红包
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
            default:
                break;
        }
    }

    // The finish pool stays: its sound is still playing as the dialog finishes.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        soundPool.release();
    }

    //按返回键取消
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back reports CLOSE just as the close text does, so the caller never gets the default
        // cancelled result; other keys keep their normal handling.
        boolean status = false;

        if (KeyEvent.KEYCODE_BACK == keyCode) { //intercept the back key
            status = true;
            setResult(CLOSE);
            finish();
        } else {
            status = super.onKeyDown(keyCode, event);
        }

        return status;
    }
}
