package com.seltenor.bdl.config;

import android.os.Environment;

/**
 * Fixed values shared by several screens.
 */
public class Constant {
    /**
     * Page that shared links open: the invite landing page of the app's server.
     */
    public static final String SHARE_URL = Url.QRIMAGE;

    /**
     * Folder the downloaded update apk is saved to.
     */
    public static final String UPDATE_PATH = Environment.getExternalStorageDirectory().getPath() + "/Bargain/update/";
}
