/*
 * Shows one task's data page by page, filtered by one of two operators picked in a radio group.
 * initView reads the task passed under "request_bean" (title, taskId and an optional help link),
 * sets up the list, and wires the radio, pull-to-refresh and load-more listeners. Each listener
 * adjusts pageNo or status and then calls requestData. requestData posts taskId, pageNo and status
 * as JSON; on success page 1 replaces the list and later pages are appended, while on failure
 * onRequestFailed rolls pageNo back. The title view closes the screen and the right view opens the
 * help link.
 */
package com.galmeto.dripopcircle.business.mission;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.app.AppConstants;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.TaskDataBean;
import com.galmeto.dripopcircle.bean.TaskListBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.adapter.MissionDataListAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description : 任务数据
 */
@Route(path = "/navigateTo/MissionDataActivity")
public class MissionDataActivity extends BaseActivity {

    public static final String TAG = MissionDataActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rg_operator)
    RadioGroup mRadioGroup;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private MissionDataListAdapter adapter;
    private View emptyView;
    /**
     * This is a boxed Long that stays null when no task was passed, and requestData then sends
     * nothing.
     */
    private Long taskId;
    private String helpUrl;
    /**
     * The page number starts at 1. Load-more raises it before requesting, refresh and operator
     * changes reset it to 1, and a failed request lowers it again.
     */
    private int pageNo = 1;
    /**
     * Holds the selected operator constant; the same value goes into the request and tells the
     * adapter how to render rows.
     */
    private int status;
    private List<TaskDataBean.BodyBean.DataBean> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mission_data);
        ButterKnife.bind(this);

        initView();
        requestData();
    }

    private void initView() {
        // The extra is put there by MissionCenterActivity.onItemClick.
        TaskListBean.BodyBean.DataBean bodyBean = (TaskListBean.BodyBean.DataBean) getIntent().getSerializableExtra("request_bean");
        // Without the extra, the list, listeners and taskId all stay unset, and the following
        // requestData call returns at its taskId check.
        if (bodyBean == null) {
            return;
        }
        tvTitle.setText(StringUtils.nonNull(bodyBean.getTitle()));
        taskId = bodyBean.getTaskId();
        helpUrl = bodyBean.getHelpUrl();
        // The help button is made visible only when a help link exists, because tapping it opens
        // that link.
        if (!TextUtils.isEmpty(helpUrl)) {
            tvRight.setText("帮助");
            tvRight.setVisibility(View.VISIBLE);
        }

        // The first request and the adapter both start on the YD operator, matching the initially
        // selected radio option.
        status = AppConstants.OPERATOR_YD;

        WrapContentLinearLayoutManager wcLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecycleView.setLayoutManager(wcLayoutManager);
        // This reuses the bill empty layout and overwrites its message with the text for this
        // screen.
        emptyView = getLayoutInflater().inflate(R.layout.bill_empty_view, (ViewGroup) mRecycleView.getParent(), false);
        TextView tvAttention = emptyView.findViewById(R.id.tv_attention);
        tvAttention.setText("暂无数据");
        adapter = new MissionDataListAdapter(R.layout.item_task_data_layout, dataList);
        adapter.setStatus(status);
        adapter.setEmptyView(emptyView);
        mRecycleView.setAdapter(adapter);
        mRadioGroup.setOnCheckedChangeListener((radioGroup, id) -> onOperatorChanged(radioGroup, id));

        // Load-more is enabled so that swiping past the end calls onLoadMore, which asks for the
        // next page.
        mRefreshLayout.setEnableOverScrollDrag(true);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
    }

    /**
     * 请求数据
     */
    private void requestData() {
        // BaseRequestBean is a shared instance; its fields are overwritten on every call, so it
        // holds only the latest request.
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        if (taskId == null) {
            return;
        }
        requestBean.taskId = taskId;
        requestBean.pageNo = pageNo;
        requestBean.status = status;
        // The same JSON string is used as the body and is also handed to DialogCallback.
        String params = GsonUtils.getGson().toJson(requestBean);

        PostRequest<String> request = OkGo.<String>post(ApiUrls.getInstance().userTaskDataUrl).tag(this)
                .isSpliceUrl(true)
                .upJson(params);
        request.execute(new DialogCallback<String>(this, params) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                onRequestFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                TaskDataBean taskDataBean = GsonUtils.getGson().fromJson(response.body(), TaskDataBean.class);
                if (taskDataBean == null) {
                    return;
                }
                switch (taskDataBean.getStatus()) {
                    case 200:
                        // Both animations are ended, because the request may have come from either
                        // a refresh or a load-more.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        showData(taskDataBean);
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(MissionDataActivity.this, true);
                        break;
                    default:
                        showToast(StringUtils.nonNull(taskDataBean.getMessage()));
                        // A non-200 status other than 499 is treated like a network error, so the
                        // page counter is rolled back as well.
                        onRequestFailed();
                        break;
                }
            }
        });
    }

    private void onRequestFailed() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // For example, if loading page 3 fails, pageNo goes back to 2, and the next load-more asks
        // for page 3 again. Page 1 never goes below 1.
        if (pageNo > 1) {
            pageNo -= 1;
        }
    }

    private void showData(TaskDataBean taskDataBean) {
        TaskDataBean.BodyBean bodyBean = taskDataBean.getBody();
        if (bodyBean != null) {
            // Page 1 replaces the list with the server's data; any later page is appended to what
            // the adapter already holds.
            if (1 == pageNo) {
                dataList.clear();
                dataList = bodyBean.getData();
                adapter.setNewData(dataList);
            } else {
                adapter.addData(bodyBean.getData());
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Both options follow the same steps with different operator constants. Any other id is
     * ignored.
     */
    private void onOperatorChanged(RadioGroup radioGroup, int id) {
        switch (id) {
            case R.id.rb_yd:
                status = AppConstants.OPERATOR_YD;
                adapter.setStatus(status);
                // Old rows are dropped so that the next reply, which comes in as page 1, starts
                // the list over.
                dataList.clear();
                // a new operator starts again from the first page
                pageNo = 1;
                requestData();
                break;
            case R.id.rb_lt:
                status = AppConstants.OPERATOR_LT;
                adapter.setStatus(status);
                dataList.clear();
                pageNo = 1;
                requestData();
                break;
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // A pull-to-refresh always reloads from the first page with the current operator.
        pageNo = 1;
        requestData();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request. If the request fails, onRequestFailed takes it
        // back down.
        pageNo += 1;
        requestData();
    }

    @OnClick({R.id.tv_title, R.id.tv_right,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // The help link saved in initView is passed as "linkUrl" to the web route.
                ARouter.getInstance()
                        .build("/navigateTo/activityWebActivity")
                        .withString("linkUrl", helpUrl)
                        .navigation();
                break;
            case R.id.tv_title:
                finish();
                break;
        }
    }
}
