/*
 * Wraps the default MMKV store with one typed read and one typed write keyed by strings. init must
 * run first because it sets the static store that every other method uses. The runtime type of the
 * value picks the encoding: Integer, Float, Long, Double, Boolean and String are stored natively,
 * Parcelables go through MMKV's parcel support, and any other object is stored as Gson JSON.
 */
package com.galmeto.dripopcircle.utils;

import android.app.Application;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

public class MmkvUtils {
    private static MMKV kv;

    public static void init(Application application){
        MMKV.initialize(application);
        kv=MMKV.defaultMMKV();
    }

    @SuppressWarnings("unchecked")
    public static Object get(String key,Object value){
        if(value instanceof Integer){
            return kv.decodeInt(key,(int)value);
        }
        if(value instanceof Float){
            return kv.decodeFloat(key,(float)value);
        }
        if(value instanceof Long){
            return kv.decodeLong(key,(long)value);
        }
        if(value instanceof Double){
            return kv.decodeDouble(key,(double)value);
        }
        if(value instanceof Boolean){
            return kv.decodeBool(key,(boolean)value);
        }
        if(value instanceof String){
            return kv.decodeString(key,(String)value);
        }
        if (value instanceof Parcelable) {
            return kv.decodeParcelable(key, (Class) value.getClass(), (Parcelable) value);
        }
        if(value!=null){
            String json=kv.decodeString(key,"");
            if(json!=null&&!"".equals(json)){
                // The JSON is parsed into the default's own class; a missing or empty entry falls
                // through and returns the default.
                return new Gson().fromJson(json, (Class) value.getClass());
            }
        }
        return value;
    }

    public static void put(String key,Object value){
        if(value instanceof Integer){
            kv.encode(key,(int)value);
        }else if(value instanceof Float){
            kv.encode(key,(float)value);
        }else if(value instanceof Long){
            kv.encode(key,(long)value);
        }else if(value instanceof Double){
            kv.encode(key,(double)value);
        }else if(value instanceof Boolean){
            kv.encode(key,(boolean)value);
        }else if(value instanceof String){
            kv.encode(key,(String) value);
        }else if(value instanceof Parcelable){
            kv.encode(key,(Parcelable)value);
        }else{
            kv.encode(key,new Gson().toJson(value));
        }
    }

    public static void remove(String key){
        kv.remove(key);
    }
}
