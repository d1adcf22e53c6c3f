package com.zhy.http.okhttp.callback;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Replacement for okhttputils' FileCallBack: writes the response body to destDir/destName
 * (creating destDir), reporting progress (0..1 of the total length, once per percent) on the main thread.
 */
public abstract class FileCallBack extends Callback<File> {

    private final String destDir;
    private final String destName;

    public FileCallBack(String destDir, String destName) {
        this.destDir = destDir;
        this.destName = destName;
    }

    @Override
    public File parseNetworkResponse(Response response) throws Exception {
        ResponseBody body = response.body();
        final long total = body.contentLength();
        File dir = new File(destDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, destName);
        byte[] buf = new byte[8192];
        long done = 0;
        int lastPercent = -1;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                done += n;
                // When the length is unknown (contentLength gives -1), progress stays at 0 here;
                // okhttputils divides by the total anyway.
                final float progress = total > 0 ? done * 1f / total : 0f;
                int percent = (int) (progress * 100);
                if (percent == lastPercent) {
                    continue;
                }
                lastPercent = percent;
                OkHttpUtils.getInstance().getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        inProgress(progress, total);
                    }
                });
            }
        }
        return file;
    }
}
