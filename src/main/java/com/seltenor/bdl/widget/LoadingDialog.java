package com.seltenor.bdl.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.seltenor.bdl.R;

/**
 * Small "加载中…" dialog shown while a request runs. A tap outside does not close it.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.loading_dialog);
        setCanceledOnTouchOutside(false);
    }
}
