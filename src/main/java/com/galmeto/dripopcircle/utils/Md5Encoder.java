/*
 * Turns a string into its MD5 digest as 32 lowercase hex characters; it returns an empty string
 * for null or empty input, or when MD5 is unavailable.
 */
package com.galmeto.dripopcircle.utils;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 用于MD5加密
 * <p>
 * 注：MD5是一种单向散列算法，不同于对称加密算法（如DES）和非对称加密算法（如RSA）。
 * </p>
 * 
 */
public class Md5Encoder {

    /**
     * 将字符窜进行MD5加密
     * 
     * @param text
     *            要进行md5加密的字符窜
     * @return 加密后的字符窜
     */
    public static String md5(String text) {

        if (TextUtils.isEmpty(text)) {
            return "";
        }

        try {

            MessageDigest md = MessageDigest.getInstance("MD5");
            byte result[] = md.digest(text.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : result) {
                // Masking turns the signed byte into a value from 0 to 255, so -1 becomes 255 and
                // prints as ff.
                int number = b & 0xff;

                String hex = Integer.toHexString(number);

                if (hex.length() == 1) {
                    // Single-digit values are padded, so 0x0a prints as a and becomes 0a, and each
                    // byte yields two characters.
                    sb.append(0);
                }

                sb.append(hex);
            }

            return sb.toString();
        } catch (NoSuchAlgorithmException nsae) {
            nsae.printStackTrace();
        }

        return "";
    }
}
