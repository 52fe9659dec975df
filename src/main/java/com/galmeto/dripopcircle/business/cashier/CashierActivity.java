/*
 * Runs a checkout screen. It loads the merchant's profile, shows the state of three payment
 * channels, lets the user pick one, checks the amount, phone and IMEI fields, and posts a payment
 * order. Data flows from loadMerchantInfo into bindMerchantInfo, which fills merchantBody and the
 * three status fields. The click handler reads those fields: a ready channel sets payMode, a
 * pending one opens a status screen, and a closed or unopened one opens a dialog, sometimes after
 * an entry-info query. submitPayRequest then picks the endpoint from payMode. All dialogs share
 * the single dialog field, and a "receive_success" event clears the inputs.
 */
package com.galmeto.dripopcircle.business.cashier;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.okgo.OkGo;

import com.allen.library.SuperButton;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BankPayCode;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.MerchantInfoBean;
import com.galmeto.dripopcircle.bean.WsEntryInfoBean;
import com.galmeto.dripopcircle.business.entering.wsrz.WsCheckStatusActivity;
import com.galmeto.dripopcircle.business.entering.wxrz.WxCheckStatusActivity;
import com.galmeto.dripopcircle.business.entering.zftrz.ZftCheckStatusActivity;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.event.MessageEvent;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.DecimalInputFilter;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.KeyboardUtils;
import com.galmeto.dripopcircle.utils.PriceFormatUtils;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.widget.DecimalEditText;
import com.galmeto.dripopcircle.widget.EditTextField;
import com.githang.statusbar.StatusBarCompat;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收银台
 */
@Route(path = "/navigateTo/cashierActivity")
public class CashierActivity extends BaseActivity {
    public static final String TAG = CashierActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_wsjh)
    TextView tvWsjh;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_zfb)
    TextView tvZfb;
    @BindView(R.id.iv_wsjh)
    ImageView ivWsjh;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.iv_zfb)
    ImageView ivZfb;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.ll_wsjh)
    ConstraintLayout clWSjh;
    @BindView(R.id.tv_ws_desc)
    TextView tvWsDesc;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.tv_zft_desc)
    TextView tvZftDesc;
    @BindView(R.id.ll_zfb)
    LinearLayout llZfb;
    @BindView(R.id.edit_receive_money_amount)
    DecimalEditText editReceiveMoney;
    @BindView(R.id.edit_customer_phone)
    EditTextField editCustomerPhone;
    @BindView(R.id.edit_goods_imei)
    EditTextField editGoodsImei;
    //帮助页 url
    private String helpUrl;
    /**
     * Link opened by the tv_wx_verify click. It is filled only from merchantBody, so it stays null
     * until the merchant info request succeeds, and the click does nothing while it is empty.
     */
    private String wxsmUrl;
    /**
     * Last parsed reply from any of the three entry-info queries. Each query overwrites it, and
     * onApplyOpenClick reads it again for the Alipay and wsjh branches.
     */
    private WsEntryInfoBean entryInfo;
    /**
     * The one dialog shared by showAttentionDialog and showEntryDialog. Each dismiss path sets it
     * back to null, so the next show builds a fresh Dialog. If it is still set, the existing
     * instance is reused with new content.
     */
    private Dialog dialog;
    // 连续点击过滤器
    private RateLimiter clickFilter;
    /**
     * Body of the merchant info reply. Until it is set, the three channel click branches skip all
     * status checks and go straight to updating the check marks.
     */
    private MerchantInfoBean.BodyBean merchantBody;
    @BindView(R.id.tv_wx_verify)
    TextView tvWsVerify;
    @BindView(R.id.tv_ws_hint)
    TextView tvWsHint;
    @BindView(R.id.ll_input_info)
    LinearLayout llInputInfo;
    @BindView(R.id.ll_wsjh_hint)
    LinearLayout llWsjhHint;
    @BindView(R.id.rl_qr_code)
    RelativeLayout rlQrcode;
    /**
     * Selected channel code sent to submitPayRequest: 4 after choosing the wsjh row, 2 after
     * choosing wx, 3 after choosing zfb. Its default of 0 matches no branch there, so a submit
     * before any selection only shows the "select a pay mode" toast.
     */
    private int payMode;
    /**
     * Copies of the channel statuses from merchantBody. bindMerchantInfo turns a null wx or zft
     * status into 0, but wsjhStatus may stay null, and then its row is hidden.
     */
    private Integer wsjhStatus, wxStatus, zftStatus;

    /**
     * Subscribes to EventBus before the merchant request starts. It binds views before initView
     * and loadMerchantInfo because both touch the bound fields. The request answers
     * asynchronously, so channel states appear after the screen is shown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去除黑色背景
        getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.activity_cashier);
        // 绑定Activity
        ButterKnife.bind(this);
        //更改背景颜色为透明
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        //注册事件
        EventBus.getDefault().register(this);
        clickFilter = new RateLimiter();
        //初始化view 对象
        initView();
        //加载商户状态
        loadMerchantInfo();
    }

    /**
     * 初始化view
     */
    private void initView() {
        // The title comes from the "title" extra, with "收银台" used when the extra is missing or
        // empty.
        String title = this.getIntent().getStringExtra("title");
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_1b90f0));
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setText("收银台");
        }
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("帮助");
        // The amount field gets only DecimalInputFilter, so this filter alone decides what the
        // user can type there. validateInput still checks the value before any submit.
        InputFilter[] filters = new InputFilter[]{new DecimalInputFilter()};
        editReceiveMoney.setFilters(filters);
    }

    /**
     * 加载商户状态
     */
    private void loadMerchantInfo() {
        // Posts an empty JSON body, tagged with this activity so onDestroy can cancel it.
        // DialogCallback receives the reply on completion.
        PostRequest<String> request = OkGo.<String>post(ApiUrls.getInstance().merchantInfoUrl).tag(this);
        request.isSpliceUrl(true).upJson("").execute(new DialogCallback<String>(this, "") {
            @Override
            public void onSuccess(Response<String> response) {
                MerchantInfoBean merchantInfoBean = GsonUtils.getGson().fromJson(response.body(), MerchantInfoBean.class);
                if (merchantInfoBean == null) {
                    return;
                }
                // Reply status 200 binds the body and 499 logs out to the login page. Any other
                // status shows the raw reply body as a toast. A reply that parses to null is
                // ignored, and the screen keeps its default states.
                int status = merchantInfoBean.getStatus();
                switch (status) {
                    case 200:
                        bindMerchantInfo(merchantInfoBean);
                        break;
                    case 499:
                        //返回登录页
                        AppUtils.logoutAndGoToLogin(CashierActivity.this, true);
                        break;
                    default:
                        showToast(response.body());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });

    }

    /**
     * 绑定商户状态
     */
    private void bindMerchantInfo(MerchantInfoBean merchantInfoBean) {
        // A missing body returns before any field is set, so every status field stays null and
        // payMode stays 0.
        merchantBody = merchantInfoBean.getBody();
        if (merchantBody == null) {
            return;
        }
        //帮助链接
        helpUrl = merchantBody.getHelpUrl();
        wxsmUrl = merchantBody.getWstlWxsmUrl();
        //微信验证
        Integer wxsmShowFlag = merchantBody.getWxsmShowFlag();
        //1-展示验证入口 2-不再展示提示
        if (wxsmShowFlag != null && 1 == wxsmShowFlag) {
            // A flag of 1 shows the verify link and 2 hides the hint row. Any other value,
            // including null, leaves both as the layout set them.
            tvWsVerify.setVisibility(View.VISIBLE);//显示链接
        } else if (wxsmShowFlag != null && 2 == wxsmShowFlag) {
            llWsjhHint.setVisibility(View.GONE);//不再显示提示
        }
        //帮助url
        if (!TextUtils.isEmpty(helpUrl)) {
            tvRight.setText("帮助");
        }
        //各支付方式的开通状态
        wxStatus = merchantBody.getWxStatus();
        zftStatus = merchantBody.getZftStatus();
        wsjhStatus = merchantBody.getWsjhStatus();
        // Null wx and zft statuses become 0 because both are unboxed by the switches below and by
        // the .equals calls in the wsjh case 10. This makes a missing status display as closed.
        if (wxStatus == null) {
            wxStatus = 0;
        }
        // A null wsjhStatus hides the whole wsjh row and skips its switch. Its click branch can
        // then no longer be reached from the UI.
        if (wsjhStatus == null) {
            clWSjh.setVisibility(View.GONE);
        }
        if (zftStatus == null) {
            zftStatus = 0;
        }
        //支付宝账号
        String zftAccount = merchantBody.getZftAccountText();
        if (!TextUtils.isEmpty(zftAccount)) {
            tvZftDesc.setText("支付宝收款(" + zftAccount + ")");
        }
        // Statuses 0 to 9 hide the check icon and show a state label. Status 10 is the usable
        // state, and 22 hides the row. Values not listed, such as 2, leave the row as laid out.
        if (wsjhStatus != null) {
            switch (wsjhStatus) {
                case 0:
                    ivWsjh.setVisibility(View.GONE);
                    tvWsjh.setText(R.string.closed);
                    tvWsjh.setTextColor(getResources().getColor(R.color.color_999999));
                    break;
                case 1:
                    ivWsjh.setVisibility(View.GONE);
                    tvWsjh.setText(R.string.unapplay);
                    tvWsjh.setTextColor(getResources().getColor(R.color.color_1b90f0));
                    break;
                case 3:
                    ivWsjh.setVisibility(View.GONE);
                    tvWsjh.setText(R.string.checking);
                    tvWsjh.setTextColor(getResources().getColor(R.color.color_1bf07a));
                    break;
                case 4:
                    ivWsjh.setVisibility(View.GONE);
                    tvWsjh.setText(R.string.check_failure);
                    tvWsjh.setTextColor(getResources().getColor(R.color.color_f25542));
                    break;
                case 5:
                    ivWsjh.setVisibility(View.GONE);
                    tvWsjh.setText("账户验证");
                    tvWsjh.setTextColor(getResources().getColor(R.color.color_f25542));
                    break;
                case 6:
                    ivWsjh.setVisibility(View.GONE);
                    tvWsjh.setText("待签约");
                    tvWsjh.setTextColor(getResources().getColor(R.color.color_f25542));
                    break;
                case 7:
                    ivWsjh.setVisibility(View.GONE);
                    tvWsjh.setText("签约失败");
                    tvWsjh.setTextColor(getResources().getColor(R.color.color_f25542));
                    break;
                case 8:
                    ivWsjh.setVisibility(View.GONE);
                    tvWsjh.setText("签约成功");
                    tvWsjh.setTextColor(getResources().getColor(R.color.color_f25542));
                    break;
                case 9:
                    ivWsjh.setVisibility(View.GONE);
                    tvWsjh.setText("补录信息");
                    tvWsjh.setTextColor(getResources().getColor(R.color.color_f25542));
                    break;
                // For status 10 the label hides and the icon stays. The auto-select is posted so
                // that it runs after this method returns, once all status fields are set. It only
                // happens when neither wx nor zft is 4, so an open wx or zfb channel takes
                // priority. Example: wsjh=10, wx=4, zft=2 skips this post, and the wx branch
                // selects wx instead.
                case 10:
                    tvWsjh.setVisibility(View.GONE);
                    //微信、支付宝状态都不为 4 时默认选中此项
                    if (! wxStatus.equals(4) && !zftStatus.equals(4)) {
                        clWSjh.post(this::clickWsjhLayout);
                    }
                    tvWsHint.setVisibility(View.VISIBLE);
                    llWsjhHint.setVisibility(View.VISIBLE);
                    break;
                case 22:
                    clWSjh.setVisibility(View.GONE);
                    break;

            }
        }
        // This switch runs after wxStatus has been given its default, so it never unboxes null.
        // Unknown codes share the closed display of case 0.
        switch (wxStatus) {
            case 0:
                ivWx.setVisibility(View.GONE);
                tvWx.setText(R.string.closed);
                tvWx.setTextColor(getResources().getColor(R.color.color_999999));
                break;
            case 1:
                ivWx.setVisibility(View.GONE);
                tvWx.setText(R.string.unapplay);
                tvWx.setTextColor(getResources().getColor(R.color.color_1b90f0));
                break;
            case 2:
                ivWx.setVisibility(View.GONE);
                tvWx.setText(R.string.checking);
                tvWx.setTextColor(getResources().getColor(R.color.color_1bf07a));
                break;
            case 3:
                ivWx.setVisibility(View.GONE);
                tvWx.setText(R.string.check_failure);
                tvWx.setTextColor(getResources().getColor(R.color.color_f25542));
                break;
            // An open wx channel hides its label and auto-selects itself only when zft is not 4.
            // Example: wx=4 with zft=4 posts no wx click, and the zfb case below selects zfb.
            case 4:
                tvWx.setVisibility(View.GONE);
                //支付宝状态不为 4 时默认选中微信
                if (! zftStatus.equals(4)) {
                    llWx.post(this::clickWxLayout);
                }
                break;
            case 5:
                ivWx.setVisibility(View.GONE);
                tvWx.setText(R.string.wait_sign);
                tvWx.setTextColor(getResources().getColor(R.color.color_f25542));
                break;
            case 6:
                ivWx.setVisibility(View.GONE);
                tvWx.setText(R.string.wait_valid);
                tvWx.setTextColor(getResources().getColor(R.color.color_f25542));
                break;
            default:
                ivWx.setVisibility(View.GONE);
                tvWx.setText(R.string.closed);
                tvWx.setTextColor(getResources().getColor(R.color.color_999999));
                break;
        }
        switch (zftStatus) {
            case 0:
                //	-已关闭
                ivZfb.setVisibility(View.GONE);
                tvZfb.setText(R.string.closed);
                tvZfb.setTextColor(getResources().getColor(R.color.color_999999));
                break;
            case 1:
                //	-未开通
                ivZfb.setVisibility(View.GONE);
                tvZfb.setText(R.string.unapplay);
                tvZfb.setTextColor(getResources().getColor(R.color.color_1b90f0));
                break;
            case 2:
                ivZfb.setVisibility(View.GONE);
                tvZfb.setText(R.string.checking);
                tvZfb.setTextColor(getResources().getColor(R.color.color_1bf07a));
                break;
            case 3:
                ivZfb.setVisibility(View.GONE);
                tvZfb.setText(R.string.check_failure);
                tvZfb.setTextColor(getResources().getColor(R.color.color_f25542));
                break;
            // An open zfb channel always auto-selects. Its posted click is queued after any wsjh
            // or wx click posted earlier, so it is the last one to run.
            case 4:
                //默认选中支付宝
                tvZfb.setVisibility(View.GONE);
                llZfb.post(this::clickZfbLayout);
                break;
            case 5:
                ivZfb.setVisibility(View.GONE);
                tvZfb.setText(R.string.wait_confirm);
                tvZfb.setTextColor(getResources().getColor(R.color.color_f25542));
                break;
            default:
                ivZfb.setVisibility(View.GONE);
                tvZfb.setText(R.string.closed);
                tvZfb.setTextColor(getResources().getColor(R.color.color_999999));
                break;

        }
    }

    /**
     * Dismisses the shared dialog before the window goes away, so no dialog outlives the activity.
     * Cancelling the OkGo tag stops pending requests from calling back into a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = null;
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it edits views. Only the "receive_success" type clears the
     * IMEI, phone and amount fields and puts focus back on the amount, ready for the next payment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent messageEvent) {
        String type = messageEvent.getType();
        if (type.equals("receive_success")) {
            editGoodsImei.setText("");
            editCustomerPhone.setText("");
            editReceiveMoney.setText("");
            editReceiveMoney.requestFocus();
        }
    }

    /**
     * One handler for every bound view. Channel rows are also clicked through performClick from
     * the posted auto-select calls, so those taps run the same checks as a user tap.
     */
    @OnClick({R.id.iv_scan, R.id.ll_wsjh, R.id.ll_wx, R.id.ll_zfb,
            R.id.rl_scan_code, R.id.tv_wx_verify,
            R.id.rl_qr_code, R.id.tv_right, R.id.tv_title, R.id.ll_show_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan:

                // The camera permission is asked each time. The scanner opens only when it is
                // granted, with scan_type 2 and scanRequestCode, so onActivityResult can recognise
                // its reply.
                new RxPermissions(this)
                        .request(Manifest.permission.CAMERA)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Boolean granted) {
                                if (granted) {
                                    ARouter.getInstance().build("/navigateTo/scanGoodsCodeActivity")
                                            .withInt("scan_type", 2)
                                            .navigation(CashierActivity.this, scanRequestCode);
                                } else {
                                    showToast(getResources().getString(R.string.camera_permission_close));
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
            case R.id.tv_title:
                this.finish();
                break;
            // Hides the soft keyboard, then toggles the extra-input panel. The label and arrow are
            // switched to match the new visibility.
            case R.id.ll_show_info:
                KeyboardUtils.hideSoftInput(this);
                if (llInputInfo.getVisibility() == View.VISIBLE) {
                    llInputInfo.setVisibility(View.GONE);
                    tvStatus.setText(getString(R.string.unfold));
                    ivStatus.setImageResource(R.drawable.more_down);
                } else {
                    tvStatus.setText(getString(R.string.fold));
                    ivStatus.setImageResource(R.drawable.more_up);
                    llInputInfo.setVisibility(View.VISIBLE);
                }
                break;
            // A tap is dropped when clickFilter.check() returns true. The web page opens only when
            // wxsmUrl is non-empty.
            case R.id.tv_wx_verify:
                //微信验证
                if (clickFilter.check()) {
                    return;
                }
                if (!TextUtils.isEmpty(wxsmUrl)) {
                    ARouter.getInstance().build("/navigateTo/activityWebActivity")
                            .withString("linkUrl", wxsmUrl)
                            .navigation();
                }
                break;

            // Passes helpUrl as it stands, after the same clickFilter check as the verify link.
            case R.id.tv_right:
                //阻止连续点击
                if (clickFilter.check()) {
                    return;
                }
                ARouter.getInstance().build("/navigateTo/activityWebActivity")
                        .withString("linkUrl", helpUrl)
                        .navigation();
                break;
            // Status 0 opens the closed dialog (type 2), and 1 starts the entry flow. Statuses 3
            // to 9 open the wsjh status screen. Of the remaining codes, only 10 sets payMode to 4,
            // and every one still falls through to mark this row checked. This row also shows both
            // hint views but leaves the QR code area as it was.
            case R.id.ll_wsjh:
                if (wsjhStatus != null && null != merchantBody) {
                    //已关闭的，需要展示弹层
                    if (wsjhStatus == 0) {
                        //展示弹层
                        showAttentionDialog(merchantBody, 2);
                        return;
                    } else if (wsjhStatus == 1) {
                        //未开通，引导入驻
                        routePayMode(2, merchantBody);
                        return;
                    } else if (wsjhStatus == 3 || wsjhStatus == 4 || wsjhStatus == 5 || wsjhStatus == 6
                            || wsjhStatus == 7 || wsjhStatus == 8 || wsjhStatus == 9) {
                        startActivity(new Intent(this, WsCheckStatusActivity.class));
                        return;
                    } else if (wsjhStatus == 10) {
                        payMode = 4;
                    }
                }
                ivWsjh.setImageDrawable(getResources().getDrawable(R.drawable.st_check));
                ivWx.setImageDrawable(getResources().getDrawable(R.drawable.st_uncheck));
                ivZfb.setImageDrawable(getResources().getDrawable(R.drawable.st_uncheck));
                llWsjhHint.setVisibility(View.VISIBLE);
                tvWsHint.setVisibility(View.VISIBLE);

                break;
            // Status 0 shows the closed dialog (type 4), and 1 starts the entry flow. Statuses 2,
            // 3, 5 and 6 open the wx status screen. Every other code, including 4, sets payMode to
            // 2. The row is then marked checked, the wsjh hints are hidden and the QR code area is
            // shown.
            case R.id.ll_wx:
                if (wxStatus != null && null != merchantBody) {
                    //已关闭的，需要展示弹层
                    if (wxStatus == 0) {
                        showAttentionDialog(merchantBody, 4);
                        return;
                    } else if (wxStatus == 1) {
                        //未开通，引导入驻
                        routePayMode(4, merchantBody);
                        return;
                    } else if (wxStatus == 2
                            || wxStatus == 3
                            || wxStatus == 5
                            || wxStatus == 6) {
                        startActivity(new Intent(this, WxCheckStatusActivity.class));
                        return;
                    } else {
                        payMode = 2;
                    }
                }
                ivWx.setImageDrawable(getResources().getDrawable(R.drawable.st_check));
                ivZfb.setImageDrawable(getResources().getDrawable(R.drawable.st_uncheck));
                ivWsjh.setImageDrawable(getResources().getDrawable(R.drawable.st_uncheck));
                llWsjhHint.setVisibility(View.GONE);
                tvWsHint.setVisibility(View.GONE);
                rlQrcode.setVisibility(View.VISIBLE);
                break;
            // Status 0 shows the closed dialog (type 3), and 1 starts the entry flow. Statuses 2,
            // 3 and 5 open the Alipay status screen, and any other code sets payMode to 3. As with
            // wx, the check marks move, the hints hide and the QR code area shows.
            case R.id.ll_zfb:
                if (zftStatus != null && null != merchantBody) {
                    //已关闭的，需要展示弹层
                    if (zftStatus == 0) {
                        showAttentionDialog(merchantBody, 3);
                        return;
                    } else if (zftStatus == 1) {
                        //未开通，引导入驻
                        routePayMode(3, merchantBody);
                        return;
                    } else if (zftStatus == 2 || zftStatus == 3 || zftStatus == 5) {
                        startActivity(new Intent(this, ZftCheckStatusActivity.class));
                        return;
                    } else {
                        payMode = 3;
                    }
                }
                ivZfb.setImageDrawable(getResources().getDrawable(R.drawable.st_check));
                ivWx.setImageDrawable(getResources().getDrawable(R.drawable.st_uncheck));
                ivWsjh.setImageDrawable(getResources().getDrawable(R.drawable.st_uncheck));
                llWsjhHint.setVisibility(View.GONE);
                tvWsHint.setVisibility(View.GONE);
                rlQrcode.setVisibility(View.VISIBLE);
                break;
            // The rate check runs before validation, so a tap with a bad amount still counts
            // toward clickFilter. The order is reversed for rl_qr_code. After validation, camera
            // permission is needed before a scan-type (1) order is submitted.
            case R.id.rl_scan_code:
                if (clickFilter.checkWithDelay(3000)) {
                    return;
                }
                if (! validateInput()) {
                    return;
                }
                new RxPermissions(this)
                        .request(Manifest.permission.CAMERA)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Boolean granted) {
                                if (granted) {
                                    submitPayRequest(1);
                                } else {
                                    showToast(getResources().getString(R.string.camera_permission_close));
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
            // Validation runs first, so a rejected form is not counted by checkWithDelay. Only a
            // valid form reaches the rate check and then a QR-type (0) submit.
            case R.id.rl_qr_code:
                if (! validateInput()) {
                    return;
                }
                if (clickFilter.checkWithDelay(3000)) {
                    return;
                }
                //获取二维码
                submitPayRequest(0);
                break;
        }
    }

    /**
     * Returns false after toasting the first problem found. The amount must pass isDecimal and be
     * above 0, so "0" fails and "12.5" passes; Double.valueOf runs only after isDecimal accepts
     * the text. Phone and IMEI are optional, but a non-empty IMEI needs at least 4 characters, so
     * "123" fails and "1234" passes.
     */
    private boolean validateInput() {
        String amount = editReceiveMoney.getText().toString();
        String phoneNo = editCustomerPhone.getText().toString();
        String imei = editGoodsImei.getText().toString();

        // 验证金额
        if (! PriceFormatUtils.isDecimal(amount) || Double.valueOf(amount) <= 0) {
            showToast(getString(R.string.input_correct_amount));
            return false;
        }

        // 验证手机号码
        if (! TextUtils.isEmpty(phoneNo) && ! AppUtils.isPhoneNumber(phoneNo)) {
            showToast(getResources().getString(R.string.input_correct_phon_no));
            return false;
        }

        // 校验IMEI号
        if (! TextUtils.isEmpty(imei) && imei.length() < 4) {
            showToast(getResources().getString(R.string.input_goods_imei));
            return false;
        }
        return true;
    }

    /**
     * 支付方式
     * 1 为 扫码
     * 0 为二维码
     */
    private void submitPayRequest(final int payType) {
        // The amount text is captured here so the success callback formats the value that was
        // sent, even if a "receive_success" event has cleared the field by then.
        final String amount = editReceiveMoney.getText().toString();
        //请求收款
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        // payType is 1 for the scan flow and 0 for the QR flow, and it chooses the route in the
        // success handler. money is parsed again from the field that validateInput has already
        // checked.
        requestBean.payType = payType;
        requestBean.money = Double.parseDouble(editReceiveMoney.getText().toString());

        // Phone and IMEI are written onto the request bean only when the user filled them in.
        // Empty fields leave those bean fields untouched.
        if (! TextUtils.isEmpty(editCustomerPhone.getText().toString())) {
            requestBean.custPhone = editCustomerPhone.getText().toString();
        }
        if (! TextUtils.isEmpty(editGoodsImei.getText().toString())) {
            requestBean.imei = editGoodsImei.getText().toString();
        }

        String jsonRequestBean = GsonUtils.getGson().toJson(requestBean);
        // payMode picks the endpoint: 4 (wsjh row) posts to weixinPayQrCodeUrl, 2 (wx row) to
        // wstlPayOrderSubmitUrl, and 3 (zfb row) to submitFtfpayOrderUrl. Any other value only
        // shows a toast.
        if (payMode == 4) {
            PostRequest<String> request = OkGo.<String>post(ApiUrls.getInstance().weixinPayQrCodeUrl).tag(this);
            request.isSpliceUrl(true).upJson(jsonRequestBean).execute(new DialogCallback<String>(this, jsonRequestBean, true) {
                @Override
                public void onSuccess(Response<String> response) {
                    BankPayCode bankPayCode = GsonUtils.getGson().fromJson(response.body(), BankPayCode.class);
                    if (bankPayCode == null) {
                        return;
                    }
                    int status = bankPayCode.getStatus();
                    switch (status) {
                        case 200:
                            BankPayCode.BodyBean body = bankPayCode.getBody();
                            if (body == null) {
                                return;
                            }
                            // The amount is formatted to two decimals for the next screen, so
                            // "12.5" becomes "12.50". payMode is stored on the body so the target
                            // screen knows which channel made the order.
                            body.setPayMoney(String.format("%.2f", Double.parseDouble(amount)));
                            body.setPayMode(payMode);
                            // Scan submits (1) go to the scanning cashier screen. QR submits (0)
                            // go to the receipt code screen, and both carry the body as
                            // "request_bean".
                            if (1 == payType) {
                                ARouter.getInstance().build("/navigateTo/CashierScanActivity")
                                        .withSerializable("request_bean", body)
                                        .navigation();
                            } else {
                                ARouter.getInstance().build("/navigateTo/receiptCodeActivity")
                                        .withSerializable("request_bean", body)
                                        .navigation();
                            }
                            break;
                        // 499 logs out to the login page. Any other status toasts the server
                        // message, and a null parse or a null body does nothing.
                        case 499:
                            //返回登录页
                            AppUtils.logoutAndGoToLogin(CashierActivity.this, true);
                            break;
                        default:
                            showToast(bankPayCode.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            });
        } else if (payMode == 2) {

            // Same reply handling as the payMode 4 branch: format the amount, tag the payMode and
            // route by payType.
            PostRequest<String> request = OkGo.<String>post(ApiUrls.getInstance().wstlPayOrderSubmitUrl).tag(this);
            request.isSpliceUrl(true).upJson(jsonRequestBean).execute(new DialogCallback<String>(this, jsonRequestBean, true) {
                @Override
                public void onSuccess(Response<String> response) {
                    BankPayCode bankPayCode = GsonUtils.getGson().fromJson(response.body(), BankPayCode.class);
                    if (bankPayCode == null) {
                        return;
                    }
                    int status = bankPayCode.getStatus();
                    switch (status) {
                        case 200:
                            BankPayCode.BodyBean body = bankPayCode.getBody();
                            if (body == null) {
                                return;
                            }
                            body.setPayMoney(String.format("%.2f", Double.parseDouble(amount)));
                            body.setPayMode(payMode);
                            if (1 == payType) {
                                ARouter.getInstance().build("/navigateTo/CashierScanActivity")
                                        .withSerializable("request_bean", body)
                                        .navigation();
                            } else {
                                ARouter.getInstance().build("/navigateTo/receiptCodeActivity")
                                        .withSerializable("request_bean", body)
                                        .navigation();
                            }
                            break;
                        case 499:
                            //返回登录页
                            AppUtils.logoutAndGoToLogin(CashierActivity.this, true);
                            break;
                        default:
                            showToast(bankPayCode.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            });
        } else if (payMode == 3) {

            // The Alipay branch differs from the other two in what it does on success. It sets no
            // payMode on the body and routes to ScanCodeActivity or DMFReceiptCodeActivity
            // instead.
            PostRequest<String> request = OkGo.<String>post(ApiUrls.getInstance().submitFtfpayOrderUrl).tag(this);
            request.isSpliceUrl(true).upJson(jsonRequestBean).execute(new DialogCallback<String>(this, jsonRequestBean, true) {
                @Override
                public void onSuccess(Response<String> response) {
                    BankPayCode bankPayCode = GsonUtils.getGson().fromJson(response.body(), BankPayCode.class);
                    if (bankPayCode == null) {
                        return;
                    }
                    int status = bankPayCode.getStatus();
                    switch (status) {
                        case 200:
                            BankPayCode.BodyBean body = bankPayCode.getBody();
                            if (body == null) {
                                return;
                            }
                            body.setPayMoney(String.format("%.2f", Double.parseDouble(amount)));
                            if (1 == payType) {
                                ARouter.getInstance().build("/navigateTo/ScanCodeActivity")
                                        .withSerializable("request_bean", body)
                                        .navigation();
                            } else {
                                ARouter.getInstance().build("/navigateTo/DMFReceiptCodeActivity")
                                        .withSerializable("request_bean", body)
                                        .navigation();
                            }
                            break;
                        case 499:
                            //返回登录页
                            AppUtils.logoutAndGoToLogin(CashierActivity.this, true);
                            break;
                        default:
                            showToast(bankPayCode.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            });
        } else {
            // Reached while payMode is still 0, which happens when no row has set it, for example
            // because merchant info never loaded.
            showToast(getString(R.string.select_available_pay_mode));
        }
    }

    /**
     * Used with View.post for auto-selection. performClick fires the ButterKnife click listener,
     * so the channel logic in onViewClicked runs unchanged.
     */
    private void clickWsjhLayout() {
        clWSjh.performClick();
    }

    private void clickWxLayout() {
        llWx.performClick();
    }

    private void clickZfbLayout() {
        llZfb.performClick();
    }

    /**
     * 扫描商品码的请求码
     */
    private final int scanRequestCode = 0x04;

    /**
     * A null Intent returns straight away, before the super call. Only scanRequestCode with result
     * code 100 fills the IMEI field, a null goods_code becomes an empty string, and the cursor
     * moves to the end of the inserted code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return;
        }
        if (requestCode == scanRequestCode && resultCode == 100) {
            String goodsCode = data.getStringExtra("goods_code");
            editGoodsImei.setText(StringUtils.nullToEmpty(goodsCode));
            editGoodsImei.setSelection(editGoodsImei.getText().toString().length());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 已关闭的时候，弹出提示框
     * 状态为 1 且有联系电话时，展示联系电话
     */
    private void showAttentionDialog(MerchantInfoBean.BodyBean bean, final int type) {

        // The type argument uses the dialog codes 4 for wx, 3 for zfb and 2 for wsjh. These differ
        // from the payMode values used for the same channels.
        if (bean == null) {
            return;
        }

        String contractPhone = bean.getContactMobile();
        Integer wsjhStatus = bean.getWsjhStatus();
        Integer zftStatus = bean.getZftStatus();
        Integer wxStatus = bean.getWxStatus();
        Integer inputStatus = null;
        String tipContent = "";
        // The existing dialog is reused if one is still open. setContentView below inflates a
        // fresh layout, so the old button listeners and row visibility do not carry over.
        if (null == dialog) {
            dialog = new Dialog(this, R.style.DialogStyle);
        }

        if (type == 4) {
            //微信
            inputStatus = wxStatus;
            tipContent = bean.getWxTip();
        } else if (type == 3) {
            //支付宝
            inputStatus = zftStatus;
            tipContent = bean.getZftTip();
        } else if (type == 2) {
            inputStatus = wsjhStatus;
            tipContent = bean.getWsjhTip();
        }
        dialog.setContentView(R.layout.dialog_fragment_atten_msg);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            SuperButton superButton = window.findViewById(R.id.sb_modify_enter);
            TextView tvContent = window.findViewById(R.id.tv_content);
            LinearLayout llContract = window.findViewById(R.id.ll_contract);
            TextView tvServiceNo = window.findViewById(R.id.tv_service_phone_no);

            tvContent.setText(tipContent);
            superButton.setText(R.string.sure);
            superButton.setOnClickListener(this::onDialogConfirm);

            // The contact row shows only when the selected channel's status is exactly 1 and a
            // contact mobile is present. Otherwise it keeps the layout's default visibility.
            if (inputStatus != null
                    && inputStatus == 1
                    && ! TextUtils.isEmpty(contractPhone)) {
                llContract.setVisibility(View.VISIBLE);
                tvServiceNo.setText(contractPhone);
                llContract.setOnClickListener(v -> onAttenContactClick(contractPhone, v));
            }
        }

        // The dialog is not shown while the activity is finishing, since a dialog cannot be shown
        // on a window that is going away.
        if (! isFinishing() && dialog != null) {
            dialog.show();
        }
    }

    /**
     * 展示入驻的弹层 进行引导
     * @param bean
     * @param type
     * @param entryInfo 入住信息  如果null，意味着是开通
     *                  非null，意味着是修改
     */
    private void showEntryDialog(MerchantInfoBean.BodyBean bean, final int type, WsEntryInfoBean entryInfo) {

        // entryInfo is null when routePayMode calls directly, and holds the query reply when
        // called from a query callback. Type uses the same 4/3/2 channel codes as
        // showAttentionDialog.
        if (bean == null) {
            return;
        }
        //1.获取到各渠道的商户状态
        Integer wsjhStatus = bean.getWsjhStatus();
        Integer zftStatus = bean.getZftStatus();
        Integer wxStatus = bean.getWxStatus();
        String wsjhUrl = bean.getWsjhUrl();
        String wxUrl = bean.getWxUrl();
        String zftUrl = bean.getZftUrl();

        // status, url and tipContent stay null or empty for any type other than 4, 3 or 2. That
        // sends the dialog to the plain confirm branch with an empty message.
        Integer status = null;
        String url = "";
        String tipContent = "";
        String contractPhone = bean.getContactMobile();
        if (null == dialog) {
            dialog = new Dialog(this, R.style.DialogStyle);
        }

        if (type == 4) {
            //微信
            status = wxStatus;
            url = wxUrl;
            tipContent = bean.getWxTip();
        } else if (type == 3) {
            //支付宝
            status = zftStatus;
            url = zftUrl;
            tipContent = bean.getZftTip();
        } else if (type == 2) {
            status = wsjhStatus;
            url = wsjhUrl;
            tipContent = bean.getWsjhTip();
        }

        // setContentView re-inflates the layout, so every button and row below starts from its
        // default state each time the dialog is shown.
        dialog.setContentView(R.layout.dialog_fragment_atten_msg);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            //2.先加载出来 各种控件
            SuperButton sbModify = window.findViewById(R.id.sb_modify_enter);
            TextView tvContent = window.findViewById(R.id.tv_content);
            LinearLayout llContract = window.findViewById(R.id.ll_contract);
            TextView tvServiceNo = window.findViewById(R.id.tv_service_phone_no);
            //3.加载内容
            tvContent.setText(tipContent);

            //能够开通入住
            if (status != null
                    && status == 1
                    && ! TextUtils.isEmpty(url)) {

                // When the status is 1 and an entry URL exists, the button becomes "apply open"
                // and carries entryInfo and type to onApplyOpenClick. With the same merchantBody,
                // this is exactly the case in which routePayMode ran a query first.
                llContract.setVisibility(View.GONE);
                sbModify.setText(getString(R.string.apply_open));
                sbModify.setOnClickListener(v -> onApplyOpenClick(entryInfo, type, v));

            } else {
                //直接关闭 弹层
                sbModify.setText(getString(R.string.sure));
                sbModify.setOnClickListener(this::onSureClick);
                // Otherwise the button only closes the dialog. A status of 1 with no URL but with
                // a contact mobile still shows the tappable contact row.
                if (status != null
                        && status == 1
                        && ! TextUtils.isEmpty(contractPhone)) {
                    llContract.setVisibility(View.VISIBLE);
                    tvServiceNo.setText(contractPhone);
                    llContract.setOnClickListener(v -> onEntryContactClick(contractPhone, v));
                }
            }
        }


        if (! isFinishing() && dialog != null) {
            dialog.show();
        }
    }

    /**
     * 关闭弹层
     *
     * @param view
     */
    private void onSureClick(View view) {
        // Clearing the field after dismiss makes the next dialog call create a new Dialog, not
        // reuse this one.
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = null;
    }

    /**
     * 申请开通
     *
     * @param view
     */
    private void onApplyOpenClick(WsEntryInfoBean entryInfoBean, int type, View view) {

        // A null entryInfoBean opens the select-entry-type screen for the channel, passing
        // entry_type for wsjh and wx. A non-null one leads to the matching modify screen.
        if (entryInfoBean == null) {
            //跳转到选择入住类型页面
            if (type == 2) {
                ARouter.getInstance().build("/navigateTo/WsSelectEnterTypeActivity")
                        .withInt("entry_type", type)
                        .navigation();
            } else if (type == 4) {
                ARouter.getInstance().build("/navigateTo/SelectEntryTypeActivity")
                        .withInt("entry_type", type)
                        .navigation();
            } else if (type == 3) {
                ARouter.getInstance().build("/navigateTo/AlipaySelectEnterTypeActivity")
                        .navigation();
            }
        } else {
            //意味着 是跳转到修改式的入住页面，数据是原数据
            if (type == 4) {
                //修改入住信息
                ARouter.getInstance().build("/navigateTo/WxModifyEntryTypeActivity")
                        .withSerializable("type_modify", entryInfoBean)
                        .navigation();
            } else if (type == 3) {
                // This branch reads merchantType from the entryInfo field, not from the parameter.
                // An empty type reopens the selection screen, "01" or "07" opens the Alipay modify
                // screen, and any other value navigates nowhere before the dialog closes.
                String merchantType = entryInfo.getBody().getMerchantType();
                if (TextUtils.isEmpty(merchantType)) {
                        ARouter.getInstance().build("/navigateTo/AlipaySelectEnterTypeActivity")
                                .navigation();
                } else if (merchantType.equals("01") || merchantType.equals("07")) {
                    //修改入住信息
                    ARouter.getInstance().build("/navigateTo/AlipayModifyEnterTypeActivity")
                            .withSerializable("type_modify", entryInfo)
                            .navigation();
                }
            } else if (type == 2) {
                // An empty merchantType goes to wsjh type selection, and "02" or "03" opens the
                // wsjh modify screen with the passed bean. Other values only close the dialog.
                String merchantType = entryInfo.getBody().getMerchantType();
                if (TextUtils.isEmpty(merchantType)) {
                        ARouter.getInstance().build("/navigateTo/WsSelectEnterTypeActivity")
                                .withInt("entry_type", type)
                                .navigation();
                } else if ((! TextUtils.isEmpty(merchantType)
                        && merchantType.equals("02"))
                        || merchantType.equals("03") ) {
                    //修改入住信息
                    ARouter.getInstance().build("/navigateTo/WSModifyEntryTypeActivity")
                            .withSerializable("type_modify", entryInfoBean)
                            .navigation();
                }
            }
        }

        // The dialog closes and the field clears whichever route was taken, including when no
        // navigation happened.
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = null;
    }

    /**
     * 入住联系电话
     *
     * @param view
     */
    private void onEntryContactClick(String phoneNo, View view) {
        // The number is handed to AppUtils.dialNumber before the dialog is closed and cleared.
        AppUtils.dialNumber(this, phoneNo);
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = null;
    }

    /**
     * 联系电话
     *
     * @param phoneNo
     * @param view
     */
    private void onAttenContactClick(String phoneNo, View view) {
        AppUtils.dialNumber(this, phoneNo);
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = null;
    }

    /**
     * 点击弹层的确定按钮，关闭弹层，并且不作任何操作
     *
     * @param v
     */
    private void onDialogConfirm(View v) {
        // The confirm button of the closed-channel dialog only dismisses it. Clearing the field
        // lets the next dialog start fresh.
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = null;
    }

    /**
     * 进行弹层的逻辑处理。
     * 根据不同状态  进行弹层
     *
     * @param bean
     */
    private void routePayMode(int payMode, MerchantInfoBean.BodyBean bean) {
        // payMode here takes the dialog codes 4 for wx, 3 for zfb and 2 for wsjh. A status of 1
        // with an entry URL queries existing entry data first. Every other case shows the entry
        // dialog straight away with null entry info. Example: wx status 1 with an empty wxUrl
        // skips the query and shows the confirm-only dialog.
        if (payMode == 4) {
            //根据入住微信的状态，还有入住链接.进行弹层
            Integer wxStatus = bean.getWxStatus();
            String wxUrl = bean.getWxUrl();
            if (wxStatus != null
                    && wxStatus == 1
                    && ! TextUtils.isEmpty(wxUrl)) {
                // The query's success callback opens showEntryDialog itself, so nothing is shown
                // here until the reply arrives.
                queryWxEntry();
            } else {
                showEntryDialog(bean, 4, null);
            }
        } else if (payMode == 3) {
            Integer zftStatus = bean.getZftStatus();
            String zftUrl = bean.getZftUrl();
            if (zftStatus != null
                    && zftStatus == 1
                    && ! TextUtils.isEmpty(zftUrl)) {
                //意味着查询支付宝的入住信息
                queryZftEntry();
            } else {
                showEntryDialog(bean, 3, null);
            }

        } else if (payMode == 2) {

            Integer wsjhStatus = bean.getWsjhStatus();
            String wsjhUrl = bean.getWsjhUrl();
            if (wsjhStatus != null
                    && wsjhStatus == 1
                    && ! TextUtils.isEmpty(wsjhUrl)) {
                //意味着查询入住信息
                queryWsEntry();
            } else {
                //展示弹层引导，不涉及到 入住信息
                showEntryDialog(bean, 2, null);
            }
        }
    }

    /**
     * 查询入住信息
     */
    private void queryWsEntry() {
        // Unlike the wx and zft queries, this one sends the serialised request bean as its body.
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        String jsonRequestBean = GsonUtils.getGson().toJson(requestBean);
        PostRequest<String> request = OkGo.<String>post(ApiUrls.getInstance().wstlAccountInfoUrl).tag(this);
        request.isSpliceUrl(true).upJson(jsonRequestBean).execute(new DialogCallback<String>(CashierActivity.this, jsonRequestBean, true) {
            @Override
            public void onSuccess(Response<String> response) {

                // The parsed reply is kept in the shared entryInfo field before its status is
                // checked. Status 200 opens the entry dialog with merchantBody as it is now, 499
                // logs out, and other statuses do nothing.
                entryInfo = GsonUtils.getGson().fromJson(response.body(), WsEntryInfoBean.class);
                if (entryInfo == null) {
                    return;
                }
                int status = entryInfo.getStatus();
                switch (status) {
                    case 200:
                        //意味着展开弹层
                        showEntryDialog(merchantBody, 2, entryInfo);
                        break;
                    case 499:
                        //返回登录页
                        AppUtils.logoutAndGoToLogin(CashierActivity.this, true);
                        break;
                    default:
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
     * 查询微信的入住信息
     */
    private void queryWxEntry() {


        //查询微信的信息
        PostRequest<String> request = OkGo.<String>post(ApiUrls.getInstance().wxEntryInfoUrl).tag(this);
        // Sends an empty JSON body and parses the reply with the same WsEntryInfoBean type as the
        // wsjh query.
        request.isSpliceUrl(true).upJson("").execute(new DialogCallback<String>(CashierActivity.this, "") {
            @Override
            public void onSuccess(Response<String> response) {

                // A 200 reply opens the entry dialog with type 4. 499 logs out, and other codes
                // are ignored without a toast.
                entryInfo = GsonUtils.getGson().fromJson(response.body(), WsEntryInfoBean.class);
                if (entryInfo == null) {
                    return;
                }
                int status = entryInfo.getStatus();
                switch (status) {
                    case 200:
                        //意味着展开弹层
                        showEntryDialog(merchantBody, 4, entryInfo);
                        break;
                    case 499:
                        //返回登录页
                        AppUtils.logoutAndGoToLogin(CashierActivity.this, true);
                        break;
                    default:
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
     * 查詢支付寶信息
     */
    private void queryZftEntry() {


        //查询支付宝的信息
        PostRequest<String> request = OkGo.<String>post(ApiUrls.getInstance().zftEntryInfoUrl).tag(this);
        request.isSpliceUrl(true).upJson("").execute(new DialogCallback<String>(CashierActivity.this, "") {
            @Override
            public void onSuccess(Response<String> response) {

                // A 200 reply opens the entry dialog with type 3. 499 logs out, other codes do
                // nothing, and the reply stays in entryInfo for onApplyOpenClick to read.
                entryInfo = GsonUtils.getGson().fromJson(response.body(), WsEntryInfoBean.class);
                if (entryInfo == null) {
                    return;
                }
                int status = entryInfo.getStatus();
                switch (status) {
                    case 200:
                        //意味着展开弹层
                        showEntryDialog(merchantBody, 3, entryInfo);
                        break;
                    case 499:
                        //返回登录页
                        AppUtils.logoutAndGoToLogin(CashierActivity.this, true);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }
}
