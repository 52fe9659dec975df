/*
 * Shows a centered XPopup dialog with one example photo and three sample photos for an ID card
 * upload. The image set is chosen by the type given at construction, and the single button closes
 * the popup.
 */
package com.galmeto.dripopcircle.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.galmeto.dripopcircle.R;
import com.lxj.xpopup.core.CenterPopupView;

public class IDCardUploadExpPop extends CenterPopupView {
    /**
     * 1 selects the head-side image set and 2 the emblem-side set; any other value leaves whatever
     * images the layout itself defines.
     */
    private int type;
    public IDCardUploadExpPop(@NonNull Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.idcard_upload_exp_pop;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView iv_example =  findViewById(R.id.iv_example);
        ImageView iv1 = findViewById(R.id.iv1);
        ImageView iv2 = findViewById(R.id.iv2);
        ImageView iv3 = findViewById(R.id.iv3);
        View sb_set = findViewById(R.id.sb_set);
        // The button only closes the popup; it starts no upload or other action.
        sb_set.setOnClickListener(v -> dismiss());

        if (type == 1) {
            iv_example.setImageResource(R.drawable.id_head_exemple);
            iv1.setImageResource(R.drawable.id_head_imperfect);
            iv2.setImageResource(R.drawable.id_head_blur);
            iv3.setImageResource(R.drawable.id_head_light);
        }
        if (type == 2) {
            iv_example.setImageResource(R.drawable.id_emblem_exp);
            iv1.setImageResource(R.drawable.id_emblem_imperfect);
            iv2.setImageResource(R.drawable.id_emblem_blur);
            iv3.setImageResource(R.drawable.id_emblem_light);
        }

    }

}
