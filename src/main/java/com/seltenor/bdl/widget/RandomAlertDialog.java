package com.seltenor.bdl.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.seltenor.bdl.R;

/**
 * Asks for the random number that joins the lucky-number calculation. OK returns result 1 with
 * the number as the String extra "random"; skip returns result 2.
 */
public class RandomAlertDialog extends Activity {

    private EditText et_random;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.random_alert_dialog);
        et_random = (EditText) findViewById(R.id.et_random);
    }

    public void ok(View view) {
        String random = et_random.getText().toString().trim();
        try {
            Integer.parseInt(random);
        } catch (NumberFormatException e) {
            et_random.setError("请输入数字");
            return;
        }
        setResult(1, new Intent().putExtra("random", random));
        finish();
    }

    public void skip(View view) {
        setResult(2);
        finish();
    }
}
