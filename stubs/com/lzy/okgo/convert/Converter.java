// Stand-in for OkGo 3's Converter (com.lzy.okgo.convert): turns the raw okhttp response into T.
package com.lzy.okgo.convert;

public interface Converter<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;
}
