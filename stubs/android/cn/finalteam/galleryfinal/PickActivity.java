package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

/**
 * Replacement for GalleryFinal's picker screens: a plain Activity without a layout that asks
 * the system gallery (ACTION_GET_CONTENT, image/*) or camera (ACTION_IMAGE_CAPTURE into a file
 * in the cache dir, handed over through PickFileProvider), copies each returned image into the cache dir, and reports the paths to
 * GalleryFinal's pending callback. A cancelled pick finishes without a callback.
 */
public class PickActivity extends Activity {

    static final String EXTRA_REQUEST_CODE = "galleryfinal.requestCode";
    static final String EXTRA_MAX_SIZE = "galleryfinal.maxSize";
    static final String EXTRA_CAMERA = "galleryfinal.camera";
    private static final String STATE_CAMERA_FILE = "galleryfinal.cameraFile";
    private static final int PICK = 1;

    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString(STATE_CAMERA_FILE);
            cameraFile = path == null ? null : new File(path);
            return;
        }
        Intent request;
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            cameraFile = new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
            request = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, PickFileProvider.uriFor(this, cameraFile))
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            request = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            if (getIntent().getIntExtra(EXTRA_MAX_SIZE, 1) > 1) {
                request.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
        }
        startActivityForResult(request, PICK);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            outState.putString(STATE_CAMERA_FILE, cameraFile.getPath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        GalleryFinal.OnHanlderResultCallback callback = GalleryFinal.takeCallback();
        int appRequestCode = getIntent().getIntExtra(EXTRA_REQUEST_CODE, 0);
        finish();
        if (callback == null || resultCode != RESULT_OK) {
            return;
        }
        List<PhotoInfo> photos = new ArrayList<>();
        try {
            if (cameraFile != null) {
                if (cameraFile.length() > 0) {
                    photos.add(photo(cameraFile));
                }
            } else if (data != null) {
                int maxSize = getIntent().getIntExtra(EXTRA_MAX_SIZE, 1);
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount() && photos.size() < maxSize; i++) {
                        photos.add(photo(copy(clip.getItemAt(i).getUri(), i)));
                    }
                } else if (data.getData() != null) {
                    photos.add(photo(copy(data.getData(), 0)));
                }
            }
        } catch (IOException e) {
            callback.onHanlderFailure(appRequestCode, "cannot read the picked image: " + e.getMessage());
            return;
        }
        if (photos.isEmpty()) {
            callback.onHanlderFailure(appRequestCode, "no image was returned");
        } else {
            callback.onHanlderSuccess(appRequestCode, photos);
        }
    }

    private File copy(Uri uri, int index) throws IOException {
        File file = new File(getCacheDir(), "pick_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("no stream for " + uri);
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        }
        return file;
    }

    private static PhotoInfo photo(File file) {
        PhotoInfo info = new PhotoInfo();
        info.setPhotoPath(file.getAbsolutePath());
        return info;
    }
}
