package cn.finalteam.galleryfinal;

import android.content.Context;

import java.io.File;

/**
 * Replacement for GalleryFinal's CoreConfig: keeps the Context the picker is started from.
 * The system picker draws its own thumbnails and makes no edits, so the image loader, theme,
 * function config, animation flag and edit cache folder are accepted and not used.
 */
public class CoreConfig {

    private final Context context;

    private CoreConfig(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context, ImageLoader imageLoader, ThemeConfig themeConfig) {
            this.context = context;
        }

        public Builder setFunctionConfig(FunctionConfig functionConfig) {
            return this;
        }

        public Builder setNoAnimcation(boolean noAnimation) {
            return this;
        }

        public Builder setEditPhotoCacheFolder(File folder) {
            return this;
        }

        public CoreConfig build() {
            return new CoreConfig(context);
        }
    }
}
