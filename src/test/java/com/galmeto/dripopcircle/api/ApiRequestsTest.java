/*
 * Sends requests through ApiRequests to the StandIn rule's server and records what an ApiObserver
 * reports. observe subscribes one observer whose callbacks each add one entry to heard, and on
 * success also the response to answers, so tests wait for heard to reach a size and then check its
 * entries in order.
 */
package com.galmeto.dripopcircle.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.galmeto.dripopcircle.StandIn;
import com.galmeto.dripopcircle.app.App;
import com.galmeto.dripopcircle.bean.ResponseBean;
import com.galmeto.dripopcircle.bean.user.LoginResultBean;
import com.galmeto.dripopcircle.bean.user.UserBean;
import com.galmeto.dripopcircle.net.ApiObserver;
import com.galmeto.dripopcircle.net.RxSchedulers;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.UserPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

@RunWith(RobolectricTestRunner.class)
public class ApiRequestsTest {

    @Rule
    public StandIn standIn = new StandIn();

    /** What the observer heard: "success", "error: msg" or "fail". */
    private final List<String> heard = new ArrayList<>();
    /**
     * Successful responses in arrival order; errors and failures add nothing here, so index 0 is
     * the first success.
     */
    private final List<ResponseBean<?>> answers = new ArrayList<>();

    private <T extends ResponseBean<?>> void observe(Observable<T> request) {
        // standIn.await runs the main looper between its checks, which is where these callbacks
        // are delivered once composed through RxSchedulers.ioToMain.
        request.compose(RxSchedulers.ioToMain()).subscribe(new ApiObserver<T>() {
            @Override
            protected void onError(String msg) {
                heard.add("error: " + msg);
            }

            @Override
            protected void onFail(String msg) {
                heard.add("fail");
            }

            @Override
            protected void onSuccess(T response) {
                heard.add("success");
                answers.add(response);
            }
        });
    }

    private static Map<String, Object> login(String userName, String pwd) {
        Map<String, Object> params = new HashMap<>();
        params.put("userName", userName);
        params.put("pwd", pwd);
        return params;
    }

    @Test
    public void loginReachesTheServerAndTheTokenItGivesOpensTheSession() {
        standIn.server.users.add("13800000003", "123456", "Li Lei");
        // First a wrong password for an existing account: the observer hears an error carrying the
        // server's message.
        observe(ApiRequests.login(login("13800000003", "654321")));
        standIn.await(() -> heard.size() == 1);
        assertEquals("error: 账号或密码错误", heard.get(0));

        observe(ApiRequests.login(login("13800000003", "123456")));
        standIn.await(() -> heard.size() == 2);
        assertEquals("success", heard.get(1));
        // answers.get(0) is the successful login, since the failed one added nothing to answers.
        UserBean user = ((LoginResultBean) answers.get(0).getBody()).getUserList().get(0);
        assertNotNull(user.getToken());

        // With the user stored as the login screen stores it, the token rides along.
        UserPrefs.setUserInfoJson(App.getInstance(), GsonUtils.getGson().toJson(user));
        observe(ApiRequests.syncClientId(new HashMap<>()));
        standIn.await(() -> heard.size() == 3);
        assertEquals("success", heard.get(2));
    }

    @Test
    public void status499EndsTheSessionAndNoAnswerIsAFailure() throws IOException {
        Robolectric.buildActivity(Activity.class).setup();
        // A stored user whose token the server never issued.
        UserPrefs.setUserInfoJson(App.getInstance(), "{\"userId\":1,\"token\":\"stale\"}");
        observe(ApiRequests.syncClientId(new HashMap<>()));
        // The wait ends once the app has cleared the stored user; heard staying empty shows that
        // no callback ran for this answer.
        standIn.await(() -> UserPrefs.getUserInfo(App.getInstance()) == null);
        assertEquals(List.of(), heard);

        // A port nobody listens on: the request gets no answer.
        try (ServerSocket socket = new ServerSocket(0)) {
            // Port 0 asks the system for a free port; the socket closes when the try block ends,
            // so nothing listens there when the request is sent.
            App.baseUrl = "http://127.0.0.1:" + socket.getLocalPort();
        }
        observe(ApiRequests.syncClientId(new HashMap<>()));
        standIn.await(() -> !heard.isEmpty());
        // Exactly one entry, "fail", and no "error": an unreachable server leads to onFail.
        assertEquals(List.of("fail"), heard);
    }
}
