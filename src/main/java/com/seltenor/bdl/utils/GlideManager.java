/*
 * Wraps Glide image loading around one stored Context. Each method starts a request with
 * Glide.with(context), sets placeholder and error images from app resources, and loads a URL or
 * File into an ImageView. The URL methods and loadReszImageByFile enable full disk caching, and
 * loadHeadByUrl swaps the default image for a head image. The constructors differ only in
 * parameter type.
 */
package com.seltenor.bdl.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.seltenor.bdl.R;

import java.io.File;

public class GlideManager {
    private Context context;

    /**
     * All three constructors store the argument in the same Context field, so every load calls
     * Glide.with(Context) whichever overload built the object.
     */
    public GlideManager(Context context) {
        this.context = context;
    }

    public GlideManager(Activity context) {
        this.context = context;
    }
    public GlideManager(FragmentActivity context) {
        this.context = context;
    }

    /**
     * dontAnimate shows the result without Glide's transition; DiskCacheStrategy.ALL keeps both
     * the downloaded source and the transformed result on disk, so a repeat load of the same URL
     * can skip the network.
     */
    public void loadImageByUrl(String url, ImageView view){
        Glide.with(context)
                .load(url)
                .dontAnimate()
                .placeholder(R.mipmap.image_default)
                .error(R.mipmap.image_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(view);
    }

    public void loadHeadByUrl(String url, ImageView view){
        Glide.with(context)
                .load(url)
                .dontAnimate()
                .placeholder(R.mipmap.head_default)
                .error(R.mipmap.head_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(view);
    }
    /**
     * override fixes the decode size in pixels instead of using the view's measured size; unlike
     * loadImageByUrl this does not call dontAnimate.
     */
    public void loadReszImageByUrl(String url, ImageView view,int width,int height){
        Glide.with(context)
                .load(url)
                .placeholder(R.mipmap.image_default)
                .error(R.mipmap.image_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(width,height)
                .into(view);
    }
    /**
     * No disk cache strategy is set here, so Glide's default applies. The anonymous SimpleTarget,
     * built without a size, requests the original image size and sets the drawable itself once it
     * is ready; placeholder and error images go to the target's own callbacks, which this class
     * does not override.
     */
    public void loadImageByFile(File file,ImageView view){
        Glide.with(context)
                .load(file)
                .placeholder(R.mipmap.image_default)
                .error(R.mipmap.image_default)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        view.setImageDrawable(resource);
                    }
                });
    }

    public void loadReszImageByFile(File file,ImageView view,int width,int height){
        Glide.with(context)
                .load(file)
                .placeholder(R.mipmap.image_default)
                .error(R.mipmap.image_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(width,height)
                .into(view);
    }
}
