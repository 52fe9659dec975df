/*
 * Reads and writes the login token, the login user name and the user record, stored as JSON, all
 * in one private preferences file. Setters write with commit, so each value is saved before the
 * call returns. Getters return an empty string for an absent key, and getUserInfo parses the
 * stored JSON with GsonUtils' shared Gson.
 */
package com.galmeto.dripopcircle.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.galmeto.dripopcircle.bean.user.UserBean;

public class UserPrefs {


    //获取token
    public static String getToken(Context mContext) {
        // Returns an empty string when no token has been saved.
        return mContext.getSharedPreferences("ppqz.xml", Context.MODE_PRIVATE).getString("token", "");
    }

    //获取用户名保存信息
    public static String getLoginUser(Context mContext) {
        SharedPreferences sp =  mContext.getSharedPreferences("ppqz.xml", Context.MODE_PRIVATE);
        if ( sp == null  )
            return  null ;
        return sp.getString("LOGIN_USER", "");
    }

    /**
     * 获取用户信息
     */
    public static UserBean getUserInfo(Context mContext){
        String userInfo = mContext.getSharedPreferences("ppqz.xml", Context.MODE_PRIVATE).getString("userInfo", "");
        // An absent or empty entry gives null rather than an empty bean; JSON that does not parse
        // makes Gson throw.
        return StringUtils.isNotEmpty(userInfo)?
                GsonUtils.getGson().fromJson(userInfo, UserBean.class):null;
    }


    /**
     * 判断是否登录
     */
    public static boolean isLoginUserEmpty(Context mContext) {
        // Login state depends only on the stored user name, not on the token.
        if(StringUtils.isEmpty(getLoginUser(mContext))){
          return true;
        }
        return false;
    }


    /**
     * 保存token信息
     */
    public static void setToken(Context mContext, String token) {
        SharedPreferences.Editor et = mContext.getSharedPreferences("ppqz.xml", Context.MODE_PRIVATE).edit();
        et.putString("token", token);
        // commit writes synchronously, blocking the calling thread until the file is saved.
        et.commit();
    }


    //保存用户名信息
    public static void setLoginUser(Context mContext, String userName) {
        SharedPreferences.Editor et = mContext.getSharedPreferences("ppqz.xml", Context.MODE_PRIVATE).edit();
        et.putString("LOGIN_USER", userName);
        et.commit();
    }

    /**
     * 保存用户信息到本地
     */
    public static void setUserInfo(Context mContext, UserBean userBean){
        // A null bean leaves the stored record unchanged instead of clearing it.
        if (userBean!=null){
            setUserInfoJson(mContext,GsonUtils.getGson().toJson(userBean));
        }
    }

    /**
     * 保存json形式的用户数据
     */
    public static void setUserInfoJson(Context mContext,String json){
        SharedPreferences.Editor et = mContext.getSharedPreferences("ppqz.xml", Context.MODE_PRIVATE).edit();
        et.putString("userInfo", json);
        et.commit();
    }
}
