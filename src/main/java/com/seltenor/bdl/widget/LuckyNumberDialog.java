/*
 * Shows the comma-separated codes from the starting intent in a four-column grid, and passes the
 * "winCode" extra to the adapter with them. The title and the count heading come from the "title"
 * and "number" extras. ButterKnife binds the fields in onCreate and releases them in onDestroy.
 * Tapping OK only finishes the activity.
 */
package com.seltenor.bdl.widget;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seltenor.bdl.R;
import com.seltenor.bdl.user.adapter.LuckyNumberAdapter;
import com.seltenor.bdl.utils.ColorString;
import com.seltenor.bdl.utils.FullyGridLayoutManager;
import com.zhy.autolayout.config.AutoLayoutConifg;

public class LuckyNumberDialog extends Activity {


    private String[] codes;
    private LuckyNumberAdapter adapter;
    private String winCode;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.recy_lucky)
    RecyclerView recyLucky;
    @Bind(R.id.tv_ok)
    TextView tvOk;
    private int number;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AutoLayoutConifg.getInstance().useDeviceSize();
        setContentView(R.layout.lucky_number_dialog);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        title = getIntent().getStringExtra("title");
        number = getIntent().getIntExtra("number",0);
        // The "codes" extra must be present, because split on a null string throws; for example,
        // "3,17,42" yields three grid cells.
        codes = getIntent().getStringExtra("codes").split(",");
        winCode = getIntent().getStringExtra("winCode");
        adapter = new LuckyNumberAdapter(this,codes,winCode);
        recyLucky.setAdapter(adapter);
        recyLucky.setLayoutManager(new FullyGridLayoutManager(this,4));
        // When there is no title extra, the layout's own title text stays.
        if (!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
        }
        String str_number = "参与"+number+"次 幸运号码";
        // The built string has two characters before the count and six after it, so the span 2 to
        // length-6 marks only the count; a count of 15 makes a 10-character string and the span 2
        // to 4.
        tvNumber.setText(ColorString.getRedColorString(str_number,2,str_number.length()-6));
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
