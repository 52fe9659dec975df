/*
 * Reads the passed body once in onCreate, gives its data list to the adapter and its phone to the
 * header text; a missing body yields an empty list and only the phone label.
 */
package com.galmeto.dripopcircle.business.share;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.QueryCustActTakeBean;
import com.galmeto.dripopcircle.ui.adapter.QueryCustActTakeAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;

/**
 * The member's phone and the activities the member signed up for, as ViewDataActivity received
 * them (extra "act_take", QueryCustActTakeBean.BodyBean).
 */
@Route(path = "/navigateTo/ViewDataResultActivity")
public class ViewDataResultActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_data_result);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("报名信息");
        tvTitle.setOnClickListener(v -> finish());
        // Null when the extra is absent; each later use checks for that.
        QueryCustActTakeBean.BodyBean body = (QueryCustActTakeBean.BodyBean) getIntent().getSerializableExtra("act_take");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // A null list is passed through as is, and the adapter then shows the empty view set
        // below.
        QueryCustActTakeAdapter adapter = new QueryCustActTakeAdapter(R.layout.item_cust_act_take_layout, body == null ? null : body.getData());
        // Inflated against the list's parent only to get layout params, without attaching it,
        // because the adapter places the view itself.
        adapter.setEmptyView(getLayoutInflater().inflate(R.layout.notice_empty_view, (ViewGroup) recyclerView.getParent(), false));
        recyclerView.setAdapter(adapter);
        TextView tvPhone = findViewById(R.id.tv_phone);
        // StringUtils.safeText wraps the phone, and a missing body leaves only the label.
        tvPhone.setText("会员手机号：" + (body == null ? "" : StringUtils.safeText(body.getCustPhone())));
    }
}
