package com.syrezo.ppg.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Util {
    /**
     * Lowercase 32-character hex MD5 of the UTF-8 bytes, e.g. "abc" gives
     * "900150983cd24fb0d6963f7d28e17f72".
     */
    public static String md5Hex(String paramString)
    {
        String str = "";
        MessageDigest localMessageDigest = null;
        try
        {
            localMessageDigest = MessageDigest.getInstance("MD5");
            localMessageDigest.reset();
            localMessageDigest.update(paramString.getBytes("UTF-8"));
        }
        catch (NoSuchAlgorithmException e) {
            e.getMessage();
        }
        catch (UnsupportedEncodingException e) {
            e.getMessage();
        }
        byte[] arrayOfByte = localMessageDigest.digest();
        for (int i = 0; i < arrayOfByte.length; i++) {
            // Masking with 0xFF makes the byte unsigned. Padding single digits makes each byte
            // exactly two characters, e.g. 0x0A becomes "0a".
            String s = Integer.toHexString(0xFF & arrayOfByte[i]);
            if (s.length() == 1)
                str = String.valueOf(str) + "0" + s;
            else
                str = String.valueOf(str) + s;
        }
        return str.toLowerCase();
    }
}
