/*
 * Collects the operator's base details for a merchant entry form, checks them and passes them to
 * the next entry screen through ARouter. onCreate binds the views and starts two loads: the area
 * list through AreaViewModel and the category list over OkGo. When an earlier entry record arrives
 * in the intent, every field is prefilled from it. Each of the two ID card photos goes through an
 * explanation popup, a picture source popup, PictureSelector and an OCR upload, and the OCR result
 * fills the name, the ID number and the validity dates. A shared text watcher enables the
 * next-step button, and submit validates the form and copies it into the shared BaseRequestBean
 * before navigating on.
 */
package com.galmeto.dripopcircle.business.entering.pbrz.natural;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.CategoryInfoBean;
import com.galmeto.dripopcircle.bean.CooperInfoBean;
import com.galmeto.dripopcircle.bean.IDCardBean;
import com.galmeto.dripopcircle.bean.ResponseBean;
import com.galmeto.dripopcircle.bean.UploadImageBean;
import com.galmeto.dripopcircle.bean.WsEntryInfoBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.callback.NewDialogCallback;
import com.galmeto.dripopcircle.callback.SelectPicCallback;
import com.galmeto.dripopcircle.viewmodel.Resource;
import com.galmeto.dripopcircle.engine.ImageEngineFactory;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.ButtonUtils;
import com.galmeto.dripopcircle.utils.DateUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.KeyboardUtils;
import com.galmeto.dripopcircle.utils.LogUtils;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.utils.SignUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.viewmodel2.AreaViewModel;
import com.galmeto.dripopcircle.widget.EditTextField;
import com.galmeto.dripopcircle.widget.IDCardUploadExpPop;
import com.galmeto.dripopcircle.widget.SelectPicPop;
import com.galmeto.dripopcircle.widget.StepViewLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xiaopu.address.address.Interface.OnCityItemClickListener;
import com.xiaopu.address.address.bean.AreaBean;
import com.xiaopu.address.address.bean.CityBean;
import com.xiaopu.address.address.bean.DistrictBean;
import com.xiaopu.address.address.bean.OpenAreaBean;
import com.xiaopu.address.address.bean.ProvinceBean;
import com.xiaopu.address.address.cityjd.JDCityPicker;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 经营者基本信息
 */
@Route(path = "/navigateTo/NaturalBaseInfoActivity")
public class PbNaturalBaseInfoActivity extends BaseActivity implements SelectPicCallback {
    public static final String TAG = PbNaturalBaseInfoActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_card_title)
    TextView tvCardTitle;
    @BindView(R.id.tv_bus_rough_add)
    TextView tvBusRoughAdd;
    @BindView(R.id.edit_detail_addr)
    EditTextField editDetailAddr;
    @BindView(R.id.tv_bus_category)
    TextView tvBusCategory;
    @BindView(R.id.edit_contract_name)
    EditTextField editContractName;
    @BindView(R.id.edit_contract_phone)
    EditTextField editContractPhone;
    @BindView(R.id.tv_cert_begin_time)
    TextView tvCertBeginTime;
    @BindView(R.id.tv_cert_end_time)
    TextView tvCertEndTime;
    @BindView(R.id.edit_natural_jjz_id_card)
    EditTextField editJyzIdNo;
    @BindView(R.id.edit_finance_phone)
    EditTextField editFinancePhone;
    /**
     * The visibility of this row decides whether submit validates the finance phone.
     */
    @BindView(R.id.ll_finance_tel)
    LinearLayout llFinanceTel;
    /**
     * The validity range is only sent and checked while this row is visible.
     */
    @BindView(R.id.ll_id_yxqx)
    LinearLayout llIdYYQX;
    @BindView(R.id.edit_service_phone)
    EditTextField editServicePhone;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    @BindView(R.id.step_view_layout)
    StepViewLayout stepViewLayout;
    @BindView(R.id.edit_contract_email)
    EditTextField editContractEmail;
    @BindView(R.id.edit_yyzh_no)
    EditTextField editYyzhNo;
    @BindView(R.id.tv_email_flag)
    TextView tvEmailFlag;
    @BindView(R.id.iv_card_rm)
    ImageView ivCardRm;
    @BindView(R.id.iv_card_gh)
    ImageView ivCardGh;
    @BindView(R.id.tv_rm_result)
    TextView tvRmResult;
    @BindView(R.id.tv_rm_err_reason)
    TextView tvRmErrReason;
    @BindView(R.id.tv_rm_err)
    TextView tvRmErr;
    @BindView(R.id.tv_gh_result)
    TextView tvGhResult;
    @BindView(R.id.tv_gh_err_reason)
    TextView tvGhErrReason;
    @BindView(R.id.tv_gh_err)
    TextView tvGhErr;
    @BindView(R.id.tv_refuse_reason)
    TextView tvRefuseReason;
    /**
     * Its repository's area data feeds showCityPicker once loaded, and requestInitData starts that
     * load.
     */
    private AreaViewModel viewModel;
    /**
     * One watcher instance is shared by every watched field, so any edit re-runs the whole button
     * check.
     */
    private FormTextWatcher textWatcher;
    /**
     * Stays null until the area data arrives, so taps on the address row before that do nothing.
     */
    private JDCityPicker cityPicker;
    private Intent intent;
    /**
     * Comes from the "cooper_info_bean" intent extra and supplies the uuid that submit reads. When
     * the extra is absent and an entry record is shown, fillForm builds one that holds only the
     * merchant type.
     */
    private CooperInfoBean cooperInfo;
    private Dialog processDialog;
    private String merchantType;
    /**
     * Read from the intent with 0 as the default, and copied into the request on submit.
     */
    private Integer entryType;
    /**
     * Earlier entry record from the "type_modify" extra. When present, the form is prefilled from
     * it and it is passed on to the next screen.
     */
    private WsEntryInfoBean entryInfo;
    private TimePickerView timePicker;
    /**
     * The selected region. Submit refuses to continue while district is null and reads province
     * and city without a null check, so fillForm and the city picker set all three together.
     */
    private DistrictBean district;
    private CityBean city;
    private ProvinceBean province;
    /**
     * Drops a tap on the next-step button or the date fields whenever check() returns true.
     */
    private RateLimiter clickGuard;
    /**
     * Created in initView before the category request goes out, so that the request's success
     * handler can initialise it.
     */
    private JDCityPicker categoryPicker;
    /**
     * Category code sent as the request mcc. It comes from the entry record, or from the id of the
     * district chosen in the category picker.
     */
    private String mcc;
    /**
     * Which card side the pending picture belongs to: 1 is portrait, 2 is emblem. It is set on tap
     * and read again in onActivityResult, because the picker result does not carry the side.
     */
    private int uploadSide;
    /**
     * Holds the portrait side's image code, URL and id. After a fresh OCR upload only the URL is
     * filled, yet submit copies all three.
     */
    private UploadImageBean portraitImage;
    private UploadImageBean emblemImage;
    /**
     * The category leaf that was chosen or matched, passed to the next screen as the
     * "quality_cert" parcelable; it can still be null at that point.
     */
    private DistrictBean categoryDistrict;

    /**
     * Copies the entry record into the form fields and the picker state so an earlier application
     * can be edited. The address text joins the province, city and district names with no
     * separator, the same way the city picker writes it. Setting the texts also fires the shared
     * watcher, so the next-step button follows the prefilled values.
     */
    private void fillForm() {
        if (entryInfo != null) {
            WsEntryInfoBean.BodyBean body = entryInfo.getBody();
            tvBusRoughAdd.setText(body.getProvince() + body.getCity() + body.getDistrict());
            editDetailAddr.setText(body.getAddress());
            editContractName.setText(body.getPrincipalPerson());
            editJyzIdNo.setText(body.getPrincipalCertNo());// 经营者身份证件号码
            editFinancePhone.setText(StringUtils.nullToEmpty(body.getFinancialTel()));
            editServicePhone.setText(body.getServicePhoneNo());
            editContractPhone.setText(body.getContactMobile());
            editContractEmail.setText(StringUtils.nullToEmpty(body.getEmail()));
            editYyzhNo.setText(StringUtils.nullToEmpty(body.getBussAuthNum()));// 营业执照
            // mcc is kept separately because the category view shows only the text, while submit
            // needs the code.
            mcc = body.getMcc();
            tvBusCategory.setText(body.getMccText());

            // Rebuilds the region selection from codes and names, so submit can proceed without
            // the user reopening the city picker.
            district = new DistrictBean();
            district.setId(body.getDistrictCode());
            district.setName(body.getDistrict());
            city = new CityBean();
            city.setId(body.getCityCode());
            city.setName(body.getCity());
            province = new ProvinceBean();
            province.setId(body.getProvinceCode());
            province.setName(body.getProvince());
            // Stored as "begin,end", the same form submit builds. For "A,B", the part before the
            // comma goes to the begin view and the part after it to the end view.
            String certValidTime = body.getCertValidTime();
            if (!TextUtils.isEmpty(certValidTime)) {
                tvCertBeginTime.setText(certValidTime.split(",")[0]);
                tvCertEndTime.setText(certValidTime.split(",")[1]);
            }
            // Only built when the intent carried no cooperation record; a passed record is left as
            // it is.
            if (cooperInfo == null) {
                cooperInfo = new CooperInfoBean();
                CooperInfoBean.BodyBean bodyBean = new CooperInfoBean.BodyBean();
                bodyBean.setMerchantType(body.getMerchantType());
                cooperInfo.setBody(bodyBean);
            }
            // The reason is rendered as HTML, so markup in it shows as formatting rather than as
            // raw tags.
            String failReason = body.getFailReason();
            if (!TextUtils.isEmpty(failReason)) {
                tvRefuseReason.setVisibility(View.VISIBLE);
                tvRefuseReason.setText(Html.fromHtml(failReason));
            } else {
                tvRefuseReason.setVisibility(View.GONE);
            }

            // 图片填充和回显
            portraitImage = new UploadImageBean();
            // The stored photos are wrapped as upload beans with code, URL and id, so an unchanged
            // photo can be submitted again without re-uploading. Each one is previewed through
            // loadImage.
            UploadImageBean.BodyBean rmBody = new UploadImageBean.BodyBean();
            rmBody.setImageCode(body.getCertPhotoaCode());
            rmBody.setImageUrl(body.getCertPhotoaUrl());
            rmBody.setImageId(body.getCertPhotoaId());
            portraitImage.setBody(rmBody);
            loadImage(ivCardRm, portraitImage);
            emblemImage = new UploadImageBean();
            UploadImageBean.BodyBean ghBody = new UploadImageBean.BodyBean();
            ghBody.setImageCode(body.getCertPhotobCode());
            ghBody.setImageUrl(body.getCertPhotobUrl());
            ghBody.setImageId(body.getCertPhotobId());
            emblemImage.setBody(ghBody);
            loadImage(ivCardGh, emblemImage);
        }
    }

    /**
     * 上传身份证获取信息
     *
     * @param side 1正面(人像)，2反面（国徽）
     */
    private void uploadIdCard(String path, int side) {
        // Sends a picked picture to the ID card OCR endpoint and routes the reply to the portrait
        // or emblem handler. Side 1 first clears the name and ID number, and any other side first
        // clears both dates, so values read from the previous picture never sit beside the new
        // one. The progress dialog stays up until one of the callbacks dismisses it.
        showProcessDialog();
        // The same timestamp goes into the time parameter and into the signature, so both must
        // come from this single call.
        long timer = SignUtils.getTimestamp();
        if (side == 1) {
            editContractName.setText("");
            editJyzIdNo.setText("");
        } else {
            tvCertBeginTime.setText("");
            tvCertEndTime.setText("");
        }
        // Sent as a multipart post with the card side, the file, the timestamp and a signature
        // computed over an empty body and that timestamp. tag(this) ties the request to this
        // activity.
        PostRequest<ResponseBean<IDCardBean.BodyBean>> uploadFileRequest = OkGo.<ResponseBean<IDCardBean.BodyBean>>post(ApiUrls.getInstance().idCardOcrUrl)
                .tag(this)
                .isSpliceUrl(true)
                .params("idCardType", side)
                .params("file", new File(path))
                .params("time", timer)
                .params("sign", SignUtils.getSignWithBody("", timer));
        uploadFileRequest.execute(new NewDialogCallback<ResponseBean<IDCardBean.BodyBean>>(this, "") {

            // On failure, the fields cleared above stay empty and the image beans keep their
            // previous values.
            @Override
            public void fail(ResponseBean<IDCardBean.BodyBean> response) {
                PbNaturalBaseInfoActivity.this.dismissDialog();
                PbNaturalBaseInfoActivity.this.showToast("图片上传失败，请重新上传！");
            }

            @Override
            public void success(ResponseBean<IDCardBean.BodyBean> response) {
                IDCardBean.BodyBean body = response.getBody();
                PbNaturalBaseInfoActivity.this.dismissDialog();
                // A reply with no body only closes the dialog, so the cleared fields stay empty.
                if (body == null) {
                    return;
                }
                if (side == 1) {
                    showPortraitResult(body, path);
                } else {
                    showEmblemResult(body, path);
                }
            }
        });
    }

    private void requestInitData() {
        // Starts the area load; the result arrives through the LiveData observed in initViewModel.
        viewModel.repository.loadData();
    }

    /**
     * Builds the address picker from the loaded area tree; the picker only appears when the
     * address row is clicked.
     */
    private void showCityPicker(AreaBean areaBean) {
        cityPicker = new JDCityPicker();
        cityPicker.init(this, areaBean);
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean provinceBean, CityBean cityBean, DistrictBean districtBean) {
                // A choice with no district is refused and leaves the previous selection in place,
                // since submit needs a district.
                if (districtBean == null) {
                    showToast("该地区暂不支持入驻！");
                } else {
                    tvBusRoughAdd.setText(provinceBean.getName() + cityBean.getName() + districtBean.getName());
                    province = provinceBean;
                    city = cityBean;
                    district = districtBean;
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Marks position 1 of the three steps, the base info step, with the first two icons shown as
     * in progress and the last as not complete.
     */
    private void setupStepView() {
        String[] stepsBeanStrings = {"入驻类型", "基本信息", "提交申请"};
        stepViewLayout.setComplectingPosition(1);
        Drawable[] drawablesIng = new Drawable[]{
                ContextCompat.getDrawable(this, R.drawable.ing),
                ContextCompat.getDrawable(this, R.drawable.ing),
                ContextCompat.getDrawable(this, R.drawable.un_complete)};
        stepViewLayout.setStepViewTexts(stepsBeanStrings, 0)//总步骤
                .setTextSize(10)
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, R.color.color_208fec))
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color.color_cccccc))
                .setStepViewComplectedTextColor(ContextCompat.getColor(this, R.color.color_208fec))
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(this, R.color.color_999999))
                .setStepsViewIndicatorDefaultIcon(drawablesIng);
    }

    /**
     * Attached to the address, name, phone, ID, finance, service, region, category, both date and
     * email fields. The email and the business licence number play no part in the button check.
     */
    private void bindTextWatchers() {
        textWatcher = new FormTextWatcher();
        editDetailAddr.addTextChangedListener(textWatcher);
        editContractName.addTextChangedListener(textWatcher);
        editContractPhone.addTextChangedListener(textWatcher);
        editJyzIdNo.addTextChangedListener(textWatcher);
        editFinancePhone.addTextChangedListener(textWatcher);
        editServicePhone.addTextChangedListener(textWatcher);
        tvBusRoughAdd.addTextChangedListener(textWatcher);
        tvBusCategory.addTextChangedListener(textWatcher);
        tvCertBeginTime.addTextChangedListener(textWatcher);
        tvCertEndTime.addTextChangedListener(textWatcher);
        editContractEmail.addTextChangedListener(textWatcher);
    }

    /**
     * Opens a date picker for the ID validity: type 3 is the begin date and type 4 the end date.
     * Only the year, month and day wheels show, and picked dates are formatted as yyyy-MM-dd. A
     * custom layout supplies the confirm, cancel and long-term controls. The picker is kept in
     * timePicker so those layout buttons can confirm or dismiss it.
     */
    private void showTimePicker(int type) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        timePicker = new TimePickerBuilder(this, (date, v) -> onTimeSelected(format, type, date, v)
        )
                .setLayoutRes(R.layout.pickerview_valid_time, (v) -> bindTimeLayout(type, v))
                .setTimeSelectChangeListener(date -> LogUtils.log("pvTime", "onTimeSelectChanged"))
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(false)
                .build();
        timePicker.show();
    }

    /**
     * Observing with this activity as the owner means area results arrive only while the activity
     * is active.
     */
    private void initViewModel() {
        viewModel = getViewModel(AreaViewModel.class);
        viewModel.repository.getAreaData().observe(this, (resource) -> handleAreaResult(resource));
    }

    /**
     * Receives the picked date. Type 3 writes the begin view, type 4 writes the end view, and any
     * other type is ignored.
     */
    private void onTimeSelected(SimpleDateFormat format, int type, Date date, View v) {
        String time = format.format(date);
        if (3 == type) {
            tvCertBeginTime.setText(time);
        } else if (4 == type) {
            tvCertEndTime.setText(time);
        }
    }

    /**
     * With long-term unchecked, returnData hands the wheel date to onTimeSelected. With it
     * checked, the end field gets the long-term marker that checkDateRange skips; for the begin
     * field the box is hidden. The picker is dismissed in both cases.
     */
    private void onTimeConfirm(CheckBox checkBox, int type, View v) {
        boolean checked = checkBox.isChecked();
        if (!checked) {
            timePicker.returnData();
        } else {
            if (4 == type) {
                tvCertEndTime.setText("长期");
            }
        }
        timePicker.dismiss();
    }

    private void onTimeCancel(View v) {
        timePicker.dismiss();
    }

    /**
     * Wires up the custom picker layout. Begin dates have no long-term option, so the box is
     * hidden for type 3.
     */
    private void bindTimeLayout(int type, View view) {
        TextView tvFinish = view.findViewById(R.id.tv_finish);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        CheckBox checkBox = view.findViewById(R.id.cb_long);
        if (type == 3) {// 开始时间没有【长期】选项
            checkBox.setVisibility(View.GONE);
        }
        tvFinish.setOnClickListener((v) -> onTimeConfirm(checkBox, type, v));
        tvCancel.setOnClickListener((v) -> onTimeCancel(v));
    }

    /**
     * Only a successful load builds the city picker; after a failure the address row stays inert.
     */
    private void handleAreaResult(Resource resource) {
        if (resource.isSuccess()) {
            showCityPicker((AreaBean) resource.getData());
        }
    }

    /**
     * Back on the progress dialog closes the dialog, unless the activity is already finishing,
     * then leaves the screen through onBackPressed, and the key is consumed. Any other key returns
     * false so the dialog handles it normally.
     */
    private boolean handleBackKey(Context context, DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (dialogInterface != null) {
                if (!((Activity) context).isFinishing()) {
                    dialogInterface.dismiss();
                }
            }
            onBackPressed();
            return true;
        }
        return false;
    }

    /**
     * Finds the category stored in the entry record inside the loaded category tree, so that the
     * shown category and the "quality_cert" value are set without a new choice. The tree reuses
     * the area beans: the first id is the top level, the second id the middle level and the id the
     * leaf. The search stops at the first top item and the first middle item whose ids match, even
     * when no leaf inside matches.
     */
    private void matchCategory(OpenAreaBean openAreaBean) {
        if (entryInfo == null || entryInfo.getBody() == null) {
            return;
        }
        WsEntryInfoBean.BodyBean body = entryInfo.getBody();
        // The record's qualifications are a comma list: "a,b" becomes two entries. They are
        // attached to the matched leaf as its quality URLs.
        String qualifications = body.getQualifications();
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(qualifications)) {
            String[] s = qualifications.split(",");
            list.addAll(Arrays.asList(s));
        }
        List<ProvinceBean> bodyBeans = openAreaBean.getBody().getCityList();
        CategoryInfoBean categoryInfo = body.getCategoryInfo();
        // Without category info nothing is matched, and tvBusCategory keeps the mcc text set by
        // fillForm.
        if (categoryInfo == null) {
            return;
        }
        String districtCode = categoryInfo.getId();
        String provinceId = categoryInfo.getFirstId();
        String cityId = categoryInfo.getSecondId();
        for (int i1 = 0; i1 < bodyBeans.size(); i1++) {
            ProvinceBean provinceBean = bodyBeans.get(i1);
            if (provinceBean.getId().equals(provinceId)) {
                ArrayList<CityBean> cityBeans = provinceBean.getCityList();
                for (int i2 = 0; i2 < cityBeans.size(); i2++) {
                    CityBean cityBean = cityBeans.get(i2);
                    if (cityBean.getId().equals(cityId)) {
                        ArrayList<DistrictBean> districtBeans = cityBean.getCityList();
                        for (int i3 = 0; i3 < districtBeans.size(); i3++) {
                            DistrictBean districtBean = districtBeans.get(i3);
                            if (districtBean.getId().equals(districtCode)) {
                                categoryDistrict = districtBean;
                                districtBean.setQualityUrls(list);
                                tvBusCategory.setText(districtBean.getName());
                                return;
                            }
                        }
                        return;
                    }
                }
                return;
            }
        }
    }

    /**
     * Routes all bound clicks. The next-step button and the date fields pass through clickGuard
     * first, while the title and the previous link finish the screen. The address and category
     * rows hide the keyboard and open their pickers only once these exist. The card images record
     * their side in uploadSide before the popups open, because onActivityResult reads it later.
     */
    @OnClick({R.id.tv_previous, R.id.tv_cert_begin_time, R.id.tv_cert_end_time, R.id.btn_next_step, R.id.ll_comp_addr, R.id.ll_busi_category, R.id.iv_card_rm, R.id.iv_card_gh, R.id.tv_title})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_next_step:
                if (clickGuard.check()) return;
                submit();
                break;
            case R.id.tv_title:
            case R.id.tv_previous:
                finish();
                break;
            case R.id.ll_comp_addr:
                KeyboardUtils.hideSoftInput(this);
                if (cityPicker != null) {
                    cityPicker.showCityPicker();
                }
                break;
            case R.id.ll_busi_category:
                KeyboardUtils.hideSoftInput(this);
                if (categoryPicker != null) {
                    // setNum(3) is applied before each display of the category picker; the city
                    // picker gets no such call.
                    categoryPicker.setNum(3);
                    categoryPicker.showCityPicker();
                }
                break;
            case R.id.tv_cert_begin_time:// 证件有效期
                if (clickGuard.check()) return;
                KeyboardUtils.hideSoftInput(this);
                showTimePicker(3);
                break;
            case R.id.tv_cert_end_time:// 证件有效期
                if (clickGuard.check()) return;
                KeyboardUtils.hideSoftInput(this);
                showTimePicker(4);
                break;
            case R.id.iv_card_rm:
                uploadSide = 1;
                showUploadPop(uploadSide);
                break;
            case R.id.iv_card_gh:
                uploadSide = 2;
                showUploadPop(uploadSide);
                break;
        }
    }

    /**
     * Validates the form in order and stops at the first failure with a toast. When every check
     * passes, it fills the shared BaseRequestBean and navigates to the certificate upload screen.
     * The checks run in this order: region chosen, contact phone, finance phone when its row is
     * visible, service phone, ID number, optional email, validity range when both dates are set,
     * and both card images present.
     */
    private void submit() {
        // 构建提交需要的数据实体
        BaseRequestBean instance = BaseRequestBean.getInstance();
        // BaseRequestBean.getInstance() returns the shared bean that the next screen also
        // receives. A failed check returns with any fields written before it already set.
        if (district == null) {
            showToast("所选地区暂不支持入驻！");
            return;
        }
        if (!AppUtils.isPhoneNumber(editContractPhone.getText().toString())) {
            showToast("请输入正确的经营者手机号");
            return;
        }
        // Length counts characters: "1234" is rejected as too short and "12345" passes. The
        // content is not checked for digits here.
        if (llFinanceTel.getVisibility() == View.VISIBLE && (editFinancePhone.getText().toString().length() < 5 || editFinancePhone.length() > 15)) {
            showToast("请输入5-15位数字的真实商户财务电话");
            return;
        }
        // The service phone follows the same 5 to 15 length rule, but it applies whatever the
        // finance row's visibility.
        if (editServicePhone.getText().toString().length() < 5 || editServicePhone.length() > 15) {
            showToast("请输入5-15位数字的真实商户客服电话");
            return;
        }

        String idCardNo = editJyzIdNo.getText().toString();
        if (!AppUtils.isIdCardValid(idCardNo)) {
            showToast("身份证号信息有误！");
            return;
        }
        instance.principalCertNo = idCardNo;// 经营者身份证件号码
        String email = editContractEmail.getText().toString().trim();

        // Email is optional. Only a non-empty trimmed value is validated, and that trimmed value
        // is what gets sent.
        if (!TextUtils.isEmpty(email) && !AppUtils.isEmailValid(email)) {
            showToast("邮箱信息有误！");
            return;
        }
        if (cooperInfo != null) {
            instance.uuid = cooperInfo.getBody().getUuid();
        }

        String bussBeginTime = tvCertBeginTime.getText().toString();// 证件有效期开始时间
        String bussEndTime = tvCertEndTime.getText().toString();// 证件有效期结束时间
        // 如果用户有选择结束时间
        if (llIdYYQX.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(bussBeginTime) && !TextUtils.isEmpty(bussEndTime)) {
            // The pair is joined as "begin,end" before the range check, matching the format
            // fillForm splits. When the row is hidden or either date is empty, no validity is set
            // here.
            instance.certValidTime = bussBeginTime + "," + bussEndTime;
            // An interval of 1 day means the end must come strictly after the begin, unless either
            // date holds the long-term marker.
            if (!checkDateRange(bussBeginTime, bussEndTime, 1)) {
                return;
            }
        }
        // 检测两张图,是否重新上传
        if (portraitImage == null) {
            // A bean exists after a prefill or a successful OCR, so these checks only stop a new
            // entry that has no passing upload.
            showToast("请重新上传身份证人面照！");
            return;
        }
        if (emblemImage == null) {
            showToast("请重新上传身份证国徽照！");
            return;
        }
        // After a fresh OCR upload only the URL is set, so code and id are sent as whatever the
        // bean holds.
        instance.certPhotoaCode = portraitImage.getBody().getImageCode();
        instance.certPhotoaUrl = portraitImage.getBody().getImageUrl();
        instance.certPhotoaId = portraitImage.getBody().getImageId();
        instance.certPhotobCode = emblemImage.getBody().getImageCode();
        instance.certPhotobUrl = emblemImage.getBody().getImageUrl();
        instance.certPhotobId = emblemImage.getBody().getImageId();

        instance.entryType = entryType;
        instance.email = email;
        instance.district = district.getName();
        instance.districtCode = district.getId();

        instance.merchantType = merchantType;
        instance.fullName = editContractName.getText().toString();// 经营者姓名
        // Both the short name and the full name take the operator name, and accountType is fixed
        // to "01".
        instance.shortName = editContractName.getText().toString();// 经营者姓名
        instance.accountType = "01";
        instance.mcc = mcc;// 商户所属类目
        instance.province = province.getName();// 商户所在省
        instance.provinceCode = province.getId();// 商户所在省
        instance.city = city.getName();
        instance.cityCode = city.getId();
        instance.address = editDetailAddr.getText().toString();
        instance.principalPerson = editContractName.getText().toString();// 经营者姓名
        String financePhone = editFinancePhone.getText().toString();
        // Optional numbers are only copied when non-empty, so an empty field leaves the shared
        // bean's existing value.
        if (!TextUtils.isEmpty(financePhone)) {
            instance.financialTel = financePhone;
        }
        instance.servicePhoneNo = editServicePhone.getText().toString();// 商户客服电话
        instance.contactMobile = editContractPhone.getText().toString();// 经营者手机号
        if (!TextUtils.isEmpty(editYyzhNo.getText().toString())) {
            instance.bussAuthNum = editYyzhNo.getText().toString();
        }
        // The next screen receives the filled bean, the original entry record and the chosen
        // category leaf.
        ARouter.getInstance().build("/navigateTo/NaturalUploadCertActivity")
                .withSerializable("request_bean", instance)
                .withSerializable("type_modify", entryInfo)
                .withParcelable("quality_cert", categoryDistrict)
                .navigation();
    }

    /**
     * Loads the category tree by posting the shared request bean as JSON. Status 200 initialises
     * categoryPicker and its listener, then tries to preselect the stored category. Status 499
     * logs out and returns to the login screen, and any other status shows the server message. A
     * null parse result is ignored.
     */
    private void fetchAreaList() {
        BaseRequestBean instance = BaseRequestBean.getInstance();
        String json = GsonUtils.getGson().toJson(instance);

        PostRequest<String> stringPostRequest = OkGo.<String>post(ApiUrls.getInstance().categoryUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(json);

        stringPostRequest.execute(new DialogCallback<String>(this, json) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                OpenAreaBean openAreaBean = GsonUtils.getGson().fromJson(response.body(), OpenAreaBean.class);
                if (openAreaBean == null) {
                    return;
                }
                int status = openAreaBean.getStatus();
                switch (status) {
                    case 200:
                        categoryPicker.init(PbNaturalBaseInfoActivity.this, openAreaBean.getBody());
                        // 类目选择
                        categoryPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                            @Override
                            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                                // A choice without a leaf is ignored. A leaf sets the shown name,
                                // the mcc (from its id) and the "quality_cert" value together.
                                if (district != null) {
                                    tvBusCategory.setText(district.getName());
                                    mcc = district.getId();
                                    categoryDistrict = district;
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                        // Runs after the picker is set up, so a matched category only prefills the
                        // display and categoryDistrict and does not replace the picker's listener.
                        matchCategory(openAreaBean);
                        break;
                    case 499:// 登录失效
                        AppUtils.logoutAndGoToLogin(PbNaturalBaseInfoActivity.this, true);
                        break;
                    default:
                        PbNaturalBaseInfoActivity.this.showToast(StringUtils.nullToEmpty(openAreaBean.getMessage()));
                        break;
                }
            }
        });
    }

    /**
     * Shows the emblem side's OCR outcome. Status 0 marks it wrong and puts each message on its
     * own line, so messages a and b show as "a" with "b" below; emblemImage keeps its old value.
     * Any other status marks it right, fills both validity dates and replaces emblemImage with a
     * bean holding only the returned file path. The local picture is previewed either way.
     */
    private void showEmblemResult(IDCardBean.BodyBean body, String path) {
        int status = body.getStatus();
        if (status == 0) {
            tvGhResult.setVisibility(View.VISIBLE);
            tvGhResult.setSelected(false);
            tvGhResult.setText("错误");
            tvGhErr.setVisibility(View.VISIBLE);
            tvGhErrReason.setVisibility(View.VISIBLE);
            List<String> msgList = body.getMsgList();
            if (msgList != null) {
                for (int i = 0; i < msgList.size(); i++) {
                    if (i == 0) {
                        tvGhErrReason.setText(msgList.get(i));
                    } else {
                        tvGhErrReason.append("\n" + msgList.get(i));
                    }
                }
            }
        } else {
            tvGhResult.setVisibility(View.VISIBLE);
            tvGhResult.setSelected(true);
            tvGhResult.setText("正确");
            tvGhErr.setVisibility(View.GONE);
            tvGhErrReason.setVisibility(View.GONE);

            // The OCR dates use dots, as in yyyy.MM.dd, and are turned into yyyy-MM-dd to match
            // the date picker format.
            tvCertBeginTime.setText(body.getCertValidStart().replaceAll("\\.", "-"));// 证件有效期起
            tvCertEndTime.setText(body.getCertValidEnd().replaceAll("\\.", "-"));// 证件有效期止

            emblemImage = new UploadImageBean();
            UploadImageBean.BodyBean bodyBean = new UploadImageBean.BodyBean();
            bodyBean.setImageUrl(body.getFilePath());
            emblemImage.setBody(bodyBean);
        }
        ivCardGh.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA).centerInside();
        Glide.with(this).load(path).apply(options).into(ivCardGh);
    }

    /**
     * Portrait counterpart of showEmblemResult. Status 0 lists the error messages and leaves
     * portraitImage as it was. Any other status fills the operator name and ID number and stores a
     * bean holding only the returned file path. The local file is previewed in both cases.
     */
    private void showPortraitResult(IDCardBean.BodyBean body, String path) {
        int status = body.getStatus();
        if (status == 0) {
            tvRmResult.setVisibility(View.VISIBLE);
            tvRmResult.setSelected(false);
            tvRmResult.setText("错误");
            tvRmErr.setVisibility(View.VISIBLE);
            tvRmErrReason.setVisibility(View.VISIBLE);
            List<String> msgList = body.getMsgList();
            if (msgList != null) {
                for (int i = 0; i < msgList.size(); i++) {
                    if (i == 0) {
                        tvRmErrReason.setText(msgList.get(i));
                    } else {
                        tvRmErrReason.append("\n" + msgList.get(i));
                    }
                }
            }
        } else {
            tvRmErrReason.setVisibility(View.GONE);
            tvRmErr.setVisibility(View.GONE);
            tvRmResult.setVisibility(View.VISIBLE);
            tvRmResult.setSelected(true);
            tvRmResult.setText("正确");
            editContractName.setText(body.getCertName());// 经营者姓名
            editJyzIdNo.setText(body.getCertNo());// 经营者身份证件号码
            portraitImage = new UploadImageBean();
            UploadImageBean.BodyBean bodyBean = new UploadImageBean.BodyBean();
            bodyBean.setImageUrl(body.getFilePath());
            portraitImage.setBody(bodyBean);
        }
        ivCardRm.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA).centerInside();
        Glide.with(this).load(path).apply(options).into(ivCardRm);
    }

    /**
     * Shows the blocking OCR progress dialog, reusing one Dialog across uploads. Outside touches
     * and normal cancel are off, so only back, through handleBackKey, can close it. The dialog is
     * not shown once the activity is finishing.
     */
    private void showProcessDialog() {
        if (processDialog == null) {
            processDialog = new Dialog(this, R.style.DialogStyle);
        }
        // The base context of the dialog's wrapper is captured for handleBackKey, which casts it
        // to Activity to check its finishing state.
        ContextWrapper contextWrapper = (ContextWrapper) processDialog.getContext();
        Context context = contextWrapper.getBaseContext();
        processDialog.setContentView(R.layout.dialog_idcard_process);
        processDialog.setCanceledOnTouchOutside(false);
        processDialog.setCancelable(false);
        if (processDialog.getWindow() != null && processDialog != null && !isFinishing()) {
            processDialog.show();
        }
        // The key listener is set again on each call and replaces the earlier one.
        processDialog.setOnKeyListener((dialogInterface, i, keyEvent) -> handleBackKey(context, dialogInterface, i, keyEvent));
    }

    /**
     * Shows the card side explanation popup. Closing it opens the picture source popup, so the
     * choice of source follows the explanation.
     */
    private void showUploadPop(int side) {// side 1正面(人像)，2反面（国徽）
        new XPopup.Builder(activity)
                .autoOpenSoftInput(Boolean.TRUE)
                .dismissOnTouchOutside(Boolean.FALSE)
                .dismissOnBackPressed(Boolean.FALSE)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        showSelectPicPop();// 选择图片弹窗
                    }
                })
                .asCustom(new IDCardUploadExpPop(this, side))
                .show();
    }

    /**
     * Skipped while the activity is finishing; a dialog that was never created is ignored.
     */
    private void dismissDialog() {
        if (processDialog != null) {
            if (!isFinishing()) {
                processDialog.dismiss();
            }
        }
    }

    /**
     * Reads the intent extras, creates the category picker and the click guard, starts the
     * category load and hooks up the watchers. fillForm runs last, so the watchers are already
     * attached and it sees the cooperInfo taken from the intent.
     */
    private void initView() {
        tvTitle.setText("商家入驻");
        tvCardTitle.setText("经营者身份证证件照");
        categoryPicker = new JDCityPicker();
        setupStepView();
        intent = getIntent();
        clickGuard = new RateLimiter();
        cooperInfo = (CooperInfoBean) intent.getSerializableExtra("cooper_info_bean");
        entryInfo = (WsEntryInfoBean) intent.getSerializableExtra("type_modify");
        entryType = intent.getIntExtra("entry_type", 0);
        loadAreaList(entryType);
        bindTextWatchers();
        if (entryInfo != null) {
            fillForm();// 填充表单数据
        }
    }

    /**
     * Returns true when either date contains the long-term marker. Otherwise the value returned by
     * DateUtils.daysBetween(end, begin) must be positive and at least intervalDays, and each
     * failure shows its own toast. With intervalDays 1, only a zero or negative result fails.
     */
    private boolean checkDateRange(String bussBeginTime, String bussEndTime, int intervalDays) {
        boolean longTermStart = bussBeginTime.contains("长期");
        boolean longTermEnd = bussEndTime.contains("长期");
        if (longTermStart || longTermEnd) {
            return true;
        }
        int daysBetween = DateUtils.daysBetween(bussEndTime, bussBeginTime);
        if (daysBetween <= 0) {
            showToast("开始时间、结束时间请正确选择");
            return false;
        }
        if (daysBetween < intervalDays) {
            showToast("时间间隔应大于" + intervalDays + "天");
            return false;
        }
        return true;
    }

    /**
     * Previews a stored image URL; a null bean, body or URL leaves the view as it was. The same
     * method serves both card sides.
     */
    private void loadImage(ImageView ivCardGh, UploadImageBean emblemImage) {
        if (emblemImage != null) {
            UploadImageBean.BodyBean body = emblemImage.getBody();
            if (body != null && body.getImageUrl() != null) {
                ivCardGh.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA).centerInside();
                Glide.with(this).load(emblemImage.getBody().getImageUrl()).apply(options).into(ivCardGh);
            }
        }
    }

    /**
     * Starts the category load through fetchAreaList.
     */
    private void loadAreaList(int entryType) {
        fetchAreaList();
    }

    /**
     * Binding must come before initViewModel and initView, because both touch bound views.
     * merchantType is fixed to "01" before any submit. requestInitData runs last, so the area
     * observer is already registered when the load starts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pb_natural_base_info);
        ButterKnife.bind(this);
        merchantType = "01";
        initViewModel();
        initView();
        requestInitData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog window from outliving the activity, and clearing the
        // field drops the reference.
        if (processDialog != null) {
            processDialog.dismiss();
            processDialog = null;
        }
    }

    /**
     * Picture source popup. It receives this activity, whose selectMethod opens the camera or the
     * gallery.
     */
    public void showSelectPicPop() {
        new XPopup.Builder(activity)
                .dismissOnBackPressed(Boolean.FALSE)
                .dismissOnTouchOutside(Boolean.FALSE)
                .asCustom(new SelectPicPop(this))
                .show();
    }

    /**
     * Asks for the camera permission first. A denial shows a toast and stops. A grant opens the
     * camera for one compressed picture, whose result comes back through onActivityResult with
     * CHOOSE_REQUEST.
     */
    public void openCamera2() {
        new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean granted) {
                if (!granted) {
                    showToast(getResources().getString(R.string.camera_permission_close));
                    return;
                }
                PictureSelector.create(PbNaturalBaseInfoActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .isWeChatStyle(true)
                        .imageEngine(ImageEngineFactory.create())
                        .selectionMode(PictureConfig.SINGLE)
                        .isCompress(true)  //是否压缩
                        .forResult(PictureConfig.CHOOSE_REQUEST);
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
     * Method 2 opens the camera through openCamera2 and method 1 opens the gallery; other values
     * do nothing. Both use the same request code, so one result path serves them.
     */
    @Override
    public void selectMethod(int method) {
        if (method == 2) {// 拍照
            openCamera2();
        } else if (method == 1) {// 相册
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())                      //全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .isWeChatStyle(true)               //是否开启微信图片选择风格
                    .imageEngine(ImageEngineFactory.create())               //外部传入图片加载引擎
                    .selectionMode(PictureConfig.SINGLE)                             //单选
                    .isCompress(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed picks are ignored and leave the form unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // The compressed file path is uploaded, which matches isCompress(true) on both
                    // pickers. Each picked item goes to the side stored in uploadSide.
                    for (LocalMedia media : selectList) {
                        uploadIdCard(media.getCompressPath(), uploadSide);
                    }
                    break;
            }
        }
    }

    /**
     * Re-evaluates the next-step button after any change in a watched field.
     */
    class FormTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * The button is enabled only when the address, name, contact phone, ID number, service
         * phone, region and category are non-empty and both dates and the finance phone are filled
         * too. Email and the business licence number are not required for it.
         */
        @Override
        public void afterTextChanged(Editable editable) {
            int length1 = editDetailAddr.getText().toString().length();
            int length2 = editContractName.getText().toString().length();
            int length3 = editContractPhone.getText().toString().length();
            int length4 = editJyzIdNo.getText().toString().length();
            int length5 = editServicePhone.getText().toString().length();
            int length6 = tvBusRoughAdd.getText().toString().length();
            int length7 = tvBusCategory.getText().toString().length();
            if (length1 > 0 && length2 > 0 && length3 > 0 && length4 > 0 && length5 > 0 && length6 > 0 && length7 > 0) {
                String bussBeginTime = tvCertBeginTime.getText().toString();// 证件有效期开始时间
                String bussEndTime = tvCertEndTime.getText().toString();// 证件有效期结束时间
                if (!TextUtils.isEmpty(bussBeginTime) && !TextUtils.isEmpty(bussEndTime) && editFinancePhone.getText().toString().length() > 0) {
                    ButtonUtils.setButtonState(btnNextStep, true, R.drawable.shape_next_step_press);
                } else {
                    ButtonUtils.setButtonState(btnNextStep, false, R.drawable.shape_next_step_gray_bg);
                }
            } else {
                ButtonUtils.setButtonState(btnNextStep, false, R.drawable.shape_next_step_gray_bg);
            }

        }
    }
}
