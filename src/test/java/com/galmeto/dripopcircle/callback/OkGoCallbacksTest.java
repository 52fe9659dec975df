/*
 * Sends real OkGo requests to the server held by the StandIn rule and checks the app's two dialog
 * callbacks. DialogCallback is given the JSON it sends and passes the raw body to onSuccess.
 * NewDialogCallback parses a ResponseBean and calls success or fail. Requests finish
 * asynchronously, so each test collects results in a list and blocks in standIn.await until a
 * condition holds before it asserts. The second test also shows that a status 499 answer clears
 * the stored user info and reaches neither success nor fail.
 */
package com.galmeto.dripopcircle.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.galmeto.dripopcircle.StandIn;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.app.App;
import com.galmeto.dripopcircle.bean.ResponseBean;
import com.galmeto.dripopcircle.bean.main.HbUnclaimedNumResultBean;
import com.galmeto.dripopcircle.utils.UserPrefs;
import com.galmeto.standin.StartEndpoints;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OkGoCallbacksTest {

    /**
     * The rule supplies the server for each test, and the assertions read its users, sessions and
     * endpoint data back.
     */
    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Both callbacks are constructed with an Activity, so a fully set-up one is created for each
     * test.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Opens a session for the account on the server, then saves the server's view of the account
     * as the app's user info. The 499 case later waits for that stored info to be cleared.
     */
    private void logIn(JsonObject account) {
        standIn.server.users.startSession(account);
        UserPrefs.setUserInfoJson(App.getInstance(), standIn.server.users.view(account).toString());
    }

    @Test
    public void aDialogCallbackSignsItsJsonAndHandsOnTheServersAnswer() {
        standIn.server.users.add("13800000001", "123456", "Li Lei");
        String json = "{\"phone\":\"13800000001\",\"codeType\":3}";
        List<String> answers = new ArrayList<>();
        // The same JSON string is sent as the body and handed to the callback.
        OkGo.<String>post(ApiUrls.getInstance().openCodeUrl).tag(this).isSpliceUrl(true).upJson(json)
                .execute(new DialogCallback<String>(activity, json) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        answers.add(response.body());
                    }
                });
        // Blocks until onSuccess has run, which happens only after the asynchronous request
        // completes.
        standIn.await(() -> !answers.isEmpty());
        // A wrong signature would be refused with status 403.
        assertTrue(answers.get(0), answers.get(0).contains("\"status\":200"));
        // The request took effect: the server now holds a six-character code for this phone
        // number.
        assertEquals(6, standIn.server.endpoints(StartEndpoints.class).code("13800000001").length());
    }

    @Test
    public void aNewDialogCallbackParsesTheBeanAndStatus499EndsTheSession() {
        JsonObject account = standIn.server.users.add("13800000002", "123456", "Han Meimei");
        // Seeds 4 unclaimed red envelopes for the new user's id, the number success should report.
        standIn.server.endpoints(StartEndpoints.class).unclaimedRedEnvelopes.put(account.get("userId").getAsLong(), 4);
        logIn(account);
        List<Integer> unclaimed = new ArrayList<>();
        OkGo.<ResponseBean<HbUnclaimedNumResultBean>>post(ApiUrls.getInstance().hbUnclaimedNumUrl).tag(this)
                .isSpliceUrl(true).upJson("")
                .execute(new NewDialogCallback<ResponseBean<HbUnclaimedNumResultBean>>(activity, "") {
                    @Override
                    public void success(ResponseBean<HbUnclaimedNumResultBean> data) {
                        unclaimed.add(data.getBody().getHbUnclaimedNum());
                    }

                    @Override
                    public void fail(ResponseBean<HbUnclaimedNumResultBean> data) {
                        unclaimed.add(-1);
                    }
                });
        standIn.await(() -> !unclaimed.isEmpty());
        // Exactly one callback ran, and it was success with 4; fail would have added -1.
        assertEquals(List.of(4), unclaimed);

        // The server has ended the session: the answer is status 499, and the app logs out.
        standIn.server.users.endSession(account);
        OkGo.<ResponseBean<HbUnclaimedNumResultBean>>post(ApiUrls.getInstance().hbUnclaimedNumUrl).tag(this)
                .isSpliceUrl(true).upJson("")
                .execute(new NewDialogCallback<ResponseBean<HbUnclaimedNumResultBean>>(activity, "") {
                    @Override
                    public void success(ResponseBean<HbUnclaimedNumResultBean> data) {
                        unclaimed.add(data.getStatus());
                    }

                    @Override
                    public void fail(ResponseBean<HbUnclaimedNumResultBean> data) {
                        unclaimed.add(data.getStatus());
                    }
                });
        // With 499 neither callback adds to the list, so the test waits on the logout itself.
        standIn.await(() -> UserPrefs.getUserInfo(App.getInstance()) == null);
        // The list still holds only the first answer, which confirms that 499 reached neither
        // success nor fail.
        assertEquals(List.of(4), unclaimed);
    }
}
