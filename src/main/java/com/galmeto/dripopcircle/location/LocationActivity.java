/*
 * Lets the user pick a province, either stopping there or going on to CityActivity, and for some
 * callers also offers the device's current city. onCreate attaches an observer to the
 * AreaViewModel's area data before calling loadAreas, so results reach onAreaLoaded, which fills
 * the province list. The "sources_info" extra picks the mode. With 2 or 3, the current-city header
 * is hidden and no location lookup runs. With 3, the tapped province is returned to the caller as
 * a result. With 2, choices are saved under "hk_location", and with any other value under
 * "location_bean". When location is used, permission is requested and the shared locator from App
 * is started. A fix writes the city name onto the button, and a 10-second timer turns the button
 * into a retry prompt if no fix arrived.
 */
package com.galmeto.dripopcircle.location;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.baidu.location.BDLocation;
import com.baidu.location.BDAbstractLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.App;
import com.galmeto.dripopcircle.bean.LocationBean;
import com.galmeto.dripopcircle.ui.adapter.SelectProvinceAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.LogUtils;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.utils.SpHelper;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.galmeto.dripopcircle.viewmodel.Resource;
import com.galmeto.dripopcircle.viewmodel2.AreaViewModel;
import com.galmeto.dripopcircle.widget.PermissionSetPop;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xiaopu.address.address.bean.AreaBean;
import com.xiaopu.address.address.bean.CityBean;
import com.xiaopu.address.address.bean.ProvinceBean;

import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 选择省份
 */
public class LocationActivity extends BaseActivity {

    public static final String TAG = LocationActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.sb_cur_city)
    SuperButton sbCurLocation;
    @BindView(R.id.rv_province)
    RecyclerView rvProvince;
    @BindView(R.id.ll_head)
    LinearLayout llHead;

    private AreaViewModel viewModel;
    private AreaBean area;
    private List<ProvinceBean> provinces = new ArrayList<>();
    private SelectProvinceAdapter provinceAdapter;
    /**
     * Taken from App in startLocating, so it stays null until location permission has been granted
     * at least once.
     */
    private BaiduLocator locator;
    /**
     * Set by a location fix or a province tap, and null before that, which is what the timeout
     * checks.
     */
    private LocationBean location;
    /**
     * Caller's mode code from the intent, 0 when absent.
     */
    private int sourcesInfo;

    /**
     * When check() returns true, the current-city click returns early without acting.
     */
    private RateLimiter clickHelper;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        ButterKnife.bind(this);

        initViewModel();
        initView();
        loadAreas();
    }

    @Override
    protected void onStop() {
        // The try block covers a locator that is still null because location was skipped or
        // permission refused; the resulting exception is caught and printed.
        try {
            locator.unregisterListener(locationListener);
            locator.stopIfRunning();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    /**
     * Only a successful Resource updates the list; a failure leaves whatever was shown before.
     */
    private void onAreaLoaded(Resource r) {
        if (r.isSuccess()) {
            area = (AreaBean) r.getData();
            showProvinces();
        }
    }

    /**
     * 定位超时处理
     */
    private void onLocateTimeout() {
        // A fix before the timer has already set location and written the city on the button, so
        // only a missing fix switches the button to the retry text.
        if (location == null) {
            sbCurLocation.setText("重新定位");
        }
    }

    /**
     * The listener is registered before starting so the first result reaches it. applyOption stops
     * a running client and sets the default option on the shared client, and startIfIdle then
     * starts it again.
     */
    private void startLocating() {
        App app = (App) getApplication();
        locator = app.locationService;
        locator.registerListener(locationListener);
        locator.applyOption(locator.getDefaultOption());
        locator.startIfIdle();
        LogUtils.log("----", "开始定位");
        // The Handler uses the calling thread's looper, here the main thread. The callback is
        // never removed, so it still runs 10000 ms later even if the screen has stopped.
        new Handler().postDelayed(() -> {
            onLocateTimeout();
        }, 10000);
    }

    /**
     * On a usable fix, the listener records the location, shows the city and detaches itself. This
     * keeps the 1000 ms scan from overwriting the result with later fixes.
     */
    private BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState) {
            super.onConnectHotSpotMessage(connectWifiMac, hotSpotState);
        }

        /**
         * 定位诊断回调
         */
        @Override
        public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
            super.onLocDiagnosticMessage(locType, diagnosticType, diagnosticMessage);
            // Builds a text only for the listed pairs of location type and diagnostic type; any
            // other pair leaves just the prefix.
            StringBuffer sb = new StringBuffer(256);
            sb.append("诊断结果: ");
            if (locType == 161) {
                if (diagnosticType == 1) {
                    sb.append("网络定位成功，没有开启GPS，建议打开GPS会更好");
                    sb.append("\n" + diagnosticMessage);
                } else if (diagnosticType == 2) {
                    sb.append("网络定位成功，没有开启Wi-Fi，建议打开Wi-Fi会更好");
                    sb.append("\n" + diagnosticMessage);
                }
            } else if (locType == 67) {
                if (diagnosticType == 3) {
                    sb.append("定位失败，请您检查您的网络状态");
                    sb.append("\n" + diagnosticMessage);
                }
            } else if (locType == BDLocation.TypeCriteriaException) {
                if (diagnosticType == 4) {
                    sb.append("定位失败，无法获取任何有效定位依据");
                    sb.append("\n" + diagnosticMessage);
                } else if (diagnosticType == 5) {
                    sb.append("定位失败，无法获取有效定位依据，请检查运营商网络或者Wi-Fi网络是否正常开启，尝试重新请求定位");
                    sb.append(diagnosticMessage);
                } else if (diagnosticType == 6) {
                    sb.append("定位失败，无法获取有效定位依据，请尝试插入一张sim卡或打开Wi-Fi重试");
                    sb.append("\n" + diagnosticMessage);
                } else if (diagnosticType == 7) {
                    sb.append("定位失败，飞行模式下无法获取有效定位依据，请关闭飞行模式重试");
                    sb.append("\n" + diagnosticMessage);
                } else if (diagnosticType == 9) {
                    sb.append("定位失败，无法获取任何有效定位依据");
                    sb.append("\n" + diagnosticMessage);
                }
            } else if (locType == BDLocation.TypeServerError) {
                if (diagnosticType == 8) {
                    sb.append("定位失败，请确认您定位的开关打开状态，是否赋予APP定位权限");
                    sb.append("\n" + diagnosticMessage);
                }
            }
        }

        /**
         * 定位结果回调
         *
         * @param location 定位结果
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null result or a server-error type turns the button into the retry prompt. Other
            // error types go on and are filtered by the name check below.
            if (null == location || location.getLocType() == BDLocation.TypeServerError) {
                sbCurLocation.setText("重新定位");
                return;
            }
            String cityName = location.getCity();
            String provinceName = location.getProvince();
            // Without both names no LocationBean can be built, so the listener stays registered
            // and the button keeps its text until a later result.
            if (TextUtils.isEmpty(cityName) || TextUtils.isEmpty(provinceName)) {
                return;
            }
            // Ids are looked up from the names. The city name written on the button is what
            // onViewClicked later reads to decide whether to save.
            String provinceId = AppUtils.getProvinceIdByName(activity, provinceName);
            String cityId = AppUtils.getCityIdByName(activity, cityName);
            LocationActivity.this.location = new LocationBean(provinceName, provinceId, cityName, cityId);
            sbCurLocation.setText(cityName);

            locator.unregisterListener(locationListener);
            locator.stopIfRunning();
        }
    };

    /**
     * Source 2 saves under "hk_location" and all others under "location_bean", the same rule
     * CityActivity uses, so both screens write the same key for a given caller.
     */
    private void finishWithResult(LocationBean location) {
        if (2 != sourcesInfo) {
            SpHelper.setLocation("location_bean", location);
        } else {
            SpHelper.setLocation("hk_location", location);
        }
        finish();
    }

    private void initView() {
        tvTitle.setText("选择城市");

        clickHelper = new RateLimiter();

        sourcesInfo = getIntent().getIntExtra("sources_info", 0);
        // Sources 2 and 3 hide the header and never request permission, so the locator is not
        // touched for them.
        if (2 == sourcesInfo || 3 == sourcesInfo) {
            llHead.setVisibility(View.GONE);
        } else {
            llHead.setVisibility(View.VISIBLE);
            requestPermission();
        }

        WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(this, WrapContentLinearLayoutManager.VERTICAL, false);
        rvProvince.setLayoutManager(wrapContentLinearLayoutManager);
    }

    private void loadAreas() {
        viewModel.repository.loadData();
    }

    private void showProvinces() {
        // The adapter is created on the first load only; later loads reattach it and set a fresh
        // click listener.
        provinces = area.getCityList();

        if (provinceAdapter == null) {
            provinceAdapter = new SelectProvinceAdapter(R.layout.item_city_layout, provinces, sourcesInfo);
        }
        rvProvince.setAdapter(provinceAdapter);
        provinceAdapter.setOnItemClickListener((adapter, view, position) -> {
            onProvinceClick(adapter, view, position);
        });
    }

    @SuppressWarnings("unchecked")
    private void initViewModel() {
        viewModel = getViewModel(AreaViewModel.class);
        viewModel.repository.getAreaData().observe(this, r -> onAreaLoaded(r));
    }

    private void onProvinceClick(BaseQuickAdapter adapter, View view, int position) {
        // Same bounds check as in CityActivity: position must be below the list size.
        if (provinces.size() != 0 && position + 1 <= provinces.size()) {
            ProvinceBean bean = provinces.get(position);
            // Source 3 needs only a province. It is returned to the caller with result code 100
            // under "province_bean", and nothing is saved.
            if (sourcesInfo == 3) {
                location = new LocationBean(bean.getName(), bean.getId());
                Intent intent = new Intent();
                intent.putExtra("province_bean", location);
                setResult(100, intent);
                finish();
                return;
            }
            String name = bean.getName();
            ArrayList<CityBean> city = bean.getCityList();

            // contains checks whether the name appears in the four municipality names joined
            // together. A match skips the city step and uses the first city in the province's
            // list.
            if ("北京市上海市天津市重庆市".contains(name)) {
                CityBean cityBean = city.get(0);
                location = new LocationBean(bean.getName(), bean.getId(), cityBean.getName(), cityBean.getId());
                finishWithResult(location);
            } else if ("香港特别行政区澳门特别行政区".contains(name)) {
                location = new LocationBean(bean.getName(), bean.getId(), bean.getName(), bean.getId());
                finishWithResult(location);
            } else {
                // Every other province opens CityActivity with the province and the same source
                // code. CityActivity saves the choice and closes this screen.
                Intent intent = new Intent(this, CityActivity.class);
                intent.putExtra("request_bean", bean);
                intent.putExtra("sources_info", sourcesInfo);
                startActivity(intent);
            }
        }
    }

    @OnClick({R.id.tv_title, R.id.sb_cur_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            case R.id.sb_cur_city:
                if (clickHelper.check()) {
                    return;
                }
                // The button text serves as state. Text containing the retry word requests
                // permission again, text containing the in-progress word is ignored, and any other
                // text is taken as a found city, saved under "location_bean" and followed by
                // finish.
                String city = sbCurLocation.getText().toString();
                if (city.contains("重新定位")) {
                    requestPermission();
                } else if (!city.contains("定位中")) {
                    SpHelper.setLocation("location_bean", location);
                    finish();
                }
                break;
        }
    }

    /**
     * 获取定位权限
     */
    public void requestPermission() {
        // Both location permissions are requested together, and RxPermissions emits a single
        // Boolean that is true only when both are granted.
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Observer<Boolean>() {

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {}

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            startLocating();
                        } else {
                            // On refusal, a popup is shown and the button offers a retry, which
                            // calls this method again.
                            new com.lxj.xpopup.XPopup.Builder(activity).isRequestFocus(false).asCustom(new PermissionSetPop(activity)).show();
                            sbCurLocation.setText("重新定位");
                        }
                    }

                    // Errors are ignored, so a failed request leaves the button text unchanged.
                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onComplete() {}
                });
    }
}
