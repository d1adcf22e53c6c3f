/*
 * Shows a reminder message that includes the "time" extra (10 when it is absent) and reports which
 * of two texts was tapped. tv_no gives SHOPPING and tv_yes gives YES, and each is followed by
 * finish(). Touches outside the window are ignored, so the back key, which keeps its default
 * handling, is the only other way out.
 */
package com.seltenor.bdl.widget;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.seltenor.bdl.R;

/**
 * 消息提示对话框
 */
public class RemindDialog extends Activity implements View.OnClickListener {

    private TextView tv_title, tv_no, tv_yes;
    public static final int SHOPPING = 1;
    public static final int YES = 2;
    private int time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remind_dialog);
        setFinishOnTouchOutside(false);
        initView();
    }

    private void initView(){
        time = getIntent().getIntExtra("time",10);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_no = (TextView) findViewById(R.id.tv_no);
        tv_yes = (TextView) findViewById(R.id.tv_yes);
        tv_no.setOnClickListener(this);
        tv_yes.setOnClickListener(this);
        tv_title.setText("好开森，还有"+time+"分钟就可以抢红包咯，一定要抢个大的！今天你获得资格了吗？");
    }
    @Override
    public void onClick(View v) {
        // Other views never reach this listener, because only the two texts register it.
        switch (v.getId()){
            case R.id.tv_no:
                setResult(SHOPPING);
                finish();
                break;
            case R.id.tv_yes:
                setResult(YES);
                finish();
                break;
        }
    }
}
