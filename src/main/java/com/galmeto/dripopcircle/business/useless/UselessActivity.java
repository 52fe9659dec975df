/*
 * Lists the menus of services not yet opened and, when one is tapped, asks the server how that
 * menu should be handled. initView reads UnOpenMenuInfoBean from the "un_open_menu" extra.
 * populateMenus then adds a cash section and a spread section, each only when its list is
 * non-empty. The adapter calls back checkMenuClick, which posts the menu id. On status 200,
 * handleCheckMenuResult picks by type between a notice dialog, a role-select dialog, an in-app
 * link and a web page. The two dialogs share one dialog field, and their buttons close it before
 * opening the next screen.
 */
package com.galmeto.dripopcircle.business.useless;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import common.ui.toast.ToastHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperButton;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.CashMenuListBean;
import com.galmeto.dripopcircle.bean.CheckMenuBean;
import com.galmeto.dripopcircle.bean.CommonMenuListBean;
import com.galmeto.dripopcircle.bean.SpreadMenuListBean;
import com.galmeto.dripopcircle.bean.UnOpenMenuInfoBean;
import com.galmeto.dripopcircle.bean.WsEntryInfoBean;
import com.galmeto.dripopcircle.business.entering.BindCooperationActivity;
import com.galmeto.dripopcircle.business.entering.BindMerchantActivity;
import com.galmeto.dripopcircle.business.entering.SelectEntryTypeActivity;
import com.galmeto.dripopcircle.callback.CheckMenuInterface;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.route.LinkRouter;
import com.galmeto.dripopcircle.ui.adapter.UselessMultipleItemAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.SignUtils;
import com.galmeto.dripopcircle.utils.SpHelper;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

public class UselessActivity extends BaseActivity implements CheckMenuInterface {

    public static final String TAG = UselessActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    /**
     * Section entries for the adapter. populateMenus appends to this list, which is the list the
     * adapter was created with.
     */
    private List<MultiItemEntity> items = new ArrayList<>();
    private UselessMultipleItemAdapter adapter;
    private Intent intent;
    /**
     * Read from the intent. It is null when the extra is absent, and then no sections are shown.
     */
    private UnOpenMenuInfoBean unOpenMenuInfo;
    /**
     * One dialog shared by both dialog types. dismissDialog clears it, so the next notice builds a
     * new one.
     */
    private Dialog dialog;
    /**
     * Filled asynchronously by loadEntryInfo and read when the open button of an operType "3"
     * notice is tapped.
     */
    private WsEntryInfoBean entryInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_useless);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick(R.id.tv_title)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_title) {
            finish();
        }
    }

    private void initView() {
        tvTitle.setText("未开通业务");
        this.intent = getIntent();
        if (intent != null) {
            unOpenMenuInfo = (UnOpenMenuInfoBean) intent.getSerializableExtra("un_open_menu");
        }
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        // The activity is passed as the CheckMenuInterface so that item taps reach checkMenuClick.
        adapter = new UselessMultipleItemAdapter(items, this);
        // Footers are removed so that only the section rows show.
        adapter.removeAllFooterView();
        mRecycleView.setAdapter(adapter);
        mRecycleView.setLayoutManager(layoutManager);
        // With no item animator, data refreshes redraw without change animations.
        mRecycleView.setItemAnimator(null);
        populateMenus(unOpenMenuInfo);
    }

    /**
     * 请求菜单跳转信息
     */
    private void requestCheckMenu(Long menuId, String menuName) {
        // A null id sends no request.
        if (menuId == null) return;

        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        // Only menuId is set on the bean before it is serialized as the JSON body.
        requestBean.menuId = menuId;
        String toJson = GsonUtils.getGson().toJson(requestBean);
        PostRequest baseRequest = (PostRequest) com.lzy.okgo.OkGo.post(ApiUrls.getInstance().checkMenuUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(toJson);
        baseRequest.execute(new DialogCallback<String>(activity, toJson) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                CheckMenuBean checkBean = GsonUtils.getGson().fromJson(response.body(), CheckMenuBean.class);
                if (checkBean == null) return;
                int status = checkBean.getStatus();
                switch (status) {
                    case 200:
                        // The tapped menu's name is carried through so that an in-app link can use
                        // it.
                        handleCheckMenuResult(checkBean, menuName);
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(activity, true);
                        break;
                    default:
                        ToastHelper.show(checkBean.getMessage());
                        break;
                }
            }
        });
    }

    /**
     * 处理菜单请求结果
     */
    private void handleCheckMenuResult(CheckMenuBean checkBean, String menuName) {
        CheckMenuBean.BodyBean menuBean = checkBean.getBody();
        // A missing body leaves the screen unchanged.
        if (menuBean == null) return;
        String menuType = menuBean.getType();
        switch (menuType) {
            case "1":
                showNoticeDialog(menuBean);
                break;
            case "2":
                showRoleSelectDialog(menuBean);
                break;
            case "3":
                // 在app内部跳转
                String nextActType = menuBean.getLink();
                if (!TextUtils.isEmpty(nextActType)) {
                    // The link string goes to LinkRouter together with the menu name; an empty
                    // link does nothing.
                    LinkRouter.getInstance().openLink(activity, nextActType, null, menuName);
                }
                break;
            case "4":
                // 跳转到WebView打开链接
                String urlLink = menuBean.getLink();
                if (!TextUtils.isEmpty(urlLink)) {
                    // The token from SignUtils is joined straight onto the end of the link with no
                    // separator, so any separator must already be part of the link.
                    urlLink = urlLink + SignUtils.getToken();
                    ARouter.getInstance().build("/navigateTo/HkWebActivity")
                            .withString("linkUrl", urlLink)
                            .navigation();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 显示公告类型
     */
    private void showNoticeDialog(CheckMenuBean.BodyBean menuBean) {
        String operType = menuBean.getOperType();
        String notice = menuBean.getContent();
        String servicePhone = menuBean.getContactPhone();
        // Closing and clearing the old dialog first means the null check below builds a fresh
        // Dialog for each notice.
        dismissDialog();
        if (dialog == null)
            dialog = new Dialog(activity, R.style.DialogStyle);
        /* dialog加载的布局 */
        dialog.setContentView(R.layout.dialog_fragment_atten_msg);
        dialog.setCanceledOnTouchOutside(false);
        // dialog的填充
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            // 控件
            TextView tvContent = dialogWindow.findViewById(R.id.tv_content);
            SuperButton btnModifyEnter = dialogWindow.findViewById(R.id.sb_modify_enter);
            LinearLayout llContract = dialogWindow.findViewById(R.id.ll_contract);
            TextView tvServicePhoneNo = dialogWindow.findViewById(R.id.tv_service_phone_no);
            tvContent.setText(notice);
            // A contact phone takes precedence over operType: the button only closes the dialog,
            // and tapping the contact row dials the number.
            if (!TextUtils.isEmpty(servicePhone)) {
                llContract.setVisibility(View.VISIBLE);
                tvServicePhoneNo.setText(servicePhone);
                btnModifyEnter.setText("我知道了");
                btnModifyEnter.setOnClickListener(v -> onNoticeConfirmClick(v));
                llContract.setOnClickListener(v -> onCallPhoneClick(servicePhone, v));
            } else {
                llContract.setVisibility(View.GONE);
                // 按钮
                if ("0".equals(operType)) {
                    btnModifyEnter.setText("确定");
                    btnModifyEnter.setOnClickListener(v -> onDialogConfirmClick(v));
                } else if ("1".equals(operType)) {
                    btnModifyEnter.setText("修改申请");
                    btnModifyEnter.setOnClickListener(v -> onBindMerchantClick(v));
                } else if ("2".equals(operType)) {
                    btnModifyEnter.setText("申请开通");
                    btnModifyEnter.setOnClickListener(v -> onSelectEntryTypeClick(v));
                } else if ("3".equals(operType)) {
                    btnModifyEnter.setText("申请开通");
                    // Entry info is requested as soon as the dialog is built so it is likely
                    // loaded by the time the button is tapped. If it is not, onAlipayEntryClick
                    // only closes the dialog.
                    loadEntryInfo();
                    btnModifyEnter.setOnClickListener(v -> onAlipayEntryClick(v));
                }
            }

            // Skipped while the activity is finishing, so no dialog window is added for a screen
            // that is going away.
            if (!activity.isFinishing() && dialog != null)
                dialog.show();
        }
    }

    /**
     * 显示角色 类型
     */
    private void showRoleSelectDialog(CheckMenuBean.BodyBean menuBean) {
        // Unlike the notice dialog, an existing dialog is reused here and only its content view is
        // replaced.
        if (dialog == null)
            dialog = new Dialog(activity, R.style.DialogStyle);
        SpHelper.setNotificationSwitch(true);
        /* dialog加载的布局 */
        dialog.setContentView(R.layout.dialog_menu_select_role);
        dialog.setCanceledOnTouchOutside(false);
        // dialog的填充
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            // 控件
            TextView tvBusi = dialogWindow.findViewById(R.id.tv_busi);
            TextView tvClerk = dialogWindow.findViewById(R.id.tv_clerk);
            TextView tvDesc = dialogWindow.findViewById(R.id.tv_desc);
            // An empty introduction keeps the description text from the layout.
            if (!TextUtils.isEmpty(menuBean.getMenuIntroduct()))
                tvDesc.setText(menuBean.getMenuIntroduct());
            // Both choices close the dialog without clearing the field, then open their binding
            // screen.
            tvBusi.setOnClickListener(v -> onBindCooperationClick(v));
            tvClerk.setOnClickListener(v -> onBindMerchantDialogClick(v));

            if (!activity.isFinishing() && dialog != null)
                dialog.show();
        }
    }

    /**
     * 加载支付宝入驻信息
     */
    private void loadEntryInfo() {
        PostRequest baseRequest = (PostRequest) com.lzy.okgo.OkGo.post(ApiUrls.getInstance().zftEntryInfoUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson("");
        // The body is an empty string. Only status 499 is acted on, and entryInfo keeps the parsed
        // response whatever the status.
        baseRequest.execute(new DialogCallback<String>(UselessActivity.this, "") {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                entryInfo = GsonUtils.getGson().fromJson(response.body(), WsEntryInfoBean.class);
                if (entryInfo == null) return;
                int status = entryInfo.getStatus();
                if (status == 499) {
                    AppUtils.logoutAndGoToLogin(UselessActivity.this, true);
                }
            }
        });
    }

    /**
     * 跳转绑定合作页面
     */
    private void onBindCooperationClick(View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
        Intent intent = new Intent(activity, BindCooperationActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转绑定商户页面
     */
    private void onBindMerchantDialogClick(View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
        Intent intent = new Intent(activity, BindMerchantActivity.class);
        startActivity(intent);
    }

    /**
     * 关闭dialog
     */
    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * 菜单条目处理
     */
    private void populateMenus(UnOpenMenuInfoBean unOpenBean) {
        if (unOpenBean == null) return;
        // Both beans are built even when the lists are null. Only non-empty lists become sections,
        // with cash first and spread second.
        List<CommonMenuListBean> cashMenuListBeen = unOpenBean.getCashMenuList();
        List<CommonMenuListBean> spreadMenuListBeen = unOpenBean.getSpreadMenuList();

        CashMenuListBean cashBean = new CashMenuListBean(cashMenuListBeen);
        SpreadMenuListBean spreadBean = new SpreadMenuListBean(spreadMenuListBeen);

        if (cashMenuListBeen != null && cashMenuListBeen.size() > 0) {
            items.add(cashBean);
        }
        if (spreadMenuListBeen != null && spreadMenuListBeen.size() > 0) {
            items.add(spreadBean);
        }
        adapter.notifyDataSetChanged();
        // With one list empty the screen shows a single section, and with both empty it shows
        // none.
        adapter.setNewData(items);
    }

    @Override
    public void checkMenuClick(CommonMenuListBean menuBean) {
        // The id may be null, and such items send nothing.
        Long menuId = menuBean.getMenuId();
        String menuName = menuBean.getName();
        if (menuId != null) {
            requestCheckMenu(menuId, menuName);
        }
    }

    /**
     * 修改申请
     */
    private void onBindMerchantClick(View view) {
        dismissDialog();
        Intent intent = new Intent(activity, BindMerchantActivity.class);
        startActivity(intent);
    }

    /**
     * 申请开通业务
     */
    private void onSelectEntryTypeClick(View view) {
        dismissDialog();
        Intent intent = new Intent(activity, SelectEntryTypeActivity.class);
        startActivity(intent);
    }

    /**
     * 开通支付宝
     */
    private void onAlipayEntryClick(View view) {
        dismissDialog();
        // Without a loaded response body, the tap only closes the dialog.
        if (entryInfo == null || entryInfo.getBody() == null) return;
        String merchantType = entryInfo.getBody().getMerchantType();
        // An empty merchant type opens the type-selection screen. "01" or "07" opens the modify
        // screen with the full entry info, and any other value navigates nowhere.
        if (TextUtils.isEmpty(merchantType)) {
            ARouter.getInstance().build("/navigateTo/AlipaySelectEnterTypeActivity")
                    .navigation();
        } else if (merchantType.equals("01") || merchantType.equals("07")) {
            ARouter.getInstance().build("/navigateTo/AlipayModifyEnterTypeActivity")
                    .withSerializable("type_modify", entryInfo)
                    .navigation();
        }
    }

    private void onDialogConfirmClick(View view) {
        dismissDialog();
    }

    private void onCallPhoneClick(String phone, View view) {
        // Dials before dismissing; dismissDialog also clears the dialog field.
        AppUtils.dialNumber(activity, phone);
        dismissDialog();
    }

    private void onNoticeConfirmClick(View view) {
        dismissDialog();
    }
}
