package com.seltenor.bdl.widget;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.seltenor.bdl.R;

/**
 * Explains how the lucky number of a period is calculated.
 */
public class ResultDetailDialog extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result_detail_dialog);
    }

    public void ok(View view) {
        finish();
    }
}
