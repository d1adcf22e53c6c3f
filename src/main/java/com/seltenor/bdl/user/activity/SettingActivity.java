/*
 * Settings screen that turns each row tap into one action: an update check through
 * SettingPresenter, a text page opened with a type code, the feedback screen, the change-password
 * screen, or logout. MyApplication.user tells whether anyone is logged in, since its id is -1 when
 * nobody is. That decides both whether the logout row shows and where the change-password row
 * leads. When the presenter finds an update it calls isUpdate, which shows the changelog and, on
 * accept, hands the download to UpdateDialog.
 */
package com.seltenor.bdl.user.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gc.materialdesign.widgets.Dialog;
import com.seltenor.bdl.MyApplication;
import com.seltenor.bdl.R;
import com.seltenor.bdl.base.BaseActivity;
import com.seltenor.bdl.user.bean.UpdateBean;
import com.seltenor.bdl.user.presenter.ISettingPresenter;
import com.seltenor.bdl.user.presenter.SettingPresenter;
import com.seltenor.bdl.user.view.ISettingView;
import com.seltenor.bdl.utils.SharedPrefsUtil;
import com.seltenor.bdl.widget.UpdateDialog;

/**
 * Settings: update check, the rule / usage / FAQ texts, feedback, change password and logout.
 */
public class SettingActivity extends BaseActivity implements ISettingView {
    @Bind(R.id.tv_logout)
    TextView tvLogout;

    private ISettingPresenter presenter;

    @Override
    public int setContent() {
        return R.layout.activity_setting;
    }

    @Override
    public void onCreate() {
        presenter = new SettingPresenter(this);
    }

    @Override
    public void initTitle() {
        mTitleBuilder.setTitleText("设置");
    }

    /**
     * Logout is offered only to a logged-in user; checked on every resume because the change
     * password row may lead through LoginActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // GONE rather than INVISIBLE, so the hidden row takes no space.
        tvLogout.setVisibility(MyApplication.user.getId() == -1 ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.tv_update, R.id.tv_rule, R.id.tv_use, R.id.tv_problem, R.id.tv_opinion, R.id.tv_modify, R.id.tv_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_update:
                // Same split as MainActivity.checkUpdate: "1.3" sends "1" and "3".
                String version = getVersion();
                // When getVersion fell back to its fallback text there is nothing to split, so no
                // check is made.
                if (!version.equals("未知版本")) {
                    String[] parts = version.split("\\.");
                    presenter.checkUpdate(parts[0], parts[1]);
                }
                break;
            case R.id.tv_rule:
                toText(SetTextActivity.RULE);
                break;
            case R.id.tv_use:
                toText(SetTextActivity.USE);
                break;
            case R.id.tv_problem:
                toText(SetTextActivity.PROBLEM);
                break;
            case R.id.tv_opinion:
                toActivity(OpinionActivity.class);
                break;
            case R.id.tv_modify:
                // A visitor with id -1 is sent to log in instead.
                if (MyApplication.user.getId() == -1) {
                    toActivity(LoginActivity.class);
                } else {
                    toActivity(ModifyActivity.class);
                }
                break;
            case R.id.tv_logout:
                // Passing null clears the stored user, and the screen then closes rather than
                // refreshing the logout row.
                SharedPrefsUtil.putUser(this, null);
                showMessageS("已退出登录");
                finish_();
                break;
        }
    }

    private void toText(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        // The page kind travels in the bundle as an int under the key type.
        toActivity(SetTextActivity.class, bundle, 0);
    }

    /**
     * The same changelog dialog as MainActivity.update; accepting starts the download.
     */
    @Override
    public void isUpdate(final UpdateBean updateBean) {
        // The file name embeds the server's version code, e.g. version_code 12 gives
        // bargain.12.apk, so each release downloads under its own name.
        final String name = "bargain." + updateBean.getVersion_code() + ".apk";
        Dialog dialog = new Dialog(this, "更新日志", updateBean.getUpgrade_point());
        dialog.addCancelButton("取消");
        dialog.setOnAcceptButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingActivity.this, UpdateDialog.class);
                intent.putExtra("url", updateBean.getApk_url());
                intent.putExtra("name", name);
                startActivity(intent);
            }
        });
        dialog.show();
        // The label is set after show() because this dialog builds its buttons when it is first
        // shown, so getButtonAccept would return null earlier.
        dialog.getButtonAccept().setText("立即更新");
    }

    private String getVersion() {
        String version = "未知版本";
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            // versionName is the version string from the manifest, such as 1.3, which onClick
            // splits on the dot.
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }
}
