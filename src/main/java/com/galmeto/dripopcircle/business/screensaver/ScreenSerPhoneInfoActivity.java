/*
 * Collects the phone details for a screen-damage order (brand, model, maintain type, amount, IMEI
 * and a photo) and posts them to the order endpoint. setupPage reads orderId from the intent. For
 * zero it loads only the phone catalogue; otherwise it loads the saved order first, then the
 * catalogue with that order's price, and fillOrderDetails prefills the form once both are in. The
 * brand, model and type pickers cascade through the selected* fields, and two text watchers clear
 * lower choices when a label above them changes. A TakePhoto capture feeds takeSuccess and
 * uploadImage, which set imgUrl; validateAndSubmit checks the form and hands off to submitOrder.
 */
package com.galmeto.dripopcircle.business.screensaver;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.AppConfig;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.ResultBean;
import com.galmeto.dripopcircle.bean.ScreenPhoneDataBean;
import com.galmeto.dripopcircle.bean.ScreensaverOrderInfoBean;
import com.galmeto.dripopcircle.bean.UploadImageBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.adapter.ScreenChooseBrandAdapter;
import com.galmeto.dripopcircle.ui.adapter.ScreenChooseInsturanceTypeAdapter;
import com.galmeto.dripopcircle.ui.adapter.ScreenChooseModelAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.KeyboardUtils;
import com.galmeto.dripopcircle.utils.LogUtils;
import com.galmeto.dripopcircle.utils.DecimalInputFilter;
import com.galmeto.dripopcircle.utils.PriceFormatUtils;
import com.galmeto.dripopcircle.utils.RequestEncoder;
import com.galmeto.dripopcircle.utils.SessionUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.utils.ViewUtils;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.galmeto.dripopcircle.widget.AttentionView;
import com.galmeto.dripopcircle.widget.BigAvatarView;
import com.galmeto.dripopcircle.widget.CallPhoneView;
import com.galmeto.dripopcircle.widget.EditTextField;
import com.google.gson.Gson;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

//提交砸屏信息
public class ScreenSerPhoneInfoActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    /**
     * Log tag, used when logging the compressed photo path in takeSuccess.
     */
    public static final String TAG = ScreenSerPhoneInfoActivity.class.getSimpleName();

    /**
     * Request code for the scanner screen; onActivityResult copies the goods_code extra from its
     * result into the IMEI field.
     */
    private final int scanRequestCode = 100;
    /**
     * Request code for the model search screen, whose result carries the chosen model together
     * with its brand's index.
     */
    private final int searchRequestCode = 101;

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    /**
     * Amount field, limited by DecimalInputFilter. It is filled from the chosen type for new
     * orders and locked read-only when an existing order is prefilled.
     */
    @BindView(R.id.edit_money_price)
    EditText editMoneyPrice;
    @BindView(R.id.ll_screen_price)
    LinearLayout llScreenPrice;
    @BindView(R.id.edit_goods_imei)
    EditTextField editGoodsImei;
    @BindView(R.id.ll_maintain_type)
    LinearLayout llMaintainType;
    @BindView(R.id.ll_phone_model)
    LinearLayout llPhoneModel;
    @BindView(R.id.ll_search_phone_model)
    LinearLayout llSearchPhoneModel;
    /**
     * Made visible once a photo exists, either from an existing order or after a successful
     * upload, so the user can capture it again.
     */
    @BindView(R.id.tv_re_select)
    TextView rePick;
    @BindView(R.id.iv_imei_img)
    ImageView ivImeiImg;
    @BindView(R.id.tv_example)
    TextView tvExample;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;
    /**
     * Its displayed text is the number handed to CallPhoneView when tapped.
     */
    @BindView(R.id.tv_service_phone)
    TextView tvServicePhone;
    /**
     * The model and brand labels are watched by ScreenModelWatcher and ScreenBrandWatcher, so any
     * setText on them, including from code, clears the choices that depend on them.
     */
    @BindView(R.id.tv_screen_model)
    TextView tvScreenModel;
    @BindView(R.id.tv_screen_brand)
    TextView tvScreenBrand;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.frame_title_content)
    FrameLayout frameTitleContent;
    /**
     * This label has no watcher, so setting the type clears nothing. validateAndSubmit checks this
     * text, not selectedMaintainType.
     */
    @BindView(R.id.tv_maintain_type)
    TextView tvMaintainType;
    @BindView(R.id.iv_scan)
    ImageView ivScan;

    /**
     * One popup shared by the brand, model, type and photo menus. Each opener dismisses the
     * previous one before replacing it, and onDestroy dismisses the last.
     */
    private PopupWindow popupWindow;
    /**
     * Catalogue from loadPhoneData. It stays null until that request succeeds, and the brand
     * picker, search and example image check for that.
     */
    private ScreenPhoneDataBean screenPhoneData;
    /**
     * The three current choices form a chain in which each must belong to the one above; the
     * watchers null the lower ones when a label above changes.
     */
    private ScreenPhoneDataBean.BodyBean.BrandListBean selectedBrand;
    private ScreenPhoneDataBean.BodyBean.BrandListBean.ModelListBean selectedModel;
    private ScreenPhoneDataBean.BodyBean.BrandListBean.ModelListBean.MaintainTypeListBean selectedMaintainType;
    private TakePhoto takePhoto;
    private CompressConfig compressConfig;
    /**
     * URL of the uploaded IMEI photo. Null or empty blocks submission, and while null a tap on the
     * image opens the capture menu instead of a preview.
     */
    private String imgUrl;
    /**
     * 0 for a new order. A nonzero value means a saved order is being edited, which keeps its
     * price and skips the confirm dialog.
     */
    private Long orderId;
    /**
     * Saved order. It stays null for new orders, which makes fillOrderDetails return at once.
     */
    private ScreensaverOrderInfoBean orderInfo;
    /**
     * Set only by the model search result, so the brand watcher's next run keeps the model that
     * came with the brand; the watcher sets it back to false.
     */
    private boolean brandChangedFromPicker;
    /**
     * Cached from the catalogue on status 200; the popup, prefill and search result all index into
     * it.
     */
    private List<ScreenPhoneDataBean.BodyBean.BrandListBean> brandList;

    private AttentionView attentionView;
    private Dialog confirmDialog;

    /**
     * The watchers are attached before setupPage starts the loading chain, so the labels set later
     * by fillOrderDetails already pass through them. TakePhoto receives onCreate so it can restore
     * its own state from the bundle.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handle_screen_ser_phone_info);
        ButterKnife.bind(this);
        ViewUtils.adaptRootLayout(this, R.id.layout_root);
        attentionView = new AttentionView(ScreenSerPhoneInfoActivity.this);
        ScreenBrandWatcher brandWatcher = new ScreenBrandWatcher();
        ScreenModelWatcher modelWatcher = new ScreenModelWatcher();
        tvScreenBrand.addTextChangedListener(brandWatcher);
        tvScreenModel.addTextChangedListener(modelWatcher);
        getTakePhoto().onCreate(savedInstanceState);
        // Once, not on each resume: coming back from the camera, the scanner, the model search or
        // the permission dialog must keep what the user changed, and not ask for permissions again.
        setupPage();
    }

    /**
     * Lets TakePhoto store its pending capture state alongside the activity's own saved state.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * 设置初始界面
     */
    private void setupPage() {
        // Sets the titles and the decimal filter, reads orderId and starts loading, builds the
        // compress config, then asks for storage, camera and phone-state permissions. A denial
        // only shows a toast and does not block the page.
        tvTitle.setText("办理蚂蚁碎屏");
        tvRight.setText("碎屏订单");
        tvRight.setVisibility(View.VISIBLE);

        InputFilter[] filters = {new DecimalInputFilter()};

        editMoneyPrice.setFilters(filters);

        // getLongExtra falls back to 0 when the extra is absent, which selects the new-order path
        // everywhere below.
        orderId = getIntent().getLongExtra("orderId", 0);
        loadOrderInfo();
        // Captured photos are compressed to at most 2 * 1024 * 1024 = 2,097,152 bytes, and the raw
        // file is kept as well.
        compressConfig = new CompressConfig.Builder()
                .setMaxSize(2 * 1024 * 1024)
                .enableReserveRaw(true)
                .create();
        //请求各种权限
        RxPermissions rxPermissions = new RxPermissions(ScreenSerPhoneInfoActivity.this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean granted) {
                        // request emits one combined result for the three permissions, so a single
                        // denied permission lands here.
                        if (!granted) {
                            showToast("权限拒绝！");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast("权限拒绝！");

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 拉取orderInfo信息
     */
    private void loadOrderInfo() {
        // For a new order it goes straight to the catalogue with no price. Otherwise it shows the
        // re-pick link, posts the order id and, on status 200, loads the catalogue with the
        // order's sales price; 499 ends the session and any other status shows the server message.
        // Because loadPhoneData is started here only after success, orderInfo is set before
        // fillOrderDetails runs.
        if (orderId == null || orderId == 0) {
            loadPhoneData(null);
        } else {
            rePick.setVisibility(View.VISIBLE);
            BaseRequestBean requestBean = BaseRequestBean.getInstance();
            requestBean.orderId = orderId;
            requestBean.type = 1;
            String request = RequestEncoder.getInstance().encode(requestBean);
            PostRequest<String> postRequest = OkGo.post(AppConfig.getInstance().screenOrderInfoUrl);
            postRequest.tag(this);
            postRequest.isSpliceUrl(true);
            postRequest.upJson(request);
            postRequest.execute(new DialogCallback<String>(this, request) {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    Gson gson = new Gson();
                    orderInfo = gson.fromJson(body, ScreensaverOrderInfoBean.class);
                    if (orderInfo != null) {
                        switch (orderInfo.getStatus()) {
                            case 200:
                                String salesPrice = orderInfo.getBody().getSalesPrice();
                                loadPhoneData(salesPrice);
                                break;
                            case 499:
                                SessionUtils.handleSessionExpired(ScreenSerPhoneInfoActivity.this, true);
                                break;
                            default:
                                ScreenSerPhoneInfoActivity.this.showToast(orderInfo.getMessage());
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
     * 取手机数据
     */
    private void loadPhoneData(String price) {
        // Adds salesPrice to the request only when a price is given. It parses the reply into
        // screenPhoneData and, on status 200, caches the brand list and calls fillOrderDetails,
        // which does nothing unless a saved order was loaded first.
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        if (!TextUtils.isEmpty(price)) {
            requestBean.salesPrice = price;
        }
        String request = RequestEncoder.getInstance().encode(requestBean);
        PostRequest<String> postRequest = OkGo.post(AppConfig.getInstance().screenPhoneDataUrl);
        postRequest.tag(this);
        postRequest.isSpliceUrl(true);
        postRequest.upJson(request);
        postRequest.execute(new DialogCallback<String>(this, request) {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                Gson gson = new Gson();
                screenPhoneData = gson.fromJson(body, ScreenPhoneDataBean.class);
                if (screenPhoneData != null) {
                    switch (screenPhoneData.getStatus()) {
                        case 200:
                            brandList = screenPhoneData.getBody().getBrandList();
                            fillOrderDetails();
                            break;
                        case 499:
                            SessionUtils.handleSessionExpired(ScreenSerPhoneInfoActivity.this, true);
                            break;
                        default:
                            ScreenSerPhoneInfoActivity.this.showToast(screenPhoneData.getMessage());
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

    /***
     * 返回重传或者提交订单显示基本信息
     */
    private void fillOrderDetails() {
        // For a new order orderInfo is null, so the form stays empty and editable.
        if (orderInfo == null || screenPhoneData == null) {
            return;
        }
        ScreensaverOrderInfoBean.BodyBean bodyBean = orderInfo.getBody();
        imgUrl = bodyBean.getImgUrl();
        // Matches the saved order level by level: brands by id, models by name, types by id. The
        // brand label is set before selectedModel is assigned, and the model label before
        // selectedMaintainType, because the brand watcher nulls the model and type and the model
        // watcher nulls the type; in this order each match survives. If no brand matches, the
        // labels stay empty.
        for (int i = 0; i < brandList.size(); i++) {
            if (brandList.get(i).getItemId().equals(bodyBean.getBrandId())) {
                selectedBrand = brandList.get(i);
                tvScreenBrand.setText(StringUtils.nullToEmpty(selectedBrand.getItemName()));
                for (int j = 0; j < selectedBrand.getModelList().size(); j++) {
                    if (selectedBrand.getModelList().get(j).getItemName().equals(bodyBean.getModelName())) {
                        selectedModel = selectedBrand.getModelList().get(j);
                        tvScreenModel.setText(StringUtils.nullToEmpty(selectedModel.getItemName()));
                        for (int k = 0; k < selectedModel.getMaintainTypeList().size(); k++) {
                            if (selectedModel.getMaintainTypeList().get(k).getItemId().equals(bodyBean.getMaintainType())) {
                                selectedMaintainType = selectedModel.getMaintainTypeList().get(k);
                                tvMaintainType.setText(StringUtils.nullToEmpty(selectedMaintainType.getItemName()));
                            }
                        }
                    }
                }
            }
        }
        Glide.with(getApplicationContext()).load(imgUrl).autoClone().centerInside().into(ivImeiImg);
        // The saved price is set after the matching, so the model watcher cannot clear it. The
        // field is then locked (not clickable, not focusable, no cursor) and the row turns grey,
        // so a saved order's amount cannot be edited.
        editMoneyPrice.setText(bodyBean.getSalesPrice());
        editMoneyPrice.setClickable(false);
        llScreenPrice.setClickable(false);
        editMoneyPrice.setFocusable(false);
        editMoneyPrice.setFocusableInTouchMode(false);
        editMoneyPrice.setCursorVisible(false);
        llScreenPrice.setBackgroundColor(Color.parseColor("#f5f5f5"));
        // The cursor is moved to the end of the prefilled IMEI.
        editGoodsImei.setText(bodyBean.getImei());
        editGoodsImei.setSelection(editGoodsImei.getText().toString().length());
    }

    /**
     * Runs on every change of the brand label. After a model search (flag set) it clears only the
     * type and, for new orders, the amount, because the model came with the brand. Otherwise it
     * also clears the model label and nulls selectedModel, and emptying the model label in turn
     * runs ScreenModelWatcher.
     */
    class ScreenBrandWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (brandChangedFromPicker) {
                tvMaintainType.setText("");
                selectedMaintainType = null;
                //如果从已下单订单改变金额，则不清空金额
                if (orderId == null || orderId == 0) {
                    editMoneyPrice.setText("");
                }
                // Reset so that the next brand change from the popup or from code clears the model
                // again.
                brandChangedFromPicker = false;
            } else {
                tvScreenModel.setText("");
                tvMaintainType.setText("");
                //如果从已下单订单改变金额，则不清空金额
                if (orderId == null || orderId == 0) {
                    editMoneyPrice.setText("");
                }
                selectedModel = null;
                selectedMaintainType = null;
            }
        }
    }

    /**
     * Runs on every change of the model label and drops the type and, for a new order, the amount,
     * since both depend on the model. selectedModel itself is left for the caller to set.
     */
    class ScreenModelWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            //如果显示手机型号改变了，清除显示和值
            tvMaintainType.setText("");
            //如果从已下单订单改变金额，则不清空金额
            if (orderId == null || orderId == 0) {
                editMoneyPrice.setText("");
            }
            selectedMaintainType = null;
        }
    }

    /**
     * 显示品牌选择框
     */
    private void showBrandPicker() {
        // Shows a notice instead of the popup when the catalogue is missing or lists no brands.
        if (screenPhoneData == null || screenPhoneData.getBody() == null || screenPhoneData.getBody().getBrandList() == null || screenPhoneData.getBody().getBrandList().size() == 0) {
            attentionView.setContent("暂无支持碎屏服务的手机品牌！");
        } else {
            showBrandPopup();
        }
    }


    /**
     * 选择品牌制造商弹出框
     */
    private void showBrandPopup() {
        // Builds a full-screen bottom popup listing brandList. Picking a different brand sets the
        // label first, which runs the brand watcher and clears the model and type, and only then
        // stores selectedBrand. Picking the brand already shown changes nothing and just closes
        // the popup.
        KeyboardUtils.hideSoftInput(this);
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // 利用layoutInflater获得View
        ViewGroup viewGroup = findViewById(R.id.layout_root);
        final View parent = viewGroup.getChildAt(0);
        View popView = View.inflate(this, R.layout.popwindow_select_bottom, null);
        int widthPixels = (getResources().getDisplayMetrics()).widthPixels;
        int heightPixels = (getResources().getDisplayMetrics()).heightPixels;
        // The popup spans the whole display; the dim background set below fills the area around
        // the list.
        popupWindow = new PopupWindow(popView, widthPixels, heightPixels);
        ViewUtils.adaptViewGroup((ViewGroup) popView.findViewById(R.id.popwindow_select_bottom));
        RecyclerView recyclerView = popView.findViewById(R.id.rv_select_stage_num);
        //设置取消按钮监听
        final SuperTextView stvCancel = popView.findViewById(R.id.stv_cancel);
        // Returning false lets the touch continue to the view. The popup closes on the first touch
        // event rather than on a full click.
        stvCancel.setOnTouchListener((v, event) -> {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            return false;
        });
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        ScreenChooseBrandAdapter adapter = new ScreenChooseBrandAdapter(R.layout.item_select_stage_num_layout, brandList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This guard is the same as position < size, so a position beyond the list is
                // ignored.
                if (brandList.size() != 0 && position + 1 <= brandList.size()) {
                    if (!brandList.get(position).getItemName().equals(tvScreenBrand.getText().toString())) {
                        tvScreenBrand.setText(StringUtils.nullToEmpty(brandList.get(position).getItemName()));
                        selectedBrand = brandList.get(position);
                        selectedMaintainType = null;
                    }
                    //dismiss掉
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // Focusable plus outside-touchable with a background drawable lets a tap outside or the
        // back key close the popup.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        // 背景颜色
        ColorDrawable dw = new ColorDrawable(0x30000000);
        // Semi-transparent black dims the page behind the list. Showing is posted on the root
        // view, so it runs from the message queue after the current click handling returns.
        popupWindow.setBackgroundDrawable(dw);
        // 在parent的底部显示
        findViewById(R.id.layout_root).post(() -> popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0));
    }

    /**
     * 选择手机型号弹出框
     */
    private void showModelPopup(ScreenPhoneDataBean.BodyBean.BrandListBean selectedBrand) {
        // Uses the same popup scheme as the brand list, fed by the given brand's models; with no
        // brand or no models a notice is shown. Setting the model label runs ScreenModelWatcher,
        // which clears the type and, for new orders, the amount, before selectedModel is stored.
        KeyboardUtils.hideSoftInput(this);
        if (selectedBrand == null || selectedBrand.getModelList() == null || selectedBrand.getModelList().size() == 0) {
            attentionView.setContent("暂无支持的手机型号！");
        } else {
            List<ScreenPhoneDataBean.BodyBean.BrandListBean.ModelListBean> modelList = selectedBrand.getModelList();
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            // 利用layoutInflater获得View
            ViewGroup viewGroup = findViewById(R.id.layout_root);
            final View parent = viewGroup.getChildAt(0);
            View popView = View.inflate(this, R.layout.popwindow_select_bottom, null);
            int widthPixels = (getResources().getDisplayMetrics()).widthPixels;
            int heightPixels = (getResources().getDisplayMetrics()).heightPixels;
            popupWindow = new PopupWindow(popView, widthPixels, heightPixels);
            ViewUtils.adaptViewGroup((ViewGroup)popView.findViewById(R.id.popwindow_select_bottom));
            RecyclerView recyclerView = popView.findViewById(R.id.rv_select_stage_num);
            //设置取消按钮监听
            final SuperTextView stvCancel = popView.findViewById(R.id.stv_cancel);
            stvCancel.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    return false;
                }
            });
            recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
            ScreenChooseModelAdapter adapter = new ScreenChooseModelAdapter(R.layout.item_select_stage_num_layout, modelList);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Same bounds guard as the brand list. Choosing the model already shown only
                    // closes the popup.
                    if (modelList.size() != 0 && position + 1 <= modelList.size()) {
                        if (!modelList.get(position).getItemName().equals(tvScreenModel.getText().toString())) {
                            tvScreenModel.setText(StringUtils.nullToEmpty(modelList.get(position).getItemName()));
                            selectedModel = modelList.get(position);
                            selectedMaintainType = null;
                        }
                        //dismiss掉
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }
                }
            });
            recyclerView.setAdapter(adapter);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(R.style.AnimBottom);
            // 背景颜色
            ColorDrawable dw = new ColorDrawable(0x30000000);
            popupWindow.setBackgroundDrawable(dw);
            // 在parent的底部显示
            findViewById(R.id.layout_root).post(() -> popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0));
        }
    }

    /**
     * 显示碎屏类型弹出框
     * */
    private void showMaintainTypePopup(ScreenPhoneDataBean.BodyBean.BrandListBean.ModelListBean selectedModel) {
        // Lists the given model's types. Since the type label has no watcher, a pick only sets the
        // label and stores selectedMaintainType; for a new order it also copies that type's sales
        // price into the amount, while a saved order keeps its amount.
        KeyboardUtils.hideSoftInput(this);
        if (selectedModel == null || selectedModel.getMaintainTypeList() == null || selectedModel.getMaintainTypeList().size() == 0) {
            attentionView.setContent("暂无支持的计划类型！");
        } else {
            List<ScreenPhoneDataBean.BodyBean.BrandListBean.ModelListBean.MaintainTypeListBean> typeList = selectedModel.getMaintainTypeList();
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            // 利用layoutInflater获得View
            ViewGroup viewGroup = findViewById(R.id.layout_root);
            final View parent = viewGroup.getChildAt(0);
            View popView = View.inflate(this, R.layout.popwindow_select_bottom, null);
            int widthPixels = (getResources().getDisplayMetrics()).widthPixels;
            int heightPixels = (getResources().getDisplayMetrics()).heightPixels;
            popupWindow = new PopupWindow(popView, widthPixels, heightPixels);
            ViewUtils.adaptViewGroup((ViewGroup)popView.findViewById(R.id.popwindow_select_bottom));
            RecyclerView recyclerView = popView.findViewById(R.id.rv_select_stage_num);
            //设置取消按钮监听
            final SuperTextView stvCancel = popView.findViewById(R.id.stv_cancel);
            stvCancel.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    return false;
                }
            });
            recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
            ScreenChooseInsturanceTypeAdapter adapter = new ScreenChooseInsturanceTypeAdapter(R.layout.item_select_stage_num_layout, typeList);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (typeList.size() != 0 && position + 1 <= typeList.size()) {
                        if (!typeList.get(position).getItemName().equals(tvMaintainType.getText().toString())) {
                            tvMaintainType.setText(StringUtils.nullToEmpty(typeList.get(position).getItemName()));
                            //如果是新订单，金额带出所选类型的销售价
                            if (orderId == null || orderId == 0) {
                                editMoneyPrice.setText(StringUtils.nullToEmpty(typeList.get(position).getSalesPrice()));
                            }
                            selectedMaintainType = typeList.get(position);
                        }
                        //dismiss掉
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }
                }
            });
            recyclerView.setAdapter(adapter);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(R.style.AnimBottom);
            // 背景颜色
            ColorDrawable dw = new ColorDrawable(0x30000000);
            popupWindow.setBackgroundDrawable(dw);
            // 在parent的底部显示
            findViewById(R.id.layout_root).post(() -> popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0));
        }


    }

    /**
     * Click dispatcher for the bound views. The amount row, amount field and IMEI field are bound
     * but have no case, so tapping them does nothing here. The pickers enforce order: a model
     * needs a brand label and a type needs both, and the checks read label text rather than the
     * selected fields.
     */
    @OnClick({R.id.tv_right, R.id.btn_back, R.id.edit_money_price, R.id.ll_screen_price, R.id.edit_goods_imei,
                     R.id.ll_phone_model, R.id.ll_maintain_type, R.id.ll_search_phone_model, R.id.tv_re_select, R.id.iv_imei_img
                     , R.id.tv_example, R.id.tv_next_step, R.id.tv_service_phone, R.id.ll_phone_brand, R.id.iv_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                ARouter.getInstance().build("/navigateTo/ScreensaverListActivity").navigation(ScreenSerPhoneInfoActivity.this);
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.ll_phone_model:
                if (TextUtils.isEmpty(tvScreenBrand.getText().toString())) {
                    attentionView.setContent("请选择手机品牌！");
                } else {
                    showModelPopup(selectedBrand);
                }
                break;
            case R.id.ll_search_phone_model:
                if (screenPhoneData == null || screenPhoneData.getBody() == null || screenPhoneData.getBody().getBrandList() == null || screenPhoneData.getBody().getBrandList().size() == 0) {
                    attentionView.setContent("暂无支持碎屏服务的手机品牌！");
                } else {
                    // The whole catalogue is passed to the search screen, and its answer comes
                    // back in onActivityResult under searchRequestCode.
                    ARouter.getInstance().build("/navigateTo/SearchPhoneModelActivity").withSerializable("request_bean", screenPhoneData).navigation(ScreenSerPhoneInfoActivity.this, searchRequestCode);
                }
                break;
            case R.id.tv_re_select:
                //弹出层选择
                showPhotoPopup();
                break;
            // When a photo exists the tap shows it enlarged; replacing it goes through the re-pick
            // link.
            case R.id.iv_imei_img:
                if (imgUrl == null) {
                    showPhotoPopup();
                } else {
                    BigAvatarView avatarView = new BigAvatarView(ScreenSerPhoneInfoActivity.this);
                    avatarView.setUrl(imgUrl);
                }
                break;
            case R.id.tv_example:
                // The example image comes from the catalogue, so the tap does nothing until the
                // catalogue has loaded.
                if (screenPhoneData != null && screenPhoneData.getBody() != null) {
                    BigAvatarView avatarView = new BigAvatarView(ScreenSerPhoneInfoActivity.this);
                    avatarView.setUrl(screenPhoneData.getBody().getExampleImgUrl());
                }
                break;
            case R.id.tv_next_step:
                validateAndSubmit();
                break;
            case R.id.tv_service_phone:
                // Dials whatever number the label currently shows.
                new CallPhoneView(ScreenSerPhoneInfoActivity.this, tvServicePhone.getText().toString()).showDialog();
                break;
            case R.id.ll_maintain_type:
                if (TextUtils.isEmpty(tvScreenBrand.getText().toString())) {
                    attentionView.setContent("请选择手机品牌！");
                } else if (TextUtils.isEmpty(tvScreenModel.getText().toString())) {
                    attentionView.setContent("请选择手机型号");
                } else {
                    showMaintainTypePopup(selectedModel);
                }
                break;
            case R.id.ll_phone_brand:
                showBrandPicker();
                break;
            case R.id.iv_scan:
                // Camera permission is requested on each scan tap, and the scanner opens under
                // scanRequestCode only when it is granted.
                RxPermissions rxPermissions = new RxPermissions(ScreenSerPhoneInfoActivity.this);
                rxPermissions.request(Manifest.permission.CAMERA
                ).subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            ARouter.getInstance().build("/navigateTo/scanGoodsCodeActivity").withInt("scan_type", 2).navigation(ScreenSerPhoneInfoActivity.this, scanRequestCode);
                        } else {
                            showToast("权限拒绝！");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

                break;
        }
    }

    /**
     * 提交前验证，并显示dialog
     */
    private void validateAndSubmit() {
        //验证提交内容
        if (TextUtils.isEmpty(tvScreenBrand.getText().toString())) {
            // Checks run in form order and stop at the first failure, each with its own notice:
            // brand, model, IMEI, type, amount, then photo. An order request is built only when
            // all of them pass.
            attentionView.setContent("请选择手机品牌！");
        } else if (TextUtils.isEmpty(tvScreenModel.getText().toString())) {
            attentionView.setContent("请选择手机型号！");
        } else if (TextUtils.isEmpty(editGoodsImei.getText().toString())) {
            attentionView.setContent("请填写正确的手机IMEI！");
        } else if (TextUtils.isEmpty(tvMaintainType.getText().toString())) {
            attentionView.setContent("请选择计划类型！");
        } else if (!PriceFormatUtils.isDecimal(editMoneyPrice.getText().toString())||!(Double.valueOf(editMoneyPrice.getText().toString()) > 0)) {
            // Reached when the amount fails PriceFormatUtils.isDecimal or does not parse above
            // zero: "0" lands here, while "12.5" passes. The || short-circuits, so Double.valueOf
            // runs only on text that isDecimal accepted.
            attentionView.setContent("请输入正确的金额！");
        } else if (TextUtils.isEmpty(imgUrl)) {
            attentionView.setContent("请上传图片！");
        } else {
            // New orders first get an activation-time notice and are submitted only when its
            // button is tapped. Saved orders add their orderId and are submitted at once.
            BaseRequestBean requestBean = BaseRequestBean.getInstance();
            //如果是未下单订单，弹出alter提示，确定后下单
            if (orderId == null || 0 == orderId) {

                // The dialog is created once and reused; its layout, text and button listener are
                // set again on each submit attempt.
                if (confirmDialog == null) {
                    confirmDialog = new Dialog(this, R.style.DialogStyle);
                }
                confirmDialog.setContentView(R.layout.dialog_attention_msg);
                ViewUtils.adaptViewGroup((ViewGroup) confirmDialog.findViewById(R.id.ll_attention_dialog_msg));
                // Touches outside do not close it, so submitting requires the button.
                confirmDialog.setCanceledOnTouchOutside(false);
                Window window = confirmDialog.getWindow();
                if (window != null) {
                    Button btnConfirm = window.findViewById(R.id.btn_confirm);
                    TextView tvContent = window.findViewById(R.id.tv_content);
                    tvContent.setText("请确保办理手机激活时间未超过3天（72小时），超过后办理的碎屏险无效。");
                    btnConfirm.setText("我知道了");
                    btnConfirm.setOnClickListener(view -> {
                        // Submits first, then closes the dialog.
                        submitOrder(requestBean);
                        if (confirmDialog != null) {
                            confirmDialog.dismiss();
                        }
                    });
                    // Showing is skipped while the activity is finishing.
                    if (!isFinishing()) {
                        confirmDialog.show();
                    }
                }
            } else {//如果已经下单，直接下
                requestBean.orderId = orderId;
                submitOrder(requestBean);
            }
        }
    }

    /**
     * 下单请求
     */
    private void submitOrder(BaseRequestBean requestBean) {
        // Copies the three selections, the IMEI, photo URL, entered amount, the type's company
        // cost price and the catalogue balance into the request, then encodes and posts it. On
        // status 200 the same request object goes on to the customer-info step; 499 ends the
        // session and other statuses show the server message. It expects the selections and
        // screenPhoneData to be set by the time validation passes.
        requestBean.brandId = selectedBrand.getItemId();
        requestBean.modelName = selectedModel.getItemName();
        requestBean.maintainType = selectedMaintainType.getItemId();
        requestBean.screenTypeId = selectedMaintainType.getScreenTypeId();
        requestBean.imei = editGoodsImei.getText().toString();
        requestBean.imgUrl = imgUrl;
        // The amount is sent as typed, so for a saved order it is the locked saved price.
        requestBean.salesPrice = editMoneyPrice.getText().toString();
        requestBean.companyCostPrice = selectedMaintainType.getCompanyCostPrice();
        requestBean.balance = screenPhoneData.getBody().getBalance();
        String request = RequestEncoder.getInstance().encode(requestBean);
        PostRequest<String> postRequest = OkGo.post(AppConfig.getInstance().submitScreenOrderUrl);
        postRequest.tag(this);
        postRequest.isSpliceUrl(true);
        postRequest.upJson(request);
        postRequest.execute(new DialogCallback<String>(this, request) {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                Gson gson = new Gson();
                ResultBean result = gson.fromJson(body, ResultBean.class);
                if (result != null) {
                    switch (result.getStatus()) {
                        case 200:
                            ARouter.getInstance().build("/navigateTo/HandleScreenSerCusInfoActivity").withSerializable("request_bean", requestBean).navigation(ScreenSerPhoneInfoActivity.this);
                            break;
                        case 499:
                            SessionUtils.handleSessionExpired(ScreenSerPhoneInfoActivity.this, true);
                            break;
                        default:
                            ScreenSerPhoneInfoActivity.this.showToast(result.getMessage());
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

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        // Created lazily and wrapped by TakePhotoInvocationHandler, with this activity as both
        // result listener and InvokeListener, so capture calls pass through invoke first and
        // results come back to takeSuccess, takeFail and takeCancel. onCreate calls this, so the
        // takePhoto field is set before showPhotoPopup uses it directly.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * Builds a capture menu with one take-photo entry. Each opening prepares a new file under temp
     * on external storage, named by the current time in milliseconds with a .jpg suffix, and
     * creates the folder if it is missing. Taking a photo enables compression with compressConfig
     * and starts the camera into that file.
     */
    private void showPhotoPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        final Uri imageUri = Uri.fromFile(file);//指定照片保存路径（SD卡）
        // 利用layoutInflater获得View
        ViewGroup viewGroup = findViewById(R.id.layout_root);
        final View parent = viewGroup.getChildAt(0);
        View popView = View.inflate(this, R.layout.popwindow_select_pic_takephoto, null);
        int widthPixels = (getResources().getDisplayMetrics()).widthPixels;
        int heightPixels = (getResources().getDisplayMetrics()).heightPixels;
        popupWindow = new PopupWindow(popView, widthPixels, heightPixels);
        ViewUtils.adaptViewGroup((ViewGroup) popView.findViewById(R.id.popwindow_select_head));
        final SuperTextView stvFromFile = popView.findViewById(R.id.stv_take_photo);
        final SuperTextView stvCancel = popView.findViewById(R.id.stv_cancel);
        stvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        stvFromFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto.onEnableCompress(compressConfig, false);
                takePhoto.onPickFromCapture(imageUri);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.AnimBottom);

        // 背景颜色
        ColorDrawable dw = new ColorDrawable(0x30000000);
        popupWindow.setBackgroundDrawable(dw);
        // 在parent的底部显示
        findViewById(R.id.layout_root).post(() -> popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0));
    }


    /**
     * Uses the path of the compressed copy; an empty path shows an error and nothing is uploaded.
     */
    @Override
    public void takeSuccess(TResult result) {
        String imgPath = result.getImage().getCompressPath();
        if (TextUtils.isEmpty(imgPath)) {
            showToast("获取图片出错！");
        } else {
            uploadImage(imgPath);
            LogUtils.debug(TAG, "takeSuccess：" + result.getImage().getCompressPath());
        }
    }

    /**
     * 拍照或者选择图片成功后上传到服务器
     */
    private void uploadImage(String imgPath) {
        // Sends the file as the multipart field "file". On status 200 it stores the returned URL
        // in imgUrl, which validation requires, shows the image and reveals the re-pick link; 499
        // ends the session and other statuses are ignored. A failed request shows a notice asking
        // for a new upload and leaves any earlier imgUrl in place.
        try {
            PostRequest<String> postRequest = OkGo.post(AppConfig.getInstance().uploadImageUrl);
            postRequest.tag(this);
            postRequest.isSpliceUrl(true);
            postRequest.params("file", new File(imgPath));
            postRequest.execute(new DialogCallback<String>(this, "", true) {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    Gson gson = new Gson();
                    UploadImageBean uploadImageBean = gson.fromJson(body, UploadImageBean.class);
                    if (uploadImageBean != null) {
                        switch (uploadImageBean.getStatus()) {
                            case 200:
                                imgUrl = uploadImageBean.getBody().getImgUrl();
                                Glide.with(getApplicationContext()).load(imgUrl).autoClone().centerInside().into(ivImeiImg);
                                rePick.setVisibility(View.VISIBLE);
                                break;
                            case 499:
                                SessionUtils.handleSessionExpired(ScreenSerPhoneInfoActivity.this, true);
                                break;
                            default:
                                break;
                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    attentionView.setContent("图片上传失败，请重新上传！");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed capture is ignored, so imgUrl and the shown image keep their previous values.
     */
    @Override
    public void takeFail(TResult result, String msg) {

    }

    /**
     * A cancelled capture leaves the form unchanged.
     */
    @Override
    public void takeCancel() {

    }

    /**
     * Called through the TakePhoto wrapper before a capture; returns the
     * PermissionManager.checkPermission result for the requested method as it is.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {

        }
        return type;
    }


    /**
     * TakePhoto handles its capture result first, and any exception there becomes a toast about
     * permissions. Scanner and search results are read only when resultCode equals 100, and
     * everything is passed to super afterwards.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            getTakePhoto().onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            showToast("请确认相关权限已开启！");
        }
        if (resultCode == 100) {
            switch (requestCode) {
                case scanRequestCode:
                    // The scanned code replaces the IMEI text; the field takes focus and the
                    // cursor moves to the end.
                    String scanResult = data.getStringExtra("goods_code");
                    editGoodsImei.requestFocus();
                    editGoodsImei.setText(StringUtils.nullToEmpty(scanResult));
                    editGoodsImei.setSelection(editGoodsImei.getText().toString().length());
                    break;
                case searchRequestCode:
                    try {
                        // The returned model carries its brand's index in brandList. The flag is
                        // set before the brand label changes, so the brand watcher keeps the
                        // model; setting the model label then runs ScreenModelWatcher, which
                        // clears the type and, for a new order, the amount. Failures here, such as
                        // a bad cast or index, are caught and only printed.
                        selectedModel = (ScreenPhoneDataBean.BodyBean.BrandListBean.ModelListBean) data.getSerializableExtra("phone_model");
                        if (selectedModel != null) {
                            if (brandList != null&&brandList.size()>0) {
                                brandChangedFromPicker = true;
                                selectedBrand = brandList.get(selectedModel.getBrandPosition());
                                if (selectedBrand != null) {
                                    tvScreenBrand.setText(StringUtils.nullToEmpty(selectedBrand.getItemName()));
                                }
                                tvScreenModel.setText(StringUtils.nullToEmpty(selectedModel.getItemName()));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Dismisses the shared popup and the confirm dialog so no window stays attached to the
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
    }
}
