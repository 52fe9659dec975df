package com.galmeto.dripopcircle.route;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Arrays;
import java.util.List;

/**
 * Opens a link the server hands a menu or list: a web address ("http..." or "https...") in the
 * app's web screen, anything else as an in-app route path such as
 * "/navigateTo/commonLxBusinessActivity?businessId=12". The query's values go along as extras
 * (whole numbers as int under the names the screens read with getIntExtra, else as long, others
 * as text), then the caller's bundle, the title under "title" and a menu type under "menu_type".
 */
public class LinkRouter {

    private static final String WEB_ROUTE = "/navigateTo/activityWebActivity";
    private static final List<String> INT_EXTRAS = Arrays.asList("scan_type", "entry_type", "menu_type", "change_type", "login_tb", "string_num");
    private static LinkRouter instance;

    public static synchronized LinkRouter getInstance() {
        if (instance == null) {
            instance = new LinkRouter();
        }
        return instance;
    }

    public void openLinkWithType(Context context, String link, Bundle extras, String title, Integer menuType) {
        if (TextUtils.isEmpty(link)) {
            return;
        }
        Postcard postcard;
        String trimmed = link.trim();
        if (trimmed.startsWith("http://") || trimmed.startsWith("https://")) {
            postcard = ARouter.getInstance().build(WEB_ROUTE).withString("linkUrl", trimmed);
        } else {
            int mark = trimmed.indexOf('?');
            String path = mark < 0 ? trimmed : trimmed.substring(0, mark);
            Uri uri = new Uri.Builder().encodedQuery(mark < 0 ? null : trimmed.substring(mark + 1)).build();
            if (!path.startsWith("/")) {
                // not a route ARouter can read
                return;
            }
            postcard = ARouter.getInstance().build(path);
            for (String name : uri.getQueryParameterNames()) {
                String value = uri.getQueryParameter(name);
                if (value != null && INT_EXTRAS.contains(name) && value.matches("-?\\d{1,9}")) {
                    postcard.withInt(name, Integer.parseInt(value));
                } else if (value != null && value.matches("-?\\d{1,18}")) {
                    postcard.withLong(name, Long.parseLong(value));
                } else {
                    postcard.withString(name, value);
                }
            }
        }
        if (extras != null) {
            postcard.getExtras().putAll(extras);
        }
        if (!TextUtils.isEmpty(title)) {
            postcard.withString("title", title);
        }
        if (menuType != null) {
            postcard.withInt("menu_type", menuType);
        }
        postcard.navigation(context);
    }

    public void openLink(Context context, String link, Bundle extras, String title) {
        openLinkWithType(context, link, extras, title, null);
    }

    public void open(Context context, String link, Bundle extras, String title) {
        openLinkWithType(context, link, extras, title, null);
    }

    public void navigate(Context context, String link, Bundle extras, String title) {
        openLinkWithType(context, link, extras, title, null);
    }
}
