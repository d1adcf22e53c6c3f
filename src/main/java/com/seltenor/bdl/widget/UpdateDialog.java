/*
 * Downloads a file, shows its progress and then offers the file to the package installer. The
 * relative url and the file name come from the starting intent's "url" and "name" extras. The
 * download starts in onCreate and writes into Constant.UPDATE_PATH under that name. It finishes
 * the activity on error or after launching the installer. The call is kept in a field so cancel
 * and onDestroy can stop it.
 */
package com.seltenor.bdl.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltenor.bdl.R;
import com.seltenor.bdl.config.Constant;
import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.utils.TosUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;

import okhttp3.Call;

public class UpdateDialog extends Activity {


    @Bind(R.id.tv_progress)
    TextView tvProgress;
    @Bind(R.id.progress)
    ProgressBar progress;
    private String url;
    private String name;
    private RequestCall call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_dialog);
        ButterKnife.bind(this);
        url = getIntent().getStringExtra("url");
        name = getIntent().getStringExtra("name");
        // The extra is appended to Url.BASE_HEAD_URL, so it must be a path relative to that base;
        // a missing extra appends the text "null".
        call = OkHttpUtils.get().url(Url.BASE_HEAD_URL + url).build();
        Log.d("TAG", Url.BASE_HEAD_URL + url);
        call.execute(new FileCallBack(Constant.UPDATE_PATH, name) {
            @Override
            public void inProgress(float pro, long total) {
                // pro is a fraction from 0 to 1; 0.375 becomes 37 for both the bar and the label,
                // since the cast truncates.
                progress.setProgress((int) (pro * 100));
                tvProgress.setText(((int) (pro * 100)) + "%");
            }

            @Override
            public void onError(Call call, Exception e) {
                Log.e("TAG", "" + e.getMessage());
                TosUtil.showToast(UpdateDialog.this, "下载失败", Toast.LENGTH_SHORT);
                finish();
            }

            @Override
            public void onResponse(File response) {
                Log.e("TAG", "onResponse :" + response.getAbsolutePath());
                // Hand the downloaded APK to the system installer
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_VIEW);
                // The MIME type marks the file as an Android package, so the system routes it to
                // the package installer.
                intent.setDataAndType(Uri.fromFile(response), "application/vnd.android.package-archive");
                startActivity(intent);
                finish();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Back closes the dialog too, so the download is cancelled here as well.
        if (call != null) call.cancel();
    }

    @OnClick(R.id.tv_cancel)
    public void onClick() {
        if (call != null) call.cancel();
        finish();
    }
}
