/*
 * Builds the sheet in code. The constructor makes a full-width dialog at the bottom of the screen
 * holding a white vertical column; addSheetItem appends one tappable row per option, and show
 * appends the cancel row and opens the dialog. The dismiss listener and the chosen flag together
 * decide whether the page's file callbacks get a null answer, so setFileCallbacks must be called
 * before show for there to be callbacks to answer.
 */
package com.galmeto.dripopcircle.business.x5Web;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.smtt.sdk.ValueCallback;

/**
 * The sheet a web page's file input opens: one row per way to pick a file (camera, album) and a
 * cancel row, at the bottom of the screen. The page waits on its file callbacks until it is
 * answered: a sheet left without a choice answers them with nothing, so the input can open again.
 */
public class ActionSheetDialog {

    /**
     * Row text colors, as hex strings that Color.parseColor reads in row.
     */
    public enum SheetItemColor {
        Blue("#037BFF");

        private final String color;

        SheetItemColor(String color) {
            this.color = color;
        }

        public String getColor() {
            return color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private final Dialog dialog;
    private final LinearLayout content;
    /**
     * Set by setFileCallbacks; both may stay null, and answerNothing then has nothing to call.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Set when an option row is tapped, before the dismiss, so the dismiss listener leaves the
     * callbacks to that option's listener.
     */
    private boolean chosen;

    public ActionSheetDialog(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Fires for the cancel row, the back key and an outside touch alike, so every way of
        // leaving without an option answers the page.
        dialog.setOnDismissListener(d -> {
            if (!chosen) {
                answerNothing();
            }
        });
    }

    /** The page's file callbacks, answered with nothing if the sheet is left without a choice. */
    public ActionSheetDialog setFileCallbacks(ValueCallback<Uri> uploadMessage, ValueCallback<Uri[]> uploadMessageAboveL) {
        this.uploadMessage = uploadMessage;
        this.uploadMessageAboveL = uploadMessageAboveL;
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, OnSheetItemClickListener listener) {
        // Numbers options from 1 in the order they are added: the first call gets 1, the second
        // gets 2. The cancel row is added only in show, so it never takes a number.
        final int which = content.getChildCount() + 1;
        TextView item = row(strItem, color);
        item.setOnClickListener(v -> {
            chosen = true;
            // Dismisses before calling the listener, so the sheet is gone while the chosen action,
            // such as starting the camera, runs.
            dialog.dismiss();
            listener.onClick(which);
        });
        content.addView(item);
        return this;
    }

    public void show() {
        TextView cancel = row("取消", SheetItemColor.Blue);
        cancel.setOnClickListener(v -> dialog.dismiss());
        content.addView(cancel);
        dialog.show();
    }

    private TextView row(String text, SheetItemColor color) {
        TextView item = new TextView(dialog.getContext());
        item.setText(text);
        item.setTextSize(18);
        item.setTextColor(Color.parseColor(color.getColor()));
        item.setGravity(Gravity.CENTER);
        // Converts 14 dp to pixels; at a density of 3 the padding is 42 px above and below the
        // text.
        int padding = (int) (14 * dialog.getContext().getResources().getDisplayMetrics().density);
        item.setPadding(0, padding, 0, padding);
        return item;
    }

    private void answerNothing() {
        // Each callback is answered with null once and then cleared, so a second dismiss does not
        // answer it again.
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(null);
            uploadMessageAboveL = null;
        }
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }
    }
}
