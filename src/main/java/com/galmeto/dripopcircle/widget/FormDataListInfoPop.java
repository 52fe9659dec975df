/*
 * Centered popup that lists form fields in a RecyclerView. When the agree button is pressed, it
 * checks each row and then hands the whole list to the hosting context through InputInfoCallback.
 * Rows are read back from the adapter, so the values checked are the ones held in the adapter's
 * data. Checking stops at the first failing row with a toast, and nothing is submitted. This class
 * never dismisses itself, even after a successful submit.
 */
package com.galmeto.dripopcircle.widget;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import common.ui.toast.ToastHelper;

import com.allen.library.SuperButton;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.YbFormInfoBean;
import com.galmeto.dripopcircle.callback.InputInfoCallback;
import com.galmeto.dripopcircle.ui.adapter.InputInfoAdapter;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.List;

public class FormDataListInfoPop extends CenterPopupView {

    private InputInfoCallback inputInfoCallback;
    private List<YbFormInfoBean> ybFormList;

    private InputInfoAdapter adapter;

    public FormDataListInfoPop(@NonNull Context context, List<YbFormInfoBean> ybFormList) {
        super(context);
        // The hosting context must implement InputInfoCallback, because it is cast here.
        inputInfoCallback = (InputInfoCallback) context;
        this.ybFormList = ybFormList;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        SuperButton sbAgree = findViewById(R.id.sb_agree);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        adapter = new InputInfoAdapter(R.layout.view_input_info, ybFormList);
        rv.setAdapter(adapter);
        sbAgree.setOnClickListener(v -> {
            List<YbFormInfoBean> data = adapter.getData();
            for (int i = 0; i < data.size(); i++) {
                //key
                String key;
                //输入信息
                String input;
                YbFormInfoBean info = data.get(i);
                key = info.getKey();
                input = info.getInputInfo();
                // A row without a key ends the whole check silently, so no callback is made.
                if (TextUtils.isEmpty(key)) {
                    return;
                }
                //是否必输
                Integer must;

                //正则表达式
                String regex;

                must = info.getMust();
                regex = info.getRegex();

                // Only rows whose must equals 1 are checked; all other rows pass with whatever
                // input they hold.
                if (must != null && must == 1) {
                    // Input that is blank after trimming counts as empty, so "   " shows a toast
                    // of the label followed by "不可为空".
                    if (input == null || TextUtils.isEmpty(input.trim())) {
                        ToastHelper.show(info.getLabel() + "不可为空");
                        return;
                    }
                    if (!TextUtils.isEmpty(regex)) {
                        // The regex is matched against the trimmed input and must match all of it,
                        // as String.matches requires. For example, the regex "\\d{11}" rejects
                        // "1380" and shows the row's message.
                        if (!input.trim().matches(regex)) {
                            ToastHelper.show(info.getMessage());
                            return;
                        }
                    }

                }
            }
            // Reached only when every row has passed.
            inputInfoCallback.input(adapter.getData());
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_save_list_info;
    }
}
