/*
 * Connects PayActivity to its layout. bind looks up nine views by id, casts each into the matching
 * field on the target, and routes five clickable views to target.onClick through
 * DebouncingOnClickListener. unbind clears those same nine fields. bind must run after the layout
 * is set and before any field is used.
 */
package com.seltenor.bargain.shop.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltenor.bargain.R;

public class PayActivity$$ViewBinder<T extends PayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local variable is reused for each lookup; each value is consumed before the next
        // lookup overwrites it.
        View view;
        // findRequiredView fails with an error built from the quoted description if the id is
        // absent, so every id here must exist in the layout passed as source.
        view = finder.findRequiredView(source, R.id.iv_select1, "field 'ivSelect1'");
        target.ivSelect1 = finder.castView(view, R.id.iv_select1, "field 'ivSelect1'");
        view = finder.findRequiredView(source, R.id.iv_select2, "field 'ivSelect2'");
        target.ivSelect2 = finder.castView(view, R.id.iv_select2, "field 'ivSelect2'");
        view = finder.findRequiredView(source, R.id.iv_select3, "field 'ivSelect3'");
        target.ivSelect3 = finder.castView(view, R.id.iv_select3, "field 'ivSelect3'");
        view = finder.findRequiredView(source, R.id.iv_select4, "field 'ivSelect4'");
        target.ivSelect4 = finder.castView(view, R.id.iv_select4, "field 'ivSelect4'");
        view = finder.findRequiredView(source, R.id.recy_pay, "field 'recyPay'");
        target.recyPay = finder.castView(view, R.id.recy_pay, "field 'recyPay'");
        view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
        target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
        view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
        target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
        view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
        target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
        view = finder.findRequiredView(source, R.id.tv_redbag, "field 'tvRedbag'");
        target.tvRedbag = finder.castView(view, R.id.tv_redbag, "field 'tvRedbag'");
        // Each of the four payment-method rows and the pay button share one handler,
        // target.onClick, which tells them apart by view id. Debouncing drops a second click that
        // arrives before the first has been dispatched.
        view = finder.findRequiredView(source, R.id.llay_alipay, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llay_wxpay, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llay_balance, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Debouncing the pay button matters most, because a double tap could otherwise start two
        // payment requests.
        view = finder.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llay_redbag, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Sets to null exactly the fields assigned in bind. A new bound field must be added to both
     * methods.
     */
    @Override
    public void unbind(T target) {
        target.ivSelect1 = null;
        target.ivSelect2 = null;
        target.ivSelect3 = null;
        target.ivSelect4 = null;
        target.recyPay = null;
        target.tvNumber = null;
        target.tvMoney = null;
        target.tvBalance = null;
        target.tvRedbag = null;

    }
}
