/*
 * Lets the user pick an operator, then one of that operator's packages, then an instalment period
 * of 6, 12 or 24. It then fetches the maximum interest-free amount for that choice and submits a
 * typed repayment amount for a payment calculation, which opens the package screen. onCreate loads
 * the operator/package list once, and bottom popups fill selectedMotion and selectedMeal. Text
 * watchers on the operator and package labels clear the fields that depend on them, so later
 * fields never keep values from an earlier choice. requestMaxFreeFee stores the chosen period, and
 * submitStageRequest reuses it; every request is tagged with the activity and cancelled in
 * onDestroy.
 */
package com.galmeto.dripopcircle.business.andcontract;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.AndPkgMotionMealBean;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.CalMaxFreeFeeBean;
import com.galmeto.dripopcircle.bean.CalPayInfoBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.event.MessageEvent;
import com.galmeto.dripopcircle.ui.adapter.AndChooseContractNameAdapter;
import com.galmeto.dripopcircle.ui.adapter.AndChooseOperatorAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.ButtonUtils;
import com.galmeto.dripopcircle.utils.DecimalInputFilter;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.KeyboardUtils;
import com.galmeto.dripopcircle.utils.PriceFormatUtils;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.galmeto.dripopcircle.widget.AttentionView;
import com.galmeto.dripopcircle.widget.DecimalEditText;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 套餐选择界面
 */

@Route(path = "/navigateTo/SelectAndContractActivity")
public class SelectAndContractActivity extends BaseActivity {

    public static final String TAG = SelectAndContractActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_operator)
    TextView tvOperator;
    @BindView(R.id.rg_stage)
    RadioGroup rgStage;
    @BindView(R.id.tv_max_interest_free_amount)
    TextView tvMaxInterestFreeAmount;
    @BindView(R.id.edit_hb_stage_num)
    DecimalEditText editHbStageNum;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    @BindView(R.id.tv_contract_name)
    TextView tvContractName;
    /**
     * Operator picked in the operator popup. It is set only by that popup's item click and is read
     * by showMealList and requestMaxFreeFee.
     */
    AndPkgMotionMealBean.BodyBean.MotionListBean selectedMotion;

    /**
     * 单击校验，防止重复点击
     */
    private RateLimiter clickFilter;
    /**
     * Whole response from fetchMotionMeals. It stays null until that request returns, so
     * chooseOperator does nothing before then.
     */
    private AndPkgMotionMealBean motionMealBean;
    /**
     * Single popup shared by the operator and package lists. Each show method dismisses the
     * previous one before replacing this reference, and onDestroy dismisses whatever is left.
     */
    private PopupWindow popupWindow;
    /**
     * Package picked in the package popup; both requests send its item id. It is never reset to
     * null, so requestMaxFreeFee also checks that the package label is non-empty.
     */
    private AndPkgMotionMealBean.BodyBean.MotionListBean.MealListBean selectedMeal;
    /**
     * Last period passed to requestMaxFreeFee (6, 12 or 24). It is zero until a radio button is
     * first checked.
     */
    private int period;
    /**
     * Dialog for validation prompts. It is created in initView, which must run before any
     * setContent call.
     */
    private AttentionView attentionView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_and_contract);
        // Views must be bound before initView attaches watchers to them. The EventBus registration
        // pairs with the unregister in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        clickFilter = new RateLimiter();
        initView();
        // The operator list is fetched only here; chooseOperator reads the stored result later.
        fetchMotionMeals();
    }

    @Override
    protected void onDestroy() {
        // Dismissing the popup before the activity goes keeps it from staying attached to a
        // destroyed window.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        attentionView.dismissDialog();
        EventBus.getDefault().unregister(this);
        // Cancels any request still tagged with this activity, so its callback does not update
        // views after destruction.
        com.lzy.okgo.OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    /**
     * On a "receive_success" message, clears every choice and rebuilds the period buttons so the
     * form starts over. Clearing tvOperator also fires OperatorChangeWatcher, which repeats these
     * resets.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals("receive_success")) {
            tvOperator.setText("");
            tvContractName.setText("");
            editHbStageNum.setText("");
            tvMaxInterestFreeAmount.setText("");
            resetStageOptions();
        }
    }

    /**
     * The vip card row is bound here but reaches the empty default case, so clicks on it do
     * nothing. The next-step button submits only when clickFilter.check() returns false.
     */
    @OnClick({R.id.tv_title, R.id.btn_next_step, R.id.ll_vip_card, R.id.ll_contract, R.id.ll_choose_operator})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            case R.id.btn_next_step:
                if (!clickFilter.check()) {
                    submitStageRequest();
                }
                break;
            case R.id.ll_choose_operator:
                chooseOperator();
                break;
            case R.id.ll_contract:
                // Uses the operator chosen so far. showMealList shows a prompt when there is none
                // or it has no packages.
                showMealList(selectedMotion);
                break;
            default:
        }
    }

    private void initView() {
        // The title takes focus on entry, so the amount field is not focused when the screen
        // opens.
        tvTitle.setText(getString(R.string.andbuy));
        tvTitle.setFocusable(true);
        tvTitle.setFocusableInTouchMode(true);
        tvTitle.requestFocus();
        tvTitle.requestFocusFromTouch();

        attentionView = new AttentionView(this);

        // The operator and package labels each get a watcher that clears the fields depending on
        // them. The amount field and the max-free label share one watcher that drives the next
        // button.
        OperatorChangeWatcher operatorChangeWatcher = new OperatorChangeWatcher();
        tvOperator.addTextChangedListener(operatorChangeWatcher);
        ContractChangeWatcher contractChangeWatcher = new ContractChangeWatcher();
        tvContractName.addTextChangedListener(contractChangeWatcher);
        ButtonStateWatcher buttonStateWatcher = new ButtonStateWatcher();
        editHbStageNum.addTextChangedListener(buttonStateWatcher);
        tvMaxInterestFreeAmount.addTextChangedListener(buttonStateWatcher);

        // setFilters replaces any filters the field already had with this single one.
        InputFilter[] filters = {new DecimalInputFilter()};
        editHbStageNum.setFilters(filters);
        resetStageOptions();
    }

    /**
     * 再次试算
     */
    private void submitStageRequest() {
        // Both values are read as text. The button is enabled only when both are non-empty, and
        // the checks below turn them into numbers.
        String stageModel = editHbStageNum.getText().toString();
        String unfreezeMoney = tvMaxInterestFreeAmount.getText().toString();
        //需要判断输入数字格式是否正确
        if (!PriceFormatUtils.isDecimal(stageModel) || Double.valueOf(stageModel) <= 0.0) {
            attentionView.setContent(getString(R.string.input_correct_price));
            return;
        }

        //还款金金额不能大于最大免息金额
        if (Float.parseFloat(stageModel) > Float.parseFloat(unfreezeMoney)) {
            attentionView.setContent(getString(R.string.illegal_price));
            return;
        }
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        // selectedMeal is set at this point, because the max-free label only gets a value after
        // requestMaxFreeFee has checked it.
        requestBean.packageId = selectedMeal.getItemId();
        requestBean.period = period;
        requestBean.money = Double.parseDouble(editHbStageNum.getText().toString());
        String json = GsonUtils.getGson().toJson(requestBean);
        ((PostRequest) com.lzy.okgo.OkGo.post(ApiUrls.getInstance().calPayInfoUrl).tag(this))
                .isSpliceUrl(true).upJson(json).execute(new DialogCallback<String>(this, json) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        CalPayInfoBean calPayInfoBean = GsonUtils.getGson().fromJson(response.body(), CalPayInfoBean.class);
                        if (calPayInfoBean == null) {
                            return;
                        }
                        // On status 200 the whole response goes to the package screen under
                        // "request_bean". 499 logs the user out and returns to login, and any
                        // other status shows the server message.
                        switch (calPayInfoBean.getStatus()) {
                            case 200:
                                ARouter.getInstance().build("/navigateTo/AndContractPkgActivity").withSerializable("request_bean", calPayInfoBean).navigation();
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(SelectAndContractActivity.this, true);
                                break;
                            default:
                                showToast(calPayInfoBean.getMessage());
                                break;
                        }
                    }
                });
    }

    /**
     * 试算免息金额
     */
    private void requestMaxFreeFee(int period) {
        // The period is stored before validation, so a rejected selection still overwrites it.
        this.period = period;
        if (TextUtils.isEmpty(tvOperator.getText().toString()) || selectedMotion == null) {
            // Rebuilds the period buttons so the rejected choice does not stay shown.
            resetStageOptions();
            attentionView.setContent("请选择运营商！");
            return;
        }
        if (TextUtils.isEmpty(tvContractName.getText().toString()) || selectedMeal == null) {
            resetStageOptions();
            attentionView.setContent("请选择套餐！");
            return;
        }

        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        requestBean.packageId = selectedMeal.getItemId();
        requestBean.period = period;
        String json = GsonUtils.getGson().toJson(requestBean);
        ((PostRequest) com.lzy.okgo.OkGo.post(ApiUrls.getInstance().calMaxFreeFeeUrl).tag(this))
                .isSpliceUrl(true).upJson(json).execute(new DialogCallback<String>(this, json) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        CalMaxFreeFeeBean calMaxFreeFeeBean = GsonUtils.getGson().fromJson(response.body(), CalMaxFreeFeeBean.class);
                        if (calMaxFreeFeeBean == null) {
                            return;
                        }
                        // On status 200 with an empty or missing body, the method returns and the
                        // old maximum stays. Other non-499 statuses clear the label, and
                        // ButtonStateWatcher then disables the button.
                        switch (calMaxFreeFeeBean.getStatus()) {
                            case 200:

                                CalMaxFreeFeeBean.BodyBean body = calMaxFreeFeeBean.getBody();
                                if (body == null || TextUtils.isEmpty(body.getMaxFreeFee())) {
                                    return;
                                }
                                // Filling this label fires ButtonStateWatcher, which enables the
                                // button once an amount is also typed.
                                tvMaxInterestFreeAmount.setText(body.getMaxFreeFee());
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(SelectAndContractActivity.this, true);
                                break;
                            default:
                                showToast(calMaxFreeFeeBean.getMessage());
                                tvMaxInterestFreeAmount.setText("");
                                break;
                        }
                    }
                });
    }

    /**
     * Does nothing until fetchMotionMeals has stored a response with a body. An empty or missing
     * operator list shows a prompt instead of the popup.
     */
    private void chooseOperator() {
        if (motionMealBean != null) {
            if (motionMealBean.getBody() != null) {
                List<AndPkgMotionMealBean.BodyBean.MotionListBean> motionList = motionMealBean.getBody().getMotionList();
                if (motionList == null || motionList.size() == 0) {
                    attentionView.setContent("暂无套餐信息！");
                    return;
                }
                showOperatorList(motionList);
            }
        }
    }

    /**
     * Posts an empty JSON body. Status 200 needs no further action, because the list is only read
     * when the user opens the operator popup.
     */
    private void fetchMotionMeals() {
        ((PostRequest) com.lzy.okgo.OkGo.post(ApiUrls.getInstance().motionMealListUrl).tag(this))
                .isSpliceUrl(true).upJson("").execute(new DialogCallback<String>(this, "") {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The response is stored before the status check, so a non-200 response is
                        // kept as well.
                        motionMealBean = GsonUtils.getGson().fromJson(response.body(), AndPkgMotionMealBean.class);
                        if (motionMealBean == null) {
                            return;
                        }
                        switch (motionMealBean.getStatus()) {
                            case 200:
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(SelectAndContractActivity.this, true);
                                break;
                            default:
                                showToast(motionMealBean.getMessage());
                                break;
                        }
                    }
                });
    }

    /**
     * Builds a screen-sized popup listing the given operator's packages; a tap goes to
     * onMealItemSelected. It is called both from the package row and straight after a new operator
     * is picked.
     */
    private void showMealList(AndPkgMotionMealBean.BodyBean.MotionListBean selectedMotion) {
        KeyboardUtils.hideSoftInput(this);
        // An operator with no packages gets the same "choose an operator" prompt as having no
        // operator at all.
        if (selectedMotion == null || selectedMotion.getMealList() == null || selectedMotion.getMealList().size() == 0) {
            attentionView.setContent("请选择运营商！");
            return;
        }
        List<AndPkgMotionMealBean.BodyBean.MotionListBean.MealListBean> mealList = selectedMotion.getMealList();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        ViewGroup viewRoot = findViewById(R.id.layout_root);
        // The first child of the layout root is the anchor passed to showAtLocation.
        final View rootView = viewRoot.getChildAt(0);
        @SuppressLint("InflateParams") final View layoutView = View.inflate(this, R.layout.popwindow_select_bottom, null);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        popupWindow = new PopupWindow(layoutView, screenWidth, screenHeight);
        RecyclerView rvSelectStageNum = layoutView.findViewById(R.id.rv_select_stage_num);
        SuperTextView stvCancel = layoutView.findViewById(R.id.stv_cancel);
        stvCancel.setOnTouchListener(this::onMealPopupTouch);
        rvSelectStageNum.setLayoutManager(new WrapContentLinearLayoutManager(this));
        BaseQuickAdapter adapter = new AndChooseContractNameAdapter(R.layout.item_select_stage_num_layout, mealList);
        adapter.setOnItemClickListener((adapter1, view, position) -> onMealItemSelected(mealList, adapter1, view, position));
        rvSelectStageNum.setAdapter(adapter);
        popupWindow.setFocusable(true);// 取得焦点
        //注意  要是点击外部空白处弹框消息  那么必须给弹框设置一个背景色  不然是不起作用的
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        // Translucent black ARGB colour that dims the screen behind the list.
        ColorDrawable dw = new ColorDrawable(0xb2000000);
        popupWindow.setBackgroundDrawable(dw);

        // Showing is posted to the root view's queue, so it runs on a later main-thread pass
        // rather than inside the current click handling.
        findViewById(R.id.layout_root).post(() -> showMealPopupAtBottom(rootView));

    }

    /**
     * Same popup setup as showMealList, but listing operators. Picking a different name updates
     * the label, which fires OperatorChangeWatcher, records the operator and opens the package
     * popup. Picking the name already shown only closes the popup.
     */
    private void showOperatorList(final List<AndPkgMotionMealBean.BodyBean.MotionListBean> motionList) {
        KeyboardUtils.hideSoftInput(this);
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        ViewGroup viewRoot = findViewById(R.id.layout_root);
        final View rootView = viewRoot.getChildAt(0);
        @SuppressLint("InflateParams") final View layoutView = View.inflate(this, R.layout.popwindow_select_bottom, null);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        popupWindow = new PopupWindow(layoutView, screenWidth, screenHeight);
        RecyclerView rvSelectStageNum = layoutView.findViewById(R.id.rv_select_stage_num);
        SuperTextView stvCancel = layoutView.findViewById(R.id.stv_cancel);
        stvCancel.setOnTouchListener(this::onOperatorPopupTouch);
        rvSelectStageNum.setLayoutManager(new WrapContentLinearLayoutManager(this));
        BaseQuickAdapter<AndPkgMotionMealBean.BodyBean.MotionListBean, BaseViewHolder> adapter = new AndChooseOperatorAdapter(R.layout.item_select_stage_num_layout, motionList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击位置必须在集合大小范围内
                if (motionList.size() == 0 || (position + 1) > motionList.size()) {
                    return;
                }
                if (!motionList.get(position).getItemName().equals(tvOperator.getText().toString())) {
                    tvOperator.setText(StringUtils.toDisplayText(motionList.get(position).getItemName()));
                    selectedMotion = motionList.get(position);
                    showMealList(selectedMotion);
                }
                // After a new pick, popupWindow already refers to the package popup built by
                // showMealList. Its show is still queued, so dismissing it here comes before that
                // queued call, which then opens it.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        rvSelectStageNum.setAdapter(adapter);
        popupWindow.setFocusable(true);// 取得焦点
        //注意  要是点击外部空白处弹框消息  那么必须给弹框设置一个背景色  不然是不起作用的
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        ColorDrawable dw = new ColorDrawable(0xb2000000);
        popupWindow.setBackgroundDrawable(dw);

        findViewById(R.id.layout_root).post(() -> showOperatorPopupAtBottom(rootView));

    }

    /**
     * 动态重置期数
     */
    private void resetStageOptions() {
        // Removes and re-inflates the three period buttons, so no period stays checked. It also
        // sets the listener again each time it runs.
        rgStage.removeAllViews();
        for (int i = 0; i < 3; i++) {
            @SuppressLint("InflateParams") RadioButton button = (RadioButton) View.inflate(this, R.layout.view_stage_item, null);
            if (i == 0) {
                button.setText(String.format(getResources().getString(R.string.period), 6));
            } else if (i == 1) {
                button.setText(String.format(getResources().getString(R.string.period), 12));
            } else if (i == 2) {
                button.setText(String.format(getResources().getString(R.string.period), 24));
            }

            rgStage.addView(button);
            // Layout params exist only after addView. The cast works because RadioGroup is a
            // LinearLayout, and the margins are in pixels.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) button.getLayoutParams();
            layoutParams.setMargins(10, 0, 10, 0);
            button.setLayoutParams(layoutParams);
        }

        rgStage.setOnCheckedChangeListener((RadioGroup group, int checkedId) -> onStageChecked(group, checkedId));
    }

    private void onStageChecked(RadioGroup group, int checkedId) {
        RadioButton rbStage = findViewById(checkedId);
        // Recovers the period from the button text by removing "期", so "12期" gives 12. This works
        // only while R.string.period formats as the number followed by that character.
        int period = Integer.valueOf(rbStage.getText().toString().replace("期", ""));
        requestMaxFreeFee(period);
    }

    private boolean onMealPopupTouch(View view, MotionEvent event) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // Closes the popup on any touch on the cancel view, including the first down event.
        // Returning false leaves the event to the view's own handling.
        return false;
    }

    private boolean onOperatorPopupTouch(View view, MotionEvent event) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        return false;
    }

    /**
     * Uses whatever popupWindow holds when the posted call runs.
     */
    private void showOperatorPopupAtBottom(View rootView) {
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void showMealPopupAtBottom(View rootView) {
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Positions past the end of the list are ignored. The package is stored even when its name
     * matches the label; only a changed name updates the label, which fires ContractChangeWatcher.
     */
    private void onMealItemSelected(List<AndPkgMotionMealBean.BodyBean.MotionListBean.MealListBean> mealList, BaseQuickAdapter adapter1, View view, int position) {
        if (mealList.size() == 0 || (position + 1) > mealList.size()) {
            return;
        }
        selectedMeal = mealList.get(position);
        if (!selectedMeal.getItemName().equals(tvContractName.getText().toString())) {
            tvContractName.setText(StringUtils.toDisplayText(selectedMeal.getItemName()));
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    class OperatorChangeWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * 运营商切换后，需要重置期数、重置套餐、免息金额和还款金额
         */
        @Override
        public void afterTextChanged(Editable s) {
            // Clearing tvContractName here also fires ContractChangeWatcher, so the period buttons
            // are rebuilt a second time.
            resetStageOptions();
            tvContractName.setText("");
            tvMaxInterestFreeAmount.setText("");
            editHbStageNum.setText("");
        }
    }

    class ContractChangeWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * 套餐切换后，需要重置期数、重置金额和免息金额
         */
        @Override
        public void afterTextChanged(Editable s) {
            resetStageOptions();
            tvMaxInterestFreeAmount.setText("");
            editHbStageNum.setText("");
        }
    }

    class ButtonStateWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Checks only that both fields are non-empty, and swaps the background drawable along
            // with the enabled state. Whether the values are valid is checked in
            // submitStageRequest.
            if (TextUtils.isEmpty(tvMaxInterestFreeAmount.getText().toString()) || TextUtils.isEmpty(editHbStageNum.getText().toString())) {
                ButtonUtils.setButtonState(btnNextStep, false, R.drawable.shape_gray_frame_gray_bg);
            } else {
                ButtonUtils.setButtonState(btnNextStep, true, R.drawable.shape_login_btn_press);
            }
        }
    }
}
