/*
 * Shows a two-button confirmation dialog whose title, body and button text, background and
 * visibility are set through chained setters that each return the same dialog. The constructor
 * inflates the layout and looks up every view, so any setter can be called right after
 * construction. Clicks on either button go through onClick to the SelectListener last registered,
 * and nothing happens if none is set. Back press and outside touches cannot close it, and no click
 * handler here calls dismiss, so closing it is left to the caller.
 */
package com.galmeto.dripopcircle.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.galmeto.dripopcircle.R;

public class CommonDialog extends Dialog implements View.OnClickListener {
    private TextView agreeButton;
    private TextView contentView;
    /**
     * Null until setOnSelectListener is called, so onClick checks it before each callback.
     */
    private SelectListener listener;
    private TextView refuseButton;
    private TextView titleView;

    public interface SelectListener {
        void onRefuse();

        void onAgree();
    }

    public CommonDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        setContentView(R.layout.dialog_common);

        // 初始化视图
        this.titleView = findViewById(R.id.tv_title);
        this.contentView = findViewById(R.id.tv_content);
        this.refuseButton = findViewById(R.id.tv_refuse);
        this.agreeButton = findViewById(R.id.tv_agree);

        // 设置点击监听
        this.refuseButton.setOnClickListener(this);
        this.agreeButton.setOnClickListener(this);

        // 允许 contentView 中的链接可点击
        contentView.setMovementMethod(LinkMovementMethod.getInstance());

        // 设置 Dialog 不可取消
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public CommonDialog setAgreeBackground(Drawable drawable) {
        this.agreeButton.setBackground(drawable);
        return this;
    }

    public CommonDialog setAgreeBackgroundResource(@DrawableRes int resId) {
        this.agreeButton.setBackgroundResource(resId);
        return this;
    }

    public CommonDialog setAgreeText(CharSequence charSequence) {
        this.agreeButton.setText(charSequence);
        return this;
    }

    public CommonDialog setAgreeVisibility(int visibility) {
        this.agreeButton.setVisibility(visibility);
        return this;
    }

    public CommonDialog setContentText(CharSequence charSequence) {
        this.contentView.setText(charSequence);
        return this;
    }

    /**
     * Replaces any earlier listener; passing null makes both buttons do nothing.
     */
    public CommonDialog setOnSelectListener(SelectListener selectListener) {
        this.listener = selectListener;
        return this;
    }

    public CommonDialog setRefuseBackground(Drawable drawable) {
        this.refuseButton.setBackground(drawable);
        return this;
    }

    public CommonDialog setRefuseBackgroundResource(@DrawableRes int resId) {
        this.refuseButton.setBackgroundResource(resId);
        return this;
    }

    public CommonDialog setRefuseText(CharSequence charSequence) {
        this.refuseButton.setText(charSequence);
        return this;
    }

    public CommonDialog setRefuseVisibility(int visibility) {
        this.refuseButton.setVisibility(visibility);
        return this;
    }

    public CommonDialog setTitleVisibility(int visibility) {
        this.titleView.setVisibility(visibility);
        return this;
    }

    public CommonDialog setTitleText(String title) {
        this.titleView.setText(title);
        return this;
    }

    @Override
    public void onClick(View view) {
        // The dialog is the one click listener for both buttons, so the view id decides which
        // callback runs.
        int id = view.getId();
        if (id == R.id.tv_refuse) {
            if (this.listener != null) {
                this.listener.onRefuse();
            }
        } else if (id == R.id.tv_agree && this.listener != null) {
            this.listener.onAgree();
        }
    }
}
