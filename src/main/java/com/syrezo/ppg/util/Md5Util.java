/*
 * Computes the MD5 digest of the text's UTF-8 bytes and returns it as 32 lowercase hex characters,
 * two per byte.
 */
package com.syrezo.ppg.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Util {
    public static String md5Hex(String text)
    {
        String hex = "";
        MessageDigest md5 = null;
        try
        {
            md5 = MessageDigest.getInstance("MD5");
            md5.reset();
            md5.update(text.getBytes("UTF-8"));
        }
        catch (NoSuchAlgorithmException e) {
        }
        catch (UnsupportedEncodingException e) {
        }
        byte[] digest = md5.digest();
        for (int i = 0; i < digest.length; i++) {
            // Masking with 0xFF turns a negative byte into 0..255 before conversion, so -1 becomes
            // "ff". Single-digit results get a leading zero, so 10 gives "0a".
            String s = Integer.toHexString(0xFF & digest[i]);
            if (s.length() == 1)
                hex = hex + "0" + s;
            else
                hex = hex + s;
        }
        return hex.toLowerCase();
    }
}
