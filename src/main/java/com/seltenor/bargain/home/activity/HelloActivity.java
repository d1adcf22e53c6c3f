/*
 * Splash screen: shows its layout for 3 seconds, then opens the guide on the first launch or the
 * main screen otherwise, and finishes itself so Back doesn't return here.
 */
package com.seltenor.bargain.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.seltenor.bdl.MainActivity;
import com.seltenor.bargain.R;
import com.seltenor.bdl.utils.SharedPrefsUtil;
import com.seltenor.bdl.home.activity.GuideActivity;

/**
 * 欢迎页
 */

public class HelloActivity extends Activity {

    /**
     * The Handler is created on the main thread and bound to its looper, so handleMessage runs
     * there; the message's what value is ignored.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // The default of true makes a missing flag count as the first launch.
            boolean isFirst= SharedPrefsUtil.getValue(HelloActivity.this,"isFirst",true);
            if(isFirst){
                startActivity(new Intent(HelloActivity.this,GuideActivity.class));
                // The flag is stored as false right after the guide starts, so later launches go
                // straight to the main screen.
                SharedPrefsUtil.putValue(HelloActivity.this,"isFirst",false);
            }else {
                startActivity(new Intent(HelloActivity.this,MainActivity.class));
            }
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hello);
        handler.sendEmptyMessageDelayed(0,3000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving during the splash drops the pending message, so no next page opens afterwards.
        handler.removeCallbacksAndMessages(null);
    }
}
