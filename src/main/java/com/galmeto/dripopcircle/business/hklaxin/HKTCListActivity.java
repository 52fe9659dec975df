/*
 * Lists packages for one mobile operator and city, fetched from the server, and routes taps on
 * them. A radio group picks the operator, tapping the title opens LocationActivity, and the
 * right-hand text opens HKTCOrderListActivity. onCreate seeds the city from the saved
 * "location_bean" and clears "hk_location". onResume then applies any "hk_location" city and
 * reloads, so every return to the screen refetches. A tapped item either shows a verification
 * dialog or, depending on its webHead value, opens a browser screen with the item or a web page
 * built from its link plus the sign token.
 */
package com.galmeto.dripopcircle.business.hklaxin;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.app.AppConstants;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.HKTCListBean;
import com.galmeto.dripopcircle.bean.LocationBean;
import com.galmeto.dripopcircle.bean.user.UserBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.location.LocationActivity;
import com.galmeto.dripopcircle.ui.adapter.HKlxAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.UserPrefs;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.utils.SignUtils;
import com.galmeto.dripopcircle.utils.SpHelper;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HKTCListActivity extends BaseActivity {

    public static final String TAG = HKTCListActivity.class.getSimpleName();

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rg_operator)
    RadioGroup mRadioGroup;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * Created once in initView over the initial empty list; bindList swaps its data on each reply.
     */
    private HKlxAdapter adapter;
    private View emptyView;
    /**
     * Replaced by each successful response's list.
     */
    List<HKTCListBean.BodyBean.DataBean> dataList = new ArrayList<>();
    /**
     * Sent with each request only when non-empty. Set from "location_bean" in onCreate and
     * overridden by "hk_location" in onResume.
     */
    private String cityCode;
    /**
     * Read once in initView; if it is null or has an empty token, item taps do nothing.
     */
    private UserBean user;
    /**
     * At most one dialog is held; dismissDialog nulls it, so null means none is showing.
     */
    private Dialog verifyDialog;
    /**
     * Starts as the mobile operator and is changed only by the radio group.
     */
    private Integer operatorCode;
    private LocationBean location;
    /**
     * Taken from the "title" extra, with a fixed fallback when it is missing or empty.
     */
    private String title;
    private Intent intent;


    /**
     * Navigates first, then closes the dialog so it does not remain over the returning screen.
     */
    private void goToVerifyCert(View view) {
        ARouter.getInstance().build("/navigateTo/VerifyCertActivity").navigation();
        dismissDialog();
    }

    /**
     * Any existing dialog is dismissed and dropped first, so the null check below always builds a
     * fresh one.
     */
    private void showVerifyDialog() {
        if (verifyDialog != null) {
            dismissDialog();
            verifyDialog = null;
        }
        if (verifyDialog == null) {
            verifyDialog = new Dialog(this, R.style.DialogStyle);
        }

        verifyDialog.setContentView(R.layout.dialog_hk_verify_msg);
        // Neither an outside touch nor back closes it; only the two buttons do.
        verifyDialog.setCanceledOnTouchOutside(false);

        Window window = verifyDialog.getWindow();
        verifyDialog.setCancelable(false);

        // With no window the buttons cannot be wired, so the dialog is not shown.
        if (window != null) {
            SuperTextView sbtModifyEnter = window.findViewById(R.id.sb_modify_enter);
            TextView cancel = window.findViewById(R.id.stv_cancel);
            cancel.setOnClickListener(view -> onDialogCancel(view));
            sbtModifyEnter.setOnClickListener(view -> goToVerifyCert(view));

            // Showing a dialog on a finishing activity can fail with a window token error.
            if (!this.isFinishing()) {
                verifyDialog.show();
            }
        }
    }

    private void initView() {
        // This local shadows the location field, which onCreate sets separately afterwards.
        LocationBean location = SpHelper.getLocation("location_bean");
        intent = getIntent();
        if (intent != null) {
            title = (String) intent.getSerializableExtra("title");
        }

        if (TextUtils.isEmpty(title)) {
            title = "云营业厅";
        }

        // The title gets either the saved city name or a fixed failure suffix.
        if (location == null) {
            tvTitle.setText(title + "•定位失败");
        } else {
            tvTitle.setText(title + "•" + location.getCityName());
        }

        // The default operator must be set before onResume makes the first request.
        operatorCode = AppConstants.OPERATOR_MOBILE;
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(HKTCListActivity.this, OrientationHelper.VERTICAL, false);
        mRecycleView.setLayoutManager(manager);
        emptyView = getLayoutInflater().inflate(R.layout.bill_empty_view, (ViewGroup) mRecycleView.getParent(), false);

        TextView tvMsg = emptyView.findViewById(R.id.tv_attention);
        tvMsg.setText("暂无数据");
        // Bound to the empty list so the empty view shows until data arrives.
        adapter = new HKlxAdapter(R.layout.item_hktc_layout, dataList);
        adapter.setEmptyView(emptyView);
        mRecycleView.setAdapter(adapter);

        user = UserPrefs.getUserInfo(this);

        // Both an operator change and pull-to-refresh call requestList; load-more stays off.
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> onOperatorChanged(group, checkedId));
        mRefreshLayout.setEnableOverScrollDrag(true);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(layout -> onRefresh(layout));

    }

    private void requestList() {
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        // The operator is always sent, but cityCode only when present.
        requestBean.operator = operatorCode;
        if (!TextUtils.isEmpty(cityCode)) requestBean.cityCode = cityCode;

        String data = GsonUtils.getGson().toJson(requestBean);
        ((PostRequest) com.lzy.okgo.OkGo.post(ApiUrls.getInstance().hkListUrl)
                .tag(HKTCListActivity.this))
                .isSpliceUrl(true)
                .upJson(data)
                .execute(new DialogCallback<String>(HKTCListActivity.this, data) {

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response<String> response) {
                // Ended before parsing, so the indicator stops even when the body parses to null.
                mRefreshLayout.finishRefresh();
                HKTCListBean listBean = GsonUtils.getGson().fromJson(response.body(), HKTCListBean.class);

                if (listBean == null) return;

                // Status 200 binds the list, 499 logs out and goes to login, and any other status
                // shows the formatted server message.
                int status = listBean.getStatus();
                switch (status) {
                    case 200:
                        mRefreshLayout.finishRefresh();
                        bindList(listBean);
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(HKTCListActivity.this, true);
                        break;
                    default:
                        HKTCListActivity.this.showToast(StringUtils.formatMessage(listBean.getMessage()));
                }
            }
        });

    }

    private void bindList(HKTCListBean listBean) {
        List<HKTCListBean.BodyBean.DataBean> data = listBean.getBody().getData();
        // A null list leaves the previous rows and listeners in place.
        if (data == null) return;

        // The listeners capture this reply's list, so click positions index the rows on screen.
        dataList = data;
        adapter.setNewData(data);
        adapter.notifyDataSetChanged();
        adapter.setOnItemChildClickListener((adapter, view, position) -> onChildClick(data, adapter, view, position));
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(data, adapter, view, position));
    }

    private void onChildClick(List<HKTCListBean.BodyBean.DataBean> data, BaseQuickAdapter adapter, View view, int position) {

        if (data.size() == 0 || position + 1 > data.size()) return;
        // Taps are ignored unless a user with a non-empty token is loaded.
        if (user == null || TextUtils.isEmpty(user.getToken())) return;


        HKTCListBean.BodyBean.DataBean item = data.get(position);
        if (item == null) return;

        switch (view.getId()) {
            case R.id.btn_apply:
                // Items with isSm equal to 1 show the verification dialog instead of navigating.
                if (1 == item.getIsSm()) {
                    showVerifyDialog();
                    return;
                }

                // webHead 1 passes the whole item to BrowserHeadActivity and 0 opens a web page;
                // null or any other value does nothing.
                Integer webHead = item.getWebHead();
                if (webHead == null) return;

                if (webHead == 1) {
                    ARouter.getInstance().build("/navigateTo/BrowserHeadActivity")
                            .withSerializable("hktc_data_bean", item)
                            .navigation();
                } else if (webHead == 0) {
                    String linkUrl = item.getLinkUrl();
                    String token = SignUtils.getToken();
                    if (!TextUtils.isEmpty(linkUrl) && !TextUtils.isEmpty(token)) {
                        // Plain concatenation: a link "L" and a token "T" give "LT". Both must be
                        // non-empty or nothing opens.
                        String url = linkUrl + token;

                        ARouter.getInstance().build("/navigateTo/HkWebActivity")
                                .withSerializable("linkUrl", url)
                                .navigation();
                    }
                }
                break;
            // The guide URL is passed as a String extra, while the apply path passes linkUrl as a
            // Serializable.
            case R.id.btn_card_guide:
                String courseUrl = item.getCourseUrl();
                if (!TextUtils.isEmpty(courseUrl)) {
                    ARouter.getInstance().build("/navigateTo/HKCardGuideActivity")
                            .withString("linkUrl", courseUrl)
                            .navigation();
                }
                break;
        }
    }

    /**
     * Same routing as the apply button, reached by tapping the row itself.
     */
    private void onItemClick(List<HKTCListBean.BodyBean.DataBean> data, BaseQuickAdapter adapter, View view, int position) {
        if (data.size() == 0 || position + 1 > data.size()) return;
        if (user == null || TextUtils.isEmpty(user.getToken())) return;

        HKTCListBean.BodyBean.DataBean item = data.get(position);
        if (item == null) return;

        if (1 == item.getIsSm()) {
            showVerifyDialog();
            return;
        }

        Integer webHead = item.getWebHead();
        if (webHead == null) return;

        if (webHead == 1) {

            ARouter.getInstance().build("/navigateTo/BrowserHeadActivity")
                    .withSerializable("hktc_data_bean", item)
                    .navigation();
        } else if (webHead == 0) {
            String linkUrl = item.getLinkUrl();
            String token = SignUtils.getToken();
            if (!TextUtils.isEmpty(linkUrl) && !TextUtils.isEmpty(token)) {
                String url = linkUrl + token;
                ARouter.getInstance().build("/navigateTo/HkWebActivity")
                        .withSerializable("linkUrl", url)
                        .navigation();
            }

        }
    }

    /**
     * Each known radio id sets the operator and reloads; other ids are ignored.
     */
    private void onOperatorChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_yd:
                operatorCode = AppConstants.OPERATOR_MOBILE;
                requestList();
                break;
            case R.id.rb_lt:
                operatorCode = AppConstants.OPERATOR_UNICOM;
                requestList();
                break;
            case R.id.rb_dx:
                operatorCode = AppConstants.OPERATOR_TELECOM;
                requestList();
                break;
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        requestList();
    }

    private void onDialogCancel(View view) {
        dismissDialog();
    }


    /**
     * Nulling after dismiss makes repeat calls from the buttons, showVerifyDialog and onDestroy
     * harmless.
     */
    public void dismissDialog() {
        if (verifyDialog != null) {
            verifyDialog.dismiss();
            verifyDialog = null;
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hklx);
        ButterKnife.bind(this);

        initView();

        emptyHook();
        // Seeds cityCode from the saved location before onResume sends the first request.
        this.location = SpHelper.getLocation("location_bean");
        if (location != null) {
            cityCode = location.getCityCode();
        }

        // Clears the key so onResume overrides cityCode only if a value is stored under it after
        // this point.
        SpHelper.setLocation("hk_location", null);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on every return, for example from LocationActivity, and reloads
        // each time.
        LocationBean location = SpHelper.getLocation("hk_location");
        if (location != null){
            cityCode = location.getCityCode();
            tvTitle.setText(title + "•" + location.getCityName());
        }

        requestList();
    }

    @OnClick({R.id.iv_back, R.id.tv_title,R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title:
                Intent intent = new Intent(this, LocationActivity.class);
                intent.putExtra("sources_info", 2);
                startActivity(intent);

                break;
            case R.id.tv_right:
                // Opens the order list screen; the current operator and city are not passed along.
                Intent orderIntent = new Intent(this, HKTCOrderListActivity.class);
                startActivity(orderIntent);
                break;
        }

    }

    private void emptyHook() {

    }

    @Override
    protected void onDestroy() {
        // Dismissed before super so the dialog's window is not left attached to a destroyed
        // activity.
        dismissDialog();
        super.onDestroy();
    }
}
