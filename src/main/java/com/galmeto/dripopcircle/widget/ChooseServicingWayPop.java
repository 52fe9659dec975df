/*
 * Bottom sheet for choosing who pays the service fee: customer pay reports 0 and merchant pay
 * reports 1 to the hosting context, which must implement ChooseServicingWayCallback because the
 * constructor casts it. There is no confirm button, so a selection reports and dismisses at once.
 * The close icon dismisses without reporting.
 */
package com.galmeto.dripopcircle.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.callback.ChooseServicingWayCallback;
import com.lxj.xpopup.core.BottomPopupView;

public class ChooseServicingWayPop extends BottomPopupView {

    private Integer type = 0;

    ChooseServicingWayCallback callback;

    public ChooseServicingWayPop(@NonNull Context context, Integer isSellerFee) {
        super(context);
        callback = (ChooseServicingWayCallback) context;
        // A null argument keeps the default of 0.
        if (isSellerFee != null) {
            this.type = isSellerFee;
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        RadioGroup rgServicingWay = findViewById(R.id.rg_servicing_way);
        ImageView ivClose = findViewById(R.id.iv_close);

        // Only a change of checked button fires this listener, so tapping the option that is
        // already checked reports nothing.
        rgServicingWay.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_customer_pay:
                    type = 0;
                    callback.chooseWay(type);
                    dismiss();
                    break;
                case R.id.rb_merchant_pay:
                    type = 1;
                    callback.chooseWay(type);
                    dismiss();
                    break;
            }
        });

        ivClose.setOnClickListener(v -> dismiss());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_select_servicing_way;
    }
}
