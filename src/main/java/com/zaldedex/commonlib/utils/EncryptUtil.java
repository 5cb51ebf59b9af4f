/*
 * Hashes the UTF-8 bytes of a string with MD5 or SHA-1 through one shared helper and hex-encodes
 * the digest.
 */
package com.zaldedex.commonlib.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digests as lowercase hex.
 */
public class EncryptUtil {

    public static String getStringMD5(String str) {
        return digest("MD5", str);
    }

    public static String getStringSHA1(String str) {
        return digest("SHA-1", str);
    }

    private static String digest(String algorithm, String str) {
        try {
            byte[] bytes = MessageDigest.getInstance(algorithm).digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                // %02x writes each byte, negative ones included, as exactly two hex digits, so MD5
                // yields 32 characters and SHA-1 yields 40.
                builder.append(String.format("%02x", b));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms must provide both algorithms, so this unchecked wrapper is not
            // expected to fire.
            throw new IllegalStateException(e);
        }
    }
}
