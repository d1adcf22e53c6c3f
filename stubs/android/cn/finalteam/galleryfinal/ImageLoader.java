package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import cn.finalteam.galleryfinal.widget.GFImageView;

/**
 * Replacement for GalleryFinal's ImageLoader: the interface the app implements to load
 * thumbnails. The system picker draws its own thumbnails, so nothing here calls it.
 */
public interface ImageLoader {

    void displayImage(Activity activity, String path, GFImageView imageView, Drawable defaultDrawable,
                      int width, int height);

    void clearMemoryCache();
}
