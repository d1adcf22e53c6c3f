/*
 * Runs once per process and sets up process-wide libraries: GalleryFinal image picking with a
 * GlideImageLoader, the OkHttpUtils connect timeout, the SMS SDK and sharing platform keys. It
 * then loads the saved user into the static user field. The static fields hold state shared across
 * screens; MainActivity writes NUMBER and reads user.
 */
package com.seltenor.bdl;

import android.app.Application;
import android.content.Context;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.smssdk.SMSSDK;

import com.seltenor.bdl.user.bean.UserBean;
import com.seltenor.bdl.utils.GlideImageLoader;
import com.seltenor.bdl.utils.SharedPrefsUtil;
import com.umeng.socialize.PlatformConfig;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class MyApplication extends Application {

    private Context context;

    /**
     * Cart item count, written by MainActivity.onChangeNumber whenever the badge changes.
     */
    public static int NUMBER = 0;

    /**
     * Null until onCreate finishes; MainActivity treats an id of -1 as logged out.
     */
    public static UserBean user;

    public static String out_trade_no;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        initGalleryFinal(context);
        initOkHttpUtils();
        initSMS();
        initShare();
        // Loaded last, after every library is set up, from shared preferences through
        // SharedPrefsUtil.
        user = SharedPrefsUtil.getUser(context);
    }

    private void initGalleryFinal(Context context) {
        ThemeConfig themeConfig = new ThemeConfig.Builder().build();
        // Turns on preview, camera capture and editing, and crops to a square.
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnablePreview(true)
                .setEnableCamera(true)
                .setEnableEdit(true)
                .setCropSquare(true)
                .build();
        ImageLoader imageLoader = new GlideImageLoader();
        // Animation is off, and edited photos are cached under a fixed external storage folder.
        CoreConfig coreConfig = new CoreConfig.Builder(context, imageLoader, themeConfig)
                .setFunctionConfig(functionConfig)
                .setNoAnimcation(true)
                .setEditPhotoCacheFolder(new File("/sdcard/Bargain/edittemp/"))
                .build();
        GalleryFinal.init(coreConfig);
    }

    private void initOkHttpUtils(){
        // Sets a 6000 ms (six second) connect timeout on the shared OkHttpUtils instance used for
        // every request.
        OkHttpUtils.getInstance().setConnectTimeout(6000, TimeUnit.MILLISECONDS);
    }

    private void initSMS(){
        SMSSDK.initSDK(this, "YOUR_SMSSDK_APP_KEY", "YOUR_SMSSDK_APP_SECRET");
    }

    /**
     * Registers app credentials for two sharing platforms in the Umeng PlatformConfig.
     */
    private void initShare(){
        //微信
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");

        //QQ
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }

}
