/*
 * Shows two tabs of staff, the full list and the pending verification requests, in one
 * RecyclerView. listType records the selected tab. onCreate and each tab change call
 * requestStaffList or requestVerifyList, and both success paths go to applyListData, which updates
 * the pending-count badge and then shows the rows only if the reply's tab is still selected.
 * Tapping a row opens the detail or verification screen with the user attached under
 * STAFF_DETAIL_BEAN. The activity is registered with EventBus from onCreate to onDestroy, and a
 * staff_manager_success event reloads whichever tab is current.
 */
package com.galmeto.dripopcircle.business.staffinfo;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.UserNewListBean;
import com.galmeto.dripopcircle.bean.user.UserBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.event.MessageEvent;
import com.galmeto.dripopcircle.ui.adapter.StaffManageAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.galmeto.dripopcircle.widget.NestRadioGroup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/navigateTo/staffManageActivity")
public class StaffManageActivity extends BaseActivity {
    public static final String TAG = StaffManageActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rg_staff)
    NestRadioGroup rgStaff;
    @BindView(R.id.rv_staff_manage)
    RecyclerView rvStaffManage;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.activity_staff_manage)
    LinearLayout activityStaffManage;
    @BindView(R.id.frame_title_content)
    FrameLayout frameTitleContent;
    @BindView(R.id.staff_verify_number)
    TextView staffVerifyNum;
    @BindView(R.id.rb_rzqq)
    RadioButton rbRzqq;
    @BindView(R.id.rb_staff_list)
    RadioButton rbStaffList;
    private StaffManageAdapter adapter;
    /**
     * 1 is the staff list and 2 the verification requests; it is changed only by onTabChecked and
     * compared in applyListData to drop replies for a tab that is no longer selected.
     */
    private int listType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.activity_staff_manage);
        ButterKnife.bind(this);
        // Registering here and unregistering in onDestroy keeps refresh active while this screen
        // is behind StaffInfoActivity, so an operation there reloads this list.
        EventBus.getDefault().register(this);

        initView();
        initRecyclerView();

        // listType is still its initial 1 here, so the staff list is loaded first.
        if (listType == 1) {
            requestStaffList(listType);
        } else if (listType == 2) {
            requestVerifyList(listType);
        }
    }

    private void initView() {
        tvTitle.setText("员工管理");
        tvRight.setText("员工注册码");
        tvRight.setVisibility(View.GONE);
        rgStaff.setOnCheckedChangeListener((group, checkedId) -> onTabChecked(group, checkedId));
    }

    /**
     * The callback captures the parameter, so a response for a tab that is no longer current is
     * recognised and its rows are not shown.
     */
    private void requestStaffList(int listType) {
        // Sends an empty JSON body. A 200 reply goes to applyListData, 499 logs out, and any other
        // status shows the server message.
        OkGo.<String>post(ApiUrls.getInstance().newUserListUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson("")
                .execute(new DialogCallback<String>(this, "") {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UserNewListBean userListBean = GsonUtils.getGson().fromJson(response.body(), UserNewListBean.class);
                        if (userListBean == null) {
                            return;
                        }
                        int staffStatus = userListBean.getStatus();
                        switch (staffStatus) {
                            case 200:
                                applyListData(listType, userListBean);
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(StaffManageActivity.this, true);
                                break;
                            default:
                                showMessage(userListBean.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    private void initRecyclerView() {
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvStaffManage.setLayoutManager(layoutManager);

        // The adapter starts with no rows and the initial listType; applyListData later sets both.
        // The empty view is inflated against the RecyclerView's parent without attaching, so it
        // gets layout params for that parent while the adapter adds it itself.
        adapter = new StaffManageAdapter(R.layout.item_staff_manage_layout, listType, null);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        View emptyView = getLayoutInflater().inflate(R.layout.staff_verify_empty_view, (ViewGroup) rvStaffManage.getParent(), false);
        adapter.setEmptyView(emptyView);
        rvStaffManage.setAdapter(adapter);
    }

    /**
     * Same flow as requestStaffList but against the pending-user endpoint, so replies for this tab
     * carry listType 2.
     */
    private void requestVerifyList(int listType) {
        OkGo.<String>post(ApiUrls.getInstance().pendingUserListUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson("")
                .execute(new DialogCallback<String>(this, "") {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UserNewListBean userListBean = GsonUtils.getGson().fromJson(response.body(), UserNewListBean.class);
                        if (userListBean == null) {
                            return;
                        }
                        int staffStatus = userListBean.getStatus();
                        switch (staffStatus) {
                            case 200:
                                applyListData(listType, userListBean);
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(StaffManageActivity.this, true);
                                break;
                            default:
                                showMessage(userListBean.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the row from the activity's adapter and not from the parameter. The adapter's type
        // picks the target: 1 opens the staff detail and 2 the verification screen, both under the
        // extra key the detail screen reads.
        UserBean user = this.adapter.getData().get(position);
        if (user == null) {
            return;
        }
        if (this.adapter.getType() == 1) {
            ARouter.getInstance().build("/navigateTo/staffInfoActivity")
                    .withSerializable("STAFF_DETAIL_BEAN", user)
                    .navigation();
        } else if (this.adapter.getType() == 2) {
            ARouter.getInstance().build("/navigateTo/staffVerifyActivity")
                    .withSerializable("STAFF_DETAIL_BEAN", user)
                    .navigation();
        }
    }

    /**
     * listType is set before the request, so applyListData already sees the new tab when an
     * earlier reply arrives. For example, switching to requests while the list is loading sets
     * listType to 2, and the list reply then arrives with type 1, updates the badge and has its
     * rows dropped.
     */
    private void onTabChecked(NestRadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_staff_list:
                //员工列表
                listType = 1;
                requestStaffList(listType);
                break;

            case R.id.rb_rzqq:
                //认证请求
                listType = 2;
                requestVerifyList(listType);
                break;
            default:
                break;
        }
    }

    //type  1:员工列表  2: 认证请求
    private void applyListData(int type, UserNewListBean userNewListBean) {
        List<UserBean> verifyList = new ArrayList<>();
        UserNewListBean.BodyBean body = userNewListBean.getBody();
        if (body == null) {
            return;
        }
        // Any reply, from either tab, refreshes the badge: 0 hides it, and any other count is
        // shown, so 3 pending shows "3".
        int pendingSize = body.getPendingSize();
        if (pendingSize == 0) {
            staffVerifyNum.setVisibility(View.GONE);
        } else {
            staffVerifyNum.setText(String.valueOf(pendingSize));
            staffVerifyNum.setVisibility(View.VISIBLE);
        }

        // Because the badge is updated before this check, even a stale reply keeps the pending
        // count current.
        if (type != listType) {
            return;
        }
        // A type other than 1 or 2 would leave the empty list created above. setNewData replaces
        // the rows, and setType makes later row taps route by this tab.
        if (type == 1) {
            verifyList = body.getUserList();
        } else if (type == 2) {
            verifyList = body.getPendingUserList();
        }
        adapter.setType(type);
        adapter.setNewData(verifyList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_title, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            case R.id.tv_right:
                // Opens the registration-code screen; initView hides this title button, so it can
                // be reached only if something makes it visible.
                ARouter.getInstance().build("/navigateTo/RegistrationCodeActivity").navigation();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(MessageEvent message) {
        // Only the staff_manager_success message triggers a reload, and other MessageEvent
        // messages are ignored. The subscriber runs on the main thread because the reload's
        // callbacks update views.
        if (message.getMessage().equals("staff_manager_success")) {
            if (listType == 1) {
                requestStaffList(listType);
            } else if (listType == 2) {
                requestVerifyList(listType);
            }
        }
    }
}
