package com.gc.materialdesign.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Replacement for MaterialDesign's widgets.Dialog: an android.app.Dialog built in code with a
 * title, a message, an accept button ("确定") and an optional cancel button. A button click runs
 * its listener and dismisses the dialog.
 */
public class Dialog extends android.app.Dialog {

    private final LinearLayout buttons;
    private final Button buttonAccept;
    private Button buttonCancel;
    private View.OnClickListener onAcceptButtonClickListener;
    private View.OnClickListener onCancelButtonClickListener;

    public Dialog(Context context, String title, String message) {
        super(context);
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        int pad = dp(context, 20);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        root.addView(titleView);

        TextView messageView = new TextView(context);
        messageView.setText(message);
        messageView.setTextSize(15);
        messageView.setPadding(0, pad / 2, 0, pad / 2);
        root.addView(messageView);

        buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        root.addView(buttons, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        buttonAccept = new Button(context);
        buttonAccept.setText("确定");
        buttonAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onAcceptButtonClickListener != null) {
                    onAcceptButtonClickListener.onClick(v);
                }
            }
        });
        buttons.addView(buttonAccept);

        setContentView(root);
    }

    public void addCancelButton(String text) {
        if (buttonCancel == null) {
            buttonCancel = new Button(getContext());
            buttonCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (onCancelButtonClickListener != null) {
                        onCancelButtonClickListener.onClick(v);
                    }
                }
            });
            buttons.addView(buttonCancel, 0);
        }
        buttonCancel.setText(text);
    }

    public Button getButtonAccept() {
        return buttonAccept;
    }

    public void setOnAcceptButtonClickListener(View.OnClickListener listener) {
        this.onAcceptButtonClickListener = listener;
    }

    public void setOnCancelButtonClickListener(View.OnClickListener listener) {
        this.onCancelButtonClickListener = listener;
    }

    private static int dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
