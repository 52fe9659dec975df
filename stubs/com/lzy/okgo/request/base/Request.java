// Stand-in for OkGo 3's base Request (com.lzy.okgo.request.base): url, tag and params of one call, sent
// through okhttp3 by execute(callback); the callback hears the result on the Android main thread.
package com.lzy.okgo.request.base;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;

public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected final Map<String, List<String>> urlParams = new LinkedHashMap<>();
    protected final Map<String, List<File>> fileParams = new LinkedHashMap<>();

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** Adds a param; with isReplace false it joins the values already under that key. */
    @SuppressWarnings("unchecked")
    public R params(String key, String value, boolean... isReplace) {
        boolean replace = isReplace.length == 0 || isReplace[0];
        List<String> values = urlParams.get(key);
        if (values == null || replace) {
            values = new ArrayList<>();
            urlParams.put(key, values);
        }
        values.add(value);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, long value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    @SuppressWarnings("unchecked")
    public R params(String key, File file) {
        List<File> files = new ArrayList<>();
        files.add(file);
        fileParams.put(key, files);
        return (R) this;
    }

    /** The url with the given params in its query. */
    protected HttpUrl urlWith(Map<String, List<String>> params) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, List<String>> entry : params.entrySet()) {
            for (String value : entry.getValue()) {
                builder.addQueryParameter(entry.getKey(), value);
            }
        }
        return builder.build();
    }

    protected abstract okhttp3.Request generateRequest();

    /**
     * Sends the request: callback.onStart first (on the caller's thread), then the call on okhttp's
     * threads; an answer with a 2xx status is converted by the callback there, and onSuccess or onError,
     * then onFinish, run on the main thread.
     */
    public void execute(final Callback<T> callback) {
        callback.onStart(this);
        Call call = OkGo.getInstance().getOkHttpClient().newCall(generateRequest());
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) {
                    deliver(callback, com.lzy.okgo.model.Response.<T>error(call, null, e));
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                com.lzy.okgo.model.Response<T> result;
                try {
                    if (!raw.isSuccessful()) {
                        result = com.lzy.okgo.model.Response.error(call, raw,
                                new IllegalStateException("HTTP " + raw.code() + " " + raw.message()));
                    } else {
                        result = com.lzy.okgo.model.Response.success(callback.convertResponse(raw), call, raw);
                    }
                } catch (Throwable t) {
                    result = com.lzy.okgo.model.Response.error(call, raw, t);
                } finally {
                    raw.close();
                }
                if (!call.isCanceled()) {
                    deliver(callback, result);
                }
            }
        });
    }

    private void deliver(final Callback<T> callback, final com.lzy.okgo.model.Response<T> result) {
        Handler delivery = OkGo.getInstance().getDelivery();
        delivery.post(() -> {
            if (result.isSuccessful()) {
                callback.onSuccess(result);
            } else {
                callback.onError(result);
            }
            callback.onFinish();
        });
    }
}
