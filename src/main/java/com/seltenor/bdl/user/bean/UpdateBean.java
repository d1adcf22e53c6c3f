/*
 * Plain holder for the answer to an update check. SettingActivity shows upgrade_point as the
 * changelog text, names the download after version_code and passes apk_url on to UpdateDialog.
 */
package com.seltenor.bdl.user.bean;

/**
 * The answer of the update check; apk_url is relative to BASE_HEAD_URL.
 */
public class UpdateBean {
    private int type;
    private int is_update;
    /**
     * An int, so it goes straight into the file name: 7 becomes bargain.7.apk.
     */
    private int version_code;
    private String upgrade_point;
    private String apk_url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIs_update() {
        return is_update;
    }

    public void setIs_update(int is_update) {
        this.is_update = is_update;
    }

    public int getVersion_code() {
        return version_code;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    public String getUpgrade_point() {
        return upgrade_point;
    }

    public void setUpgrade_point(String upgrade_point) {
        this.upgrade_point = upgrade_point;
    }

    public String getApk_url() {
        return apk_url;
    }

    public void setApk_url(String apk_url) {
        this.apk_url = apk_url;
    }
}
