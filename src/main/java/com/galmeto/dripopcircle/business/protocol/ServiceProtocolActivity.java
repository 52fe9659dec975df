/*
 * Shows the user's product service contracts in a list and opens a chosen one on the web page
 * route. onCreate binds the views, and initView sets up an adapter that starts empty with an empty
 * view. loadContracts then posts the shared request bean as JSON and fills the adapter when the
 * status is 200. A 499 status logs the user out to the login screen, and any other status shows
 * the server's message. Tapping an item routes its sign URL, or its download URL when no sign URL
 * exists, to the web activity; tapping the title closes the screen.
 */
package com.galmeto.dripopcircle.business.protocol;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.ContractListBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.adapter.ServiceProtocolAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

@Route(path = "/navigateTo/ServiceProtocolActivity")
public class ServiceProtocolActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ServiceProtocolAdapter adapter;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_protocol);
        ButterKnife.bind(this);
        initView();
        loadContracts();
    }

    private void initView() {
        tvTitle.setText("产品服务合同");
        // Inflated with the list's parent only as the reference for layout params, not attached;
        // the adapter shows it whenever its data is empty.
        View emptyView = getLayoutInflater().inflate(R.layout.notice_empty_view, (ViewGroup) recyclerView.getParent(), false);
        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Starts with null data, so the empty view stays visible until a successful response
        // arrives.
        adapter = new ServiceProtocolAdapter(R.layout.item_service_protocol_layout, null);
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            openContract(adapter1,view, position);
        });

    }

    private void loadContracts() {
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        String toJson = GsonUtils.getGson().toJson(baseRequestBean);
        // tag(this) ties the request to this activity so it can be found and cancelled by that
        // tag.
        PostRequest<String> request = OkGo.<String>post(ApiUrls.getInstance().userContractListUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(toJson);
        // DialogCallback also receives the request JSON; onError does nothing beyond the
        // callback's own handling.
        request.execute(new DialogCallback<String>(this,toJson) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                ContractListBean contractListBean = GsonUtils.getGson().fromJson(response.body(), ContractListBean.class);
                // Gson returns null for an empty body, and then the list is left as it was.
                if (contractListBean == null)
                    return;
                switch (contractListBean.getStatus()) {
                    case 200:
                        ContractListBean.BodyBean bodyBean = contractListBean.getBody();
                        // setNewData replaces the adapter's whole data set, so each load shows
                        // only the latest list.
                        adapter.setNewData(bodyBean.getProductList());
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(ServiceProtocolActivity.this,true);
                        break;
                    default:
                        showToast(contractListBean.getMessage());
                        break;
                }
            }
        });
    }


    private void openContract(BaseQuickAdapter adapter1, View view, int position) {
        // Reads from the adapter field, not the adapter1 argument; getItem returns null for an
        // out-of-range position, so the early return also covers that case.
        ContractListBean.BodyBean.ItemsBean itemsBean = adapter.getItem(position);
        if (itemsBean == null)
            return;
        // Prefer the signed contract, fall back to the download link
        String linkUrl = TextUtils.isEmpty(itemsBean.getSignUrl()) ? itemsBean.getDownloadUrl() : itemsBean.getSignUrl();
        // Example: signUrl "" and downloadUrl "d" route "d"; when both are empty, nothing opens.
        if (TextUtils.isEmpty(linkUrl))
            return;
        ARouter.getInstance()
                .build("/navigateTo/activityWebActivity")
                .withString("linkUrl",linkUrl)
                .navigation();
    }

    /**
     * Only the title is wired here; a tap on it closes this screen.
     */
    @OnClick({R.id.tv_title})
    public void onViewClicked() {
        finish();
    }
}
