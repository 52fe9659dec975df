/*
 * Lets the user pick a contract package for a province, taken from the saved location or chosen
 * through LocationActivity. loadMealList posts the province code and fills a vertical list. A tap
 * in that list reaches checkMenuClick, which records motionName and loads a two-pane view: meals
 * on the left and their detail entries on the right. Tapping a detail entry sends its mealId and
 * periods to checkMealAndNavigate, which opens ContractPkgActivity with the returned meal data
 * unless the server reports checkSign 1. Only one of the list and the two-pane view is visible at
 * a time, swapped by visibility; tv_fold goes back to the list, and a "receive_success" event
 * reloads it.
 */
package com.galmeto.dripopcircle.business.contract;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.CheckMealBean;
import com.galmeto.dripopcircle.bean.LocationBean;
import com.galmeto.dripopcircle.bean.MealChoseInfoBean;
import com.galmeto.dripopcircle.bean.MealListInfoBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.callback.SelectOperInterface;
import com.galmeto.dripopcircle.event.MessageEvent;
import com.galmeto.dripopcircle.location.LocationActivity;
import com.galmeto.dripopcircle.ui.adapter.PkgLeftAdapter;
import com.galmeto.dripopcircle.ui.adapter.PkgRightAdapter;
import com.galmeto.dripopcircle.ui.adapter.SelectPkgAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.utils.SpHelper;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/navigateTo/selectContractPkgActivity")
public class SelectContractPkgActivity extends BaseActivity implements SelectOperInterface {

    public static final String TAG = SelectContractPkgActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.recycleView)
    RecyclerView recyclerView;
    @BindView(R.id.cl_head)
    ConstraintLayout clHead;
    @BindView(R.id.sb_agree)
    SuperButton sbAgree;
    @BindView(R.id.lf_rv)
    RecyclerView rvLeft;
    @BindView(R.id.rt_rv)
    RecyclerView rvRight;
    @BindView(R.id.ll_pkg)
    LinearLayout llPkg;
    /**
     * Replaced with the server's list on each successful load; the adapter is handed the new
     * reference.
     */
    private List<MealListInfoBean.BodyBean.MealListBean> mealList = new ArrayList<>();
    /**
     * Null until showDetailList first runs; it is the same list the right adapter shows, so click
     * positions index it directly.
     */
    private List<MealChoseInfoBean.BodyBean.MealListBean.MealDetailDtoListBean> detailList;
    /**
     * Left-pane entries; their selected flags mark which meal's details are on the right.
     */
    private List<MealChoseInfoBean.BodyBean.MealListBean> mealChoiceList = new ArrayList<>();
    private MealListInfoBean mealListInfo;
    private SelectPkgAdapter selectPkgAdapter;
    private PkgLeftAdapter leftAdapter;
    private PkgRightAdapter rightAdapter;
    private WrapContentLinearLayoutManager leftLayoutManager;
    private WrapContentLinearLayoutManager rightLayoutManager;
    /**
     * Null when no location is saved; loadMealList does nothing until a province is picked.
     */
    private String provinceCode;
    /**
     * Set by checkMenuClick just before loadMealChoices sends it.
     */
    private String motionName;
    /**
     * Throttles the province button so repeated taps do not open LocationActivity more than once.
     */
    private RateLimiter clickFilter;

    private void onDetailItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rejects any position at or past the end; for example, position 3 in a list of 3 gives 3
        // + 1 > 3.
        if (detailList.size() == 0 || position + 1 > detailList.size()) {
            return;
        }
        MealChoseInfoBean.BodyBean.MealListBean.MealDetailDtoListBean detailBean = detailList.get(position);
        // The check request carries only the tapped entry's mealId and periods.
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        requestBean.mealId = detailBean.getMealId();
        requestBean.periods = detailBean.getPeriods();
        checkMealAndNavigate(requestBean);
    }

    private void initView() {
        tvTitle.setText("套餐购机");
        // Reads the location saved under "location_bean" to pick the initial province.
        LocationBean currentLocation = SpHelper.getLocation("location_bean");
        if (currentLocation != null) {
            tvProvince.setText(currentLocation.getProvinceName());
            provinceCode = currentLocation.getProvinceCode();
        } else {
            // Without a saved location provinceCode stays null, so the list is not loaded until
            // the user picks a province.
            tvProvince.setText("定位失败");
        }

        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // The left and right managers are kept in fields and attached only once the two-pane data
        // arrives.
        leftLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rightLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setVisibility(View.VISIBLE);
        // Inflated against the list's parent for layout params but not attached; the adapter shows
        // it whenever mealList is empty.
        LinearLayout noDataView = (LinearLayout) getLayoutInflater().inflate(
                R.layout.bill_no_data_view, (ViewGroup) recyclerView.getParent(), false);
        TextView tvNoData = noDataView.findViewById(R.id.tv_attention);
        tvNoData.setText("当前地区暂无可用套餐");
        // The adapter is created only once; `this` is passed so item taps reach checkMenuClick.
        if (selectPkgAdapter == null) {
            selectPkgAdapter = new SelectPkgAdapter(R.layout.item_select_pkg_layout, mealList, this);
            selectPkgAdapter.setEmptyView(noDataView);
        }
        recyclerView.setAdapter(selectPkgAdapter);
        loadMealList();
    }

    private void checkMealAndNavigate(BaseRequestBean requestBean) {
        String json = GsonUtils.getGson().toJson(requestBean);
        com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().checkMealUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(json)
                .execute(new DialogCallback<String>(this, json, true) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // A null parse result ends the callback without any toast.
                        CheckMealBean checkMealBean = GsonUtils.getGson().fromJson(response.body(), CheckMealBean.class);
                        if (checkMealBean == null) {
                            return;
                        }
                        int status = checkMealBean.getStatus();
                        switch (status) {
                            case 200:
                                long checkSign = checkMealBean.getBody().getCheckSign().longValue();
                                // checkSign 1 means the contract is invalid: a toast is shown and
                                // no navigation happens.
                                if (checkSign == 1L) {
                                    showToast(getString(R.string.contract_invalid));
                                    return;
                                }
                                CheckMealBean.BodyBean.MealDtoBean mealDto = checkMealBean.getBody().getMealDto();
                                // huabeitieCode arrives on the body rather than inside mealDto, so
                                // it is copied in because the next screen receives only mealDto.
                                mealDto.setHuabeitieCode(checkMealBean.getBody().getHuabeitieCode());
                                ARouter.getInstance().build("/navigateTo/ContractPkgActivity")
                                        .withSerializable("request_bean", mealDto)
                                        .navigation();
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(SelectContractPkgActivity.this, true);
                                break;
                            default:
                                showToast(checkMealBean.getMessage());
                                break;
                        }
                    }
                });
    }

    private void loadMealChoices() {
        // Sends the chosen motionName together with the current province as areaCode.
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.motionName = motionName;
        baseRequestBean.areaCode = provinceCode;
        String json = GsonUtils.getGson().toJson(baseRequestBean);
        com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().redpacketDetailInfoUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(json)
                .execute(new DialogCallback<String>(this, json, true) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        MealChoseInfoBean choseInfoBean = GsonUtils.getGson().fromJson(response.body(), MealChoseInfoBean.class);
                        if (choseInfoBean == null) {
                            return;
                        }

                        int status = choseInfoBean.getStatus();
                        switch (status) {
                            case 200:
                                // Success swaps the list for the two-pane view; bindMealChoices
                                // then fills it.
                                recyclerView.setVisibility(View.GONE);
                                clHead.setVisibility(View.VISIBLE);
                                llPkg.setVisibility(View.VISIBLE);
                                bindMealChoices(choseInfoBean);
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(SelectContractPkgActivity.this, true);
                                break;
                            default:
                                showToast(choseInfoBean.getMessage());
                                break;
                        }
                    }
                });
    }

    private void loadMealList() {
        // Nothing is requested without a province, which leaves the list empty and shows its empty
        // view.
        if (TextUtils.isEmpty(provinceCode)) {
            return;
        }
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        //定位的是省份，用的是areaCode
        baseRequestBean.areaCode = provinceCode;
        String json = GsonUtils.getGson().toJson(baseRequestBean);
        com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().mealListInfoUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(json)
                .execute(new DialogCallback<String>(this, json) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        mealListInfo = GsonUtils.getGson().fromJson(response.body(), MealListInfoBean.class);
                        if (mealListInfo == null) {
                            return;
                        }
                        int status = mealListInfo.getStatus();
                        switch (status) {
                            case 200:
                                mealList = mealListInfo.getBody().getMealList();
                                // setNewData swaps in the new list, and the next lines show the
                                // list while hiding the two-pane view.
                                selectPkgAdapter.setNewData(mealList);
                                recyclerView.setVisibility(View.VISIBLE);
                                clHead.setVisibility(View.GONE);
                                llPkg.setVisibility(View.GONE);
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(SelectContractPkgActivity.this, true);
                                break;
                            default:
                                showToast(mealListInfo.getMessage());
                                break;
                        }

                    }
                });
    }

    private void bindMealChoices(MealChoseInfoBean mealChoseInfoBean) {
        // A missing body leaves both panes as they were.
        if (mealChoseInfoBean == null || mealChoseInfoBean.getBody() == null) {
            return;
        }
        rvLeft.setLayoutManager(leftLayoutManager);
        mealChoiceList = mealChoseInfoBean.getBody().getMealList();

        // Created on the first bind only; later binds reuse it and push the new list through
        // setNewData.
        if (leftAdapter == null) {
            leftAdapter = new PkgLeftAdapter(R.layout.item_pkg_left_layout, mealChoiceList);
        }
        // When the server list has at least one entry, the first entry is marked selected
        // to match showDetailList(0) below.
        if (!mealChoiceList.isEmpty() && mealChoiceList.get(0) != null) {
            mealChoiceList.get(0).setSelected(1);
        }

        rvLeft.setAdapter(leftAdapter);
        leftAdapter.setNewData(mealChoiceList);
        // The listener is set again on each bind; it replaces the previous one.
        leftAdapter.setOnItemClickListener((adapter, view, position) ->
                onLeftItemClick(adapter, view, position));

        if (mealChoiceList.isEmpty()) {
            // With no meals the right pane is emptied, if it exists, and showDetailList is skipped
            // because index 0 does not exist.
            if (rightAdapter != null) {
                rightAdapter.setNewData(new ArrayList<>());
            }
            return;
        }
        showDetailList(0);
    }

    private void showDetailList(int position) {
        // Needs a valid index into mealChoiceList; both callers check that first.
        detailList = mealChoiceList.get(position).getMealDetailDtoList();

        if (rightAdapter != null) {
            // After the first call only the data is swapped; the layout manager and click listener
            // set below stay attached.
            rightAdapter.setNewData(detailList);
        } else {
            rightAdapter = new PkgRightAdapter(R.layout.item_pkg_right_layout, detailList);
            rvRight.setLayoutManager(rightLayoutManager);
            rvRight.setAdapter(rightAdapter);
            rightAdapter.setOnItemClickListener((adapter, view, position1) ->
                    onDetailItemClick(adapter, view, position1));
        }
    }

    private void onLeftItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Same bounds rule as onDetailItemClick: positions at or past the end are ignored.
        if (mealChoiceList.size() == 0 || position + 1 > mealChoiceList.size()) {
            return;
        }
        // Exactly one entry ends up selected; for example, tapping position 2 of 4 gives flags 0,
        // 0, 1, 0.
        for (int i = 0; i < mealChoiceList.size(); i++) {
            if (i == position) {
                mealChoiceList.get(i).setSelected(1);
            } else {
                mealChoiceList.get(i).setSelected(0);
            }
        }
        // Rebinds the left list so the new selection is drawn, then shows that meal's details.
        leftAdapter.setNewData(mealChoiceList);
        showDetailList(position);
    }

    /**
     * Called back from SelectPkgAdapter; the chosen name is also shown on sbAgree.
     */
    @Override
    public void checkMenuClick(MealListInfoBean.BodyBean.MealListBean.ItemsBean menuListBean) {
        motionName = menuListBean.getMotionName();
        sbAgree.setText(motionName);
        loadMealChoices();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the province-picker result is handled: resultCode 100 for request 1001. A new
        // province replaces provinceCode and reloads the list.
        if (resultCode == 100) {
            if (requestCode == 1001) {
                LocationBean province = (LocationBean) data.getSerializableExtra("province_bean");
                if (province != null) {
                    tvProvince.setText(province.getProvinceName());
                    provinceCode = province.getProvinceCode();
                    loadMealList();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_contract_pkg);
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Registered here and unregistered in onDestroy, so events are received only while the
        // activity exists.
        EventBus.getDefault().register(this);
        clickFilter = new RateLimiter();
        initView();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread because it may touch views through loadMealList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent event) {
        // Any other message is ignored.
        if (event.getMessage().equals("receive_success")) {
            loadMealList();
        }
    }

    @OnClick({R.id.tv_title, R.id.tv_province, R.id.tv_fold})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            case R.id.tv_province: //切换省份
                // When check() returns true the tap is dropped.
                if (clickFilter.check()) {
                    return;
                }
                Intent intent = new Intent(this, LocationActivity.class);
                intent.putExtra("sources_info", 3);
                // Request code 1001 is the one onActivityResult accepts.
                startActivityForResult(intent, 1001);
                break;
            case R.id.tv_fold: //折叠
                // Folding hides the two-pane view and shows the list again without reloading it.
                llPkg.setVisibility(View.GONE);
                clHead.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                break;
        }
    }
}
