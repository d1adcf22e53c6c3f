/*
 * Wraps a string in a SpannableStringBuilder and colors one character range with a fixed color
 * parsed from a hex string.
 */
package com.seltenor.bdl.utils;

import android.graphics.Color;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

public class ColorString {
    public static SpannableStringBuilder getRedColorString(String oldString, int start, int end) {
        SpannableStringBuilder totalStrBuilder = new SpannableStringBuilder(oldString);

        ForegroundColorSpan redColorSpan = new ForegroundColorSpan(Color.parseColor("#ed4633"));
        // The range is [start, end): for "Total 15", start 6 and end 8 color "15"; indices outside
        // the text or reversed throw IndexOutOfBoundsException, and EXCLUSIVE_EXCLUSIVE leaves
        // text later inserted at either edge uncolored.
        totalStrBuilder.setSpan(redColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return totalStrBuilder;
    }

}
