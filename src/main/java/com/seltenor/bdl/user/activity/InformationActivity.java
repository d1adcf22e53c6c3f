/*
 * Shows the logged-in user's profile and lets the user change the avatar and sex. onCreate fills
 * the views from MyApplication.user. A tap on the avatar or the sex row opens an
 * ActionSheetDialog: the avatar choices go through GalleryFinal to one photo path, which is handed
 * to the presenter's updateAvatar, and the sex choices call updateSex with 1 or 2. The presenter's
 * success callbacks update the view, set the new value on the shared user and save that user with
 * SharedPrefsUtil.
 */
package com.seltenor.bdl.user.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.seltenor.bdl.MyApplication;
import com.seltenor.bdl.R;
import com.seltenor.bdl.base.BaseActivity;
import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.user.bean.UserBean;
import com.seltenor.bdl.user.presenter.IInformationPresenter;
import com.seltenor.bdl.user.presenter.InformationPresenter;
import com.seltenor.bdl.user.view.IInformationView;
import com.seltenor.bdl.utils.GlideManager;
import com.seltenor.bdl.utils.SharedPrefsUtil;
import com.seltenor.bdl.widget.ActionSheetDialog;
import com.seltenor.bdl.widget.CircleImageView;

import java.util.List;

/**
 * Profile of the logged-in user: avatar upload and sex. Each change is written back to the stored
 * user so UserFragment shows it.
 */
public class InformationActivity extends BaseActivity implements IInformationView {
    /**
     * Filled in by InformationActivity$$ViewBinder; the field must not be private, because the
     * binder assigns it directly.
     */
    @Bind(R.id.iv_head)
    CircleImageView ivHead;
    @Bind(R.id.tv_nickname)
    TextView tvNickname;
    @Bind(R.id.tv_sex)
    TextView tvSex;

    private IInformationPresenter presenter;
    private GlideManager glideManager;

    /**
     * Both codes reach the same callback, which ignores the request code, so the camera and the
     * gallery results are handled the same way.
     */
    private final int REQUEST_CODE_CAMERA = 1000;
    private final int REQUEST_CODE_GALLERY = 1001;

    @Override
    public int setContent() {
        return R.layout.activity_information;
    }

    @Override
    public void onCreate() {
        // Created before the views are filled, so any tap made afterwards finds the presenter in
        // place.
        presenter = new InformationPresenter(this);
        glideManager = new GlideManager(this);
        // Read directly with no null check, so a user must already be set on MyApplication before
        // this screen opens.
        UserBean user = MyApplication.user;
        showAvatar(user.getAvatar());
        tvNickname.setText(user.getUsername());
        showSex(user.getSex());
    }

    @Override
    public void initTitle() {
        mTitleBuilder.setTitleText("个人资料");
    }

    @OnClick({R.id.iv_head, R.id.llay_sex})
    public void onClick(View view) {
        // A new dialog is built on every tap. The cancel listener closes over this dialog, so it
        // closes the one that was just opened.
        final ActionSheetDialog dialog = new ActionSheetDialog(this);
        View.OnClickListener cancel = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        };
        switch (view.getId()) {
            case R.id.iv_head:
                // Editing is enabled only for the camera path; the gallery call below is not given
                // this config.
                final FunctionConfig functionConfig = new FunctionConfig.Builder().setEnableEdit(true).build();
                dialog.builder().setOneButton("拍照", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        GalleryFinal.openCamera(REQUEST_CODE_CAMERA, functionConfig, mOnHanlderResultCallback);
                    }
                }).setTwoButton("从相册选择", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Limited to one picture, which matches the callback's use of only the
                        // first result.
                        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, 1, mOnHanlderResultCallback);
                    }
                }).setCancelButton("取消", cancel).show();
                break;
            case R.id.llay_sex:
                dialog.builder().setOneButton("男", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // 1 and 2 are the same values showSex maps to "男" and "女".
                        presenter.updateSex(1);
                    }
                }).setTwoButton("女", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        presenter.updateSex(2);
                    }
                }).setCancelButton("取消", cancel).show();
                break;
        }
    }

    /**
     * Camera and gallery both hand back one photo, which is uploaded as the new avatar.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Takes the first photo's local path and uploads that file through the presenter.
            presenter.updateAvatar(resultList.get(0).getPhotoPath());
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // GalleryFinal's error text is shown to the user as it is.
            showMessageS(errorMsg);
        }
    };

    @Override
    public void updateAvatarSuccess(String avatar) {
        // The view is updated first, and then the shared user is changed and saved, so the stored
        // user and the screen show the same avatar path.
        showAvatar(avatar);
        UserBean user = MyApplication.user;
        user.setAvatar(avatar);
        // Saved so the new avatar is still there when the user is loaded again.
        SharedPrefsUtil.putUser(this, user);
    }

    @Override
    public void updateSexSuccess(int sex) {
        // Same order as the avatar case: display, then update the shared user, then save it.
        showSex(sex);
        UserBean user = MyApplication.user;
        user.setSex(sex);
        SharedPrefsUtil.putUser(this, user);
    }

    private void showAvatar(String avatar) {
        // Covers both a null and an empty avatar path, showing the bundled default image instead
        // of building a URL.
        if (!TextUtils.isEmpty(avatar)) {
            glideManager.loadHeadByUrl(Url.BASE_HEAD_URL + avatar, ivHead);
        } else {
            ivHead.setImageResource(R.mipmap.head_default);
        }
    }

    /**
     * 1 is male, 2 female, anything else not set.
     */
    private void showSex(int sex) {
        // For example, 2 shows "女", while 0 or -1 shows "未设置".
        tvSex.setText(sex == 1 ? "男" : sex == 2 ? "女" : "未设置");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the presenter is released once the activity's own
        // teardown has finished.
        presenter.onDestory();
    }
}
