/*
 * Converts an OkHttp response into T by reading the body as JSON with Gson. String, JSONObject,
 * JSONArray and LzyResponse targets get special handling. convertResponse takes the target type
 * from a constructor argument or from the subclass's generic argument, then dispatches on its
 * kind. A plain class goes to parseClass, a parameterized type goes to parseParameterizedType, and
 * any other type goes to parseType. For an LzyResponse of a non-Void type, the status is checked
 * and any non-zero value throws IllegalStateException instead of returning data.
 */
package com.galmeto.dripopcircle.callback;

import com.lzy.okgo.convert.Converter;

import com.galmeto.dripopcircle.bean.LzyResponse;
import com.galmeto.dripopcircle.bean.SimpleResponse;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 数据过滤，校验code的正确性
 */
public class JsonConvert<T> implements Converter<T> {
    private Type type;
    private Class<T> clazz;

    public JsonConvert() {
    }

    public JsonConvert(Type type) {
        this.type = type;
    }

    public JsonConvert(Class<T> clazz) {
        this.clazz = clazz;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T convertResponse(Response response) throws Throwable {
        T data = null;
        if (type == null) {
            // A class argument takes priority and returns at once, bypassing generic inference and
            // the type dispatch below.
            if (clazz != null) {
                return parseClass(response, clazz);
            }
            // 如果没有通过构造函数传进来，则自动解析父类泛型的真实实体类
            Type genType = getClass().getGenericSuperclass();
            // The inferred type is cached in the field, so inference runs only on the first
            // conversion.
            type = ((ParameterizedType) genType).getActualTypeArguments()[0];
        }
        if (type instanceof ParameterizedType) {
            data = parseParameterizedType(response, (ParameterizedType) type);
        } else if (type instanceof Class) {
            data = parseClass(response, (Class) type);
        } else {
            data = parseType(response, type);
        }
        return data;
    }

    /**
     * 对返回数据进行解析
     * <p>
     * 需要知道对象的类型
     */
    private T parseClass(Response response, Class<?> rawType) throws Exception {
        if (rawType == null) {
            return null;
        }
        T data = null;
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        // The String, JSONObject and JSONArray branches read the body with body.string(), which
        // consumes and closes it. Only the Gson branch closes the response explicitly.
        JsonReader jsonReader = new JsonReader(body.charStream());
        if (rawType == String.class) {
            //noinspection unchecked
            data = (T) body.string();
        } else if (rawType == JSONObject.class) {
            //noinspection unchecked
            data = (T) new JSONObject(body.string());
        } else if (rawType == JSONArray.class) {
            //noinspection unchecked
            data = (T) new JSONArray(body.string());
        } else {
            data = (T) GsonUtils.fromJson(jsonReader, rawType);
            response.close();
        }
        return data;
    }

    /**
     * 对返回数据进行解析
     * <p>
     * 需要知道对象的类型
     */
    private T parseParameterizedType(Response response, ParameterizedType type) throws Exception {
        if (type == null) {
            return null;
        }
        T data = null;
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        JsonReader jsonReader = new JsonReader(body.charStream());
        Type rawType = type.getRawType(); // 泛型的实际类型
        // Only the first type argument is used, for example Foo for LzyResponse<Foo>.
        Type typeArgument = type.getActualTypeArguments()[0]; // 泛型的参数
        // Any other generic type, such as List<Foo>, is parsed in one step with the full type and
        // no status check.
        if (rawType != LzyResponse.class) {
            data = (T) GsonUtils.fromJson(jsonReader, type);
            response.close();
        } else {
            if (typeArgument == Void.class) {
                // LzyResponse<Void> is parsed as a SimpleResponse and converted, with no status
                // check on this path.
                SimpleResponse response1 = (SimpleResponse) GsonUtils.fromJson(jsonReader, SimpleResponse.class);
                response.close();
                //noinspection unchecked
                data = (T) response1.toLzyResponse();
            } else {
                LzyResponse dataList = (LzyResponse) GsonUtils.fromJson(jsonReader, type);
                response.close();
                // Status 0 returns the parsed object, and 104 and 105 throw fixed messages. Any
                // other value, for example 3, throws with a message built from 3 and the server's
                // message.
                int code = dataList.getStatus();
                if (code == 0) {
                    //noinspection unchecked
                    data = (T) dataList;
                    return data;
                } else if (code == 104) {
                    throw new IllegalStateException("用户授权信息无效");
                } else if (code == 105) {
                    throw new IllegalStateException("用户收取信息已过期");
                } else {
                    throw new IllegalStateException("错误代码：" + code + "，错误信息：" + dataList.getMessage());
                }
            }
        }
        return data;
    }

    /**
     * 对返回数据进行解析
     * <p>
     * 需要知道对象的类型
     */
    private T parseType(Response response, Type type) throws Exception {
        if (type == null) {
            return null;
        }
        T data = null;
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        JsonReader jsonReader = new JsonReader(body.charStream());
        // Handles types that are neither a Class nor a ParameterizedType, such as a generic array
        // type, by passing them straight to Gson.
        data = (T) GsonUtils.fromJson(jsonReader, type);
        response.close();
        return data;
    }
}
