package com.seltenor.bdl.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows toasts through one Toast, so a new message replaces the one still on screen.
 */
public class TosUtil {
    private static Toast toast;

    public static void showToast(Context context, String msg, int duration) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), msg, duration);
        toast.show();
    }
}
