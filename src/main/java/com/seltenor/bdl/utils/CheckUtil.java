/*
 * Stateless helper with one static method. The SortedMap fixes the key order, so the same
 * parameters always give the same signature.
 */
package com.seltenor.bdl.utils;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.SortedMap;

/**
 * Request signature: MD5 of "k=v&" for every non-empty parameter in key order, followed by the
 * signing key.
 */
public class CheckUtil {
    private static final String KEY = "YOUR_CHECK_KEY";

    public static String createSign(String charset, SortedMap params) {
        StringBuilder sb = new StringBuilder();
        for (Object o : params.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            Object v = entry.getValue();
            // Null and empty values are left out, and so is an entry named sign, so a map that
            // already holds its signature gives the same result. For example, {a=1, b=, c=3}
            // builds a=1&c=3& before the key.
            if (v != null && !"".equals(v) && !"sign".equals(entry.getKey())) {
                sb.append(entry.getKey()).append('=').append(v).append('&');
            }
        }
        sb.append("key=").append(KEY);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(charset));
            // BigInteger drops leading zeros, so %032x pads the result back to 32 hex digits
            // before it is uppercased.
            return String.format("%032x", new BigInteger(1, digest)).toUpperCase();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
