/*
 * Activity that lists lucky codes. It reads title, number, a comma-separated codes string and
 * winCode from the launching intent, then shows the codes in a four-column grid through
 * LuckyNumberAdapter. It also shows the participation count with the number highlighted, and
 * closes when the OK text is tapped.
 */
package com.seltenor.bargain.widget;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seltenor.bargain.R;
import com.seltenor.bargain.user.adapter.LuckyNumberAdapter;
import com.seltenor.bdl.utils.ColorString;
import com.seltenor.bdl.utils.FullyGridLayoutManager;
import com.zhy.autolayout.config.AutoLayoutConifg;

public class LuckyNumberDialog extends Activity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.recy_lucky)
    RecyclerView recyLucky;
    @Bind(R.id.tv_ok)
    TextView tvOk;

    private String title;
    private int number;
    private String[] codes;
    private String winCode;
    private LuckyNumberAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AutoLayoutConifg.getInstance().useDeviceSize();
        setContentView(R.layout.lucky_number_dialog);
        // The views must be bound before initView runs, because it uses them at once.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        title = getIntent().getStringExtra("title");
        // number is 0 when the extra is absent.
        number = getIntent().getIntExtra("number",0);
        // codes is required: without the extra, getStringExtra returns null and split throws;
        // "12,34" becomes two entries.
        codes = getIntent().getStringExtra("codes").split(",");
        winCode = getIntent().getStringExtra("winCode");

        adapter = new LuckyNumberAdapter(this,codes,winCode);
        recyLucky.setAdapter(adapter);
        recyLucky.setLayoutManager(new FullyGridLayoutManager(this, 4));

        if (!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
        }

        String str_number = "参与"+ number +"次 幸运号码";
        // Start 2 skips 参与 and end length-6 stops before 次 幸运号码, so the range brackets the digits
        // of number, e.g. number 15 gives a 10-character string and the range 2 to 4, which is
        // "15".
        tvNumber.setText(ColorString.getRedColorString(str_number,2,str_number.length()- 6));

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields through the binder's unbind.
        ButterKnife.unbind(this);
    }
}
