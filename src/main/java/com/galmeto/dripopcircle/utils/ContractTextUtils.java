package com.galmeto.dripopcircle.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galmeto.dripopcircle.bean.appinfo.ContractBean;

import java.util.List;

/**
 * 协议文字: "我已阅读并同意" followed by each agreement as a blue 《name》 link that opens its page
 * in the app's web screen (the text view needs LinkMovementMethod, as the callers set).
 */
public class ContractTextUtils {

    private static final String PREFIX = "我已阅读并同意";

    private static void appendLink(SpannableStringBuilder text, String name, final String url) {
        int start = text.length();
        text.append("《").append(StringUtils.nullToEmpty(name)).append("》");
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // With an empty URL the link is still shown but a tap does nothing.
                if (!TextUtils.isEmpty(url)) {
                    ARouter.getInstance().build("/navigateTo/activityWebActivity").withString("linkUrl", url).navigation();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#208fec"));
                ds.setUnderlineText(false);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** The user agreement and the privacy policy of the app settings. */
    public static CharSequence buildAgreementText(String protocolLink, String privacyUrl) {
        SpannableStringBuilder text = new SpannableStringBuilder(PREFIX);
        appendLink(text, "用户协议", protocolLink);
        text.append("和");
        appendLink(text, "隐私政策", privacyUrl);
        return text;
    }

    /** The contracts the server lists, each under its own name. */
    public static CharSequence buildContractText(List<ContractBean> contracts) {
        SpannableStringBuilder text = new SpannableStringBuilder(PREFIX);
        if (contracts != null) {
            for (ContractBean contract : contracts) {
                appendLink(text, contract.getContractName(), contract.getContentUrl());
            }
        }
        return text;
    }
}
