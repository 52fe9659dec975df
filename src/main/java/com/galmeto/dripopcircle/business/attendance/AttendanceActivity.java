/*
 * Runs the attendance screen. It asks for location permission, starts the shared location service,
 * updates a clock label once a second, and lists today's clock-in records fetched from the server.
 * onCreate binds the views and calls initView, which sets up the timer, the handler and the list
 * adapter; onResume reloads the clock info every time the screen comes back. The last accepted
 * location fix gates both clock-in paths: the note popup, whose callback attendance() posts the
 * clock-in, and the photo screen, which receives the fix as a parcel. onDestroy stops the timer,
 * clears the handler and detaches the location listener.
 */
package com.galmeto.dripopcircle.business.attendance;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import common.ui.toast.ToastHelper;

import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.baidu.location.BDAbstractLocationListener;
import com.bumptech.glide.request.RequestOptions;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiConfig;
import com.galmeto.dripopcircle.app.App;
import com.galmeto.dripopcircle.bean.AttendanceListBean;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.ClockBean;
import com.galmeto.dripopcircle.bean.ResultBean;
import com.galmeto.dripopcircle.bean.user.UserBean;
import com.galmeto.dripopcircle.callback.AttendanceCallback;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.location.BaiduLocator;
import com.galmeto.dripopcircle.ui.adapter.AttendanceAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.galmeto.dripopcircle.utils.DateUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.LogUtils;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.utils.UserPrefs;
import com.galmeto.dripopcircle.widget.AttendanceNotePop;
import com.galmeto.dripopcircle.widget.PermissionSetPop;
import com.lzy.okgo.request.PostRequest;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observer;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import com.alibaba.android.arouter.launcher.ARouter;

public class AttendanceActivity extends BaseActivity implements AttendanceCallback {
    public static final String TAG = AttendanceActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.cl_attendance)
    ConstraintLayout clAttendance;
    @BindView(R.id.tv_btn_status)
    TextView tvBtnStatus;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rv_attendance)
    RecyclerView rvAttendance;
    @BindView(R.id.tv_cur_time)
    TextView tvCurTime;

    private BaiduLocator locationHelper;
    /**
     * Last fix accepted by onReceiveLocation. It stays null until a fix arrives with a non-empty
     * description and district, and both clock-in clicks refuse to go on while it is null.
     */
    private BDLocation location;
    private AttendanceAdapter attendanceAdapter;
    private Toast toast;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Static so that the static ActivityHandler can read it. Each initView call reassigns it, so
     * every instance uses the most recently created format.
     */
    private static SimpleDateFormat timeFormat;
    /**
     * Runs on the main thread and receives the once-a-second tick from the timer thread. onDestroy
     * sets it to null so that later ticks find nothing to post to.
     */
    private ActivityHandler handler;
    private View emptyView;
    /**
     * The adapter starts with this empty list; server data replaces it later through setNewData.
     */
    private List<AttendanceListBean> attendanceList = new ArrayList<>();
    /**
     * Shared by every click case in onViewClicked, so one recent click on any of the four views
     * suppresses a quick second one.
     */
    private RateLimiter clickFilter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled before the handler is cleared, so no new tick is scheduled while
        // the handler is being torn down.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        // The location service belongs to the App, not to this activity, so without this it would
        // keep calling back into a destroyed activity through the anonymous listener.
        if (locationHelper != null) {
            locationHelper.unregisterListener(locationListener);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on the first resume after onCreate and again on every return, for example from
        // the record or photo screens, so the list is refreshed each time.
        loadClockInfo();
    }

    private void initView() {
        tvTitle.setText("签到");
        clickFilter = new RateLimiter();
        // Location only starts if both permissions are granted. A denial leaves location null for
        // the life of the screen.
        requestLocationPermission();
        handler = new ActivityHandler(this);
        //申请定时任务
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // run() executes on the Timer thread. It copies the field into a local because
                // onDestroy may set the field to null between the null check and the send.
                ActivityHandler h = handler;
                if (h != null) {
                    // An uptime of 0 is already in the past, so message 1 is delivered as soon as
                    // the main thread is free.
                    h.sendEmptyMessageAtTime(1, 0);
                }
            }
        };
        timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        tvDate.setText(DateUtils.getTodayDate() + "签到记录:");
        if (timer != null && timerTask != null) {
            // The first tick runs immediately, then one every 1000 ms, so the clock label is
            // filled without waiting a second.
            timer.schedule(timerTask, 0, 1000);
        }
        UserBean userInfo = UserPrefs.getUserInfo(this);
        // Without a saved user, the name, avatar, empty view and adapter setup are all skipped.
        // The adapter then stays null, which is why showClockInfo checks it.
        if (userInfo == null) {
            return;
        }
        tvUserName.setText(StringUtils.safeString(userInfo.getRealname()));
        com.bumptech.glide.Glide.with(this)
                .load(userInfo.getHeadimgUrl())
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(R.mipmap.headportrait)
                        .dontAnimate())
                .into(ivHead);
        // The parent is passed only to get layout params; attachToRoot is false because the
        // adapter places the empty view itself.
        emptyView = getLayoutInflater().inflate(R.layout.attendance_empty_view, (ViewGroup) rvAttendance.getParent(), false);
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvAttendance.setLayoutManager(layoutManager);
        if (attendanceAdapter == null) {
            attendanceAdapter = new AttendanceAdapter(R.layout.item_today_record_layout, attendanceList);
            attendanceAdapter.setEmptyView(emptyView);
            rvAttendance.setAdapter(attendanceAdapter);
        }
        attendanceAdapter.notifyDataSetChanged();
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // The listener is registered on the application-wide service, which is why onDestroy must
        // unregister this same listener instance.
        locationHelper = ((App) getApplication()).locationService;
        locationHelper.registerListener(locationListener);
        locationHelper.applyOption(locationHelper.getDefaultOption());
        locationHelper.startIfIdle(); // 启动定位

        LogUtils.log(TAG, "开始定位");
    }

    /**
     * 签到请求
     *
     * @param remark
     */
    private void submitAttendance(String remark) {
        // Only remark is conditional: an empty or blank-trimmed note leaves remark as whatever the
        // shared request object already holds.
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        if (!TextUtils.isEmpty(remark)) {
            requestBean.remark = remark;
        }
        requestBean.dkType = 1;
        // Every address field comes from the fix stored by onReceiveLocation. This method is
        // reached only through the popup, which is opened only when location is non-null.
        requestBean.address = location.getLocationDescribe();
        requestBean.province = location.getProvince();
        requestBean.city = location.getCity();
        requestBean.distract = location.getDistrict();
        requestBean.town = location.getTown();
        //百度定位街道地址可能为null，需要单独处理一下
        if (TextUtils.isEmpty(location.getStreet())) {
            requestBean.street = location.getTown();
        } else {
            requestBean.street = location.getStreet() + location.getStreetNumber();
        }
        List<Poi> list = location.getPoiList();
        // Only the first POI is used. When there are none, village is left unchanged.
        if (list != null && list.size() > 0) {
            //获取小区名称
            requestBean.village = list.get(0).getName();
        }
        // The device is described as brand and model joined by one space.
        requestBean.deviceNo = Build.BRAND + " " + Build.MODEL;
        String json = GsonUtils.getGson().toJson(requestBean);
        // tag(this) ties the request to this activity, so it can be found or cancelled by that
        // tag.
        PostRequest<String> request = com.lzy.okgo.OkGo.<String>post(ApiConfig.getInstance().clockInUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(json);
        request.execute(new DialogCallback<String>(this, json, true) {
            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                //Gson方式解析
                ResultBean resultBean = GsonUtils.getGson().fromJson(response.body(), ResultBean.class);
                // A body that parses to null is dropped silently, without a toast.
                if (resultBean == null) {
                    return;
                }
                int status = resultBean.getStatus();
                // 200 reloads the list and shows a centred success toast, 499 logs the user out
                // and opens login, and any other status shows the server's message.
                switch (status) {
                    case 200:
                        loadClockInfo();
                        toast = Toast.makeText(AttendanceActivity.this, "签到成功", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(AttendanceActivity.this, true);
                        break;
                    default:
                        AttendanceActivity.this.showToast(resultBean.getMessage());
                        break;
                }
            }
        });
    }

    /**
     * 获取签到初始设置
     */
    private void loadClockInfo() {
        // Sends the shared request object with no location fields set here. Any fields left from
        // an earlier clock-in go along with it.
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        String json = GsonUtils.getGson().toJson(requestBean);
        PostRequest<String> request = com.lzy.okgo.OkGo.<String>post(ApiConfig.getInstance().clockInfoUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(json);
        request.execute(new DialogCallback<String>(this, json, true) {
            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                //Gson方式解析
                ClockBean clockInfoBean = GsonUtils.getGson().fromJson(response.body(), ClockBean.class);
                if (clockInfoBean == null) {
                    return;
                }
                int status = clockInfoBean.getStatus();
                // The status values are handled the same way as in submitAttendance: 200 shows the
                // data, 499 logs out, and any other value shows the message.
                switch (status) {
                    case 200:
                        showClockInfo(clockInfoBean);
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(AttendanceActivity.this, true);
                        break;
                    default:
                        AttendanceActivity.this.showToast(clockInfoBean.getMessage());
                        break;
                }
            }
        });
    }

    private void showClockInfo(ClockBean clockInfoBean) {
        // Body is assumed non-null whenever the status is 200.
        ClockBean.BodyBean body = clockInfoBean.getBody();
        Integer type = body.getType();
        body.getDate();
        List<AttendanceListBean> list = body.getList();
        // A null type returns before the list is updated, so the records are not shown either.
        if (type == null) {
            return;
        }
        // Types 1 and 2 set the same label. Any other type leaves the label as it was but still
        // refreshes the list.
        if (type == 1) {
            tvBtnStatus.setText("位置签到");
        } else if (type == 2) {
            tvBtnStatus.setText("位置签到");
        }
        if (attendanceAdapter != null) {
            attendanceAdapter.setNewData(list);
        }
    }

    @OnClick({R.id.tv_title, R.id.cl_attendance, R.id.tv_record, R.id.tv_photo})
    public void onViewClicked(View view) {
        // Each case asks the rate limiter first, and a click is dropped when check() returns true.
        switch (view.getId()) {
            case R.id.tv_title:
                if (clickFilter.check()) return;
                finish();
                break;
            case R.id.tv_record:
                if (clickFilter.check()) return;
                Intent recordIntent = new Intent(this, AttendanceRecordActivity.class);
                startActivity(recordIntent);
                break;
            case R.id.cl_attendance:
                if (clickFilter.check()) return;
                if (location == null) {
                    showToast("定位失败，请稍后重试");
                    // The address label is hidden on this path only, not on the photo path.
                    tvAddress.setVisibility(View.INVISIBLE);
                    return;
                }
                // The popup gets this activity, which implements AttendanceCallback, so confirming
                // the note ends up in attendance().
                new com.lxj.xpopup.XPopup.Builder(activity)
                        .autoOpenSoftInput(true)
                        .dismissOnTouchOutside(false)
                        .asCustom(new AttendanceNotePop(this)).show();
                break;
            case R.id.tv_photo:
                if (clickFilter.check()) return;
                if (location == null) {
                    showToast("定位失败，请稍后重试");
                    return;
                }
                // The whole location fix is passed to the photo screen under the key
                // "request_bean".
                ARouter.getInstance()
                        .build("/navigateTo/AttendancePhotoActivity")
                        .withParcelable("request_bean",location)
                        .navigation();
                break;
            default:
                break;
        }
    }

    private BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {

        @Override
        public void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState) {
            super.onConnectHotSpotMessage(connectWifiMac, hotSpotState);
        }

        /**
         * 定位诊断信息回调
         * @param locType 定位结果类型
         * @param diagnosticType 诊断类型
         * @param diagnosticMessage 诊断详细信息
         */
        @Override
        public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
            super.onLocDiagnosticMessage(locType, diagnosticType, diagnosticMessage);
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
            } else if (locType == BDLocation.TypeServerError && diagnosticType == 8) {
                sb.append("定位失败，请确认您定位的开关打开状态，是否赋予APP定位权限");
                sb.append("\n" + diagnosticMessage);
            }
        }

        /**
         * 接收定位回调
         *
         * @param location
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix or a server-error type is ignored, and the previous fix stays in use.
            if (location == null || location.getLocType() == BDLocation.TypeServerError) return;
            String addr = location.getLocationDescribe();
            String distract = location.getDistrict();
            // Both the description and the district are required. Otherwise the user gets a toast,
            // the location type description is reported to Bugly, and the previous fix is kept.
            if (TextUtils.isEmpty(addr) || TextUtils.isEmpty(distract)) {
                ToastHelper.show("定位失败，请确保网络通畅后重试");
                CrashReport.postCatchedException(new Throwable(location.getLocTypeDescription()));
                return;
            }
            // The fix is stored before the label is updated, which is what unlocks the two
            // clock-in clicks.
            AttendanceActivity.this.location = location;
            LogUtils.log(TAG, "定位成功");
            if (!TextUtils.isEmpty(addr)) {
                tvAddress.setText("当前位置：" + location.getLocationDescribe());
                tvAddress.setVisibility(View.VISIBLE);
            } else {
                List<Poi> list = location.getPoiList();
                if (list != null && list.size() > 0) {
                    tvAddress.setText("当前位置：" + list.get(0).getName());
                    tvAddress.setVisibility(View.VISIBLE);
                }
            }
        }

    };

    /**
     * 请求定位权限
     */
    public void requestLocationPermission() {
        // RxPermissions emits a single Boolean for the combined request, and it is true only when
        // both permissions are granted.
        new com.tbruyelle.rxpermissions2.RxPermissions(this)
                .request
                        (
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION
                        )
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            startLocation();
                        } else {
                            // On denial, a popup leading to the permission settings is shown.
                            // Location is never started, so clock-in clicks keep reporting
                            // failure.
                            new com.lxj.xpopup.XPopup.Builder(activity)
                                    .isRequestFocus(false)
                                    .asCustom(new PermissionSetPop(activity))
                                    .show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * 签到
     *
     * @param content
     */
    @Override
    public void attendance(String content) {
        // content is trimmed here, so it must be non-null. A note of only spaces becomes empty and
        // is then not set as the remark.
        submitAttendance(content.trim());
    }


    /**
     * 定义一个Handler内部类
     */
    static class ActivityHandler extends Handler {
        private WeakReference<AttendanceActivity> activityRef;

        public ActivityHandler(AttendanceActivity activity) {
            activityRef = new WeakReference<AttendanceActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //这里判断消息对象的标志位
            AttendanceActivity activity = activityRef.get();
            // If the activity has already been collected, the message is dropped.
            if (activity != null) {
                switch (msg.what) {
                    case 1:
                        // Message 1 redraws the clock using the shared static HH:mm:ss format.
                        activity.tvCurTime.setText(DateUtils.getCurrentTime(timeFormat));
                        break;
                    default:
                        break;
                }
            }
        }
    }

}
