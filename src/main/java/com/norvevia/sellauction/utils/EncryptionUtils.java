/*
 * Hashes a string with SHA-1 or MD5 and returns the digest as lowercase hex: 40 characters for
 * SHA-1, 32 for MD5. It returns null when the algorithm is unavailable. The input is encoded with
 * the platform default charset, so the same text gives the same hash only where that charset
 * matches.
 */
package com.norvevia.sellauction.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptionUtils {

    public static String encryptToSHA(String info) {
        try {
            char[] chars = new char[]{'0', '1', '2', '3', '4', '5', '6', '7',
                    '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
            };
            // 得到一个SHA-1的消息摘要
            MessageDigest alga = MessageDigest.getInstance("sha1");
            // 添加要进行计算摘要的信息并得到该摘要
            byte[] digesta = alga.digest(info.getBytes());
            // 将摘要转为16进制字符串
            StringBuffer hs = new StringBuffer();
            for (byte b : digesta) {
                // The right shift sign-extends negative bytes, and the mask keeps the high nibble:
                // byte -85 (0xAB) gives -6 & 0xf = 10, then -85 & 0xf = 11, written "ab".
                hs.append(chars[b >> 4 & 0xf]);
                hs.append(chars[b & 0xf]);
            }
            return hs.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String MD5(String info) {
        try {
            char[] chars = new char[]{'0', '1', '2', '3', '4', '5', '6', '7',
                    '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
            };
            // 得到一个MD5的消息摘要
            MessageDigest alga = MessageDigest.getInstance("md5");
            // 添加要进行计算摘要的信息并得到该摘要
            byte[] digesta = alga.digest(info.getBytes());
            // 将摘要转为16进制字符串
            StringBuffer hs = new StringBuffer();
            for (byte b : digesta) {
                hs.append(chars[b >> 4 & 0xf]);
                hs.append(chars[b & 0xf]);
            }
            return hs.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }


}
