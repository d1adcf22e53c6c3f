/*
 * Splash screen that waits three seconds, then opens the guide on the first launch or the main
 * screen afterwards, and closes itself.
 */
package com.seltenor.bdl.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.seltenor.bdl.MainActivity;
import com.seltenor.bdl.R;
import com.seltenor.bdl.utils.SharedPrefsUtil;

public class HelloActivity extends Activity {
    /**
     * Created during construction on the main thread, so the delayed message is handled there.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // isFirst defaults to true and is stored as false once the guide opens, so only the
            // first launch sees the guide.
            if (SharedPrefsUtil.getValue(HelloActivity.this, "isFirst", true)){
                startActivity(new Intent(HelloActivity.this,GuideActivity.class));
                SharedPrefsUtil.putValue(HelloActivity.this,"isFirst",false);
            }else{
                startActivity(new Intent(HelloActivity.this,MainActivity.class));
            }
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hello);
        // Message 0 after 3000 ms; onDestroy removes this same 0.
        handler.sendEmptyMessageDelayed(0,3000);
    }

    /** Leaving the splash (back, or a new instance on rotation) drops its pending message. */
    @Override
    protected void onDestroy() {
        handler.removeMessages(0);
        super.onDestroy();
    }
}
