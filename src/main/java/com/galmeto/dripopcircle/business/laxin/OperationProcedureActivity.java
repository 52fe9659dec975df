/*
 * Shows a business's operation steps: a row of selectable step tabs above one large image. It
 * reads a CommonBean from the launching intent, tints the status bar, title bar and list with its
 * head colour, and posts the business id to the business-info endpoint. On a 200 response the
 * returned steps fill a one-row grid, the first step is pre-selected and its image is loaded.
 * Tapping a tab marks only that step selected, reloads the image from its URL and gives the
 * adapter the rebuilt list. The contentList field holds the current steps between these callbacks.
 */
package com.galmeto.dripopcircle.business.laxin;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.BussProcessBean;
import com.galmeto.dripopcircle.bean.CommonBean;
import com.galmeto.dripopcircle.bean.CommonLxContentBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.adapter.ZfbLxRbAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.githang.statusbar.StatusBarCompat;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 操作流程
 */
@Route(path = "/navigateTo/OperationProcedureActivity")
public class OperationProcedureActivity extends BaseActivity {

    public static final String TAG = OperationProcedureActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.frame_title_content)
    FrameLayout frameTitleContent;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.iv_protocol_down)
    ImageView ivProtocolDown;

    private Intent intent;
    /**
     * Colour string from the intent's CommonBean; it must be a form Color.parseColor accepts, such
     * as "#RRGGBB".
     */
    private String headColor;
    /**
     * Starts empty and is replaced when steps load and on every tab tap, so onItemSelected always
     * indexes the list the adapter shows.
     */
    private List<CommonLxContentBean> contentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operation_procedure);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        intent = getIntent();
        // If the extra is missing, the method returns before the title text is set and no request
        // is made.
        CommonBean commonBean = (CommonBean) intent.getSerializableExtra("request_bean");
        if (commonBean == null) {
            return;
        }
        headColor = commonBean.getHeadColor();
        Long businessId = commonBean.getBussinessId();
        // Without an id no request is sent, so the steps area stays as the layout defines it.
        if (businessId != null) {
            loadOperationProcess(businessId);
        }
        if (!TextUtils.isEmpty(headColor)) {
            StatusBarCompat.setStatusBarColor(this, Color.parseColor(headColor));
            frameTitleContent.setBackgroundColor(Color.parseColor(headColor));
            mRecycleView.setBackgroundColor(Color.parseColor(headColor));
        }
        tvTitle.setText("操作流程");
    }

    private void loadOperationProcess(Long businessId) {
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.businessId = businessId;
        String params = GsonUtils.getGson().toJson(baseRequestBean);
        String url = ApiUrls.getInstance().businessInfoUrl;
        PostRequest<String> request = com.lzy.okgo.OkGo.post(url);
        request.tag(this);
        request.isSpliceUrl(true);
        request.upJson(params);
        request.execute(new DialogCallback<String>(this, params) {
            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                BussProcessBean contentBean = GsonUtils.getGson().fromJson(response.body(), BussProcessBean.class);
                // A null parse result, such as from an empty body, leaves the screen unchanged.
                if (contentBean == null) {
                    return;
                }
                // Status 200 shows the steps, 499 logs the user out and opens login, and any other
                // status shows the server message as a toast, with a null message shown as an
                // empty string.
                int status = contentBean.getStatus();
                switch (status) {
                    case 200: {
                        BussProcessBean.BodyBean body = contentBean.getBody();
                        // A 200 response without a body shows nothing; a body with a null or empty
                        // step list hides the tabs in showOperationProcess.
                        if (body != null) {
                            List<CommonLxContentBean> operationProcess = body.getOperationProcess();
                            showOperationProcess(operationProcess);
                        }
                        break;
                    }
                    case 499: {
                        AppUtils.logoutAndGoToLogin(OperationProcedureActivity.this, true);
                        break;
                    }
                    default: {
                        String message = contentBean.getMessage();
                        OperationProcedureActivity.this.showToast(StringUtils.nullToEmpty(message));
                    }
                    break;
                }
            }
        });
    }

    private void showOperationProcess(List<CommonLxContentBean> body) {
        // An empty or missing list hides the tabs and stops here, so loadHeaderImage and the
        // get(0) below always have at least one element.
        if (body == null || body.size() == 0) {
            mRecycleView.setVisibility(View.GONE);
            return;
        }
        // A single step hides the tab row, but the code goes on, so its image still loads and the
        // adapter is still set.
        if (body.size() == 1) {
            mRecycleView.setVisibility(View.GONE);
        }
        // The header image load runs on a later main-thread message rather than inline.
        new Handler(activity.getMainLooper()).post(() -> {
            loadHeaderImage(body);
        });
        int size = body.size();
        this.contentList = body;

        // The first step starts selected, matching the image that loadHeaderImage loads from index
        // 0.
        contentList.get(0).setSelected(true);

        // One span per step puts every tab in a single row; for example, 3 steps give 3 columns
        // and one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, size);
        mRecycleView.setLayoutManager(gridLayoutManager);
        ZfbLxRbAdapter zfbLxRbAdapter = new ZfbLxRbAdapter(R.layout.item_common_layout, contentList);
        mRecycleView.setAdapter(zfbLxRbAdapter);
        zfbLxRbAdapter.setOnItemClickListener((adapter, view, position) -> onItemSelected(zfbLxRbAdapter, adapter, view, position));
    }

    /**
     * Takes a raw List and casts its first element; the caller guarantees the list is not empty.
     */
    private void loadHeaderImage(List list) {
        // Integer.MIN_VALUE is Glide's original-size value, so the image is not resized to the
        // view, and ALL caches both the source and transformed data on disk.
        Glide.with(this).load(((CommonLxContentBean) list.get(0)).getUrl()).apply(new RequestOptions().override(Integer.MIN_VALUE).diskCacheStrategy(DiskCacheStrategy.ALL)).into(ivProtocolDown);
    }

    private void loadImage(CommonLxContentBean item) {
        Glide.with(this).load(item.getUrl()).apply(new RequestOptions().override(Integer.MIN_VALUE).diskCacheStrategy(DiskCacheStrategy.ALL)).into(ivProtocolDown);
    }

    private void onItemSelected(ZfbLxRbAdapter zfbLxRbAdapter, BaseQuickAdapter adapter, View view, int position) {
        // Rejects taps outside the list; for example, with 3 steps a position of 3 gives 3 + 1 > 3
        // and returns.
        if (contentList.size() == 0 || position + 1 > contentList.size()) {
            return;
        }
        CommonLxContentBean item = contentList.get(position);
        // The image is reloaded only when the step has a non-empty URL, but the selection below
        // changes either way.
        if (item != null && !TextUtils.isEmpty(item.getUrl())) {
            new Handler(activity.getMainLooper()).post(() -> {
                loadImage(item);
            });
        }
        // Builds a new list holding the same step objects with only the tapped one selected, then
        // hands it to the adapter so every tab redraws its state.
        List<CommonLxContentBean> requestBeanList = new ArrayList<>();
        for (int i = 0; i < contentList.size(); i++) {
            CommonLxContentBean contentBean = contentList.get(i);
            if (i == position) {
                contentBean.setSelected(true);
            } else {
                contentBean.setSelected(false);
            }
            requestBeanList.add(contentBean);
        }
        contentList = requestBeanList;
        zfbLxRbAdapter.setNewData(contentList);
    }

    /**
     * tv_right clicks reach this method but match no case, so they do nothing; tapping the title
     * closes the screen.
     */
    @OnClick({R.id.tv_title, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title: {
                finish();
                break;
            }
        }
    }

}
