/*
 * Bottom sheet that lets the user pick a refund method, offline (type 1) or online (type 2), and
 * reports the pick to the hosting context on confirm. The constructor stores the flag that limits
 * the choice. onCreate reads that flag, then wires the radio group so it updates both the stored
 * type and the description text, then wires the close and confirm buttons. The hosting context
 * must implement ChooseRefundMethodCallback, because the constructor casts it to that interface.
 */
package com.galmeto.dripopcircle.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.callback.ChooseRefundMethodCallback;
import com.lxj.xpopup.core.BottomPopupView;

public class ChooseRefundMethodPop extends BottomPopupView {
    /**
     * Selected method. It starts at 1, so confirming without touching the group reports offline.
     */
    private Integer type = 1;
    private Integer creditBuyRefundFlag;
    ChooseRefundMethodCallback callback;

    public ChooseRefundMethodPop(@NonNull Context context, Integer creditBuyRefundFlag) {
        super(context);
        callback = (ChooseRefundMethodCallback) context;
        this.creditBuyRefundFlag = creditBuyRefundFlag;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        RadioGroup rgRefundMethod = findViewById(R.id.rg_refund_method);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        ImageView ivClose = findViewById(R.id.iv_close);
        RadioButton rbOffLine = findViewById(R.id.rb_offline);
        RadioButton rbOnLine = findViewById(R.id.rb_online);
        TextView tvRefundDes = findViewById(R.id.tv_refund_desc);
        if (creditBuyRefundFlag == null) {
            return;
        }
        String onlineDesc = getResources().getString(R.string.online_refund_desc);
        // A flag value of 2 forces online: offline is disabled, type becomes 2 and the online
        // description switches to the alternate string.
        if (creditBuyRefundFlag == 2) {
            //只能线上退款，不能线下退款
            rbOffLine.setEnabled(false);
            type = 2;
            onlineDesc = getResources().getString(R.string.online_refund_yyf_desc);
        }
        // Effectively final copy, so the lambda below can capture whichever description was chosen
        // above.
        String finalOnlineDesc = onlineDesc;
        rgRefundMethod.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_offline:
                    type = 1;
                    tvRefundDes.setText(getResources().getString(R.string.offline_refund_desc));
                    break;
                case R.id.rb_online:
                    type = 2;
                    tvRefundDes.setText(finalOnlineDesc);
                    break;
            }
        });
        // This runs after the listener is attached, so the simulated click goes through the
        // listener and fills tvRefundDes with finalOnlineDesc.
        if (creditBuyRefundFlag == 2) {
            rbOnLine.performClick();
        }
        ivClose.setOnClickListener(v -> dismiss());
        tvConfirm.setOnClickListener(v -> {
            // Reports the current type, for example 2 after the forced online click, then closes
            // the sheet.
            callback.chooseRefundMethod(type);
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.choose_refund_method_popup;
    }



}
