package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Stand-in for the Umeng share SDK (not rebuilt): no share platform is installed here, so
 * share() and open() tell the listeners, on the main thread, that the platform is not
 * installed (open() names the first platform of the display list). The content is not kept.
 */
public class ShareAction {

    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private UMShareListener[] listeners = new UMShareListener[0];

    public ShareAction(Activity activity) {
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction withTitle(String title) {
        return this;
    }

    public ShareAction withTargetUrl(String url) {
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction setListenerList(UMShareListener... listeners) {
        this.listeners = listeners;
        return this;
    }

    public void share() {
        notInstalled(platform);
    }

    public void open() {
        notInstalled(displayList.length > 0 ? displayList[0] : null);
    }

    private void notInstalled(final SHARE_MEDIA target) {
        final UMShareListener[] targets = listeners;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (UMShareListener listener : targets) {
                    listener.onError(target, new Throwable(target + " is not installed"));
                }
            }
        });
    }
}
