/*
 * Fetches a list of entries and opens an entry's link when its row is tapped. The title comes from
 * the "title" intent extra, with a fixed fallback when that extra is empty. loadData posts the
 * base request: a 200 reply with a non-null list goes to showList, 499 logs out, and other
 * statuses show the server message. showList creates the adapter once and rebinds the row-click
 * listener to the latest list on each call. openLink checks the position against that list before
 * passing the URL to LinkRouter.
 */
package com.galmeto.dripopcircle.business.jdlx;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

public class JDLxListActivity extends BaseActivity {
    public static final String TAG = JDLxListActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;


    private ZFBLXListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jdlx_list);
        ButterKnife.bind(this);
        initView();
        loadData();
    }

    @OnClick({R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
        }
    }

    private void initView() {
        // If the extra is absent, this returns null, and isEmpty treats null as empty, so the
        // fallback title is used.
        String title = (String) getIntent().getSerializableExtra("title");
        if (TextUtils.isEmpty(title)) {
            tvTitle.setText("京东商场拉新");
        } else {
            tvTitle.setText(title);
        }
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecycleView.setLayoutManager(linearLayoutManager);
    }

    /**
     * 加载列表目录
     */
    private void loadData() {
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        String json = GsonUtils.getGson().toJson(requestBean);
        PostRequest<String> requestCall = OkGo.<String>post(ApiUrls.getInstance().jdWebLxListUrl)
                .tag(this).isSpliceUrl(true).upJson(json);
        requestCall.execute(new DialogCallback<String>(this, json) {
            @Override
            public void onSuccess(Response<String> response) {
                String responseJson = response.body();
                // A null bean, such as one from an empty body, leaves the screen unchanged.
                ZFBLXListBean bean = GsonUtils.getGson().fromJson(responseJson, ZFBLXListBean.class);
                if (bean == null) {
                    return;
                }
                int code = bean.getStatus();
                switch (code) {
                    case 200:
                        ZFBLXListBean.BodyBean bodyBean = bean.getBody();
                        // A missing body or list ends onSuccess, so the list keeps whatever it
                        // showed before.
                        if (bodyBean == null || bodyBean.getLaxinList() == null) {
                            return;
                        }
                        showList(bodyBean.getLaxinList());
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(JDLxListActivity.this,true);
                        break;
                    default:
                        showToast(bean.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Error handling is left entirely to DialogCallback.
                super.onError(response);
            }
        });
    }

    /**
     * The adapter is built from the first list only. The click listener is replaced on every call
     * and captures this call's list, so openLink checks positions against the newest list.
     */
    private void showList(List<ZFBLXListBean.BodyBean.LaxinListBean> mList) {
        if (adapter == null) {
            adapter = new ZFBLXListAdapter(R.layout.item_jdlx_list_layout, mList);
            mRecycleView.setAdapter(adapter);
        }
        adapter.setOnItemClickListener((BaseQuickAdapter baseQuickAdapter, View view, int i) -> openLink(mList, baseQuickAdapter, view, i));
    }

    /**
     * 打开所点条目的链接
     */
    private void openLink(List mList, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // position + 1 > size means position >= size. With 3 items, positions 0 to 2 pass.
        if (mList.size() == 0 || position + 1 > mList.size()) {
            return;
        }
        // The cast is needed because openLink takes a raw List.
        String jumpUrl = ((ZFBLXListBean.BodyBean.LaxinListBean) mList.get(position)).getLinkUrl();
        // Rows with a null link do nothing. Otherwise LinkRouter gets the URL and two null
        // arguments.
        if (jumpUrl != null) {
            LinkRouter.getInstance().open(this, jumpUrl, null, null);
        }
    }
}
