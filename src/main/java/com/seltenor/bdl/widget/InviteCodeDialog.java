/*
 * Collects a code in a dialog-styled activity and returns it to the caller as the "inviteCode"
 * extra with result OK. An empty field only shows an error and leaves the activity open. Any other
 * text, including spaces alone, is returned unchanged.
 */
package com.seltenor.bdl.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.seltenor.bdl.R;

/**
 * 输入码对话框
 */
public class InviteCodeDialog extends Activity {

    public static final int OK = 1;
    private EditText et_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invite_code_dialog);
        et_code = (EditText) findViewById(R.id.et_code);
    }

    public void ok(View view){
        String inviteCode = et_code.getText().toString();
        if (!TextUtils.isEmpty(inviteCode)){
            Intent intent = new Intent();
            intent.putExtra("inviteCode",inviteCode);
            setResult(OK,intent);
            finish();
        }else {
            et_code.setError("参与码不能为空");
        }
    }
}
