/*
 * Lets the user write a post for a purchased item with up to five pictures, taken by camera or
 * picked from the gallery, then submit it and optionally share it to WeChat Moments. The adapter
 * holds the chosen pictures: tapping a picture removes it, and the add click opens a
 * camera-or-album sheet. Camera and album results come back through mOnHanlderResultCallback.
 * Confirm hands the paths, text and goodsId to the presenter, which replies through
 * addshowSuccess, fileError or contentError.
 */
package com.seltenor.bdl.user.activity;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.seltenor.bdl.R;
import com.seltenor.bdl.base.BaseActivity;
import com.seltenor.bdl.config.Constant;
import com.seltenor.bdl.listener.OnItemClickListener;
import com.seltenor.bdl.user.adapter.NeedShowAdapter;
import com.seltenor.bdl.user.presenter.INeedShowPresenter;
import com.seltenor.bdl.user.presenter.NeedShowPresenter;
import com.seltenor.bdl.user.view.INeedShowView;
import com.seltenor.bdl.widget.ActionSheetDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.util.List;

public class NeedShowActivity extends BaseActivity implements INeedShowView, View.OnClickListener{
    @Bind(R.id.recy_selectImg)
    RecyclerView recySelectImg;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.tv_shareWx)
    TextView tvShareWx;

    private RecyclerView.LayoutManager manager;
    private NeedShowAdapter adapter;
    private INeedShowPresenter presenter;
    /**
     * Item the post is about, read from the goodsId extra; it is -1 if the extra is absent.
     */
    private int goodsId;

    /**
     * The two request codes let the single result callback tell camera results from gallery
     * results.
     */
    private final int REQUEST_CODE_CAMERA = 1000;
    private final int REQUEST_CODE_GALLERY = 1001;

    /**
     * Whether to share after a successful post; it starts on and flips with each tap on tvShareWx.
     */
    private boolean isShare = true;

    @Override
    public int setContent() {
        return R.layout.activity_need_show;
    }

    @Override
    public void onCreate() {
        goodsId = getIntent().getIntExtra("goodsId", -1);
        // Three thumbnails per row.
        manager = new GridLayoutManager(this, 3);
        adapter = new NeedShowAdapter(this);
        recySelectImg.setAdapter(adapter);
        recySelectImg.setLayoutManager(manager);
        setAdapterListener();
        presenter = new NeedShowPresenter(this);

    }

    private void setAdapterListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                adapter.removeItem(position);
            }
        });

        adapter.setOnAddSelectClickListener(new NeedShowAdapter.OnAddSelectClickListener() {
            @Override
            public void onAddClick(View view, int position) {
                final ActionSheetDialog dialog = new ActionSheetDialog(NeedShowActivity.this);
                final FunctionConfig functionConfig = new FunctionConfig.Builder().setEnableEdit(true).build();
                dialog.builder().setOneButton(getResources().getString(R.string.photo), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        GalleryFinal.openCamera(REQUEST_CODE_CAMERA, functionConfig, mOnHanlderResultCallback);
                    }
                }).setTwoButton(getResources().getString(R.string.album), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Asks the gallery for only as many pictures as still fit under five: with
                        // 2 already chosen, the user may pick 3 more.
                        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, 5 - adapter.getSize(), mOnHanlderResultCallback);
                    }
                }).setCancelButton(getResources().getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }).show();
            }
        });
    }

    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (reqeustCode == REQUEST_CODE_CAMERA) {
                // setData returns false when the pictures do not fit, and the user is then told
                // the limit was reached.
                if (!adapter.setData(resultList)) {
                    showMessageS("图片数量已达上限");
                }
            }else if (reqeustCode == REQUEST_CODE_GALLERY) {
                if (!adapter.setData(resultList)) {
                    showMessageS("图片数量已达上限");
                }
            }

        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Below five pictures the library's own error is shown; at five or more the limit
            // message is shown instead.
            showMessageS(adapter.getSize() < 5 ? errorMsg : "图片数量已达上限");
        }
    };

    @Override
    public void initTitle() {
        mTitleBuilder.setTitleText("我要晒单");
    }

    @Override
    @OnClick({R.id.tv_shareWx, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_shareWx:
                if (isShare) {
                    // The icon reflects the state after the flip: show_share_no when sharing is
                    // being turned off, show_share when it is turned back on. setBounds is needed
                    // because setCompoundDrawables draws with the bounds already set on the
                    // drawable.
                    Drawable drawable = getResources().getDrawable(R.mipmap.show_share_no);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvShareWx.setCompoundDrawables(drawable, null, null, null);
                }else {
                    Drawable drawable = getResources().getDrawable(R.mipmap.show_share);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvShareWx.setCompoundDrawables(drawable, null, null, null);
                }
                isShare = !isShare;
                break;
            case R.id.tv_confirm:
                // Checking and sending happen in the presenter; this only gathers the picture
                // paths, the typed text and goodsId.
                presenter.addShow(adapter.getPath(), etContent.getText().toString(), goodsId);
                break;
        }
    }

    @Override
    public void addshowSuccess() {
        // The share uses the post text as both text and title and the first chosen picture as its
        // image, so getPath must hold at least one path here.
        if (isShare) {
            new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withText(etContent.getText().toString())
                    .withTitle(etContent.getText().toString())
                    .withTargetUrl(Constant.SHARE_URL)
                    .withMedia(new UMImage(this, new File(adapter.getPath().get(0))))
                    .setListenerList(new UMShareListener() {
                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            showMessageS("分享成功");
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            showMessageS("分享失败");
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {

                        }
                    }).share();
        }
        // The screen closes whether or not sharing is on, right after any share has been started.
        finish();
    }

    @Override
    public void fileError() {
        showMessageS("请选择图片");
    }

    @Override
    public void contentError() {
        // Flags the text box instead of showing a toast.
        etContent.setError("内容不足10字");
    }
}
