/*
 * Runs the bank-account step of a four-step entry flow: it gathers the account holder, card
 * number, bank name, branch province and city, and branch name, then posts them as JSON. It
 * receives a BaseRequestBean through the intent, fills in any non-empty values it collected,
 * serializes it and posts it. A 200 reply opens a success screen, 499 logs out, and any other
 * status shows the server's message. Area data from AreaViewModel arrives asynchronously and is
 * what creates the province/city picker. The bank name and branch come back through the two
 * select-bank callbacks. A single TextWatcher re-checks four fields after each edit to switch the
 * submit button between active and grey.
 */
package com.galmeto.dripopcircle.business.entering.wxrz.unit;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.BranchListBean;
import com.galmeto.dripopcircle.bean.WsEntryInfoBean;
import com.galmeto.dripopcircle.bean.WsEntryInfoSaveBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.callback.SelectBankCallback;
import com.galmeto.dripopcircle.callback.WxSelectBankCallback;
import com.galmeto.dripopcircle.viewmodel.Resource;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.ButtonUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.KeyboardUtils;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.viewmodel2.AreaViewModel;
import com.galmeto.dripopcircle.widget.EditTextField;
import com.galmeto.dripopcircle.widget.StepViewLayout;
import com.galmeto.dripopcircle.widget.WxSelectBankPopup;
import com.galmeto.dripopcircle.widget.ZhihuCommentPopup;
import com.lzy.okgo.model.Response;
import com.xiaopu.address.address.Interface.OnCityItemClickListener;
import com.xiaopu.address.address.bean.AreaBean;
import com.xiaopu.address.address.bean.CityBean;
import com.xiaopu.address.address.bean.DistrictBean;
import com.xiaopu.address.address.bean.ProvinceBean;
import com.xiaopu.address.address.cityjd.JDCityPicker;

/**
 * Registered under this path so other screens can open it by route instead of by class reference.
 */
@Route(path = "/navigateTo/WxUnitBankInfoActivity")
public class WxUnitBankInfoActivity extends BaseActivity implements SelectBankCallback, WxSelectBankCallback {

  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.step_view_layout)
  StepViewLayout stepViewLayout;
  @BindView(R.id.tv_open_person)
  TextView tvOpenPerson;
  @BindView(R.id.edit_bank_no)
  EditTextField editBankNo;
  @BindView(R.id.btn_next_step)
  Button btnNextStep;
  @BindView(R.id.tv_open_bank_name)
  TextView tvOpenBankName;
  @BindView(R.id.tv_open_bank_addr)
  TextView tvOpenBankAddr;
  @BindView(R.id.tv_wx_branch_name)
  TextView tvWxBranchName;


  /**
   * Carries the data gathered on earlier steps; this screen mutates it in place and serializes the
   * whole object, so fields it never touches are posted unchanged.
   */
  private BaseRequestBean requestBean;
  /**
   * Read only in initView, where a null value skips the edit-mode prefill.
   */
  private Integer entryType;
  private JDCityPicker cityPicker;
  /**
   * province and city are set either by fillBankInfo or by the picker, and submitBankInfo and the
   * branch lookup both read them.
   */
  private ProvinceBean province;
  private CityBean city;
  private AreaViewModel viewModel;
  /**
   * One limiter is shared by the submit button and the branch popup; whenever check() returns true
   * the click is dropped.
   */
  private RateLimiter clickGuard;
  private InputWatcher watcher;
  /**
   * A non-null value means an existing entry is being edited, which triggers the prefill.
   */
  private WsEntryInfoBean entryInfo;


  /**
   * Order matters: observeAreaData assigns viewModel and registers the observer before
   * loadBankData calls loadData through that viewModel. Reversing them would dereference a null
   * viewModel.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_wx_unit_bank_info);
    ButterKnife.bind(this);
    observeAreaData();
    initView();
    loadBankData();
  }

  /**
   * The input watchers are attached before fillBankInfo runs, so the prefilled setText calls fire
   * afterTextChanged and the submit button is already enabled when saved data fills all four
   * fields.
   */
  private void initView() {
    tvTitle.setText("商家入驻");
    btnNextStep.setText("提交申请");
    setupStepView();
    Intent intent = getIntent();
    requestBean = (BaseRequestBean) intent.getSerializableExtra("request_bean");
    entryInfo = (WsEntryInfoBean) intent.getSerializableExtra("type_modify");
    addInputWatchers();
    clickGuard = new RateLimiter();
    // Without a request bean the screen stays blank, and submitting later only shows the
    // data-transfer error toast.
    if (requestBean == null) return;
    tvOpenPerson.setText(requestBean.principalPerson);
    entryType = requestBean.entryType;
    if (entryType == null) return;

    // Editing an existing entry: prefill the saved bank data
    if (entryInfo != null) {
      fillBankInfo();
    }
  }

  /**
   * Rebuilds ProvinceBean and CityBean from the saved names and codes, so a resubmission carries
   * codes even if the picker is never opened. The address label is the two names joined, for
   * example province "A" and city "B" show as "AB".
   */
  private void fillBankInfo() {
    WsEntryInfoBean.BodyBean body = entryInfo.getBody();
    tvOpenBankAddr.setText(body.getBranchProvince() + body.getBranchCity());
    tvOpenBankName.setText(body.getBankName());
    province = new ProvinceBean();
    province.setName(body.getBranchProvince());
    province.setId(body.getBranchProvinceCode());
    city = new CityBean();
    city.setId(body.getBranchCityCode());
    city.setName(body.getBranchCity());
    editBankNo.setText(body.getBankCardNo());
    tvWxBranchName.setText(body.getBranchName());
  }

  private void loadBankData() {
    viewModel.repository.loadData();
  }

  /**
   * Called only after a successful area load; until then cityPicker stays null and tapping the
   * address row does nothing.
   */
  private void initCityPicker(AreaBean openAreaBean) {
    cityPicker = new JDCityPicker();
    cityPicker.init(this, openAreaBean);
    // Only province and city levels are selectable
    cityPicker.setNum(2);
    cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
      @Override
      public void onSelected(ProvinceBean p, CityBean c, DistrictBean d) {
        // The district argument is ignored, matching the two-level picker; the label uses the same
        // province-plus-city concatenation as the prefill.
        tvOpenBankAddr.setText(p.getName() + c.getName());
        province = p;
        city = c;
      }

      @Override
      public void onCancel() {

      }
    });
  }

  /**
   * Position 2 marks the third label as the current step; the first three indicators use the
   * in-progress icon and the last one the not-completed icon.
   */
  private void setupStepView() {
    stepViewLayout.setComplectingPosition(2);
    String[] texts = {"入驻类型", "基本信息", "添加账户", "提交申请"};
    Drawable[] drawables = {ContextCompat.getDrawable(this, R.drawable.ing),
            ContextCompat.getDrawable(this, R.drawable.ing),
            ContextCompat.getDrawable(this, R.drawable.ing),
            ContextCompat.getDrawable(this, R.drawable.un_complete)};
    stepViewLayout.setStepViewTexts(texts, 1)
            .setTextSize(10)
            .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, R.color.color_208fec))
            .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color.color_cccccc))
            .setStepViewComplectedTextColor(ContextCompat.getColor(this, R.color.color_208fec))
            .setStepViewUnComplectedTextColor(ContextCompat.getColor(this, R.color.color_999999))
            .setStepsViewIndicatorDefaultIcon(drawables);
  }

  /**
   * One shared watcher on all four views means an edit in any of them re-evaluates all four
   * together.
   */
  private void addInputWatchers() {
    watcher = new InputWatcher();
    editBankNo.addTextChangedListener(watcher);
    tvWxBranchName.addTextChangedListener(watcher);
    tvOpenBankName.addTextChangedListener(watcher);
    tvOpenBankAddr.addTextChangedListener(watcher);
  }

  private void observeAreaData() {
    viewModel = getViewModel(AreaViewModel.class);
    viewModel.repository.getAreaData().observe(this, this::handleAreaResult);
  }

  /**
   * A failed or pending resource is ignored, which leaves the picker unbuilt.
   */
  private void handleAreaResult(Resource resource) {
    if (resource.isSuccess()) {
      initCityPicker((AreaBean) resource.getData());
    }
  }

  @OnClick({R.id.tv_previous, R.id.btn_next_step, R.id.ll_select_addr, R.id.tv_title,
          R.id.ll_select_bank, R.id.ll_wx_branch})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_title:
      case R.id.tv_previous:
        finish();
        break;
      case R.id.btn_next_step:
        // The rate-limit check comes before any validation, so a dropped click never reaches
        // submitBankInfo.
        if (clickGuard.check()) return;
        submitBankInfo();
        break;
      case R.id.ll_select_addr:
        // Hiding the soft keyboard first keeps it from covering the picker or popup.
        KeyboardUtils.hideSoftInput(this);
        if (cityPicker != null)
          cityPicker.showCityPicker();
        break;
      case R.id.ll_select_bank:
        KeyboardUtils.hideSoftInput(this);
        new com.lxj.xpopup.XPopup.Builder(activity)
                .moveUpToKeyboard(false)
                .asCustom(new ZhihuCommentPopup(activity)).show();
        break;
      case R.id.ll_wx_branch:
        // Branch lookup needs the selected city
        if (TextUtils.isEmpty(tvOpenBankAddr.getText().toString())
                || city == null
                || TextUtils.isEmpty(city.getName())) {
          showToast("请先选择开户行地址");
          return;
        }
        // The limiter is consulted only after the city check passes, so a rejected tap never calls
        // check().
        if (clickGuard.check()) return;
        new com.lxj.xpopup.XPopup.Builder(activity)
                .moveUpToKeyboard(false)
                .asCustom(new WxSelectBankPopup(activity, city.getName())).show();
        break;
    }
  }

  /**
   * Only non-empty screen values overwrite requestBean, so a blank field keeps whatever value the
   * bean arrived with instead of clearing it.
   */
  private void submitBankInfo() {
    if (requestBean == null) {
      showToast("数据传输错误，请稍后重试！");
      return;
    }
    String openPerson = tvOpenPerson.getText().toString();
    String bankNo = editBankNo.getText().toString();
    String bankName = tvOpenBankName.getText().toString();
    String prov = province.getName();
    String provCode = province.getId();
    String cityName = city.getName();
    String cityCode = city.getId();
    String wxBranch = tvWxBranchName.getText().toString();

    if (!TextUtils.isEmpty(bankNo)) {
      requestBean.bankCardNo = bankNo;
    }
    if (!TextUtils.isEmpty(bankName)) {
      requestBean.bankName = bankName;
    }
    if (!TextUtils.isEmpty(openPerson)) {
      requestBean.bankCertName = openPerson;
    }
    if (!TextUtils.isEmpty(prov)) {
      requestBean.branchProvince = prov;
    }
    if (!TextUtils.isEmpty(provCode)) {
      requestBean.branchProvinceCode = provCode;
    }
    if (!TextUtils.isEmpty(cityName)) {
      requestBean.branchCity = cityName;
    }
    if (!TextUtils.isEmpty(cityCode)) {
      requestBean.branchCityCode = cityCode;
    }
    if (!TextUtils.isEmpty(wxBranch)) {
      requestBean.branchName = wxBranch;
    }
    // Strip escaped newlines from the serialized JSON
    String requestJson = GsonUtils.getGson().toJson(requestBean).replaceAll("\\\\n", "");
    postBankInfo(requestJson);
  }

  /**
   * The request is tagged with this activity so it can be found and cancelled by tag; the same
   * JSON string is also handed to the dialog callback.
   */
  private void postBankInfo(String requestJson) {
    com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().wxEntryInfoSaveUrl)
            .tag(this)
            .isSpliceUrl(true)
            .upJson(requestJson)
            .execute(new DialogCallback<String>(this, requestJson, true) {
              @Override
              public void onSuccess(Response<String> response) {
                WsEntryInfoSaveBean infoSaveBean = GsonUtils.getGson().fromJson(response.body(), WsEntryInfoSaveBean.class);
                // An empty or unparseable-to-null body is silently ignored: no navigation and no
                // toast.
                if (infoSaveBean == null) return;
                switch (infoSaveBean.getStatus()) {
                  case 200:
                    // On 200 the saved-result bean is passed on to the success screen under the
                    // key "wsEntryInfoSaveBean".
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/WxSubmitSuccessActivity")
                            .withSerializable("wsEntryInfoSaveBean", infoSaveBean)
                            .navigation();
                    break;
                  // Session expired
                  case 499:
                    // Status 499 ends the session and returns to login instead of showing the
                    // server message.
                    AppUtils.logoutAndGoToLogin(WxUnitBankInfoActivity.this, true);
                    break;
                  default:
                    showToast(infoSaveBean.getMessage());
                    break;
                }
              }

              @Override
              public void onError(Response<String> response) {
                // Transport or HTTP failures show the same generic message used when the request
                // bean is missing.
                showToast("数据传输错误，请稍后重试！");
              }
            });
  }

  @Override
  public void selectBank(String bankName) {
    tvOpenBankName.setText(StringUtils.clean(bankName));
  }

  @Override
  public void wxSelectBank(BranchListBean branchListBean) {
    tvWxBranchName.setText(StringUtils.clean(branchListBean.getBranchName()));
  }

  // Enables the submit button only when all bank fields are filled
  class InputWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Reads all four views directly, not just the edited one. Lengths are not trimmed, so a field
     * holding only a space counts as filled. The account-holder label is not among the four
     * checked.
     */
    @Override
    public void afterTextChanged(Editable s) {
      String bankNo = editBankNo.getText().toString();
      String wxBranch = tvWxBranchName.getText().toString();
      String openBank = tvOpenBankName.getText().toString();
      String openAddr = tvOpenBankAddr.getText().toString();
      if (bankNo.length() > 0
              && wxBranch.length() > 0
              && openBank.length() > 0
              && openAddr.length() > 0) {
        ButtonUtils.setButtonState(btnNextStep, true, R.drawable.shape_next_step_press);
      } else {
        ButtonUtils.setButtonState(btnNextStep, false, R.drawable.shape_next_step_gray_bg);
      }
    }
  }
}
