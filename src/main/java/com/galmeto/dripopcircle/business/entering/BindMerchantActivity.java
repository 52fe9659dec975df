/*
 * Screen where a user binds to a merchant by entering a real name and a store manager's phone
 * number, then choosing a store, a post in that store and a staff type from bottom popups. The
 * store list comes from a request keyed by the manager phone and is kept in managerDepartmentData.
 * Choosing a store sets selectedDepartment, whose post list feeds the post picker, which in turn
 * sets selectedPost. A separate request by the same phone decides which staff types are offered.
 * Two text watchers tie the fields together: one enables the submit button only when name, phone,
 * post and staff type are all filled, and the other clears store, post and staff type whenever the
 * phone changes. Submitting sends the chosen ids, phone, name and a numeric staff type, and a
 * success status shows a dialog that closes the screen.
 */
package com.galmeto.dripopcircle.business.entering;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.ManagerDepartmentAndPostBean;
import com.galmeto.dripopcircle.bean.OpenRegisterBean;
import com.galmeto.dripopcircle.bean.ResponseBean;
import com.galmeto.dripopcircle.bean.StoreAndPostBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.callback.NewDialogCallback;
import com.galmeto.dripopcircle.dialog.SelectStageWindow;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.KeyboardUtils;
import com.galmeto.dripopcircle.utils.ButtonUtils;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.widget.AttentionView;
import com.galmeto.dripopcircle.widget.EditTextField;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @describe 绑定商家：选择入驻门店、岗位及员工类型
 */
public class BindMerchantActivity extends BaseActivity {

    public static final String TAG = BindMerchantActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.frame_title_content)
    FrameLayout frameTitleContent;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.btn_complete_register)
    Button btnCompleteRegister;
    @BindView(R.id.tv_user_position)
    TextView tvUserPosition;
    @BindView(R.id.edit_manager_phone)
    EditTextField editManagerPhone;
    @BindView(R.id.tv_staff_type)
    TextView tvStaffType;

    @BindView(R.id.layout_root)
    LinearLayout rootView;
    @BindView(R.id.edit_user_real_name)
    EditTextField editUserRealName;

    /**
     * Parsed response of the last store list request; showDepartmentPicker reads its department
     * list, and every response overwrites it, whatever its status.
     */
    private ManagerDepartmentAndPostBean managerDepartmentData;
    /**
     * Store picked in the store popup; its post list is what showPostPicker offers, and submitBind
     * sends its department id.
     */
    private ManagerDepartmentAndPostBean.BodyBean.DepartmentListBean selectedDepartment;
    /**
     * Post picked in the post popup; submitBind sends its post id.
     */
    private ManagerDepartmentAndPostBean.BodyBean.DepartmentListBean.PostListBean selectedPost;

    private AttentionView attentionView;

    /**
     * Each popup is created on first use and reused for later openings.
     */
    private SelectStageWindow departmentDialog;
    private SelectStageWindow postDialog;
    private SelectStageWindow staffTypeDialog;

    /**
     * Success dialog, created once and reused on later successes.
     */
    private Dialog msgDialog;

    private RateLimiter clickGuard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_merchant);
        ButterKnife.bind(this);
        clickGuard = new RateLimiter();
        attentionView = new AttentionView(this);

        initView();
    }

    private void initView() {
        tvTitle.setText("绑定商家");

        // One watcher instance listens on all four required fields, so the button state is
        // recomputed whenever any of them changes.
        ButtonStateWatcher buttonStateWatcher = new ButtonStateWatcher();
        editUserRealName.addTextChangedListener(buttonStateWatcher);
        editManagerPhone.addTextChangedListener(buttonStateWatcher);
        tvUserPosition.addTextChangedListener(buttonStateWatcher);
        tvStaffType.addTextChangedListener(buttonStateWatcher);

        // Only the phone field gets the clearing watcher, because store, post and staff type all
        // come from requests keyed by the manager phone.
        ClearFieldsWatcher clearFieldsWatcher = new ClearFieldsWatcher();
        editManagerPhone.addTextChangedListener(clearFieldsWatcher);
    }

    /**
     * The title text works as the back control; every other action runs only when
     * clickGuard.check() returns false.
     */
    @OnClick({R.id.tv_title, R.id.btn_complete_register, R.id.ll_select_position
            , R.id.ll_settled_store , R.id.ll_staff})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            case R.id.ll_select_position:
                if (!clickGuard.check()) {
                    showPostPicker();
                }
                break;

            case R.id.ll_settled_store:
                if (!clickGuard.check()) {
                    loadDepartmentList();
                }
                break;

            case R.id.ll_staff:
                if (!clickGuard.check()) {
                    requestStoreAndPost();
                }
                break;

            case R.id.btn_complete_register:
                if (!clickGuard.check()) {
                    submitBind();
                }
                break;
        }
    }

    /**
     * 检查店长手机号输入
     */
    private boolean validateManagerPhone() {
        // Empty input and badly formatted input get different messages; on failure the reason goes
        // to attentionView and the false result stops the caller before any request is sent.
        if (editManagerPhone.getText().length() == 0) {
            attentionView.setContent("请填写店长手机号！");
            return false;
        } else if (!AppUtils.isPhoneNumber(editManagerPhone.getText().toString())) {
            attentionView.setContent("请输入正确格式的手机号！");
            return false;
        }
        return true;
    }
    /**
     * 提交绑定申请
     */
    private void submitBind() {
        // Fields are set on the object returned by BaseRequestBean.getInstance(), the same call
        // loadDepartmentList uses, and the whole object is serialised as the request body.
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        // Relies on a store and a post having been picked earlier through the popups.
        requestBean.departmentId = selectedDepartment.getDepartmentId();
        requestBean.postId = selectedPost.getPostId();
        requestBean.managerPhoneNo = editManagerPhone.getText().toString();
        requestBean.realName = editUserRealName.getText().toString();
        // The staff type label is mapped back to a code: 村医 gives 2, 作业人员 gives 3, and anything
        // else, including 普通员工 or an empty label, gives 1. These are the labels
        // showStaffTypePicker offers.
        if("村医".equals(tvStaffType.getText().toString())) {
            requestBean.staffType = 2;
        } else if("作业人员".equals(tvStaffType.getText().toString())) {
            requestBean.staffType = 3;
        } else {
            requestBean.staffType = 1;
        }

        String json = GsonUtils.getGson().toJson(requestBean);
        OkGo.<String>post(ApiUrls.getInstance().registerSalesSaveUrl)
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
                        OpenRegisterBean registerData = GsonUtils.getGson().fromJson(response.body(), OpenRegisterBean.class);
                        // A body that parses to null ends the callback without any message.
                        if (registerData == null) {
                            return;
                        }
                        int resultCode = registerData.getStatus();
                        // Status 200 shows the success dialog, 499 logs out and sends the user to
                        // login, and any other status shows the server message, with null turned
                        // into an empty string.
                        switch (resultCode) {
                            case 200:
                                // 请求成功
                                showBindSuccessDialog();
                                break;

                            case 499:
                                AppUtils.logoutAndGoToLogin(BindMerchantActivity.this, true);
                                break;

                            default:
                                attentionView.setContent(StringUtils.nullToEmpty(registerData.getMessage()));
                                break;
                        }
                    }
                });
    }

    /**
     * 选择入驻门店时调用该方法. 检查填写正确后发送请求。并显示门店列表
     */
    private void loadDepartmentList() {
        // Without a valid manager phone no request is sent, and the message set by
        // validateManagerPhone stays on screen.
        if (!validateManagerPhone()) {
            return;
        }
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        requestBean.managerPhoneNo = editManagerPhone.getText().toString();

        String json = GsonUtils.getGson().toJson(requestBean);
        OkGo.<String>post(ApiUrls.getInstance().managerDepartmentAndPostUrl)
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
                        // Stored in the field before the status check so that showDepartmentPicker
                        // can read it after a 200.
                        managerDepartmentData = GsonUtils.getGson().fromJson(response.body(), ManagerDepartmentAndPostBean.class);
                        if (managerDepartmentData == null) {
                            return;
                        }
                        int resultCode = managerDepartmentData.getStatus();
                        switch (resultCode) {
                            case 200:
                                // 显示门店列表
                               showDepartmentPicker();
                                break;

                            case 499:
                                AppUtils.logoutAndGoToLogin(BindMerchantActivity.this, true);
                                break;

                            default:
                                attentionView.setContent(StringUtils.nullToEmpty(managerDepartmentData.getMessage()));
                                break;
                        }
                    }
                });
    }
    /**
     * 根据店长手机号查询门店信息，并显示员工类型选择窗口
     */
    private void requestStoreAndPost() {
        if (!validateManagerPhone()) {
            return;
        }
        // Unlike the other requests, this body is a one-entry map that holds only the manager
        // phone.
        HashMap<String, String> params = new HashMap<>(1);
        params.put("managerPhoneNo", editManagerPhone.getText().toString());

        String json = GsonUtils.getGson().toJson(params);
        OkGo.<ResponseBean<StoreAndPostBean>>post(ApiUrls.getInstance().storeAndPostByPhoneUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(json)
                .execute(new NewDialogCallback<ResponseBean<StoreAndPostBean>>(this, json) {
                    @Override
                    public void fail(ResponseBean<StoreAndPostBean> response) {
                        // Failure shows the server message, with null turned into an empty string.
                        attentionView.setContent(StringUtils.nullToEmpty(response.getMessage()));
                    }

                    @Override
                    public void success(ResponseBean<StoreAndPostBean> storeAndPostBean) {
                        StoreAndPostBean storeAndPostBeanTop = storeAndPostBean.getBody();
                        // The isYb value of the body decides whether the extra staff types are
                        // offered; with no body no popup opens.
                        if (storeAndPostBeanTop != null) {
                            //显示员工类型选择窗口
                            showStaffTypePicker(storeAndPostBeanTop.getIsYb());
                        }
                    }
                });
    }
    /**
     * 选择职务弹出的窗口
     */
    private void showPostPicker() {
        // Choosing a post needs a valid phone and then a store name on screen, checked in that
        // order so the phone message comes first.
        if (!validateManagerPhone()) {
            return;
        }

        // 检查是否选择了门店
        if (tvStoreName.getText().length() == 0) {
            attentionView.setContent("请选择入驻门店！");
            return;
        }
        // 将键盘隐藏
        KeyboardUtils.hideSoftInput(this);

        if (postDialog == null) {
            postDialog = new SelectStageWindow(this);
        }
        // An open popup is closed before its items and listener are replaced and it is shown
        // again.
        if (postDialog.isShowing()) {
            postDialog.dismiss();
        }
        // 获取contentView
        ViewGroup rootView = findViewById(R.id.layout_root);
        // The first child of the root layout is the anchor for showAtLocation; the popup sits at
        // the bottom centre with no offset.
        View contentView = rootView.getChildAt(0);

        // With no selected store, or a store with no posts, the method returns after hiding the
        // keyboard and no popup appears.
        if (selectedDepartment == null || selectedDepartment.getPostList() == null
                || selectedDepartment.getPostList().size() == 0) {
            return;
        }
        final List<ManagerDepartmentAndPostBean.BodyBean.DepartmentListBean.PostListBean> postList = selectedDepartment.getPostList();
        // Names are added in the same order as postList, so a click position indexes both lists.
        List<String> dialogDataList = new ArrayList<>();
        for (int i = 0; i < postList.size(); i++) {
            dialogDataList.add(postList.get(i).getPostName());
        }
        // The listener is replaced on each opening so it captures the current store's post list.
        postDialog.setOnItemClickListener((adapter, view, position) ->
                onPostSelected(postList, dialogDataList, adapter, view, position));

        postDialog.setItems(dialogDataList);
        postDialog.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 选择员工类型后更新显示并关闭窗口
     */
    private void onStaffTypeSelected(BaseQuickAdapter adapter, View view, int position) {
        // The adapter item is the label string itself; setting it on tvStaffType fires the button
        // watcher.
        String postString = (String) adapter.getItem(position);
        tvStaffType.setText(postString);
        staffTypeDialog.dismiss();
    }
    /**
     * 选择岗位后更新显示并关闭窗口
     */
    private void onPostSelected(List<ManagerDepartmentAndPostBean.BodyBean.DepartmentListBean.PostListBean> postList, List<String> postNameList
            , BaseQuickAdapter adapter, View view, int position) {
        // position + 1 > size is the same as position >= size: with 3 posts, position 3 gives 4 >
        // 3 and the method returns without changing anything.
        if (postList.size() == 0 || position+1 > postList.size()) {
            return;
        }

        String postName = postNameList.get(position);
        tvUserPosition.setText(StringUtils.nullToEmpty(postName));
        selectedPost = postList.get(position);
        // The store name is written again from the selected store, which refills it if the phone
        // watcher had cleared it.
        tvStoreName.setText(StringUtils.nullToEmpty(selectedDepartment.getDepartmentName()));

        if (postDialog != null) {
            postDialog.dismiss();
        }
    }
    /**
     * 员工类型选择窗口
     * @param isYB 为1时增加村医和作业人员选项
     */
    private void showStaffTypePicker(int isYB) {
        KeyboardUtils.hideSoftInput(this);
        if (staffTypeDialog == null) {
            staffTypeDialog = new SelectStageWindow(this);
            // The listener is attached only when the popup is created, since onStaffTypeSelected
            // reads the clicked label from the adapter and needs no captured list.
            staffTypeDialog.setOnItemClickListener((adapter, view, position) -> onStaffTypeSelected(adapter, view, position));
        }
        if (staffTypeDialog.isShowing()) {
            staffTypeDialog.dismiss();
        }
        //创建一个处理下拉列表的list对象
        List<String> dataArray=new ArrayList<String>();
        dataArray.add("普通员工");
        // Only isYB equal to 1 adds 村医 and 作业人员; any other value leaves just 普通员工, for which
        // submitBind sends 1.
        if(isYB == 1) {
            dataArray.add("村医");
            dataArray.add("作业人员");
        }
        staffTypeDialog.setItems(dataArray);
        // 获取contentView
        ViewGroup rootView = findViewById(R.id.layout_root);
        View contentView = rootView.getChildAt(0);
        staffTypeDialog.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
    /**
     * 门店列表，点击下拉的时候弹出的窗口
     */
    private void showDepartmentPicker() {
        KeyboardUtils.hideSoftInput(this);
        if (departmentDialog == null) {
            departmentDialog = new SelectStageWindow(this);
        }
        if (departmentDialog.isShowing()) {
            departmentDialog.dismiss();
        }
        // 添加选择的数据
        List<ManagerDepartmentAndPostBean.BodyBean.DepartmentListBean> departmentList = managerDepartmentData.getBody().getDepartmentList();
        if (departmentList.size() == 0) {
            // 为0则不做处理
            return;
        }
        // 获取contentView
        ViewGroup rootView = findViewById(R.id.layout_root);
        View contentView = rootView.getChildAt(0);

        // 将门店名称组装成一个list
        List<String> dialogDataList = new ArrayList<>();
        for (int i = 0; i < departmentList.size(); i++) {
            dialogDataList.add(departmentList.get(i).getDepartmentName());
        }
        // The listener is replaced on each opening so it captures this response's store list and
        // the matching name list.
        departmentDialog.setOnItemClickListener((adapter, view, position) ->
                onDepartmentSelected(departmentList, dialogDataList, adapter, view, position));

        departmentDialog.setItems(dialogDataList);
        departmentDialog.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
    /**
     * 选择门店后更新显示，门店变化时清空已选岗位
     */
    private void onDepartmentSelected(List<ManagerDepartmentAndPostBean.BodyBean.DepartmentListBean> departmentList, List<String> departmentNameList
            , BaseQuickAdapter adapter, View view, int position) {
        // Returns without changes when either list is empty or the position is past the end of the
        // store list.
        if (departmentList.size() == 0 || departmentNameList.size() == 0 || position+1 > departmentList.size()) {
            return;
        }

        String departmentName = departmentNameList.get(position);
        tvStoreName.setText(StringUtils.nullToEmpty(departmentName));

        ManagerDepartmentAndPostBean.BodyBean.DepartmentListBean departmentDetail = departmentList.get(position);
        // The post text is cleared only when no store was selected before or the department id
        // differs, so picking the same store again keeps the chosen post. Clearing it disables the
        // submit button through its watcher.
        if (selectedDepartment == null) {
            tvUserPosition.setText("");
            selectedDepartment = departmentDetail;

        } else if (departmentDetail.getDepartmentId() != selectedDepartment.getDepartmentId()) {
            tvUserPosition.setText("");
            selectedDepartment = departmentDetail;
        }

        if (departmentDialog != null) {
            departmentDialog.dismiss();
        }
    }

    /**
     * 显示绑定成功的提示框
     */
    private void showBindSuccessDialog() {
        // Created once; its content, cancel flags and button listener are set again each time it
        // is shown.
        if (msgDialog == null) {
            msgDialog = new Dialog(this, R.style.DialogStyle);
        }
        msgDialog.setContentView(R.layout.dialog_bind_merchant_msg);
        msgDialog.setCanceledOnTouchOutside(false);
        Window window = msgDialog.getWindow();
        msgDialog.setCanceledOnTouchOutside(false);
        // Neither back nor an outside touch closes it, so the only way out is its button, which
        // also finishes the screen.
        msgDialog.setCancelable(false);
        if (window != null) {
            SuperButton enterDetailsButton = window.findViewById(R.id.sb_modify_enter);
            enterDetailsButton.setOnClickListener(v -> closeDialogAndFinish(v));
            // Not shown while the activity is finishing, so no dialog window is attached to a
            // closing screen.
            if (!isFinishing()) {
                msgDialog.show();
            }
        }
    }
    /**
     * 关闭弹窗并关闭界面
     */
    private void closeDialogAndFinish(View view) {
        if (msgDialog != null) {
            msgDialog.dismiss();
        }
        finish();
    }

    /**
     * 对按钮的状态更新
     */
    private class ButtonStateWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(Editable s) {
            //输入框内容变化时更新按钮状态
            if (editUserRealName.getText().toString().length() > 0
                    && tvUserPosition.getText().toString().length() > 0
                    && editManagerPhone.getText().length() > 0
                    && tvStaffType.getText().toString().length() > 0) {

                ButtonUtils.setButtonState(btnCompleteRegister, true, R.drawable.shape_login_btn_press);

            } else {
                ButtonUtils.setButtonState(btnCompleteRegister, false, R.drawable.shape_gray_frame_gray_bg);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    /**
     * 当输入手机号码时，清空门店、岗位和员工类型
     */
    private class ClearFieldsWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Clearing these views also fires ButtonStateWatcher on the post and staff type views,
            // so the submit button turns off. Only the shown text is cleared; selectedDepartment
            // and selectedPost keep their values.
            tvStoreName.setText("");
            tvUserPosition.setText("");
            tvStaffType.setText("");
        }
    }

}
