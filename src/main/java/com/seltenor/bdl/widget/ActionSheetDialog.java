/*
 * Builds a dialog pinned to the bottom of the screen at full width, with two option buttons and a
 * cancel button, set up through chained calls. builder() must run first, because it creates the
 * Dialog and finds the buttons; a setter, show() or dismiss() called before it would hit a null
 * field. Clicks go straight to the caller's listeners, and nothing here closes the dialog on a
 * click, so a listener that should close it calls dismiss().
 */
package com.seltenor.bdl.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.seltenor.bdl.R;

/**
 * 自定义actionsheet风格的选择dialog
 */
public class ActionSheetDialog {

    private Context context;
    private Dialog dialog;
    private Button mBtnOne, mBtnTwo, mCancel;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {

        // The layout is inflated with a null parent, so the window attributes set below decide the
        // dialog's size and position, not the layout's root params.
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_actionsheet, null);

        mBtnOne = (Button) view.findViewById(R.id.btn_one);
        mBtnTwo = (Button) view.findViewById(R.id.btn_two);
        mCancel = (Button) view.findViewById(R.id.btn_cancel);
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Zero offsets keep the window flush against the bottom edge that the gravity chose.
        lp.x = 0;
        lp.y = 0;
        lp.width = LayoutParams.MATCH_PARENT;
        lp.height = LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        return this;
    }


    /**
     * A null label becomes an empty string, and the listener replaces any earlier one on this
     * button.
     */
    public ActionSheetDialog setOneButton(String oneTxt, final View.OnClickListener clickListener) {
        mBtnOne.setText(oneTxt == null ? "" : oneTxt);
        mBtnOne.setOnClickListener(clickListener);
        return this;
    }

    public ActionSheetDialog setTwoButton(String twoTxt, final View.OnClickListener clickListener) {
        mBtnTwo.setText(twoTxt == null ? "" : twoTxt);
        mBtnTwo.setOnClickListener(clickListener);
        return this;
    }

    public ActionSheetDialog setCancelButton(String name, final View.OnClickListener clickListener) {
        mCancel.setText(name == null ? "" : name);
        mCancel.setOnClickListener(clickListener);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
