package com.wx.wheelview.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for WheelView's WheelViewDialog ("pick one of a list"): a dialog built in code
 * with a title, a single-choice ListView that starts at the selection, and a button that
 * reports the chosen index and item to the listener and dismisses.
 */
public class WheelViewDialog {

    public interface OnDialogItemClickListener {
        void onItemClick(int position, String s);
    }

    private final Context context;
    private String title;
    private List<String> items = new ArrayList<>();
    private String buttonText = "确定";
    private int selection;
    private int buttonSize;
    private int style = Color.BLACK;
    private int count = 5;
    private OnDialogItemClickListener listener;

    public WheelViewDialog(Context context) {
        this.context = context;
    }

    public WheelViewDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public WheelViewDialog setItems(List<String> items) {
        this.items = items;
        return this;
    }

    public WheelViewDialog setButtonText(String text) {
        this.buttonText = text;
        return this;
    }

    public WheelViewDialog setSelection(int selection) {
        this.selection = selection;
        return this;
    }

    public WheelViewDialog setButtonSize(int sp) {
        this.buttonSize = sp;
        return this;
    }

    public WheelViewDialog setDialogStyle(int color) {
        this.style = color;
        return this;
    }

    public WheelViewDialog setCount(int count) {
        this.count = count;
        return this;
    }

    public WheelViewDialog setOnDialogItemClickListener(OnDialogItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(18);
        titleView.setTextColor(style);
        titleView.setGravity(Gravity.CENTER);
        int pad = Math.round(12 * density);
        titleView.setPadding(pad, pad, pad, pad);
        root.addView(titleView);

        final ListView list = new ListView(context);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, items));
        if (selection >= 0 && selection < items.size()) {
            list.setItemChecked(selection, true);
            list.setSelection(selection);
        }
        // "count" rows are visible at once, as on the wheel.
        root.addView(list, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, Math.round(count * 48 * density)));

        Button button = new Button(context);
        button.setText(buttonText);
        button.setTextColor(style);
        if (buttonSize > 0) {
            button.setTextSize(buttonSize);
        }
        root.addView(button, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        final AlertDialog dialog = new AlertDialog.Builder(context).setView(root).create();
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                int position = list.getCheckedItemPosition();
                // If no row is checked, because the selection was out of range and no row was
                // tapped, the listener is not called; the library's wheel always has a current
                // item, and its button reports that item.
                if (listener != null && position != AdapterView.INVALID_POSITION) {
                    listener.onItemClick(position, items.get(position));
                }
            }
        });
        dialog.show();
    }
}
