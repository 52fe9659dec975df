/*
 * Checks that JsonConvert turns an OkHttp response body into the type it was built with, and that
 * JsonCallback parses only JSON answers. The answers are built in memory by answer and json,
 * without any request being sent. A new converter is made for each call, built from either a Class
 * or a Type. The tests cover plain text, org.json objects and arrays, Gson beans, generic lists
 * through TypeToken, and how LzyResponse status codes become results or exceptions.
 */
package com.galmeto.dripopcircle.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.galmeto.dripopcircle.bean.LzyResponse;
import com.galmeto.dripopcircle.bean.SimpleResponse;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
public class JsonConvertTest {

    /**
     * Builds a finished 200 response around the given body. The OkHttp builder needs a request, so
     * a local URL is attached only to satisfy it. The content type set here is what the last test
     * varies to show JsonCallback skipping bodies that are not JSON.
     */
    private static Response answer(String contentType, String text) {
        return new Response.Builder()
                .request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.get(contentType), text))
                .build();
    }

    /**
     * Shorthand for a JSON body with a UTF-8 charset, the content type every converter case uses.
     */
    private static Response json(String text) {
        return answer("application/json;charset=UTF-8", text);
    }

    @Test
    public void readsTextJsonObjectsArraysBeansAndGenericListsByTheirType() throws Throwable {
        // With String as the target, the body comes back exactly as sent, not parsed and
        // re-serialised.
        assertEquals("{\"status\":3}", new JsonConvert<>(String.class).convertResponse(json("{\"status\":3}")));
        assertEquals(3, new JsonConvert<>(JSONObject.class).convertResponse(json("{\"status\":3}")).getInt("status"));
        assertEquals(2, new JsonConvert<>(JSONArray.class).convertResponse(json("[1,2]")).length());
        assertEquals("ok", new JsonConvert<>(SimpleResponse.class).convertResponse(json("{\"message\":\"ok\"}")).message);
        Type list = new TypeToken<List<SimpleResponse>>() {}.getType();
        // A Class object cannot express List<SimpleResponse>, so the Type constructor carries the
        // element type through. A one-object array with status 7 gives one item whose status is 7.
        List<SimpleResponse> items = new JsonConvert<List<SimpleResponse>>(list).convertResponse(json("[{\"status\":7}]"));
        assertEquals(7, items.get(0).status);
    }

    @Test
    public void anLzyResponseMustCarryStatusZeroElseItsCodeBecomesTheError() throws Throwable {
        Type type = new TypeToken<LzyResponse<SimpleResponse>>() {}.getType();
        LzyResponse<SimpleResponse> ok = new JsonConvert<LzyResponse<SimpleResponse>>(type)
                .convertResponse(json("{\"status\":0,\"message\":\"done\"}"));
        assertEquals("done", ok.getMessage());
        // Each pair holds a status sent in the body and the exact exception message expected. 104
        // and 105 have fixed texts. Any other non-zero status, here 3, is reported as its code
        // followed by the message from the body, "busy".
        String[][] refusals = {
                {"104", "用户授权信息无效"},
                {"105", "用户收取信息已过期"},
                {"3", "错误代码：3，错误信息：busy"}};
        for (String[] refusal : refusals) {
            try {
                new JsonConvert<LzyResponse<SimpleResponse>>(type)
                        .convertResponse(json("{\"status\":" + refusal[0] + ",\"message\":\"busy\"}"));
                // Reaching this line means no exception was thrown, so the non-zero status was
                // accepted.
                fail("status " + refusal[0] + " was accepted");
            } catch (IllegalStateException e) {
                assertEquals(refusal[1], e.getMessage());
            }
        }
        // LzyResponse<Void> is read through SimpleResponse and keeps any status.
        Type empty = new TypeToken<LzyResponse<Void>>() {}.getType();
        LzyResponse<Void> refused = new JsonConvert<LzyResponse<Void>>(empty)
                .convertResponse(json("{\"status\":3,\"message\":\"busy\"}"));
        assertEquals(3, refused.getStatus());
    }

    @Test
    public void jsonCallbackLeavesAnAnswerThatIsNotJsonUnread() throws Throwable {
        JsonCallback<String> callback = new JsonCallback<String>(String.class) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
            }
        };
        // A text/html body gives null without throwing, while the JSON body "{}" of the next call
        // comes back unchanged.
        assertNull(callback.convertResponse(answer("text/html", "<html>busy</html>")));
        assertEquals("{}", callback.convertResponse(json("{}")));
    }
}
