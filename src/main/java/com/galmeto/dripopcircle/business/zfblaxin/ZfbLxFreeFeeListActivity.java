/*
 * Shows a paged list of records fetched from hfLxDataUrl inside a pull-to-refresh layout. Tapping
 * the title closes the screen, and tapping the right-hand label opens ZfbLxFreeFeeAllListActivity.
 * onCreate binds the views, wires the refresh and load-more listeners in initView, then requests
 * the first page. The field pageNo is the state every step shares: refresh resets it to 1,
 * load-more raises it before the request, and onError lowers it again. A parsed status-200
 * response sets the right label's visibility from the body's view flag and passes the rows to
 * renderFreeFeeList, which replaces the list on page 1 and appends on later pages.
 */
package com.galmeto.dripopcircle.business.zfblaxin;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.HfLxDataBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.adapter.ZfbLxFreeFeeAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ZfbLxFreeFeeListActivity extends BaseActivity {
    public static final String TAG = ZfbLxFreeFeeListActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.frame_title_content)
    FrameLayout frameTitleContent;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.rv_laxin_list)
    RecyclerView rvLaxinList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;
    /**
     * Bound from the activity layout. The empty view built in initView has its own view with this
     * same id, which is looked up separately there.
     */
    @BindView(R.id.tv_attention)
    View tvAttention;
    private ZfbLxFreeFeeAdapter adapter;

    /**
     * Attached to the adapter as its footer. Its text and visibility show whether more pages can
     * be loaded.
     */
    private TextView footerView;
    private View emptyView;
    /**
     * Page number sent with the next request, starting at 1.
     */
    private int pageNo = 1;
    /**
     * List the adapter is first built with. A page-1 load replaces this reference with the
     * server's list.
     */
    List<HfLxDataBean.BodyBean.DataBean> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zfb_lx_free_fee_list);
        // Must run before initView, which reads the bound fields.
        ButterKnife.bind(this);
        initView();
        loadFreeFeeList();
    }

    private void initView() {
        tvTitle.setText("支付宝拉新数据");
        tvRight.setText("全店拉新");
        // Passing the parent with attachToRoot false gives the empty view proper layout params
        // without adding it to the hierarchy. The adapter shows it when it has no rows.
        emptyView = getLayoutInflater().inflate(R.layout.bill_empty_view, (ViewGroup) rvLaxinList.getParent(), false);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_attention);
        tvEmpty.setText("暂无任何拉新记录");

        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Re-enables load-more, which an empty page turns off, and resets the footer text
                // before page 1 is reloaded.
                mRefreshLayout.setEnableLoadMore(true);
                footerView.setText("上滑显示更多数据");
                pageNo = 1;
                loadFreeFeeList();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The number is raised before the request so loadFreeFeeList asks for the next
                // page: with pages 1 and 2 shown, pageNo goes from 2 to 3. The footer stays hidden
                // until the page is rendered.
                pageNo++;
                loadFreeFeeList();
                footerView.setVisibility(View.INVISIBLE);
            }
        });

        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvLaxinList.setLayoutManager(layoutManager);
        // Inflated with no parent. The listeners above only touch footerView when they fire, which
        // is after this line has run.
        footerView = (TextView) LayoutInflater.from(this).inflate(R.layout.view_bottom_grey_msg, null);
    }

    private void loadFreeFeeList() {
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        // The page number is written onto the object from BaseRequestBean.getInstance() just
        // before it is serialized, so the JSON carries the current pageNo.
        requestBean.pageNo = pageNo;
        String json = GsonUtils.getGson().toJson(requestBean);
        // The activity is the OkGo tag, and the JSON string is posted as the request body.
        PostRequest<String> postRequest = ((PostRequest) com.lzy.okgo.OkGo.post(ApiUrls.getInstance().hfLxDataUrl).tag(this)).isSpliceUrl(true).upJson(json);
        postRequest.execute(new DialogCallback<String>(this, json) {
            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                // Steps back only above page 1. A failed load of page 3 leaves pageNo at 2, so the
                // next load-more asks for page 3 again, while a failed first page stays at 1.
                if (pageNo > 1) {
                    pageNo--;
                }
                // Both are finished because either a refresh or a load-more may have started this
                // request.
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                HfLxDataBean baseResponse = GsonUtils.getGson().fromJson(response.body(), HfLxDataBean.class);
                // An unparsable body finishes the refresh layout and returns here.
                if (baseResponse == null) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    return;
                }
                int code = baseResponse.getStatus();
                // Status 200 renders the body, 499 logs out and goes to the login screen, and any
                // other status shows the server message. These branches leave pageNo as it was
                // sent.
                switch (code) {
                    case 200:
                        if (baseResponse.getBody() != null) {
                            HfLxDataBean.BodyBean bodyBean = baseResponse.getBody();
                            int viewFlag = bodyBean.getViewFlag();
                            // A view flag of 1 shows the right-hand label; every other value hides
                            // it.
                            if (1 == viewFlag) {
                                tvRight.setVisibility(View.VISIBLE);
                            } else {
                                tvRight.setVisibility(View.GONE);
                            }
                            // This local list shadows the field of the same name.
                            // renderFreeFeeList decides whether it replaces or extends the shown
                            // rows.
                            List<HfLxDataBean.BodyBean.DataBean> dataList = bodyBean.getData();
                            renderFreeFeeList(dataList);
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                        }
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(ZfbLxFreeFeeListActivity.this, true);
                        break;
                    default:
                        showToast(baseResponse.getMessage());
                        break;
                }
                // Runs after every branch, so a parsed response with any status, including a 200
                // with a null body, still ends the refresh and load-more animations.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Builds the adapter lazily on the first rendered response, attaching the empty view and
     * footer only once, then applies the page according to pageNo.
     */
    private void renderFreeFeeList(List<HfLxDataBean.BodyBean.DataBean> dataList) {
        if (adapter == null) {
            adapter = new ZfbLxFreeFeeAdapter(R.layout.item_zfblx_freefee_layout, this.dataList);
            adapter.setEmptyView(emptyView);
            adapter.setFooterView(footerView);
            rvLaxinList.setAdapter(adapter);
        }
        // A null or empty page, on any page number, shows the end-of-data footer; on page 1 it
        // also clears the rows already shown.
        if (dataList == null || dataList.size() == 0) {
            if (pageNo == 1) {
                this.dataList = new ArrayList<>();
                adapter.setNewData(this.dataList);
            }
            footerView.setText("没有更多数据了");
            footerView.setVisibility(View.VISIBLE);
            // Load-more stays off until a pull-to-refresh turns it back on.
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            if (pageNo == 1) {
                // Only the first row of page 1 gets the head flag; rows from later pages are added
                // without it.
                dataList.get(0).setHead(true);
                // The field and the adapter now share the server's list for page 1.
                this.dataList = dataList;
                adapter.setNewData(dataList);
                adapter.notifyDataSetChanged();
            } else {
                // Later pages are appended, so 10 rows on page 1 plus 10 on page 2 gives 20 rows.
                adapter.addData(dataList);
                adapter.notifyDataSetChanged();
            }
            footerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A title click finishes the activity; the right-hand label opens ZfbLxFreeFeeAllListActivity.
     */
    @OnClick({R.id.tv_title, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            case R.id.tv_right:
                Intent intent = new Intent(this, ZfbLxFreeFeeAllListActivity.class);
                startActivity(intent);
                break;
        }
    }
}
