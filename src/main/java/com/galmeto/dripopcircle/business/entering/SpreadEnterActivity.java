/*
 * Runs a team onboarding form that collects a merchant name, the operator's identity, a phone
 * number with an SMS code, a region, a street address, ID validity dates and two ID card photos,
 * then posts them as JSON to spreadCompanySaveUrl. onCreate binds the views, registers observers
 * for area data (which builds the region picker) and agreement data (which shows or hides the
 * agreement row), and then starts both loads. Every edit to a watched field re-runs
 * refreshSubmitButton. Tapping a card image shows an example popup. Closing it requests the
 * camera, and the photo goes to OCR, whose result fills name and ID number or the validity dates
 * and stores the server file path.
 */
package com.galmeto.dripopcircle.business.entering;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.CooperInfoBean;
import com.galmeto.dripopcircle.bean.IDCardBean;
import com.galmeto.dripopcircle.bean.OpenCodeBean;
import com.galmeto.dripopcircle.bean.ResponseBean;
import com.galmeto.dripopcircle.bean.ResultBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.callback.NewDialogCallback;
import com.galmeto.dripopcircle.viewmodel.Resource;
import com.galmeto.dripopcircle.engine.ImageEngineFactory;
import com.galmeto.dripopcircle.viewmodel2.AreaViewModel;
import com.galmeto.dripopcircle.viewmodel2.CommonViewModel;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.ButtonUtils;
import com.galmeto.dripopcircle.utils.ContractTextUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.IdMaskTransformation;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.utils.SignUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.widget.AttentionView;
import com.galmeto.dripopcircle.widget.CountDownText;
import com.galmeto.dripopcircle.widget.EditTextField;
import com.galmeto.dripopcircle.widget.IDCardUploadExpPop;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.core.BasePopupView;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xiaopu.address.address.Interface.OnCityItemClickListener;
import com.xiaopu.address.address.bean.AreaBean;
import com.xiaopu.address.address.bean.CityBean;
import com.xiaopu.address.address.bean.DistrictBean;
import com.xiaopu.address.address.bean.ProvinceBean;
import com.xiaopu.address.address.cityjd.JDCityPicker;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.List;

//推广人-入驻页面
@Route(path = "/navigateTo/SpreadEnterActivity")
public class SpreadEnterActivity extends BaseActivity {

    public static final String TAG = SpreadEnterActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_card_title)
    TextView tvCardTitle;
    @BindView(R.id.edit_merchant_name)
    EditTextField editMerchantName;
    @BindView(R.id.edit_operator_name)
    EditTextField editOperatorName;
    @BindView(R.id.sb_submit)
    Button sbSubmit;
    @BindView(R.id.tv_get_dynamic_valid)
    CountDownText tvGetDynamicValid;
    @BindView(R.id.iv_card_gh)
    ImageView ivCardGh;
    @BindView(R.id.tv_gh_result)
    TextView tvGhResult;
    @BindView(R.id.tv_gh_err)
    TextView tvGhErr;
    @BindView(R.id.tv_gh_err_reason)
    TextView tvGhErrReason;
    @BindView(R.id.iv_card_rm)
    ImageView ivCardRm;
    @BindView(R.id.tv_rm_result)
    TextView tvRmResult;
    @BindView(R.id.tv_rm_err)
    TextView tvRmErr;
    @BindView(R.id.tv_rm_err_reason)
    TextView tvRmErrReason;
    @BindView(R.id.edit_operator_id)
    EditTextField editOperatorId;
    @BindView(R.id.tv_cert_begin_time)
    TextView tvCertBeginTime;
    @BindView(R.id.tv_cert_end_time)
    TextView tvCertEndTime;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.ll_agreement)
    LinearLayout llAgreement;
    @BindView(R.id.edit_operator_phone)
    EditTextField editOperatorPhone;
    @BindView(R.id.edit_verification_code)
    EditTextField editVeriCode;
    @BindView(R.id.edit_detail_addr)
    EditTextField editDetailAddr;
    @BindView(R.id.tv_responsible_agency)
    TextView tvResponsibleAgency;
    @BindView(R.id.tv_principal)
    TextView tvPrincipal;
    @BindView(R.id.tv_bus_rough_add)
    TextView tvBusRoughAdd;

    /**
     * Card type of the photo being taken (1 or 2). It is set in takeIdCardPhoto and read in
     * onActivityResult, because the camera result does not carry it.
     */
    private int pictureType;
    /**
     * When check() returns true, taps on submit and on the SMS code button are ignored.
     */
    private RateLimiter clickGuard;
    /**
     * Receives the messages from sendVerificationCode's validation and server errors.
     */
    private AttentionView attentionView;
    private Intent intent;
    /**
     * Read from the "cooper_info_bean" intent extra. It may be null, and then the agency labels
     * and uuid stay unset.
     */
    private CooperInfoBean cooperInfo;
    private Dialog attentionDialog;
    private String uuid;

    private FormTextWatcher formWatcher;
    private JDCityPicker cityPicker;
    /**
     * province, city and district are assigned together only when the picker returns a non-null
     * district, at the same moment tvBusRoughAdd gets its text; submitForm reads their names and
     * ids.
     */
    private CityBean city;
    private ProvinceBean province;
    private DistrictBean district;
    private Dialog processDialog;
    /**
     * Server file path of the type 1 card photo, taken from a passing OCR result. uploadIdCard
     * clears it to "" before each new type 1 upload so an earlier path is not submitted.
     */
    private String certPhotoAPath;
    /**
     * Same as certPhotoAPath, but for type 2 photos; it is filled by showFrontCardResult.
     */
    private String certPhotoBPath;
    /**
     * Used only for the region data that feeds the city picker.
     */
    private AreaViewModel cooperViewModel;
    /**
     * Used only to request and observe the agreement list shown above the submit button.
     */
    private CommonViewModel idCardViewModel;

    /**
     * Only afterTextChanged does anything: it recomputes whether the submit button is enabled.
     */
    class FormTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            refreshSubmitButton();
        }
    }

    /**
     * One shared watcher is attached to nine fields, including TextViews the code fills itself
     * (region, validity dates). Programmatic setText from OCR or the picker therefore also
     * refreshes the button, and so does toggling the agreement checkbox.
     */
    private void bindTextWatchers() {
        formWatcher = new FormTextWatcher();
        editMerchantName.addTextChangedListener(formWatcher);
        editOperatorName.addTextChangedListener(formWatcher);
        editOperatorId.addTextChangedListener(formWatcher);
        editOperatorPhone.addTextChangedListener(formWatcher);
        editVeriCode.addTextChangedListener(formWatcher);
        tvBusRoughAdd.addTextChangedListener(formWatcher);
        editDetailAddr.addTextChangedListener(formWatcher);
        tvCertBeginTime.addTextChangedListener(formWatcher);
        tvCertEndTime.addTextChangedListener(formWatcher);
        cbAgree.setOnCheckedChangeListener((buttonView, isChecked) -> onAgreeChanged(buttonView, isChecked));
    }

    /**
     * Observers are tied to this activity's lifecycle. onCreate calls this before loadInitialData,
     * so the loads start after the observers are in place.
     */
    private void initViewModels() {
        cooperViewModel = getViewModel(AreaViewModel.class);
        idCardViewModel = getViewModel(CommonViewModel.class);
        cooperViewModel.repository.getAreaData().observe(this, resource -> onAreaDataReceived(resource));
        idCardViewModel.repository.getAgreementData().observe(this, resource -> onAgreementReceived(resource));
    }

    private void onAgreeChanged(CompoundButton buttonView, boolean isChecked) {
        refreshSubmitButton();
    }

    /**
     * A failed load is ignored and no picker is built, so the address row click does nothing while
     * cityPicker is null.
     */
    private void onAreaDataReceived(Resource resource) {
        if (resource.isSuccess()) {
            AreaBean areaBean = (AreaBean) resource.getData();
            showCityPicker(areaBean);
        }
    }

    /**
     * The row's visibility matters because refreshSubmitButton requires the checkbox only while
     * the row is visible. A failed load or an empty or null list hides it, and the form can then
     * be enabled without agreeing.
     */
    private void onAgreementReceived(Resource resource) {
        if (resource.isSuccess()) {
            List data = (List) resource.getData();
            boolean empty = (data == null) || (data.size() == 0);
            if (empty) {
                llAgreement.setVisibility(View.GONE);
            } else {
                llAgreement.setVisibility(View.VISIBLE);
                // buildContractText formats the list; LinkMovementMethod on the next line makes
                // any links in that text respond to taps.
                tvAgreement.setText(ContractTextUtils.buildContractText(data));
                tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
            }
        } else {
            llAgreement.setVisibility(View.GONE);
        }
    }

    // 处理对话框的返回键
    private boolean onProcessDialogKey(Context context, DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the back key is handled. It dismisses the non-cancelable process dialog unless the
        // activity is finishing, then runs onBackPressed so back still leaves the page, and
        // returns true to consume the event. Other keys return false and pass through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(dialog != null) {
                if(!((Activity) context).isFinishing()) {
                    dialog.dismiss();
                }
            }

            onBackPressed();
            return true;
        }

        return false;
    }

    /**
     * 提交表单
     */
    private void submitForm() {
        //商家名称
        if (TextUtils.isEmpty(editMerchantName.getText().toString())) {
            showAttentionDialog("请输入商家名称！", R.layout.dialog_attention_msg);
            return;
        }
        //经营者姓名
        if (TextUtils.isEmpty(editOperatorName.getText().toString())) {
            showAttentionDialog("请输入经营者真实姓名！", R.layout.dialog_attention_msg);
            return;
        }
        //经营者身份证号
        if (TextUtils.isEmpty(editOperatorId.getText().toString())) {
            showAttentionDialog("请输入经营者身份证号！", R.layout.dialog_attention_msg);
            return;
        }

        //手机号
        if (TextUtils.isEmpty(editOperatorPhone.getText().toString())) {
            showAttentionDialog("请输入经营者手机号！", R.layout.dialog_attention_msg);
            return;
        }
        //判断手机号格式
        if (!AppUtils.isPhoneNumber(editOperatorPhone.getText().toString())) {
            showAttentionDialog("请输入正确的手机号！", R.layout.dialog_attention_msg);
            return;
        }
        //判断身份证号
        if (!AppUtils.isIdCardValid(editOperatorId.getText().toString())) {
            showAttentionDialog("身份证号码有误，请检查！", R.layout.dialog_attention_msg);
            return;
        }
        //验证码
        if (TextUtils.isEmpty(editVeriCode.getText().toString())) {
            showAttentionDialog("请输入验证码！", R.layout.dialog_attention_msg);
            return;
        }
        // The object from getInstance is filled field by field and serialized with Gson as the
        // request body.
        final BaseRequestBean instance = BaseRequestBean.getInstance();
        instance.uuid = uuid;
        // Every lowercase "x" in the ID number is upper-cased, so "…123x" is sent as "…123X".
        instance.principalCertNo = editOperatorId.getText().toString().replace("x", "X");
        instance.merchantName = editMerchantName.getText().toString();
        instance.principalName = editOperatorName.getText().toString();
        instance.principalPhone = editOperatorPhone.getText().toString();
        instance.vaildCode = editVeriCode.getText().toString();
        instance.province = province.getName();
        instance.provinceCode = province.getId();
        instance.city = city.getName();
        instance.cityCode = city.getId();
        instance.district = district.getName();
        instance.districtCode = district.getId();
        instance.address = editDetailAddr.getText().toString();
        // The two dates are joined with a comma as "begin,end", using the hyphenated form written
        // by showFrontCardResult.
        instance.certValidTime = tvCertBeginTime.getText().toString() + "," + tvCertEndTime.getText().toString();
        instance.certPhotoaUrl = certPhotoAPath;
        instance.certPhotobUrl = certPhotoBPath;
        String postJson = GsonUtils.getGson().toJson(instance);
        // The regex \\n matches the two-character sequence backslash-n that Gson writes for a
        // newline. Any newline typed in a field is therefore removed from the JSON string, and the
        // edited string is what gets posted.
        postJson = postJson.replaceAll("\\\\n", "");
        ((PostRequest)com.lzy.okgo.OkGo.post(ApiUrls.getInstance().spreadCompanySaveUrl).tag(this)).isSpliceUrl(true).upJson(postJson).execute(new DialogCallback<String>(this, postJson) {
            @Override
            public void onError(Response<String> response) {

                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> s) {
                // An unparseable or empty body yields null, and nothing further happens.
                ResultBean resultBean = GsonUtils.getGson().fromJson(s.body(), ResultBean.class);
                if(resultBean == null) {
                    return;
                }

                // 499 logs out and goes to login, 200 opens the completion page, and any other
                // status shows the server message as a toast, or an empty toast when the message
                // is null.
                int status = resultBean.getStatus();
                switch (status) {
                    case 499:
                        AppUtils.logoutAndGoToLogin(SpreadEnterActivity.this, true);
                        break;
                    case HttpURLConnection.HTTP_OK:
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/SpreadEnterCompleteActivity").navigation();
                        break;
                    default: {
                        SpreadEnterActivity.this.showToast(StringUtils.nullToEmpty(resultBean.getMessage()));
                    }
                }
            }
        });
    }

    /**
     * 刷新提交按钮
     */
    private void refreshSubmitButton() {
        //商家名称
        boolean isNext = true;
        if (editMerchantName.getText().toString().length() <= 0) {
            isNext = false;
        }
        //经营者姓名
        if (editOperatorName.getText().toString().length() <= 0) {
            isNext = false;
        }
        //经营者身份证号
        if (editOperatorId.getText().toString().length() <= 0) {
            isNext = false;
        }
        //手机号
        if (editOperatorPhone.getText().toString().length() <= 0) {
            isNext = false;
        }
        //验证码
        if (editVeriCode.getText().toString().length() <= 0) {
            isNext = false;
        }

        //商家所在地
        if (tvBusRoughAdd.getText().toString().length() <= 0) {
            isNext = false;
        }
        //详细地址
        if (editDetailAddr.getText().toString().length() <= 0) {
            isNext = false;
        }
        //证件有效期
        if (tvCertBeginTime.getText().toString().length() <= 0) {
            isNext = false;
        }
        //证件有效期
        if (tvCertEndTime.getText().toString().length() <= 0) {
            isNext = false;
        }

        // If the agreement row is GONE, this condition is false and the checkbox is not required.
        if (llAgreement.getVisibility() == View.VISIBLE && llAgreement.getVisibility() == View.VISIBLE && !cbAgree.isChecked()) {
            isNext = false;
        }

        if (isNext) {
            // The boolean and the drawable are passed together, pairing the pressed style with
            // true and the gray frame with false.
            ButtonUtils.setButtonState(sbSubmit, true, R.drawable.shape_login_btn_press);
        } else {
            ButtonUtils.setButtonState(sbSubmit, false, R.drawable.shape_gray_frame_gray_bg);
        }
    }

    /**
     * Handles OCR results for type 2 photos. Status 0 marks the photo as wrong and lists the
     * reasons. Any other status marks it correct, hides the error views and fills both validity
     * dates and certPhotoBPath. Either way the local photo at path is shown.
     */
    private void showFrontCardResult(IDCardBean.BodyBean response, String path) {
        int status = response.getStatus();
        if (status == 0) {
            //校验错误
            tvGhResult.setVisibility(View.VISIBLE);
            tvGhResult.setSelected(false);
            tvGhResult.setText("错误");
            tvGhErr.setVisibility(View.VISIBLE);
            tvGhErrReason.setVisibility(View.VISIBLE);
            List<String> msgList = response.getMsgList();
            if (msgList != null) { // 详细错误信息用换行符分隔
                // The first message replaces the old text and later ones are appended, so
                // ["a","b"] shows "a\nb". A null or empty list leaves the previous reason text in
                // place.
                for (int i = 0; i < msgList.size(); i++) {
                    if (i == 0) {
                        tvGhErrReason.setText(msgList.get(i));
                    } else {
                        tvGhErrReason.append("\n" + msgList.get(i));
                    }
                }
            }
        } else {
            //校验通过
            tvGhResult.setVisibility(View.VISIBLE);
            tvGhResult.setSelected(true);
            tvGhResult.setText("正确");
            tvGhErr.setVisibility(View.GONE);
            tvGhErrReason.setVisibility(View.GONE);
            // Dots become hyphens, so "YYYY.MM.DD" is shown as "YYYY-MM-DD"; these setText calls
            // also trigger the form watcher.
            tvCertBeginTime.setText(response.getCertValidStart().replaceAll("\\.", "-"));
            tvCertEndTime.setText(response.getCertValidEnd().replaceAll("\\.", "-"));
            certPhotoBPath = response.getFilePath();
        }
        ivCardGh.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // DiskCacheStrategy.DATA caches the original file data, and centerInside matches the scale
        // type set just above.
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA).centerInside();
        Glide.with(this).load(path).apply(requestOptions).into(ivCardGh);
    }

    /**
     * Handles OCR results for type 1 photos, with the same error display as showFrontCardResult.
     * On success it fills the operator name and ID number instead of dates and stores
     * certPhotoAPath.
     */
    private void showBackCardResult(IDCardBean.BodyBean response, String path) {
        int status = response.getStatus();
        if (status == 0) {
            //：校验错误
            tvRmResult.setVisibility(View.VISIBLE);
            tvRmResult.setSelected(false);
            tvRmResult.setText("错误");
            tvRmErr.setVisibility(View.VISIBLE);
            tvRmErrReason.setVisibility(View.VISIBLE);
            List<String> msgList = response.getMsgList();
            if (msgList != null) { // 详细错误信息用换行符分隔
                for (int i = 0; i < msgList.size(); i++) {
                    if (i == 0) {
                        tvRmErrReason.setText(msgList.get(i));
                    } else {
                        tvRmErrReason.append("\n" + msgList.get(i));
                    }
                }
            }

        } else { // :校验通过
            tvRmErrReason.setVisibility(View.GONE);
            tvRmErr.setVisibility(View.GONE);
            tvRmResult.setVisibility(View.VISIBLE);
            tvRmResult.setSelected(true);
            tvRmResult.setText("正确");
            // These setText calls go through the form watcher, and the ID field is shown through
            // the IdMaskTransformation set in initView.
            editOperatorName.setText(response.getCertName());
            editOperatorId.setText(response.getCertNo());
            certPhotoAPath = response.getFilePath();
        }
        ivCardRm.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA).centerInside();
        Glide.with(this).load(path).apply(requestOptions).into(ivCardRm);
    }

    /**
     * 公共提示框
     */
    private void showAttentionDialog(String message, int layout) {
        if (message == null) {
            return;
        }
        if (attentionDialog == null) {
            attentionDialog = new Dialog(this, R.style.DialogStyle);
        }
        attentionDialog.setContentView(layout);
        attentionDialog.setCanceledOnTouchOutside(false);
        Window window = attentionDialog.getWindow();
        if (window != null) {
            Button button = window.findViewById(R.id.btn_confirm);
            TextView msg = window.findViewById(R.id.tv_content);
            msg.setText(message);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    attentionDialog.dismiss();
                }
            });
            if (!isFinishing()) {
                attentionDialog.show();
            }
        }
    }

    /**
     * 证件识别等待对话框
     */
    private void showProcessDialog() {
        if (processDialog == null) {
            processDialog = new Dialog(this, R.style.DialogStyle);
        }

        // A Dialog built with a theme wraps its context in a ContextThemeWrapper, so
        // getBaseContext returns this activity. onProcessDialogKey casts it to Activity to check
        // isFinishing.
        ContextWrapper wrapper = (ContextWrapper) processDialog.getContext();
        final Context context = wrapper.getBaseContext();
        processDialog.setContentView(R.layout.dialog_idcard_process);
        processDialog.setCanceledOnTouchOutside(false);
        // The dialog cannot be cancelled by touch or by the default back handling. The key
        // listener set below is the only way back acts while OCR runs.
        processDialog.setCancelable(false);
        if (processDialog.getWindow() != null) {
            if (processDialog != null && !isFinishing()) {
                processDialog.show();
            }
        }
        processDialog.setOnKeyListener((dialog, keyCode, event) -> onProcessDialogKey(context, dialog, keyCode, event));
    }

    /**
     * 相机拍照上传说明弹窗
     */
    private void showUploadExample(int idCardType) {
        // The popup cannot be closed by an outside touch or by back. Whenever it is dismissed,
        // takeIdCardPhoto starts for the same card type, so the example always comes before the
        // camera.
        new com.lxj.xpopup.XPopup.Builder(context).autoOpenSoftInput(Boolean.TRUE)
                .dismissOnTouchOutside(Boolean.FALSE)
                .dismissOnBackPressed(Boolean.FALSE)
                .setPopupCallback(new com.lxj.xpopup.interfaces.SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        takeIdCardPhoto(idCardType);
                    }
                }).asCustom(new IDCardUploadExpPop(this, idCardType)).show();
    }

    /**
     * 获取短信验证码
     */
    private void sendVerificationCode() {
        //判断手机号是否为空
        if (TextUtils.isEmpty(editOperatorPhone.getText().toString())) {
            // Validation messages go to attentionView rather than to the dialog used by
            // submitForm.
            attentionView.setContent("请输入手机号！");
            return;
        }
        //判断手机号格式
        if (!AppUtils.isPhoneNumber(editOperatorPhone.getText().toString())) {
            attentionView.setContent("请输入正确格式的手机号！");
            return;
        }
        final BaseRequestBean instance = BaseRequestBean.getInstance();
        instance.principalPhone = editOperatorPhone.getText().toString();
        String postJson = GsonUtils.getGson().toJson(instance);
        ((PostRequest)com.lzy.okgo.OkGo.post(ApiUrls.getInstance().spreadCompanyValidCodeUrl).tag(this)).isSpliceUrl(true).upJson(postJson).execute(new DialogCallback<String>(this, postJson) {
            @Override
            public void onError(Response<String> response) {

                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                OpenCodeBean openCodeBean = GsonUtils.getGson().fromJson(response.body(), OpenCodeBean.class);
                if(openCodeBean ==null) {
                    return;
                }

                int status = openCodeBean.getStatus();
                switch (status) {
                    case 499:
                        AppUtils.logoutAndGoToLogin(SpreadEnterActivity.this, false);
                        break;
                    case HttpURLConnection.HTTP_OK:
                        tvGetDynamicValid.countDownStart(editOperatorPhone.getText().toString(), SpreadEnterActivity.this, "获取验证码", true);
                        break;
                    default: {
                        attentionView.setContent(openCodeBean.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 经营者身份证识别
     * idCardType 1:人像面；2:国徽面
     */
    private void uploadIdCard(String path, int idCardType) {
        // The wait dialog appears before the request. The fields for the chosen side are cleared
        // at once, so a failed recognition leaves no stale name, ID, dates or path. The clearing
        // also goes through the watcher, which disables submit until new values arrive.
        showProcessDialog();

        long timestamp = SignUtils.getTimestamp();
        if (idCardType == 1) {
            editOperatorName.setText("");
            editOperatorId.setText("");
            certPhotoAPath = "";
        } else {
            tvCertBeginTime.setText("");
            tvCertEndTime.setText("");
            certPhotoBPath = "";
        }

        ((PostRequest)((PostRequest)((PostRequest)((PostRequest)((PostRequest)com.lzy.okgo.OkGo.post(ApiUrls.getInstance().idCardOcrUrl).tag(this)).isSpliceUrl(true).params("idCardType", idCardType)).params("file", new File(path))).params("time", timestamp)).params("sign", SignUtils.getSignWithBody("", timestamp)))
                .execute(new NewDialogCallback<ResponseBean<IDCardBean.BodyBean>>(this, "") {
                    @Override
                    public void fail(ResponseBean<IDCardBean.BodyBean> responseBean) {
                        SpreadEnterActivity.this.dismissDialog();
                        SpreadEnterActivity.this.showToast("图片上传失败，请重新上传！");
                    }

                    @Override
                    public void success(ResponseBean<IDCardBean.BodyBean> result) {
                        // The dialog is dismissed before the null check, so a null body still
                        // closes it but leaves the cleared fields empty.
                        IDCardBean.BodyBean body = result.getBody();
                        SpreadEnterActivity.this.dismissDialog();
                        if (body == null) {
                            return;
                        }
                        // Type 1 goes to showBackCardResult (name and ID); any other value is
                        // treated as type 2 and goes to showFrontCardResult (dates).
                        if (idCardType == 1) {
                            showBackCardResult(body, path);
                        } else {
                            showFrontCardResult(body, path);
                        }
                    }
                });
    }

    /**
     * 关闭对话框
     */
    private void dismissDialog() {
        // Dismissing is skipped while the activity is finishing; onDestroy clears the dialog at
        // that point.
        if (processDialog != null) {
            if (!isFinishing()) {
                processDialog.dismiss();
            }
        }
    }

    private void initView() {
        tvTitle.setText("团队入驻");
        tvCardTitle.setText("经营者身份证证件照");
        // The ID number is displayed through IdMaskTransformation, while getText still returns the
        // full typed value that submitForm reads.
        editOperatorId.setTransformationMethod(new IdMaskTransformation(true));
        intent = getIntent();
        cooperInfo = (CooperInfoBean) intent.getSerializableExtra("cooper_info_bean");
        fillCooperInfo();
        bindTextWatchers();
    }

    private void fillCooperInfo() {
        // getBody() is dereferenced without a check, so a non-null cooperInfo is expected to carry
        // a body.
        if (cooperInfo != null) {
            CooperInfoBean.BodyBean bodyBean = cooperInfo.getBody();
            tvResponsibleAgency.setText(StringUtils.nullToEmpty(bodyBean.getCooperSellerName()));
            tvPrincipal.setText(StringUtils.nullToEmpty(bodyBean.getCooperUserName()));
            uuid = bodyBean.getUuid();
        }
    }

    private void loadInitialData() {
        cooperViewModel.repository.loadData();
        // Both requests return through the observers registered in initViewModels.
        idCardViewModel.repository.requestAgreements("50", "1", "04");
    }

    /**
     * 地址选择器
     */
    private void showCityPicker(AreaBean openAreaBean) {
        // A new picker is built each time area data arrives. onSelected acts only when getNum() is
        // 3, which onViewClicked sets just before showing the picker. A null county shows a toast
        // and keeps the previous selection.
        cityPicker = new JDCityPicker();
        cityPicker.init(this, openAreaBean);
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean county) {
                if (cityPicker.getNum() == 3) {
                    if (county == null) {
                        showToast("该地区暂不支持入驻！");
                    } else {
                        // The names are concatenated with no separator, so "A", "B" and "C" are
                        // shown as "ABC". The text change also refreshes the submit button.
                        tvBusRoughAdd.setText(province.getName() + city.getName() + county.getName());
                        SpreadEnterActivity.this.province = province;
                        SpreadEnterActivity.this.city = city;
                        district = county;
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    public void takeIdCardPhoto(final int idCardType) {
        // Stored before the asynchronous permission and camera steps, because onActivityResult
        // needs it later.
        this.pictureType = idCardType;
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (!granted) {
                            showToast(getResources().getString(R.string.camera_permission_close));
                        } else {
                            PictureSelector.create(SpreadEnterActivity.this)
                                    .openCamera(PictureMimeType.ofImage())
                                    .isWeChatStyle(true)
                                    .imageEngine(ImageEngineFactory.createEngine())
                                    .selectionMode(PictureConfig.SINGLE)
                                    .isCompress(true)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for CHOOSE_REQUEST are handled. Each returned item is uploaded
        // by its compressed path, using the card type saved in pictureType.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : medias) {
                    uploadIdCard(media.getCompressPath(), pictureType);
                }
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spread_enter);
        // ButterKnife.bind must run before any method here touches a bound view. initView,
        // bindTextWatchers and the observers all depend on it.
        ButterKnife.bind(this);

        clickGuard = new RateLimiter();
        attentionView = new AttentionView(this);
        initViewModels();
        initView();
        loadInitialData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the wait dialog's window from outliving the destroyed activity,
        // and nulling it stops later dismissDialog calls from using it.
        if (processDialog != null) {
            processDialog.dismiss();
            processDialog = null;
        }
    }

    @OnClick({R.id.tv_title, R.id.iv_card_rm, R.id.iv_card_gh, R.id.sb_submit, R.id.tv_get_dynamic_valid, R.id.ll_comp_addr})
    public void onViewClicked(View view) {
        // Tapping the title closes the page. iv_card_rm starts the type 1 photo flow and
        // iv_card_gh the type 2 flow. Submit and the SMS code button go through clickGuard. The
        // address row works only after area data has built cityPicker, and setNum(3) is set first
        // to match the check in onSelected.
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            case R.id.iv_card_rm:
                showUploadExample(1);
                break;
            case R.id.iv_card_gh:
                showUploadExample(2);
                break;
            case R.id.sb_submit:
                if (clickGuard.check()) {
                    return;
                }
                submitForm();
                break;
            case R.id.tv_get_dynamic_valid:
                if (clickGuard.check()) {
                    return;
                }
                sendVerificationCode();
                break;
            case R.id.ll_comp_addr: {
                if (cityPicker != null) {
                    cityPicker.setNum(3);
                    cityPicker.showCityPicker();
                }
                break;
            }
            default:
                break;
        }
    }
}
