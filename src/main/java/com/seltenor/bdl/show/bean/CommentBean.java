/*
 * Holds one comment row decoded from the comment-list response. ShowCommentPresenter builds these
 * with Gson, which fills the private fields by matching JSON keys to field names. Renaming a field
 * therefore stops that key from being read and leaves the field at its default. Getters and
 * setters only read and write the fields, without checks.
 */
package com.seltenor.bdl.show.bean;

public class CommentBean {
    private String sdhf_content;//回复内容
    private String sdhf_username;//	回复人用户名
    private String avatar;//	回复人头像
    private String sdhf_img;//	回复图片
    private int id;// 评论id
    /**
     * Like the other fields, this stays 0 when its key is absent, and string fields stay null.
     */
    private int sdhf_userid;
    /**
     * Kept as a long, so a value beyond the int range still fits.
     */
    private long sdhf_time;
    private int sdhf_id;//被征对用户id
    private String username;//被征对用户名

    public int getSdhf_id() {
        return sdhf_id;
    }

    public void setSdhf_id(int sdhf_id) {
        this.sdhf_id = sdhf_id;
    }

    public long getSdhf_time() {
        return sdhf_time;
    }

    public void setSdhf_time(long sdhf_time) {
        this.sdhf_time = sdhf_time;
    }

    public int getSdhf_userid() {
        return sdhf_userid;
    }

    public void setSdhf_userid(int sdhf_userid) {
        this.sdhf_userid = sdhf_userid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSdhf_img() {
        return sdhf_img;
    }

    public void setSdhf_img(String sdhf_img) {
        this.sdhf_img = sdhf_img;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSdhf_username() {
        return sdhf_username;
    }

    public void setSdhf_username(String sdhf_username) {
        this.sdhf_username = sdhf_username;
    }

    public String getSdhf_content() {
        return sdhf_content;
    }

    public void setSdhf_content(String sdhf_content) {
        this.sdhf_content = sdhf_content;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
