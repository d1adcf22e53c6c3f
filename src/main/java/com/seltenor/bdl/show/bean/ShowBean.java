/*
 * Holds one show post from the show list, with its author, counts, like flag, and string lists of
 * photos and thumbnails. ShowPresenter receives a list of these from ResultList.fromJson and hands
 * it to the view unchanged. Accessors read and write fields without validation. The list getters
 * return the stored list itself, so changes made through them alter this object.
 */
package com.seltenor.bdl.show.bean;

import java.util.List;

public class ShowBean {
	private int sd_id;//随笔id
	private String sd_title;//标题
	private String avatar;//用户头像
	private String username;//用户名
	private int sd_userid;//用户id
	private long sd_time;//	时间戳
	private int sd_zan;//点赞次数
	private int sd_ping;//评论次数
	private List<String> sd_photolist;//随笔图片列表
	private int is_zan;//是否点赞
	private List<String> sd_thumbs;//缩略图列表

	public int getSd_ping() {
		return sd_ping;
	}

	public void setSd_ping(int sd_ping) {
		this.sd_ping = sd_ping;
	}

	public int getSd_userid() {
		return sd_userid;
	}

	public void setSd_userid(int sd_userid) {
		this.sd_userid = sd_userid;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String img) {
		this.avatar = img;
	}

	public int getIs_zan() {
		return is_zan;
	}

	public void setIs_zan(int is_zan) {
		this.is_zan = is_zan;
	}

	public long getSd_time() {
		return sd_time;
	}

	public void setSd_time(long sd_time) {
		this.sd_time = sd_time;
	}

	public int getSd_id() {
		return sd_id;
	}

	public void setSd_id(int sd_id) {
		this.sd_id = sd_id;
	}

	public String getSd_title() {
		return sd_title;
	}

	public void setSd_title(String sd_title) {
		this.sd_title = sd_title;
	}

	public int getSd_zan() {
		return sd_zan;
	}

	/**
	 * The parameter name differs from the field, but the value is written to sd_zan.
	 */
	public void setSd_zan(int sd_zhan) {
		this.sd_zan = sd_zhan;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public List<String> getSd_photolist() {
		return sd_photolist;
	}

	public void setSd_photolist(List<String> sd_photolist) {
		this.sd_photolist = sd_photolist;
	}

	public List<String> getSd_thumbs() {
		return sd_thumbs;
	}

	public void setSd_thumbs(List<String> sd_thumbs) {
		this.sd_thumbs = sd_thumbs;
	}
}
