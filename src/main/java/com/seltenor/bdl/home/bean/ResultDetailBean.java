/*
 * Mutable holder that pairs two lists, rand_list and record_list, each with its own long sum
 * field, alongside the ints goods_price, lucky_number and remainder. Nothing in this class relates
 * the sums, the lists or lucky_number to one another; any such link is left to whoever fills the
 * bean.
 */
package com.seltenor.bdl.home.bean;

import java.util.List;

public class ResultDetailBean {
    private int goods_price;
    /**
     * Both lists are stored and returned as the same object, so a caller that edits a returned
     * list changes the bean's contents; either list is null until set.
     */
    private List<RandListBean> rand_list;
    private long rand_sum_code;
    private List<RecordListBean> record_list;
    private long record_sum_code;
    private int lucky_number;
    private int remainder;

    public int getRemainder() {
        return remainder;
    }

    public void setRemainder(int remainder) {
        this.remainder = remainder;
    }

    public int getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(int goods_price) {
        this.goods_price = goods_price;
    }

    public long getRand_sum_code() {
        return rand_sum_code;
    }

    public void setRand_sum_code(long rand_sum_code) {
        this.rand_sum_code = rand_sum_code;
    }

    public long getRecord_sum_code() {
        return record_sum_code;
    }

    public void setRecord_sum_code(long record_sum_code) {
        this.record_sum_code = record_sum_code;
    }

    public int getLucky_number() {
        return lucky_number;
    }

    public void setLucky_number(int lucky_number) {
        this.lucky_number = lucky_number;
    }

    public List<RandListBean> getRand_list() {
        return rand_list;
    }

    public void setRand_list(List<RandListBean> rand_list) {
        this.rand_list = rand_list;
    }

    public List<RecordListBean> getRecord_list() {
        return record_list;
    }

    public void setRecord_list(List<RecordListBean> record_list) {
        this.record_list = record_list;
    }
}
