/*
 * Fetches a list of entries from lxListUrl once on creation and shows them in a RecyclerView.
 * Tapping an entry passes its link URL to LinkRouter. loadLaxinModes posts the request and, on
 * status 200 with a non-null list, calls bindAdapter, which builds the adapter on first use and
 * installs the item click handler. openLink checks the tapped position against the list before
 * reading its URL. Status 499 logs the user out to the login screen, and other statuses show the
 * server message. A network error is left to the base callback, and an unparsable body is ignored.
 */
package com.galmeto.dripopcircle.business.zfblaxin;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.ZFBLXListBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.route.LinkRouter;
import com.galmeto.dripopcircle.ui.adapter.ZFBLXListAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

public class ZfbLxModeActivity extends BaseActivity {
    public static final String TAG = ZfbLxModeActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recycleview)
    RecyclerView mRecycleView;
    /**
     * Created on the first successful response; later calls reuse it.
     */
    private ZFBLXListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zfb_laxin_mode);
        // Must precede initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
        loadLaxinModes();
    }

    private void initView() {
        tvTitle.setText("支付宝拉新");
        WrapContentLinearLayoutManager llManager = new WrapContentLinearLayoutManager(
                this, RecyclerView.VERTICAL, false);
        mRecycleView.setLayoutManager(llManager);
    }

    private void loadLaxinModes() {
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        // The request carries only the serialized object from BaseRequestBean.getInstance(), with
        // no page number set here.
        String json = GsonUtils.getGson().toJson(baseRequestBean);
        PostRequest<String> postRequest = ((PostRequest) com.lzy.okgo.OkGo.post(ApiUrls.getInstance().lxListUrl).tag(this)).isSpliceUrl(true).upJson(json);
        postRequest.execute(new DialogCallback<String>(this, json) {
            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                ZFBLXListBean baseResponse = GsonUtils.getGson().fromJson(response.body(), ZFBLXListBean.class);
                if (baseResponse == null) {
                    return;
                }
                int code = baseResponse.getStatus();
                switch (code) {
                    case 200:
                        ZFBLXListBean.BodyBean bodyBean = baseResponse.getBody();
                        // A missing body or list leaves the RecyclerView without an adapter, so
                        // nothing is shown.
                        if (bodyBean != null && bodyBean.getLaxinList() != null) {
                            List<ZFBLXListBean.BodyBean.LaxinListBean> lxList = bodyBean.getLaxinList();
                            bindAdapter(lxList);
                        }
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(ZfbLxModeActivity.this, true);
                        break;
                    default:
                        showToast(baseResponse.getMessage());
                        break;
                }
            }
        });
    }

    /**
     * Builds the adapter from the first list it receives. The click handler is set again on each
     * call and closes over the list passed in that call.
     */
    private void bindAdapter(List<ZFBLXListBean.BodyBean.LaxinListBean> list) {
        if (adapter == null) {
            adapter = new ZFBLXListAdapter(R.layout.item_zfblx_list_layout, list);
            mRecycleView.setAdapter(adapter);
        }
        // The lambda's adapter parameter shadows the field of the same name.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            openLink(list, adapter, view, position);
        });
    }

    private void openLink(List list, BaseQuickAdapter adapter, View view, int position) {
        // Guards the index: with 3 entries, position 3 gives 4 > 3 and returns, as does any tap on
        // an empty list.
        if (list.size() == 0 || position + 1 > list.size()) {
            return;
        }
        ZFBLXListBean.BodyBean.LaxinListBean baseBean = (ZFBLXListBean.BodyBean.LaxinListBean) list.get(position);
        String linkUrl = baseBean.getLinkUrl();
        // Entries without a link URL do nothing when tapped.
        if (linkUrl != null) {
            LinkRouter.getInstance().navigate(ZfbLxModeActivity.this, linkUrl, null, null);
        }
    }

    @OnClick(R.id.tv_title)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
        }
    }
}
