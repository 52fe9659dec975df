/*
 * Bottom popup that asks the user to sign a contract described by a SignItemBean. onCreate fills
 * an optional four-column product grid, a deadline sentence and a protocol line with a tappable
 * contract name. It then picks a button mode: a single acknowledge button when manager contact
 * info is present, otherwise a two-button flow set up by agreeContract or agreeProtocol. The
 * button labels are the flow's state: ControlBtnContent swaps them, and the click handlers compare
 * the current text to choose which OnSelectListener callback to fire.
 */
package com.galmeto.dripopcircle.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import common.ui.toast.ToastHelper;

import com.allen.library.SuperButton;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.appinfo.SignItemBean;
import com.galmeto.dripopcircle.bean.user.ProductListBean;
import com.galmeto.dripopcircle.ui.adapter.ProductListAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

public class CheckSignPop extends BottomPopupView {
    private CheckBox cb;
    private SuperButton sbLeft, sbRight;
    private TextView tv_protocol;
    private TextView tv_attention;
    private SignItemBean signItemBean;
    private Context context;
    private OnSelectListener onSelectListener;
    /**
     * When false, the product grid and its heading are hidden whatever the bean holds.
     */
    private boolean isShowBusiness;

    public CheckSignPop(@NonNull Context context, SignItemBean signItemBean, OnSelectListener onSelectListener) {
        this(context, signItemBean, false, onSelectListener);
    }

    public CheckSignPop(@NonNull Context context, SignItemBean signItemBean, boolean isShowBusiness, OnSelectListener onSelectListener) {
        super(context);
        this.context = context;
        this.signItemBean = signItemBean;
        this.onSelectListener = onSelectListener;
        this.isShowBusiness = isShowBusiness;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_check_sign;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the height at 90% of the XPopupUtils.getWindowHeight value. Example: 2000 gives 1800.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .9f);
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recycleView = findViewById(R.id.recycleView);
        cb = findViewById(R.id.check_agree);
        TextView tvDesc = findViewById(R.id.tv_desc);
        tv_protocol = findViewById(R.id.tv_protocol);
        tv_attention = findViewById(R.id.tv_attention);
        View group = findViewById(R.id.group);
        sbLeft = findViewById(R.id.sb_left);
        sbRight = findViewById(R.id.sb_right);
        TextView tvService = findViewById(R.id.tv_service);
        recycleView.setLayoutManager(new GridLayoutManager(context, 4));
        if (isShowBusiness) {
            List<ProductListBean> productList = signItemBean.getProductList();
            // A null or empty list hides the grid and its heading, but the adapter is still built
            // with that same list.
            if (productList == null || productList.isEmpty()) {
                tvService.setVisibility(View.GONE);
                recycleView.setVisibility(View.GONE);
            }
            ProductListAdapter productListAdapter = new ProductListAdapter(R.layout.item_home_gridview_layout, productList);
            recycleView.setAdapter(productListAdapter);
        } else {
            tvService.setVisibility(View.GONE);
            recycleView.setVisibility(View.GONE);
        }

        String userInfo = signItemBean.getUserInfo();
        String gdDate = signItemBean.getGdDate();
        // Must run after tv_protocol is looked up above, since it writes the protocol text into
        // it.
        initContractContent(userInfo);
        int versionFlag = signItemBean.getVersionFlag();
        int contractType = signItemBean.getContractType();

        // A versionFlag of 0 turns the date into a sign-before-deadline warning and 1 into a
        // required-from-date notice. Any other flag shows the raw date, and an empty or null date
        // is set as is.
        if (!TextUtils.isEmpty(gdDate)) {
            if (versionFlag == 0) {
                gdDate = "请在" + signItemBean.getGdDate() + "前尽快完成签署相关合同，否则将终止提供相关产品服务；";
            } else if (1 == versionFlag) {
                gdDate = "自" + signItemBean.getGdDate() + "起，需签署相关的合同才可享受平台提供的相关产品服务；";
            }
        }
        tvDesc.setText(gdDate);
        // 有管理员联系方式时只保留一个按钮，点击后交由回调处理
        if (!TextUtils.isEmpty(userInfo)) {
            sbLeft.setText("知道了");
            sbRight.setVisibility(GONE);
            group.setVisibility(GONE);
            // This mode only forwards the contact info to onNeedContactManager; the popup stays
            // open unless the listener dismisses it.
            sbLeft.setOnClickListener(v -> {
                if (onSelectListener != null) onSelectListener.onNeedContactManager(this, userInfo);
            });
        } else {
            //是否需要勾选同意勾选
            if (contractType == 2) {
                // contractType 2 shows the agreement checkbox group, and 1 hides it; any other
                // value leaves both buttons without handlers.
                group.setVisibility(VISIBLE);
                agreeProtocol();
            } else if (contractType == 1) {
                group.setVisibility(GONE);
                agreeContract();
            }
        }
    }

    /**
     * Two-button flow without a checkbox. A non-empty gdDate forces versionFlag to 0, so a
     * deadline always offers "later" instead of "disagree". On the left, disagree turns into an
     * exit confirmation, exit calls onExit and dismisses, and later calls onLater and dismisses.
     * On the right, "look again" restores the first labels, and sign now calls onApplyNow without
     * dismissing.
     */
    private void agreeContract() {
        int versionFlag = signItemBean.getVersionFlag();
        if (!TextUtils.isEmpty(signItemBean.getGdDate()))
            versionFlag = 0;
        // With no date and a flag other than 0 or 1, the layout's own labels stay, and the
        // handlers react only if that text equals one of the strings they compare.
        if (1 == versionFlag) {
            ControlBtnContent("不同意", "立即签署");
        } else if (versionFlag == 0) {
            ControlBtnContent("以后再签", "立即签署");
        }
        sbLeft.setOnClickListener(v -> {
            String tv = sbLeft.getText().toString();
            if (tv.equals("不同意")) {
                ControlBtnContent("退出", "再看看");
            } else if (tv.equals("退出")) {
                if (onSelectListener != null) onSelectListener.onExit(this, signItemBean);
                dismiss();
            } else if (tv.equals("以后再签")) {
                if (onSelectListener != null) onSelectListener.onLater(this, signItemBean);
                dismiss();
            }
        });
        sbRight.setOnClickListener(v -> {
            String tv = sbRight.getText().toString();
            if (tv.equals("再看看")) {
                ControlBtnContent("不同意", "立即签署");
            } else if (tv.equals("立即签署")) {
                if (onSelectListener != null) onSelectListener.onApplyNow(this, signItemBean);
            }
        });
    }

    /**
     * Same label flow as agreeContract, except that signing now also requires the agreement
     * checkbox to be ticked.
     */
    private void agreeProtocol() {
        int versionFlag = signItemBean.getVersionFlag();
        if (!TextUtils.isEmpty(signItemBean.getGdDate()))
            versionFlag = 0;
        if (1 == versionFlag) {
            ControlBtnContent("不同意", "立即签署");
        } else if (versionFlag == 0) {
            ControlBtnContent("以后再签", "立即签署");
        }
        sbLeft.setOnClickListener(v -> {
            String tv = sbLeft.getText().toString();
            if (tv.equals("不同意")) {
                ControlBtnContent("退出", "再看看");
            } else if (tv.equals("退出")) {
                if (onSelectListener != null) onSelectListener.onExit(this, signItemBean);
                dismiss();
            } else if (tv.equals("以后再签")) {
                if (onSelectListener != null) onSelectListener.onLater(this, signItemBean);
                dismiss();
            }
        });
        sbRight.setOnClickListener(v -> {
            String tv = sbRight.getText().toString();
            if (tv.equals("再看看")) {
                ControlBtnContent("不同意", "立即签署");
            } else if (tv.equals("立即签署")) {
                // Without the tick, a toast is shown, no callback fires and the labels stay
                // unchanged.
                if (!cb.isChecked()) {
                    ToastHelper.show("请勾选同意相关协议");
                    return;
                }
                if (onSelectListener != null) onSelectListener.onApplyNow(this, signItemBean);
            }
        });
    }

    /**
     * Sets both labels and the text lines under them. A right label of 再看看 marks the
     * exit-confirmation state, which shows tv_attention and hides the protocol line. INVISIBLE
     * keeps the hidden view's space, so the layout does not shift. The label strings here must
     * match those the click handlers compare.
     */
    private void ControlBtnContent(String left, String right) {
        sbLeft.setText(left);
        sbRight.setText(right);
        if (right.equals("再看看")) {
            tv_attention.setVisibility(VISIBLE);
            tv_protocol.setVisibility(INVISIBLE);
        } else {
            tv_attention.setVisibility(INVISIBLE);
            tv_protocol.setVisibility(VISIBLE);
        }
    }

    private void initContractContent(String userInfo) {
        SpannableStringBuilder ssb = new SpannableStringBuilder("为了规范使用以下相关产品服务和其他相关产品服务，保障相关方权益，需要签署");
        final String contractName = signItemBean.getContractName();
        final String contentUrl = signItemBean.getContentUrl();
        // The contract name is appended in 《》 right after the base sentence, and the span is set
        // before anything else is appended so its end is still the buffer's end.
        ssb.append("《" + contractName + "》");
        // 字体 超链接
        ssb.setSpan(new ClickableSpan() { // 设置超链接
            @Override
            public void onClick(@NonNull View widget) {
                // A tap opens the web page route with the contract URL, but only when the URL is
                // non-empty.
                if (!TextUtils.isEmpty(contentUrl))
                    ARouter.getInstance().build("/navigateTo/activityWebActivity").withSerializable("linkUrl", contentUrl).navigation();
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) { // 设置文本样式
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#208fec"));
                ds.setUnderlineText(false);
            }
        }, ssb.length() - contractName.length() - 2, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置为超链接
        // With manager contact info, the sentence asks the user to contact that manager to finish
        // signing; otherwise it just ends with a full stop.
        if (!TextUtils.isEmpty(userInfo))
            ssb.append(",请联系商户的管理员" + userInfo + "尽快完成签约");
        else
            ssb.append("。");
        tv_protocol.setText(ssb);
        // LinkMovementMethod is what lets the ClickableSpan receive taps in this TextView.
        tv_protocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Each callback receives the popup itself so the listener can dismiss it; onApplyNow and
     * onNeedContactManager are fired without the popup closing itself.
     */
    public interface OnSelectListener {
        void onApplyNow(CheckSignPop ttEnteringPop, SignItemBean signItemBean);

        void onExit(CheckSignPop ttEnteringPop, SignItemBean signItemBean);

        void onLater(CheckSignPop ttEnteringPop, SignItemBean signItemBean);

        void onNeedContactManager(CheckSignPop ttEnteringPop, String userInfo);
    }
}
