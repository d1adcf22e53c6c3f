package cn.finalteam.galleryfinal.model;

/**
 * Replacement for GalleryFinal's PhotoInfo: the path of one picked photo.
 */
public class PhotoInfo {

    private String photoPath;

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }
}
