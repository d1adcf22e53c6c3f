/*
 * Base for every activity, giving presenters the BaseView operations: short and long toasts that
 * skip empty text, one lazily built loading dialog, a fixed network-error toast and several ways
 * to start another activity. Subclasses supply three hooks that onCreate(Bundle) calls in a fixed
 * order. onDestroy dismisses the dialog before it unbinds the views.
 */
package com.seltenor.bdl.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.seltenor.bdl.utils.TosUtil;
import com.seltenor.bdl.widget.LoadingDialog;
import com.seltenor.bdl.widget.TitleBuilder;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * Skeleton of every screen: sets the layout, binds the views, builds the title (whose left icon
 * goes back), then calls initTitle and the no-argument onCreate in that order.
 */
public abstract class BaseActivity extends AutoLayoutActivity implements BaseView {
    /**
     * Built before initTitle runs, so subclasses can use it from initTitle and the no-argument
     * onCreate onward, but not earlier.
     */
    protected TitleBuilder mTitleBuilder;
    private LoadingDialog loadingDialog;

    public abstract int setContent();

    public abstract void initTitle();

    public abstract void onCreate();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setContent());
        // Binding needs the content view to be set already, since the bound fields are looked up
        // inside it.
        ButterKnife.bind(this);
        mTitleBuilder = new TitleBuilder(this);
        mTitleBuilder.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish_();
            }
        });
        initTitle();
        onCreate();
    }

    @Override
    protected void onDestroy() {
        // Dismissed first so that no dialog is left showing on a window that is going away.
        hideLoadDialog();
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void showMessageS(String msg) {
        // TextUtils.isEmpty is true for both null and "", so neither one shows a toast.
        if (!TextUtils.isEmpty(msg)) {
            TosUtil.showToast(this, msg, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void showMessageL(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            TosUtil.showToast(this, msg, Toast.LENGTH_LONG);
        }
    }

    @Override
    public void showLoadDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        // Once the activity is finishing, the dialog is only created and not shown.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoadDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void internetError() {
        showMessageS("网络不给力");
    }

    @Override
    public void finish_() {
        finish();
    }

    @Override
    public void toActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void toActivity(Class<?> cls, String key) {
        Intent intent = new Intent(this, cls);
        // The receiving screen must read the string under the extra name "key".
        intent.putExtra("key", key);
        startActivity(intent);
    }

    public void toActivity(Class<?> cls, int requestCode) {
        // The result comes back to this activity's onActivityResult with the same requestCode.
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    @Override
    public void toActivity(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }
}
