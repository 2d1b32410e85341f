/*
 * Pins MD5 and encryptToSHA to fixed lowercase hex digests of one sample password, the two steps
 * the class comment chains.
 */
package com.norvevia.sellauction.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Passwords travel as encryptToSHA(MD5(x)). */
public class EncryptionUtilsTest {

    @Test
    public void passwordIsSha1OfLowercaseMd5Hex() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", EncryptionUtils.MD5("123456"));
        assertEquals("7c4a8d09ca3762af61e59520943dc26494f8941b", EncryptionUtils.encryptToSHA("123456"));
    }
}
