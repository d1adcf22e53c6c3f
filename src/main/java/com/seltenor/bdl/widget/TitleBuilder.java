/*
 * Configures a shared title bar through chained setters that each return this. Both constructors
 * find the view with id top_title and cache its text and image children, so that bar must already
 * be in the layout when a builder is made. Text and image setters hide their view when given an
 * empty value. The listener setters attach to whichever left or right view is visible when they
 * are called.
 */
package com.seltenor.bdl.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltenor.bdl.R;

public class TitleBuilder {
    private View mTitleView;
    private TextView tv_middle;
    private TextView tv_left;
    private TextView tv_right;
    private ImageView iv_left;
    private ImageView iv_right;
    private TextView tv_number;

    /**
     * The activity's content view must already contain top_title; otherwise mTitleView is null and
     * the first child lookup throws.
     */
    public TitleBuilder(Activity context) {
        this.mTitleView = context.findViewById(R.id.top_title);
        this.tv_left = (TextView) mTitleView.findViewById(R.id.tv_left);
        this.tv_right = (TextView) mTitleView.findViewById(R.id.tv_right);
        this.tv_middle = (TextView) mTitleView.findViewById(R.id.tv_middle);
        this.iv_left = (ImageView) mTitleView.findViewById(R.id.iv_left);
        this.iv_right = (ImageView) mTitleView.findViewById(R.id.iv_right);
        this.tv_number = (TextView) mTitleView.findViewById(R.id.tv_cart_number);
    }
    /**
     * Same lookups as the activity constructor, starting from the given view instead.
     */
    public TitleBuilder(View view) {
        this.mTitleView = view.findViewById(R.id.top_title);
        this.tv_left = (TextView) mTitleView.findViewById(R.id.tv_left);
        this.tv_right = (TextView) mTitleView.findViewById(R.id.tv_right);
        this.tv_middle = (TextView) mTitleView.findViewById(R.id.tv_middle);
        this.iv_left = (ImageView) mTitleView.findViewById(R.id.iv_left);
        this.iv_right = (ImageView) mTitleView.findViewById(R.id.iv_right);
        this.tv_number = (TextView) mTitleView.findViewById(R.id.tv_cart_number);
    }

    public TitleBuilder setBackgroundColor(int color) {
        mTitleView.setBackgroundColor(color);
        return this;
    }

    public TitleBuilder setTitleText(String title) {
        // Null or empty text hides the title; any other text shows it.
        tv_middle.setVisibility(TextUtils.isEmpty(title)?View.GONE:View.VISIBLE);
        tv_middle.setText(title);
        return this;
    }

    public TitleBuilder setLeftText(String leftText) {
        tv_left.setVisibility(TextUtils.isEmpty(leftText)?View.GONE:View.VISIBLE);
        tv_left.setText(leftText);
        return this;
    }

    public TitleBuilder setLeftImage(int resId) {
        // Only a positive resource id shows the image; 0 hides it and also clears the drawable.
        iv_left.setVisibility(resId>0?View.VISIBLE:View.GONE);
        iv_left.setImageResource(resId);
        return this;
    }

    /**
     * Prefers the image, then the text, by their current visibility, so call it after setLeftImage
     * or setLeftText. If neither is visible the listener is dropped, and a later visibility change
     * does not move it.
     */
    public TitleBuilder setLeftListener(View.OnClickListener listener) {
        if(iv_left.getVisibility() == View.VISIBLE) iv_left.setOnClickListener(listener);
        else if(tv_left.getVisibility() == View.VISIBLE) tv_left.setOnClickListener(listener);
        return this;
    }

    public TitleBuilder setRightText(String rightText) {
        tv_right.setVisibility(TextUtils.isEmpty(rightText)?View.GONE:View.VISIBLE);
        tv_right.setText(rightText);
        return this;
    }

    public TitleBuilder setRightImage(int resId) {
        iv_right.setVisibility(resId>0?View.VISIBLE:View.GONE);
        iv_right.setImageResource(resId);
        return this;
    }

    /**
     * Same rule as setLeftListener, applied to the right side.
     */
    public TitleBuilder setRightListener(View.OnClickListener listener) {
        if(iv_right.getVisibility() == View.VISIBLE) iv_right.setOnClickListener(listener);
        else if(tv_right.getVisibility() == View.VISIBLE) tv_right.setOnClickListener(listener);
        return this;
    }

    public TitleBuilder setNumber(int number) {
        // Zero hides the badge; any other value, negatives included, is shown as its decimal text,
        // so 3 shows "3".
        tv_number.setVisibility(number == 0 ? View.GONE:View.VISIBLE);
        tv_number.setText(String.valueOf(number));
        return this;
    }

    /**
     * Parses the badge text back to an int. It returns 0 after setNumber(0), because the text is
     * still written while hidden, and throws NumberFormatException if the text is not an integer.
     */
    public int getNumber() {
        return Integer.parseInt(tv_number.getText().toString());
    }
}
