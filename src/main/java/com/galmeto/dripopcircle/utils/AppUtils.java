package com.galmeto.dripopcircle.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galmeto.dripopcircle.R;
import com.xiaopu.address.address.bean.AreaBean;
import com.xiaopu.address.address.bean.CityBean;
import com.xiaopu.address.address.bean.ProvinceBean;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.regex.Pattern;

/**
 * 应用工具: session end, the main-screen return, input checks and system intents.
 */
public class AppUtils {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern ID_CARD = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");
    private static final int[] ID_CARD_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CARD_CHECK_CODES = "10X98765432";

    /**
     * Ends the session: the stored user and token are cleared, the login screen opens on a fresh
     * task (so back cannot return into the signed-out screens) and the calling screen closes.
     * showTip tells the user first that the login has expired.
     */
    public static void logoutAndGoToLogin(Context context, boolean showTip) {
        if (context == null) {
            return;
        }
        UserPrefs.setUserInfoJson(context, "");
        UserPrefs.setToken(context, "");
        if (showTip) {
            Toast.makeText(context, "登录已失效，请重新登录", Toast.LENGTH_SHORT).show();
        }
        ARouter.getInstance().build("/navigateTo/loginActivity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation(context);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    // The screens call the same step under these names.

    public static void toLogin(Activity activity, boolean showTip) {
        logoutAndGoToLogin(activity, showTip);
    }

    public static void handleLoginExpired(Activity activity, boolean showTip) {
        logoutAndGoToLogin(activity, showTip);
    }

    public static void handleTokenInvalid(Activity activity, boolean showTip) {
        logoutAndGoToLogin(activity, showTip);
    }

    public static void handleTokenExpired(Activity activity, boolean showTip) {
        logoutAndGoToLogin(activity, showTip);
    }

    public static void handleLoginInvalid(Activity activity, boolean showTip) {
        logoutAndGoToLogin(activity, showTip);
    }

    public static void handleAuthExpired(Activity activity, boolean showTip) {
        logoutAndGoToLogin(activity, showTip);
    }

    /** Back to the main screen already in the task (the screens above it close), then closes this one. */
    public static void goToMain(Activity activity) {
        ARouter.getInstance().build("/navigateTo/mainActivity")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(activity);
        activity.finish();
    }

    /** A mainland mobile number: 11 digits starting 13 to 19. */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isEmailValid(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isUrlValid(String url) {
        return url != null && Patterns.WEB_URL.matcher(url).matches();
    }

    /** Digits only (and at least one). */
    public static boolean isNumeric(String text) {
        return !TextUtils.isEmpty(text) && TextUtils.isDigitsOnly(text);
    }

    /**
     * A resident ID number: 15 digits (first generation), or 17 digits and the check character
     * their weighted sum gives (X for 10).
     */
    public static boolean isIdCardValid(String idCard) {
        if (idCard == null || !ID_CARD.matcher(idCard).matches()) {
            return false;
        }
        if (idCard.length() == 15) {
            return true;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * ID_CARD_WEIGHTS[i];
        }
        return Character.toUpperCase(idCard.charAt(17)) == ID_CARD_CHECK_CODES.charAt(sum % 11);
    }

    /** Opens the dialer with the number filled in. */
    public static void dialNumber(Activity activity, String phone) {
        if (activity == null || TextUtils.isEmpty(phone)) {
            return;
        }
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }

    /** Opens this app's page in the system settings, where permissions are granted. */
    public static void toPermissionSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Hands a downloaded package to the system installer. */
    public static void installApk(Activity activity, Uri apkUri) {
        if (activity == null || apkUri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }

    /** The device's first IPv4 address that is not loopback, or "" when it has none. */
    public static String getLocalIpAddress() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            // no interfaces: no address
        }
        return "";
    }

    private static AreaBean areas;

    /** The region tree shipped with the app (res/raw/area.json: provinces, their cities, districts). */
    private static synchronized AreaBean getAreas(Context context) {
        if (areas == null) {
            try (InputStreamReader reader = new InputStreamReader(
                    context.getResources().openRawResource(R.raw.area), StandardCharsets.UTF_8)) {
                areas = GsonUtils.getGson().fromJson(reader, AreaBean.class);
            } catch (IOException e) {
                // closing the bundled file failed; the tree already read is kept
            }
        }
        return areas;
    }

    /** The region code of the province of that name, or "" when no province has it. */
    public static String getProvinceIdByName(Context context, String provinceName) {
        for (ProvinceBean province : getAreas(context).getCityList()) {
            if (province.getName().equals(provinceName)) {
                return province.getId();
            }
        }
        return "";
    }

    /** The region code of the city of that name, or "" when no city has it. */
    public static String getCityIdByName(Context context, String cityName) {
        for (ProvinceBean province : getAreas(context).getCityList()) {
            for (CityBean city : province.getCityList()) {
                if (city.getName().equals(cityName)) {
                    return city.getId();
                }
            }
        }
        return "";
    }
}
