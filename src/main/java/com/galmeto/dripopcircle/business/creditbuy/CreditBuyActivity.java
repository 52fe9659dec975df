/*
 * Drives a three-step package picker on the credit-purchase screen: operator, then package type,
 * then package, each chosen from a full-screen bottom popup, and finally submits the chosen
 * package id. onCreate loads the type catalogue once; it holds the operators, each operator's
 * package types and two channel lists. The package list itself is fetched for the current operator
 * and type each time the package picker is opened. Text watchers on the operator and type labels
 * clear every choice below them whenever a label changes. After a successful submit, the returned
 * open type decides which screen to route to, with a YYFDeliverBean carrying the package and
 * channels, and status 499 in any response logs the user out.
 */
package com.galmeto.dripopcircle.business.creditbuy;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.ChannelListBean;
import com.galmeto.dripopcircle.bean.CreditBuyMealInfoBean;
import com.galmeto.dripopcircle.bean.CreditBuyMealTypeBean;
import com.galmeto.dripopcircle.bean.MealListBean;
import com.galmeto.dripopcircle.bean.ResultBean;
import com.galmeto.dripopcircle.bean.YYFDeliverBean;
import com.galmeto.dripopcircle.bean.appinfo.AppInfoBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.adapter.SelectOperAdapter;
import com.galmeto.dripopcircle.ui.adapter.SelectPkgNameAdapter;
import com.galmeto.dripopcircle.ui.adapter.SelectPkgTypeAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.KeyboardUtils;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.galmeto.dripopcircle.widget.AttentionView;
import com.githang.statusbar.StatusBarCompat;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

public class CreditBuyActivity extends BaseActivity {

    public static final String TAG = CreditBuyActivity.class.getSimpleName();
    @BindView(R.id.layout_root)
    LinearLayout rootLayout;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Only one popup reference is kept: each show method dismisses the previous popup before
     * replacing it, and the cancel and selection handlers dismiss whichever popup is current.
     */
    private PopupWindow popupWindow;
    /* 提示消息 */
    private AttentionView attentionView;
    @BindView(R.id.tv_operator)
    TextView tvOperator;
    @BindView(R.id.tv_package_type)
    TextView tvPkgType;
    @BindView(R.id.tv_pkg_name)
    TextView tvPkgName;
    @BindView(R.id.tv_stage)
    TextView tvStage;
    @BindView(R.id.tv_pkg_introduce)
    TextView tvPkgIntroduce;

    /**
     * Assigned from the catalogue response even when its status is not 200; openOperatorPicker
     * does nothing while it is null, and submitMeal reads its body for the example and file URLs.
     */
    private CreditBuyMealTypeBean mealTypeBean; // 套餐类型列表
    /**
     * Set only in onMotionSelected, from the catalogue's operator list; never reset afterwards,
     * only replaced by another operator.
     */
    private CreditBuyMealTypeBean.BodyBean.MotionListBean selectedMotion; // 运营商
    private CreditBuyMealTypeBean.BodyBean.MotionListBean.MealTypeListBean selectedMealType; // 套餐类型
    /* 选择的套餐名称 */
    private MealListBean selectedMeal;
    /**
     * Filled only on a 200 catalogue response with a body; otherwise they stay null and are still
     * passed on in submitMeal.
     */
    private List<ChannelListBean> channelListYyf;
    private List<ChannelListBean> channelListYsq;
    /* 选择套餐列表 */
    private CreditBuyMealInfoBean mealInfoBean;
    /* 点击限制 */
    private RateLimiter clickGuard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_buy);
        ButterKnife.bind(this);
        attentionView = new AttentionView(this);
        initView();
        loadMealTypes();
    }

    /**
     * Posts an empty JSON body to the catalogue URL, tagged with this activity. On status 200 it
     * only stores the channel lists, because the operator list is read from mealTypeBean later
     * when the picker is opened. 499 logs out, and any other status shows the server message.
     */
    private void loadMealTypes() {
        String url = ApiUrls.getInstance().creditbuyMealTypeUrl;
        PostRequest<String> request = com.lzy.okgo.OkGo.post(url);
        request.tag(this);
        request.isSpliceUrl(true);
        request.upJson("");
        request.execute(new DialogCallback<String>(this, "") {

            @Override
            public void onSuccess(Response<String> response) {
                mealTypeBean = GsonUtils.getGson().fromJson(response.body(), CreditBuyMealTypeBean.class);
                if (mealTypeBean == null) return;

                int status = mealTypeBean.getStatus();
                switch (status) {
                    case 200:
                        CreditBuyMealTypeBean.BodyBean body = mealTypeBean.getBody();
                        if (body == null) return;
                        channelListYsq = body.getChannelListYsq();
                        channelListYyf = body.getChannelListYyf();
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(CreditBuyActivity.this, true);
                        break;
                    default:
                        showToast(mealTypeBean.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });

    }

    /**
     * 打开运营商弹窗
     */
    private void openOperatorPicker() {
        // Taps before the catalogue has arrived, or with no body, do nothing and give no message.
        if (mealTypeBean == null) return;
        if (mealTypeBean.getBody() == null) return;

        List<CreditBuyMealTypeBean.BodyBean.MotionListBean> motionList = mealTypeBean.getBody().getMotionList();
        if (motionList == null || motionList.size() == 0) {
            showToast("暂无套餐信息！");
            return;
        }
        showMotionPopup(motionList);
    }

    /**
     * The title works as a back button and skips the rate limiter. Next step needs an operator, a
     * queried package list and a chosen package. Because the watchers null selectedMeal on any
     * operator or type change, a package picked under an earlier combination cannot be submitted.
     */
    @OnClick({R.id.ll_oper, R.id.ll_pkg_type, R.id.ll_pkg_name, R.id.tv_title, R.id.tv_right, R.id.btn_next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            case R.id.tv_right:
                if (clickGuard.check()) return;
                startActivity(new Intent(this, CreditBuyRecordActivity.class));
                break;
            case R.id.btn_next_step:
                if (clickGuard.check()) return;
                /* 先选择运营商，再选择套餐 */
                if (selectedMotion == null || mealInfoBean == null || selectedMeal == null) {
                    showToast("请选择套餐信息");
                    return;
                }
                // 提交选择的套餐
                submitMeal(selectedMeal.getMealId());
                break;
            case R.id.ll_oper:
                if (clickGuard.check()) return;
                openOperatorPicker();
                break;
            case R.id.ll_pkg_type:
                if (clickGuard.check()) return;
                showMealTypePopup();
                break;
            case R.id.ll_pkg_name:
                if (clickGuard.check()) return;
                // Each tap on the package row queries the server again rather than reusing
                // mealInfoBean, so the list always matches the current operator and type.
                queryMealInfo();
                break;
        }
    }

    /**
     * Needs both an operator and a type; unlike the other checks it reports through attentionView
     * rather than a toast. On a 200 response it stores the list and opens the package popup, while
     * other statuses leave the previous popup state untouched.
     */
    private void queryMealInfo() {
        if (selectedMotion == null || selectedMealType == null) {
            attentionView.setContent("请选择套餐类型！");
            return;
        }
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.motionName = selectedMotion.getMotionName();
        baseRequestBean.mealType = selectedMealType.getMealType();
        String requestJson = GsonUtils.getGson().toJson(baseRequestBean);
        String url = ApiUrls.getInstance().creditbuyMealInfoUrl;
        PostRequest<String> request = com.lzy.okgo.OkGo.post(url);
        request.tag(this);
        request.isSpliceUrl(true);
        request.upJson(requestJson);
        request.execute(new DialogCallback<String>(this, requestJson) {
            @Override
            public void onSuccess(Response<String> response) {
                mealInfoBean = GsonUtils.getGson().fromJson(response.body(), CreditBuyMealInfoBean.class);
                if (mealInfoBean == null) return;

                int status = mealInfoBean.getStatus();
                switch (status) {
                    case 200:
                        showMealPopup();
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(CreditBuyActivity.this, true);
                        break;
                    default:
                        showToast(mealInfoBean.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * The watchers are attached here, before anything is selected, so every later setText on the
     * operator or type label triggers their reset.
     */
    private void initView() {
        tvTitle.setText("信用购机");
        tvRight.setText("订单记录");
        tvRight.setVisibility(View.VISIBLE);
        clickGuard = new RateLimiter();
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_1b90f0));

        /* 修改运营商后重置套餐类型和套餐名的监听 */
        OperatorWatcher operatorWatcher = new OperatorWatcher();
        tvOperator.addTextChangedListener(operatorWatcher);

        /* 修改套餐类型后重置套餐名的监听 */
        PkgTypeWatcher pkgTypeWatcher = new PkgTypeWatcher();
        tvPkgType.addTextChangedListener(pkgTypeWatcher);
    }

    /**
     * The popup is sized to the full display width and height so that its semi-transparent black
     * background covers the screen behind the bottom list. The same build steps are repeated in
     * showMealTypePopup and showMealPopup, with only the adapter and the handlers changed.
     */
    private void showMotionPopup(final List<CreditBuyMealTypeBean.BodyBean.MotionListBean> motions) {
        KeyboardUtils.hideSoftInput(CreditBuyActivity.this);
        if (popupWindow != null)
            popupWindow.dismiss();

        // The first child of the root layout is used only as the window anchor for showAtLocation.
        View parent = ((ViewGroup) this.findViewById(R.id.layout_root)).getChildAt(0);
        View view = View.inflate(this, R.layout.popwindow_select_bottom, null);

        int with = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        popupWindow = new PopupWindow(view, with, height);

        RecyclerView recyclerView = view.findViewById(R.id.rv_select_stage_num);
        SuperTextView superTextView = view.findViewById(R.id.stv_cancel);
        superTextView.setOnTouchListener(this::onMotionCancelTouch);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        BaseQuickAdapter adapter = new SelectOperAdapter(R.layout.item_select_stage_num_layout, motions);
        adapter.setOnItemClickListener((adapter1, view1, position) -> onMotionSelected(motions, adapter1, view1, position));
        recyclerView.setAdapter(adapter);

        // Being focusable, outside-touchable and having a background drawable is what lets a touch
        // outside the list close the popup.
        popupWindow.setFocusable(true);
        // 设置允许在外点击消失
        popupWindow.setOutsideTouchable(true);

        // 设置动画
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        // 设置背景颜色
        ColorDrawable dw = new ColorDrawable(0xB2000000);
        popupWindow.setBackgroundDrawable(dw);
        // 在底部显示
        if (!isFinishing() && rootLayout != null) {
            if (popupWindow != null && parent != null) {
                rootLayout.post(() -> showMotionPopupAt(parent));
            }
        }
    }

    /**
     * Reads popupWindow when the posted task runs, so it shows whichever popup is current at that
     * moment.
     */
    private void showMotionPopupAt(View parent) {
        popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Dismisses on any touch event, including the first down; returning false leaves the event to
     * the view's own handling.
     */
    private boolean onMotionCancelTouch(View v, MotionEvent event) {
        if (popupWindow != null)
            popupWindow.dismiss();
        return false;
    }

    /* 选择运营商 */
    private void onMotionSelected(final List<CreditBuyMealTypeBean.BodyBean.MotionListBean> motions, BaseQuickAdapter adapter, View view, int position) {
        if (motions.size() == 0) return;
        if (motions.size() < position + 1) return;
        if (!motions.get(position).getMotionName().equals(tvOperator.getText().toString())) {
            tvOperator.setText(StringUtils.formatText(motions.get(position).getMotionName()));
            selectedMotion = motions.get(position);
            showMealTypePopup();
        }

        // After a new operator, popupWindow already refers to the type popup, whose showing is
        // still queued. Dismissing a popup that is not yet showing has no effect, so the type
        // popup still appears, and the operator popup was already dismissed inside
        // showMealTypePopup.
        if (popupWindow != null)
            popupWindow.dismiss();
    }

    /**
     * Reached both from the type row and right after choosing an operator; it returns silently
     * when no operator is chosen or the operator has no types.
     */
    private void showMealTypePopup() {
        KeyboardUtils.hideSoftInput(CreditBuyActivity.this);
        if (selectedMotion == null || selectedMotion.getMealTypeList() == null || selectedMotion.getMealTypeList().size() == 0)
            return;
        final List<CreditBuyMealTypeBean.BodyBean.MotionListBean.MealTypeListBean> mealTypeList = selectedMotion.getMealTypeList();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        View parent = ((ViewGroup) this.findViewById(R.id.layout_root)).getChildAt(0);
        View view = View.inflate(this, R.layout.popwindow_select_bottom, null);

        int with = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        popupWindow = new PopupWindow(view, with, height);

        RecyclerView recyclerView = view.findViewById(R.id.rv_select_stage_num);
        SuperTextView superTextView = view.findViewById(R.id.stv_cancel);
        superTextView.setOnTouchListener(this::onMealTypeCancelTouch);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        BaseQuickAdapter adapter = new SelectPkgTypeAdapter(R.layout.item_select_stage_num_layout, mealTypeList);
        adapter.setOnItemClickListener((adapter1, view1, position) -> onMealTypeSelected(mealTypeList, adapter1, view1, position));
        recyclerView.setAdapter(adapter);

        popupWindow.setFocusable(true);
        // 设置允许在外点击消失
        popupWindow.setOutsideTouchable(true);

        // 设置动画
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        // 设置背景颜色
        ColorDrawable dw = new ColorDrawable(0xB2000000);
        popupWindow.setBackgroundDrawable(dw);
        // 在底部显示
        if (!isFinishing() && rootLayout != null) {
            if (popupWindow != null && parent != null) {
                findViewById(R.id.layout_root).post(() -> showMealTypePopupAt(parent));
            }
        }
    }

    private boolean onMealTypeCancelTouch(View v, MotionEvent event) {
        if (popupWindow != null)
            popupWindow.dismiss();
        return false;
    }

    /**
     * Same position check as for operators. Re-picking the shown type only closes the popup. A new
     * type sets the label, which fires PkgTypeWatcher to clear the package, then stores the type
     * and drops the package choice here as well.
     */
    private void onMealTypeSelected(final List<CreditBuyMealTypeBean.BodyBean.MotionListBean.MealTypeListBean> mealTypes, BaseQuickAdapter adapter, View view, int position) {
        if (mealTypes.size() == 0) return;
        if (mealTypes.size() < position + 1) return;
        if (!mealTypes.get(position).getMealType().equals(tvPkgType.getText().toString())) {
            tvPkgType.setText(StringUtils.formatText(mealTypes.get(position).getMealType()));
            selectedMealType = mealTypes.get(position);
            selectedMeal = null;
        }

        if (popupWindow != null)
            popupWindow.dismiss();
    }

    private void showMealTypePopupAt(View parent) {
        popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Called only from a 200 package-query response; the checks stop it if the operator or type
     * was cleared while the request was in flight.
     */
    private void showMealPopup() {
        if (selectedMealType == null || selectedMotion == null) return;
        if (mealInfoBean == null || mealInfoBean.getBody() == null) return;

        KeyboardUtils.hideSoftInput(CreditBuyActivity.this);
        final List<MealListBean> mealList = mealInfoBean.getBody().getMealList();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        View parent = ((ViewGroup) this.findViewById(R.id.layout_root)).getChildAt(0);
        View view = View.inflate(this, R.layout.popwindow_select_bottom, null);

        int with = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        popupWindow = new PopupWindow(view, with, height);

        RecyclerView recyclerView = view.findViewById(R.id.rv_select_stage_num);
        SuperTextView superTextView = view.findViewById(R.id.stv_cancel);
        superTextView.setOnTouchListener(this::onMealCancelTouch);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        BaseQuickAdapter adapter = new SelectPkgNameAdapter(R.layout.item_select_stage_num_layout, mealList);
        adapter.setOnItemClickListener((adapter1, view1, position) -> onMealSelected(mealList, adapter1, view1, position));
        recyclerView.setAdapter(adapter);

        popupWindow.setFocusable(true);
        // 设置允许在外点击消失
        popupWindow.setOutsideTouchable(true);

        // 设置动画
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        // 设置背景颜色
        ColorDrawable dw = new ColorDrawable(0xB2000000);
        popupWindow.setBackgroundDrawable(dw);
        // 在底部显示
        if (!isFinishing() && rootLayout != null) {
            if (popupWindow != null && parent != null) {
                findViewById(R.id.layout_root).post(() -> showMealPopupAt(parent));
            }
        }
    }

    private boolean onMealCancelTouch(View v, MotionEvent event) {
        if (popupWindow != null)
            popupWindow.dismiss();
        return false;
    }

    /**
     * The package is stored even when the same name is picked again, so selectedMeal always comes
     * from the latest query. The labels change only for a new name; for example, 12 periods show
     * as "12期".
     */
    private void onMealSelected(final List<MealListBean> mealList, BaseQuickAdapter adapter, View view, int position) {
        if (mealList.size() == 0) return;
        if (mealList.size() < position + 1) return;
        selectedMeal = mealList.get(position);
        if (!selectedMeal.getMealName().equals(tvPkgName.getText().toString())) {
            tvPkgName.setText(StringUtils.formatText(mealList.get(position).getMealName()));
            tvStage.setText(selectedMeal.getPeriods() + "期");
            tvPkgIntroduce.setText(selectedMeal.getContent());
        }

        if (popupWindow != null)
            popupWindow.dismiss();
    }

    private void showMealPopupAt(View parent) {
        popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 提交接口
     */
    private void submitMeal(Long mealId) {
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.mealId = mealId;
        String requestJson = GsonUtils.getGson().toJson(baseRequestBean);
        String url = ApiUrls.getInstance().creditbuyOpenTypeUrl;
        PostRequest<String> request = com.lzy.okgo.OkGo.post(url);
        request.tag(this);
        request.isSpliceUrl(true);
        request.upJson(requestJson);
        request.execute(new DialogCallback<String>(this, requestJson, true) {
            @Override
            public void onSuccess(Response<String> response) {
                ResultBean resultBean = GsonUtils.getGson().fromJson(response.body(), ResultBean.class);
                if (resultBean == null) return;

                int status = resultBean.getStatus();
                switch (status) {
                    case 200:
                        AppInfoBean appInfoBean = resultBean.getBody();
                        if (appInfoBean == null) return;

                        Integer creditbuyOpenType = appInfoBean.getCreditbuyOpenType();
                        if (creditbuyOpenType == null) return;
                        // The body is read without a null check. Getting here needs a chosen
                        // package, which needs an operator, and operators only come from this
                        // body's list.
                        CreditBuyMealTypeBean.BodyBean body = mealTypeBean.getBody();
                        String exampleUrl = body.getExampleUrl();
                        String fileUrl = body.getFileUrl();
                        // The catalogue's example and file URLs overwrite the package's own values
                        // only when they are non-empty.
                        if (!TextUtils.isEmpty(exampleUrl)) {
                            selectedMeal.setExampleUrl(exampleUrl);
                        }
                        if (!TextUtils.isEmpty(fileUrl)) {
                            selectedMeal.setFileUrl(fileUrl);
                        }
                        YYFDeliverBean yyfDeliverBean = new YYFDeliverBean();
                        yyfDeliverBean.setSelectedMealNameBean(selectedMeal);
                        yyfDeliverBean.setCreditbuyOpenType(creditbuyOpenType);
                        yyfDeliverBean.setHbyyfCheckCodeId(appInfoBean.getHbyyfCheckCodeId());
                        yyfDeliverBean.setHbyyfCheckUrl(appInfoBean.getHbyyfCheckUrl());
                        if (creditbuyOpenType == 1) {
                            yyfDeliverBean.setResultType(2);
                            yyfDeliverBean.setChannelList(channelListYsq);
                            ARouter.getInstance().build("/navigateTo/CreditBuyModeActivity").withSerializable("deliver_bean", yyfDeliverBean).navigation();
                        } else if (creditbuyOpenType == 2) {
                            yyfDeliverBean.setChannelListYsq(channelListYsq);
                            yyfDeliverBean.setChannelListYyf(channelListYyf);
                            ARouter.getInstance().build("/navigateTo/YYFQueryActivity").withSerializable("deliver_bean", yyfDeliverBean).navigation();
                        }
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(CreditBuyActivity.this, true);
                        break;
                    default:
                        showToast(resultBean.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });

    }

    /**
     * Runs after every change to the operator label and resets both lower levels to the "— —"
     * placeholders. Clearing tvPkgType also fires PkgTypeWatcher, so the package fields are
     * cleared a second time.
     */
    class OperatorWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            tvPkgType.setText("");
            tvPkgName.setText("");
            tvStage.setText("— —");
            tvPkgIntroduce.setText("— —");
            selectedMealType = null;
            selectedMeal = null;
        }
    }

    /**
     * Clears only the package level; the operator and type choices are kept.
     */
    class PkgTypeWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            tvPkgName.setText("");
            tvStage.setText("— —");
            tvPkgIntroduce.setText("— —");
            selectedMeal = null;
        }
    }
}
