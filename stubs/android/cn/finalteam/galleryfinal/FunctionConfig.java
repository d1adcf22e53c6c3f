package cn.finalteam.galleryfinal;

/**
 * Replacement for GalleryFinal's FunctionConfig: the pick is handed to the system picker and
 * camera, which have no preview, edit or crop step of GalleryFinal's, so the options the app
 * sets are accepted and have no effect.
 */
public class FunctionConfig {

    private FunctionConfig() {
    }

    public static class Builder {

        public Builder setEnablePreview(boolean enable) {
            return this;
        }

        public Builder setEnableCamera(boolean enable) {
            return this;
        }

        public Builder setEnableEdit(boolean enable) {
            return this;
        }

        public Builder setCropSquare(boolean crop) {
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig();
        }
    }
}
