/*
 * Builds a form with one labelled input per item. The label becomes both the title and the hint, a
 * flag view marks required fields, and each edit field writes its typed text back into its own
 * item. Because rows are recycled, the text watcher attached to a field is kept in the view's tag
 * and replaced on each bind.
 */
package com.galmeto.dripopcircle.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.YbFormInfoBean;
import com.galmeto.dripopcircle.widget.EditTextField;

import java.util.List;

public class InputInfoAdapter extends BaseQuickAdapter<YbFormInfoBean, BaseViewHolder> {

    public InputInfoAdapter(@LayoutRes int layoutResId, @Nullable List<YbFormInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YbFormInfoBean item) {
        //title
        helper.setText(R.id.tv_title, item.getLabel());
        //input
        EditText etContent = (EditTextField) helper.getView(R.id.edit_content);
        //flag
        TextView textFlag = (TextView)helper.getView(R.id.tv_flag);
        // A must value of 1 shows the required flag and 0 hides it. Both checks test for null
        // before the Integer is unboxed.
        Integer must = item.getMust();
        if(must!=null&&must==1){
            textFlag.setVisibility(View.VISIBLE);
        }else if(must!=null&&must==0){
            textFlag.setVisibility(View.GONE);
        }
        etContent.setHint("请输入"+item.getLabel());
        //add TextChangeListener
        Object oldWatcher = etContent.getTag(R.id.edit_content);
        if (oldWatcher instanceof TextWatcher) {
            etContent.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s!=null){
                    item.setInputInfo(s.toString());
                }
            }
        };
        etContent.addTextChangedListener(watcher);
        etContent.setTag(R.id.edit_content, watcher);
    }
}
