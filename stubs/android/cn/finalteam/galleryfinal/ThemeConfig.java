package cn.finalteam.galleryfinal;

/**
 * Replacement for GalleryFinal's ThemeConfig: the system picker has its own look, so the
 * theme holds nothing.
 */
public class ThemeConfig {

    private ThemeConfig() {
    }

    public static class Builder {
        public ThemeConfig build() {
            return new ThemeConfig();
        }
    }
}
