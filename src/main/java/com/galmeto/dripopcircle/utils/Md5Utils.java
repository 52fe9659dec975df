/*
 * Computes MD5 digests as 32-character lowercase hex, either for a file read in 1024-byte chunks
 * or for a byte array; the string version hands its bytes to toMd5Hex. Each method prints and
 * swallows exceptions and returns null on failure, and getFileMd5 also returns null when the path
 * is not a regular file.
 */
package com.galmeto.dripopcircle.utils;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * Md5加密工具类
 */
public class Md5Utils {

    private static final String ALGORITHM = "MD5";// 定义加密算法
    private static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    /**
     * MD5加密
     * @param file 要计算的文件
     * @return 文件的Md5值，不是文件或出错时为null
     */
    public static String getFileMd5(File file) {// 通过文件获取Md5值
        String value = null;
        if (file.isFile()) {
            byte[] buffer = new byte[1024];
            MessageDigest digest;
            try {
                digest = MessageDigest.getInstance(ALGORITHM);

                FileInputStream in = new FileInputStream(file);
                int read = 0;
                while ((read = in.read(buffer, 0, 1024)) != -1) {
                    // Only the bytes actually read are passed in, since the last chunk may not
                    // fill the buffer.
                    digest.update(buffer, 0, read);
                }
                in.close();
                BigInteger bigint = new BigInteger(1, digest.digest());
                // Signum 1 reads the digest as a positive number, and %032x restores the leading
                // zeros it would drop, so a digest that starts with 0x0f still gives 32
                // characters.
                value = String.format("%032x", bigint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    /**
     * 进行md5加密
     * @param str 要加密的字符串
     * @return 加密后的字符串
     */
    public static String getStringMd5(String str) {
        String md5Hex = null;
        try {
            md5Hex = toMd5Hex(str.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return md5Hex;
    }

    /**
     * 将字节数组形式的数据进行md5加密
     * @param data 加密前的数据
     * @return 加密后的字符串
     */
    public static String toMd5Hex(byte data[]) {
        String md5Hex = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(ALGORITHM);
            messageDigest.update(data);
            byte[] b = messageDigest.digest();
            char str[] = new char[16 * 2];
            int index = 0;
            for (int i = 0; i < 16; i++) {
                byte byte0 = b[i];
                // The byte is sign-extended to int before the shift, so the mask keeps only the
                // high nibble. For 0xAB (-85) this gives 0xA, and the next line's mask gives 0xB,
                // producing ab.
                str[index++] = HEX_DIGITS[byte0 >>> 4 & 0xf]; // >>>:无符号右移
                str[index++] = HEX_DIGITS[byte0 & 0xf];
            }
            md5Hex = new String(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return md5Hex;
    }

}
