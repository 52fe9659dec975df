package com.galmeto.dripopcircle.business;

import android.widget.ImageView;

import com.galmeto.dripopcircle.StandIn;
import com.galmeto.dripopcircle.app.App;
import com.galmeto.dripopcircle.utils.UserPrefs;
import com.google.gson.JsonObject;

/** What the laxin tests of JD, UC, YYB and JD Baitiao share: a logged-in staff member of a store, and the text of a shown QR code. */
public final class LaxinB {

    private LaxinB() {
    }

    public static JsonObject logIn(StandIn standIn, String phone, String name, long departmentId) {
        JsonObject account = standIn.server.users.add(phone, "123456", name);
        account.addProperty("departmentId", departmentId);
        standIn.server.users.startSession(account);
        UserPrefs.setUserInfoJson(App.getInstance(), standIn.server.users.view(account).toString());
        return account;
    }

    /** Lets answers already sent reach the screen (for checks that something did not change). */
    public static void settle(StandIn standIn) {
        long end = System.currentTimeMillis() + 300;
        standIn.await(() -> System.currentTimeMillis() > end);
    }

    /** The text of the QR code the image view shows, or null when it shows none. */
    public static String qrText(ImageView view) {
        try {
            return PayTesting.qrText(view);
        } catch (Exception e) {
            return null;
        }
    }
}
