/*
 * Shows a centered dialog for one of three verification outcomes chosen by resultType, each with
 * its own image, text and confirm label: 1 hides the confirm button, 2 offers the
 * pre-authorization path, 3 offers to continue. Confirm reports resultType to the hosting activity
 * through VerifyResultCallback and then dismisses; cancel only dismisses. Any other value leaves
 * the layout's defaults in place.
 */
package com.galmeto.dripopcircle.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.allen.library.SuperButton;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.callback.VerifyResultCallback;
import com.lxj.xpopup.core.CenterPopupView;

public class YyfResultPop extends CenterPopupView {
    VerifyResultCallback callback;
    private Integer resultType;

    public YyfResultPop(@NonNull Context context, @NonNull Integer resultType) {
        super(context);
        // 传入一个Context对象
        this.callback = (VerifyResultCallback) context;
        this.resultType = resultType;
    }

    // 执行初始化操作，比如：findView，设置点击，或者任何你弹窗内的业务逻辑
    @Override
    protected void onCreate() {
        super.onCreate();
        SuperButton sbConfirm = findViewById(R.id.sb_confirm);
        ImageView ivCode = findViewById(R.id.iv_code);
        TextView tvResult = findViewById(R.id.tv_result);
        SuperButton sbCancel = findViewById(R.id.sb_cancel);
        // resultType is unboxed for each comparison, so a null value would throw
        // NullPointerException here.
        if(resultType == 1){
            sbConfirm.setVisibility(GONE);
            ivCode.setImageResource(R.drawable.yyf_failure);
            tvResult.setText(getResources().getText(R.string.yyf_fail));
        }else if (resultType == 2){
            sbConfirm.setText("验证不通过，办理预授权业务");
            ivCode.setImageResource(R.drawable.yyf_auth);
            tvResult.setText(getResources().getText(R.string.yyf_pre_fail));
        }else if (resultType == 3) {
            sbConfirm.setText("验证通过，继续办理月月付");
            ivCode.setImageResource(R.drawable.yyf_suc);
            tvResult.setText(getResources().getText(R.string.yyf_success));
        }

        sbCancel.setOnClickListener(view -> dismiss());

        // resultType 1 never reaches this listener, because its button is hidden.
        sbConfirm.setOnClickListener(view -> {
            // 确定点击回调
            callback.verifyResult(resultType);
            dismiss();
        });
    }

    // 返回自定义弹窗的布局
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_yyf_result_layout;
    }
}
