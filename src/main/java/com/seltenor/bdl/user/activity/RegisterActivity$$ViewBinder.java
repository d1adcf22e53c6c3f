/*
 * Connects RegisterActivity to its layout and its click handling. bind looks up each ID, stores
 * the view in its field where one exists, and routes clicks on get-code, agreement text, agreement
 * icon, register and login to the activity's single onClick, which switches on the view ID. It
 * then reads the register string resource into title through the source's context. unbind nulls
 * the nine view fields but leaves title and the click listeners in place.
 */
package com.seltenor.bdl.user.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltenor.bdl.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'");
        target.etMobile = finder.castView(view, R.id.et_mobile, "field 'etMobile'");
        view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
        target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
        view = finder.findRequiredView(source, R.id.et_confirm, "field 'etConfirm'");
        target.etConfirm = finder.castView(view, R.id.et_confirm, "field 'etConfirm'");
        view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
        target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
        // The same view is both stored and given a listener; DebouncingOnClickListener drops
        // clicks that come in quick succession, so a fast double tap reaches onClick once.
        view = finder.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onClick'");
        target.tvGetcode = finder.castView(view, R.id.tv_getcode, "field 'tvGetcode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The invite field and its row are bound even when hidden; setInviteOn shows the row
        // later.
        view = finder.findRequiredView(source, R.id.et_invite, "field 'etInvite'");
        target.etInvite = finder.castView(view, R.id.et_invite, "field 'etInvite'");
        view = finder.findRequiredView(source, R.id.llay_invite, "field 'llayInvite'");
        target.llayInvite = finder.castView(view, R.id.llay_invite, "field 'llayInvite'");
        view = finder.findRequiredView(source, R.id.tv_agree, "field 'tv_agree' and method 'onClick'");
        target.tv_agree = finder.castView(view, R.id.tv_agree, "field 'tv_agree'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_agree, "field 'iv_agree' and method 'onClick'");
        target.iv_agree = finder.castView(view, R.id.iv_agree, "field 'iv_agree'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Register and login have a click handler but no field, so unbind has nothing to clear for
        // them.
        view = finder.findRequiredView(source, R.id.tv_register, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_login, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // title is read from resources at bind time, through the context of whatever the finder
        // binds against.
        Context context = finder.getContext(source);
        Resources res = context.getResources();
        target.title = res.getString(R.string.register);
    }

    @Override public void unbind(T target) {
        target.etMobile = null;
        target.etPassword = null;
        target.etConfirm = null;
        target.etCode = null;
        target.tvGetcode = null;
        target.etInvite = null;
        target.llayInvite = null;
        target.tv_agree = null;
        target.iv_agree = null;
    }
}
