/*
 * Fragment version of BaseActivity for the tabs, reporting to presenters through BaseFragmentView.
 * Its set-up runs in onCreateView, so the binding and the title are redone each time the view is
 * rebuilt. onDestroyView dismisses the loading dialog and unbinds. Every helper reaches the host
 * through getActivity(), which is null while the fragment is detached.
 */
package com.seltenor.bdl.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.seltenor.bdl.utils.TosUtil;
import com.seltenor.bdl.widget.LoadingDialog;
import com.seltenor.bdl.widget.TitleBuilder;

/**
 * Skeleton of the four tabs: inflates the layout, binds the views, builds the title from the
 * root view, then calls initTitle and the no-argument onCreate in that order.
 */
public abstract class BaseFragment extends Fragment implements BaseFragmentView {
    protected TitleBuilder mTitleBuilder;
    private LoadingDialog loadingDialog;

    public abstract int setContent();

    public abstract void initTitle();

    public abstract void onCreate();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(setContent(), container, false);
        ButterKnife.bind(this, view);
        // Built from the root view rather than the activity, so it finds the title bar inside this
        // fragment's own layout.
        mTitleBuilder = new TitleBuilder(view);
        initTitle();
        onCreate();
        return view;
    }

    @Override
    public void onDestroyView() {
        hideLoadDialog();
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void showMessageS(String msg) {
        if (!TextUtils.isEmpty(msg) && getActivity() != null) {
            TosUtil.showToast(getActivity(), msg, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void showLoadDialog() {
        // Returns before creating the dialog, because it needs a live activity to be shown on.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.show();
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

    /**
     * Unlike the message and dialog helpers, the navigation methods do not check getActivity(), so
     * call them only while the fragment is attached.
     */
    public void toActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void toActivity(Class<?> cls, String key) {
        Intent intent = new Intent(getActivity(), cls);
        intent.putExtra("key", key);
        startActivity(intent);
    }

    /**
     * Started from the activity, so that MainActivity.onActivityResult sees the result.
     */
    public void toActivity(Class<?> cls, int requestCode) {
        getActivity().startActivityForResult(new Intent(getActivity(), cls), requestCode);
    }

    public void toActivity(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getActivity(), cls);
        intent.putExtras(bundle);
        getActivity().startActivityForResult(intent, requestCode);
    }
}
