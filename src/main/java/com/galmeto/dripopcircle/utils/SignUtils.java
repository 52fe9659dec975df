package com.galmeto.dripopcircle.utils;

import com.galmeto.dripopcircle.app.App;
import com.galmeto.dripopcircle.bean.user.UserBean;

/**
 * What a signed request carries besides its body: the time it was made ("time"), the signature
 * ("sign": md5 of the body followed by that time, so the server can tell the body arrived as
 * written) and the logged-in user's token ("token").
 */
public class SignUtils {

    public static long getTimestamp() {
        return System.currentTimeMillis();
    }

    public static String getSignWithBody(String body, long time) {
        return Md5Encoder.md5(body + time);
    }

    /** The token of the stored user, "" before login. */
    public static String getToken() {
        UserBean user = UserPrefs.getUserInfo(App.getContext());
        return user == null ? "" : StringUtils.nullToEmpty(user.getToken());
    }

    // The screens call the same steps under these names.

    public static long currentTimestamp() {
        return getTimestamp();
    }

    public static long timestamp() {
        return getTimestamp();
    }

    public static String sign(String body, long time) {
        return getSignWithBody(body, time);
    }
}
