/*
 * Collects a registrant's real name and a store manager's phone number, lets the user pick a store
 * (a department) and a post from lists the server returns for that phone, and submits everything
 * for review. onCreate reads a serialized BaseRequestBean from the intent, and sets up the
 * keyboard observer and text watchers only when that bean is present. Tapping the store row
 * fetches the departments into departmentAndPostBean. Picking a store sets selectedDepartment,
 * whose post list feeds the position picker, and that picker sets selectedPost. submitRegister
 * copies these selections and both text fields into the intent's bean and posts it, while the text
 * watchers keep the submit button state and the shown selections in step with the inputs.
 */
package com.galmeto.dripopcircle.business.register;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.AppConfig;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.ManagerDepartmentAndPostBean;
import com.galmeto.dripopcircle.bean.OpenRegisterBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.adapter.SelectPositionAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.ButtonUtils;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.utils.KeyboardUtils;
import com.galmeto.dripopcircle.utils.LayoutShifter;
import com.galmeto.dripopcircle.utils.RequestEncoder;
import com.galmeto.dripopcircle.utils.SessionUtils;
import com.galmeto.dripopcircle.utils.SoftInputObserver;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.utils.ViewUtils;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.galmeto.dripopcircle.widget.AttentionView;
import com.galmeto.dripopcircle.widget.EditTextField;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 填写个人信息界面
 */
@Route(path = "/navigateTo/fillPersonalInfoActivity")
public class FillPersonalInfoActivity extends BaseActivity {
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.frame_title_content)
    FrameLayout frameTitleContent;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.edit_user_real_name)
    EditTextField editUserRealName;
    @BindView(R.id.btn_complete_register)
    Button btnCompleteRegister;
    @BindView(R.id.tv_user_position)
    TextView tvUserPosition;
    @BindView(R.id.edit_manager_phone)
    EditTextField editManagerPhone;
    @BindView(R.id.ll_select_position)
    LinearLayout llPosition;
    @BindView(R.id.ll_settled_store)
    LinearLayout llSettledStore;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.layout_root)
    LinearLayout rootView;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    public static final String TAG = FillPersonalInfoActivity.class.getSimpleName();
    /**
     * Created on first use and reused after that; showAttentionDialog resets its content view on
     * every call.
     */
    private Dialog attentionDialog; // 提示框
    /**
     * Rebuilt on every open; the previous instance is dismissed and dropped first.
     */
    private PopupWindow positionPopup; // 选择岗位弹窗
    /**
     * Rebuilt on every open; the previous instance is dismissed and dropped first.
     */
    private PopupWindow storePopup; // 选择入驻门店弹窗
    /**
     * Read from the "register_request_bean" intent extra; submitRegister writes departmentId,
     * postId, managerPhoneNo and realName into it before encoding.
     */
    private BaseRequestBean registerRequestBean; // 提交注册信息
    private SoftInputObserver keyboardHelper; // 监听键盘隐藏显示
    // 管理岗对应部门和岗位信息
    private ManagerDepartmentAndPostBean departmentAndPostBean;
    /**
     * Replaced only when the picked store has a different department id; its post list is what the
     * position picker offers.
     */
    ManagerDepartmentAndPostBean.BodyBean.DepartmentListBean selectedDepartment; // 选中的部门
    /**
     * Set by the position picker and read by submitRegister for postId.
     */
    private ManagerDepartmentAndPostBean.BodyBean.DepartmentListBean.PostListBean selectedPost; // 选中的岗位
    /**
     * Shows validation prompts and the message of any non-200 server status through setContent.
     */
    private AttentionView attentionView; // 统一提示框
    /**
     * One instance guards the store, position and submit clicks.
     */
    private RateLimiter clickGuard; // 防止同一个按钮重复点击

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 消除窗口背景
        getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.activity_fill_personal_info);
        ButterKnife.bind(this);
        ViewUtils.setupRoot(this, R.id.layout_root);

        // When this extra is absent, clickGuard and attentionView are never created and
        // initContent is skipped, so no keyboard listener or text watchers are attached.
        registerRequestBean = (BaseRequestBean) getIntent().getSerializableExtra("register_request_bean");
        if (registerRequestBean != null) {
            clickGuard = new RateLimiter();
            attentionView = new AttentionView(this);
            initContent();
        }
    }

    /**
     * 初始化页面内容
     */
    private void initContent() {
        // Registers on the root layout so the logo and content move up while the soft keyboard is
        // open and return when it closes.
        keyboardHelper = new SoftInputObserver(rootView, this);
        keyboardHelper.register();
        keyboardHelper.setKeyboardListener(new SoftInputObserver.KeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                // The layout moves only when isKeyboardShown() still returns false during this
                // callback; onKeyboardHidden mirrors this and restores only when it returns true.
                if (!keyboardHelper.isKeyboardShown()){
                    LayoutShifter.shiftUp(ivLogo, llContent);
                }
            }

            @Override
            public void onKeyboardHeightChanged(int keyboardHeight) {
            }

            @Override
            public void onKeyboardHidden() {
                if (keyboardHelper.isKeyboardShown()) {
                    LayoutShifter.restore(ivLogo, llContent);
                }
            }
        });
        // 设置title内容
        tvTitle.setText("填写个人信息");
        // watcher监听内容变化设置按钮状态
        ButtonStateWatcher buttonStateWatcher = new ButtonStateWatcher();
        // One watcher instance serves all three inputs, and every change re-checks all three, so
        // the button state follows the current texts whichever field changed.
        editUserRealName.addTextChangedListener(buttonStateWatcher);
        editManagerPhone.addTextChangedListener(buttonStateWatcher);
        tvUserPosition.addTextChangedListener(buttonStateWatcher);
        // 店长手机号有变化的时候，重置门店和岗位
        StoreResetWatcher storeResetWatcher = new StoreResetWatcher();
        // Added after the button watcher. The position text it clears fires the button watcher
        // again, so any phone edit leaves the submit button disabled until a post is picked again.
        editManagerPhone.addTextChangedListener(storeResetWatcher);
    }

    @OnClick({R.id.btn_back, R.id.tv_title, R.id.iv_right, R.id.tv_right, R.id.frame_title_content,
            R.id.btn_complete_register, R.id.ll_select_position, R.id.ll_settled_store, R.id.layout_root})
    public void onViewClicked(View view) {
        // Back closes the page; layout_root has an empty case, and the title views match no case,
        // so their clicks do nothing.
        switch (view.getId()) {
            case R.id.btn_back:
                this.finish();
                break;
            case R.id.layout_root:

                break;
            // 选择岗位
            case R.id.ll_select_position:
                // Each guarded action runs only when clickGuard.check() returns false.
                if (!clickGuard.check())
                    showPositionPopup();
                break;
            // 选择入驻门店
            case R.id.ll_settled_store:
                if (!clickGuard.check())
                    loadDepartments();
                break;
            // 完成注册
            case R.id.btn_complete_register:
                if (!clickGuard.check())
                    submitRegister();
                break;
        }
    }

    /**
     * 提交注册信息
     */
    private void submitRegister() {
        // Requires selectedDepartment and selectedPost to be set. The submit button is enabled
        // only while position text is present, and the position picker writes that text together
        // with selectedPost.
        registerRequestBean.departmentId = selectedDepartment.getDepartmentId();
        registerRequestBean.postId = selectedPost.getPostId();
        registerRequestBean.managerPhoneNo = editManagerPhone.getText().toString();
        registerRequestBean.realName = editUserRealName.getText().toString();
        // 完善个人信息接口
        String json = RequestEncoder.getInstance().encode(registerRequestBean);
        String url = AppConfig.getInstance().openRegisterUrl;
        // Tagged with the activity so that cancelTag(this) in onDestroy cancels the request if the
        // page closes mid-request.
        PostRequest postRequest = (PostRequest) OkGo.post(url).tag(this);
        // Asks OkGo to add request parameters to the URL while upJson supplies the JSON body.
        postRequest.isSpliceUrl(true);
        postRequest.upJson(json);
        postRequest.execute(new DialogCallback<String>(this, json) {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                OpenRegisterBean openRegisterBean = gson.fromJson(response.body(), OpenRegisterBean.class);
                // Status 200 opens the submitted-for-review dialog, whose confirm button later
                // calls handleSessionExpired with false. Status 499 calls it with true straight
                // away, any other status shows the server message, and a null parse result does
                // nothing.
                if (openRegisterBean != null) {
                    switch (openRegisterBean.getStatus()) {
                        case 200:
                            showAttentionDialog("已提交审核，审核通过后可正常登录！\n（审核通过将会以短信通知您）", true);
                            break;
                        case 499:
                            SessionUtils.handleSessionExpired(FillPersonalInfoActivity.this, true);
                            break;
                        default:
                            attentionView.setContent(StringUtils.safeText(openRegisterBean.getMessage()));
                            break;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Leaves error handling to DialogCallback.
                super.onError(response);
            }
        });
    }

    /**
     * 加载部门列表信息
     */
    private void loadDepartments() {
        // 校验手机号
        if (editManagerPhone.getText().length() == 0) {
            // An empty phone stops here; a non-empty phone must then pass
            // SessionUtils.isValidPhone before any request is sent.
            attentionView.setContent("请填写店长手机号！");
        } else if (!SessionUtils.isValidPhone(editManagerPhone.getText().toString())) {
            attentionView.setContent("请输入正确格式的手机号！");
        } else {
            // 根据店长手机号获取部门和岗位信息
            BaseRequestBean requestBean = BaseRequestBean.getInstance();
            // Uses the bean from BaseRequestBean.getInstance(), not the registration bean from the
            // intent, and sets only managerPhoneNo on it here.
            requestBean.managerPhoneNo = editManagerPhone.getText().toString();
            String json = RequestEncoder.getInstance().encode(requestBean);
            String url = AppConfig.getInstance().managerDepartmentUrl;
            PostRequest postRequest = (PostRequest) OkGo.post(url).tag(this);
            postRequest.isSpliceUrl(true);
            postRequest.upJson(json);
            postRequest.execute(new DialogCallback<String>(this, json) {
                @Override
                public void onSuccess(Response<String> response) {
                    Gson gson = new Gson();
                    // Kept in the field so showStorePopup can read it. Status 200 opens the store
                    // picker, 499 calls handleSessionExpired with true, and other statuses show
                    // the server message.
                    departmentAndPostBean = gson.fromJson(response.body(), ManagerDepartmentAndPostBean.class);
                    if (departmentAndPostBean != null) {
                        switch (departmentAndPostBean.getStatus()) {
                            case 200:
                                showStorePopup();
                                break;
                            case 499:
                                SessionUtils.handleSessionExpired(FillPersonalInfoActivity.this, true);
                                break;
                            default:
                                attentionView.setContent(StringUtils.safeText(departmentAndPostBean.getMessage()));
                                break;
                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            });
        }
    }

    /**
     * 显示选择入驻门店弹窗
     */
    private void showStorePopup() {
        KeyboardUtils.hideSoftInput(this);
        // Keeps at most one store popup held by the activity.
        if (storePopup != null) {
            storePopup.dismiss();
            storePopup = null;
        }
        // Anchor for showAtLocation. With Gravity.BOTTOM and zero offsets, the popup sits at the
        // bottom and is sized to the full screen width and height taken from the display metrics.
        View decorView = ((ViewGroup) findViewById(R.id.layout_root)).getChildAt(0); // 根布局的第一个子view
        View view = View.inflate(this, R.layout.popwindow_select_bottom, null); // 选择弹窗view
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        storePopup = new PopupWindow(view, screenWidth, screenHeight); // 初始化
        ViewUtils.applyStatusBarPadding((ViewGroup) view.findViewById(R.id.popwindow_select_bottom));
        // Only reached after a 200 response, and assumes its body holds a non-null department
        // list.
        final List<ManagerDepartmentAndPostBean.BodyBean.DepartmentListBean> departmentList = departmentAndPostBean.getBody().getDepartmentList();
        RecyclerView recyclerView = view.findViewById(R.id.rv_select_stage_num);
        SuperTextView cancelSelect = view.findViewById(R.id.stv_cancel);
        // Runs before the size check, so the store row is enabled even when the list turns out to
        // be empty.
        llSettledStore.setEnabled(true);// 门店布局可点击
        // With an empty list, the popup is built but never shown and the cancel button gets no
        // handler.
        if (departmentList.size() != 0) {
            // Dismisses on any touch event and returns false, so the view still handles the touch
            // normally.
            cancelSelect.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (storePopup != null) {
                        storePopup.dismiss();
                    }
                    return false;
                }
            });
            // Names are in the same order as departmentList, so one adapter position indexes both
            // lists.
            final List<String> perManList = new ArrayList<>();
            for (int i = 0; i < departmentList.size(); i++) {
                perManList.add(departmentList.get(i).getDepartmentName());
            }
            recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
            SelectPositionAdapter adapter = new SelectPositionAdapter(R.layout.item_select_stage_num_layout, perManList);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                    // position + 1 <= size is the same as position < size; with 3 stores, only
                    // positions 0 to 2 pass.
                    if (departmentList.size() != 0 && perManList.size() != 0 && position + 1 <= departmentList.size()) {
                        // 设置选中的门店名
                        tvStoreName.setText(StringUtils.safeText(perManList.get(position)));
                        // 若变化了门店则岗位清空
                        ManagerDepartmentAndPostBean.BodyBean.DepartmentListBean departmentListBean = departmentList.get(position);
                        // Re-picking the same department id keeps the chosen position. A first
                        // pick or a different id clears the position text, which disables the
                        // submit button through the watcher, and replaces selectedDepartment. For
                        // example, with id 5 selected, picking id 5 keeps the post and picking id
                        // 7 clears it.
                        if (selectedDepartment == null || departmentListBean.getDepartmentId() != selectedDepartment.getDepartmentId()) {
                            tvUserPosition.setText("");
                            selectedDepartment = departmentListBean;
                        }
                        // 关闭popwindow
                        if (storePopup != null) {
                            storePopup.dismiss();
                        }
                    }
                }
            });
            recyclerView.setAdapter(adapter);

            // Outside touches are not set to dismiss the popup. The background is black with alpha
            // 0x30 (48 of 255, about 19 percent), which dims the page behind it.
            storePopup.setFocusable(true);
            storePopup.setOutsideTouchable(false);
            storePopup.setAnimationStyle(R.style.AnimBottom);
            //实例化一个ColorDrawable颜色为半透明
            ColorDrawable dw = new ColorDrawable(0x30000000);
            storePopup.setBackgroundDrawable(dw);
            // Posted to the root view, so the popup is shown from the main-thread queue after this
            // method returns rather than during it.
            findViewById(R.id.layout_root).post(() -> storePopup.showAtLocation(decorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0));
        }
    }

    /**
     * 显示选择岗位弹窗
     */
    private void showPositionPopup() {
        // 校验手机号
        if (editManagerPhone.getText().length() == 0) {
            // Runs the same phone checks as loadDepartments and also needs a store name. Any phone
            // edit clears tvStoreName, so after changing the phone the user must pick a store
            // again.
            attentionView.setContent("请填写店长手机号！");
        } else if (!SessionUtils.isValidPhone(editManagerPhone.getText().toString())) {
            attentionView.setContent("请输入正确格式的手机号！");
        } else if (tvStoreName.getText().length() == 0) {
            attentionView.setContent("请选择入驻门店！");
        } else {
            KeyboardUtils.hideSoftInput(this);
            if (positionPopup != null) {
                positionPopup.dismiss();
                positionPopup = null;
            }
            View decorView = ((ViewGroup) findViewById(R.id.layout_root)).getChildAt(0); // 根布局的第一个子view
            View view = View.inflate(this, R.layout.popwindow_select_bottom, null); // 选择弹窗view
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            int screenHeight = getResources().getDisplayMetrics().heightPixels;
            positionPopup = new PopupWindow(view, screenWidth, screenHeight); // 初始化
            // Casts to RelativeLayout, unlike the store popup, so the popup layout's root with
            // this id must stay a RelativeLayout.
            ViewUtils.applyStatusBarPadding((RelativeLayout) view.findViewById(R.id.popwindow_select_bottom));
            RecyclerView recyclerView = view.findViewById(R.id.rv_select_stage_num);
            SuperTextView cancelSelect = view.findViewById(R.id.stv_cancel);
            // Wired before the early returns below. Those returns leave the popup created but
            // unshown when no department is selected or its post list is null or empty.
            cancelSelect.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (positionPopup != null) {
                        positionPopup.dismiss();
                    }
                    return false;
                }
            });
            if (selectedDepartment == null) {
                return;
            }
            if (selectedDepartment.getPostList() != null) {
                if (selectedDepartment.getPostList().size() == 0) {
                    return;
                }
            } else {
                return;
            }
            final List<ManagerDepartmentAndPostBean.BodyBean.DepartmentListBean.PostListBean> postList = selectedDepartment.getPostList();
            final List<String> perManList = new ArrayList<>();
            for (int i = 0; i < postList.size(); i++) {
                perManList.add(postList.get(i).getPostName());
            }
            recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
            SelectPositionAdapter adapter = new SelectPositionAdapter(R.layout.item_select_stage_num_layout, perManList);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                    // Accepts only positions inside postList; with 2 posts, only positions 0 and 1
                    // pass.
                    if (postList.size() != 0 && position + 1 <= postList.size()) {
                        // 设置选中的岗位
                        tvUserPosition.setText(StringUtils.safeText(perManList.get(position)));
                        selectedPost = postList.get(position);
                        // Rewrites the store name from selectedDepartment, so the shown store
                        // matches the department the post came from.
                        tvStoreName.setText(StringUtils.safeText(selectedDepartment.getDepartmentName()));
                        // 关闭popwindow
                        if (positionPopup != null) {
                            positionPopup.dismiss();
                        }
                    }
                }
            });
            recyclerView.setAdapter(adapter);

            positionPopup.setFocusable(true);
            positionPopup.setOutsideTouchable(false);
            positionPopup.setAnimationStyle(R.style.AnimBottom);
            //实例化一个ColorDrawable颜色为半透明
            ColorDrawable dw = new ColorDrawable(0x30000000);
            positionPopup.setBackgroundDrawable(dw);
            findViewById(R.id.layout_root).post(() -> positionPopup.showAtLocation(decorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0));
        }
    }

    /**
     * 显示提示信息框
     *
     * @param content 显示内容
     */
    private void showAttentionDialog(String content, boolean handleOnConfirm) {
        // Null content shows nothing. A non-null message reuses one Dialog instance across calls.
        if (content != null) {
            if (attentionDialog == null) {
                attentionDialog = new Dialog(FillPersonalInfoActivity.this, R.style.DialogStyle);
            }
            attentionDialog.setContentView(R.layout.dialog_attention_msg);
            ViewUtils.applyStatusBarPadding((ViewGroup) attentionDialog.findViewById(R.id.ll_attention_dialog_msg));
            attentionDialog.setCanceledOnTouchOutside(false);
            Window window = attentionDialog.getWindow();
            if (window != null) {
                Button confirmBtn = window.findViewById(R.id.btn_confirm);
                TextView msgContent = window.findViewById(R.id.tv_content);
                msgContent.setText(content);
                confirmBtn.setOnClickListener(view -> {
                    // When handleOnConfirm is true, confirm calls handleSessionExpired with false
                    // before dismissing; submitRegister passes true after a 200 response.
                    if (handleOnConfirm) {
                        SessionUtils.handleSessionExpired(FillPersonalInfoActivity.this, false);
                    }
                    attentionDialog.dismiss();
                });
                // Skips show() while the activity is finishing, so the dialog is not attached to a
                // closing window.
                if (!isFinishing()) {
                    attentionDialog.show();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // keyboardHelper is null when the intent extra was missing.
        if (keyboardHelper != null) {
            keyboardHelper.unRegister();
        }
        // Cancels every OkGo request tagged with this activity, which covers both the department
        // and the register request, so their callbacks do not reach a destroyed page.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Enables the button with the pressed-style drawable only when name, position and phone text
     * are all non-empty, and otherwise shows the gray frame. For example, a name and a phone with
     * no position give a disabled button. The store name is not checked.
     */
    private class ButtonStateWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // 设置按钮状态
            if (editUserRealName.getText().toString().length() > 0
                    && tvUserPosition.getText().toString().length() > 0
                    && editManagerPhone.getText().length() > 0) {
                ButtonUtils.setButtonState(btnCompleteRegister, true, R.drawable.shape_login_btn_press);
            } else {
                ButtonUtils.setButtonState(btnCompleteRegister, false, R.drawable.shape_gray_frame_gray_bg);
            }
        }
    }

    /**
     * Clears the store and position text on every phone change. selectedDepartment and
     * selectedPost keep their values.
     */
    private class StoreResetWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // 店长手机号有变化的时候，重置门店和岗位
            tvStoreName.setText("");
            tvUserPosition.setText("");
        }
    }
}
