/*
 * Runs as a dialog-styled activity that asks for a number of times, capped by the "number" extra
 * (0 when it is absent). ok() checks the typed text. When it is a whole number from 1 up to the
 * cap, ok() returns it as the "number" extra with result OK and finishes. Otherwise it puts an
 * error on the field and the activity stays open.
 */
package com.seltenor.bdl.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.seltenor.bdl.R;
import com.seltenor.bdl.utils.ColorString;

public class BuyNumberDialog extends Activity {

    public static final int OK = 1;
    private EditText et_number;
    private TextView tv_title;
    private int maxNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buy_number_dialog);
        initView();
    }

    private void initView() {
        maxNumber = getIntent().getIntExtra("number", 0);
        tv_title = (TextView) findViewById(R.id.tv_title);
        et_number = (EditText) findViewById(R.id.et_number);
        String text = "请输入要参与的次数，最大值为"+maxNumber;
        // The prompt before the number is 14 characters long, so the range from 14 to the end
        // covers only the digits of maxNumber; for example, 100 gives the span 14 to 17.
        tv_title.setText(ColorString.getRedColorString(text,14,text.length()));
    }

    public void ok(View v){
        String number = et_number.getText().toString();
        // Emptiness, signs, other text and more than 9 digits are caught before parseInt, so only
        // a whole number that fits an int reaches the parse.
        if (TextUtils.isEmpty(number)){
            et_number.setError("参与次数不能为空");
        }else if (!TextUtils.isDigitsOnly(number) || number.length() > 9){
            et_number.setError("参与次数不能大于"+maxNumber);
        }else if (Integer.parseInt(number) == 0){
            et_number.setError("参与次数不能为零");
        }else if (Integer.parseInt(number) > maxNumber){
            et_number.setError("参与次数不能大于"+maxNumber);
        }else {
            Intent intent = new Intent();
            // The value goes back as the typed String, not as an int, so a caller reads it with
            // getStringExtra.
            intent.putExtra("number",number);
            setResult(OK,intent);
            finish();
        }
    }
}
