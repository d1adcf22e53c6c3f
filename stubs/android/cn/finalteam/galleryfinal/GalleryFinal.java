package cn.finalteam.galleryfinal;

import android.content.Intent;

import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

/**
 * Replacement for GalleryFinal: hands the pick to the system. It starts PickActivity from the
 * CoreConfig's Context, which asks the system gallery (ACTION_GET_CONTENT) or camera
 * (ACTION_IMAGE_CAPTURE) and returns the copied photos' paths to the pending callback.
 */
public class GalleryFinal {

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    private static CoreConfig coreConfig;
    private static OnHanlderResultCallback pendingCallback;

    private GalleryFinal() {
    }

    public static void init(CoreConfig config) {
        coreConfig = config;
    }

    public static void openCamera(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        start(requestCode, 1, true, callback);
    }

    public static void openGalleryMuti(int requestCode, int maxSize, OnHanlderResultCallback callback) {
        if (maxSize <= 0) {
            // Nothing more may be picked (the app passes its remaining room).
            callback.onHanlderFailure(requestCode, "maxSize must be greater than 0");
            return;
        }
        start(requestCode, maxSize, false, callback);
    }

    private static void start(int requestCode, int maxSize, boolean camera, OnHanlderResultCallback callback) {
        pendingCallback = callback;
        Intent intent = new Intent(coreConfig.getContext(), PickActivity.class)
                .putExtra(PickActivity.EXTRA_REQUEST_CODE, requestCode)
                .putExtra(PickActivity.EXTRA_MAX_SIZE, maxSize)
                .putExtra(PickActivity.EXTRA_CAMERA, camera)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        coreConfig.getContext().startActivity(intent);
    }

    /** Hands the pending callback to PickActivity once, so each pick is answered once. */
    static OnHanlderResultCallback takeCallback() {
        OnHanlderResultCallback callback = pendingCallback;
        pendingCallback = null;
        return callback;
    }
}
