/*
 * Plain data holder for one purchased item: the constructor sets the title, period number (qishu)
 * and buy count, while uid, goods_sid and goods_id stay 0 until their setters run.
 */
package com.seltenor.bdl.shop.bean;

/**
 * 生成并支付成功的商品Bean对象
 */
public class PaySuccessBean {

	private int uid; // 用户ID
	private String title; // 商品名
	private int qishu; // 第几期
	private int buy_num; // 购买数量

	/**
	 * No constructor sets these; they are filled only through the setters.
	 */
	private int goods_sid;
	private int goods_id;

	public PaySuccessBean(String title, int qishu, int buy_num) {
		this.title = title;
		this.qishu = qishu;
		this.buy_num = buy_num;
	}

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getQishu() {
		return qishu;
	}

	public void setQishu(int qishu) {
		this.qishu = qishu;
	}

	public int getBuy_num() {
		return buy_num;
	}

	public void setBuy_num(int buy_num) {
		this.buy_num = buy_num;
	}

	public int getGoods_sid() {
		return goods_sid;
	}

	public void setGoods_sid(int goods_sid) {
		this.goods_sid = goods_sid;
	}

	public int getGoods_id() {
		return goods_id;
	}

	public void setGoods_id(int goods_id) {
		this.goods_id = goods_id;
	}
}
