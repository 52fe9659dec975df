/*
 * Shows the merchant's collection channels in a vertical list, fetched once when the screen is
 * created. The request body is the JSON of BaseRequestBean's instance; on status 200 the body's
 * data replaces the adapter's list, 499 logs the user out to the login screen, and any other
 * status shows the server's message as a toast.
 */
package com.galmeto.dripopcircle.business.settting;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.ZfbAccountInfoBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.adapter.RateChannelAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 收款通道: the collection channels of the merchant (zftAccountInfoUrl), each with its check state,
 * opened from the receipt settings (ReceiptSettingActivity).
 */
@Route(path = "/navigateTo/RateChannelActivity")
public class RateChannelActivity extends BaseActivity {

    /**
     * Created with no data; its rows come only from setNewData after a successful load.
     */
    private RateChannelAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate_channel);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("收款通道");
        // The title doubles as the back control: tapping it finishes the activity.
        tvTitle.setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new RateChannelAdapter(R.layout.item_rate_channel_layout, null);
        // Inflated against the list's parent for layout params but not attached; the adapter shows
        // it in place of rows.
        adapter.setEmptyView(getLayoutInflater().inflate(R.layout.notice_empty_view, (ViewGroup) recyclerView.getParent(), false));
        recyclerView.setAdapter(adapter);
        loadChannels();
    }

    private void loadChannels() {
        // This body is plain Gson JSON of the request bean, with no encoder step.
        String json = GsonUtils.getGson().toJson(BaseRequestBean.getInstance());
        OkGo.<String>post(ApiUrls.getInstance().zftAccountInfoUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(json)
                .execute(new DialogCallback<String>(this, json) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ZfbAccountInfoBean bean = GsonUtils.getGson().fromJson(response.body(), ZfbAccountInfoBean.class);
                        if (bean == null) {
                            return;
                        }
                        switch (bean.getStatus()) {
                            case 200:
                                // A 200 with no body leaves the current list, and its empty view,
                                // as they are.
                                if (bean.getBody() != null) {
                                    adapter.setNewData(bean.getBody().getData());
                                }
                                break;
                            case 499:
                                // On 499 the user is logged out and sent to login, with true
                                // passed to AppUtils.
                                AppUtils.logoutAndGoToLogin(RateChannelActivity.this, true);
                                break;
                            default:
                                showToast(bean.getMessage());
                                break;
                        }
                    }
                });
    }
}
