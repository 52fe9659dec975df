/*
 * Shows the task centre screen: onCreate binds the views, sets up a vertical list with an empty
 * view, and sends one POST for the task list. The reply is parsed with Gson. Status 200 replaces
 * the adapter's data, 499 is handed to AppUtils.logoutAndGoToLogin, and any other status shows the
 * server message as a toast. Tapping a row routes to the task data screen with that row's item,
 * and tapping the title finishes the activity. ButterKnife.bind must run before initView, because
 * initView reads the bound title and list views.
 */
package com.galmeto.dripopcircle.business.mission;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.TaskListBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.adapter.MissionListAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.githang.statusbar.StatusBarCompat;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description : 任务中心
 */
public class MissionCenterActivity extends BaseActivity {

    public static final String TAG = MissionCenterActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;

    private MissionListAdapter adapter;
    /**
     * The adapter is built on this same list instance, and showTasks later rebinds the field and
     * the adapter together, so onItemClick always indexes the list being shown.
     */
    private List<TaskListBean.BodyBean.DataBean> dataList = new ArrayList<>();
    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mission_center);
        ButterKnife.bind(this);

        initView();
        requestTasks();
    }

    private void initView() {
        tvTitle.setText("任务中心");
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_1b90f0));

        WrapContentLinearLayoutManager wcLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecycleView.setLayoutManager(wcLayoutManager);
        // The list's parent is passed only so the empty view gets layout params, and attachToRoot
        // is false, so the adapter decides where the view is placed.
        emptyView = getLayoutInflater().inflate(R.layout.task_empty_view, (ViewGroup) mRecycleView.getParent(), false);
        adapter = new MissionListAdapter(R.layout.item_task_layout, dataList);
        adapter.setEmptyView(emptyView);
        mRecycleView.setAdapter(adapter);
        // The lambda's adapter parameter shadows the field; it forwards the adapter, the tapped
        // view and the position unchanged.
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    /**
     * 请求任务
     */
    private void requestTasks() {
        // tag(this) files the request under this activity for OkGo's cancel-by-tag, and the JSON
        // body is an empty string, so the server gets no filter.
        PostRequest<String> request = OkGo.<String>post(ApiUrls.getInstance().taskListUrl).tag(this)
                .isSpliceUrl(true)
                .upJson("");
        request.execute(new DialogCallback<String>(this, "") {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                TaskListBean taskListBean = GsonUtils.getGson().fromJson(response.body(), TaskListBean.class);
                // Gson returns null for an empty body, and the screen then keeps its current list.
                if (taskListBean == null) {
                    return;
                }
                switch (taskListBean.getStatus()) {
                    case 200:
                        showTasks(taskListBean);
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(MissionCenterActivity.this, true);
                        break;
                    default:
                        showToast(StringUtils.nonNull(taskListBean.getMessage()));
                        break;
                }
            }
        });
    }

    private void showTasks(TaskListBean taskListBean) {
        TaskListBean.BodyBean bodyBean = taskListBean.getBody();
        if (bodyBean != null) {
            // The field is replaced rather than filled, so the click guard and the adapter keep
            // referring to one list.
            dataList = bodyBean.getData();
            adapter.setNewData(dataList);
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Guards against a stale position, for example a tap at position 3 while the list holds 3
        // rows, since 3 + 1 > 3.
        if (dataList.size() == 0 || position + 1 > dataList.size()) {
            return;
        }
        // The path matches the @Route on MissionDataActivity, and the "request_bean" key matches
        // the extra that its initView reads back.
        ARouter.getInstance().build("/navigateTo/MissionDataActivity")
                .withSerializable("request_bean", dataList.get(position))
                .navigation();
    }

    @OnClick({R.id.tv_title})
    public void onViewClicked(View view) {
        // Only tv_title is routed here, so any other id does nothing.
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
        }
    }
}
