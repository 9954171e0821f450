/*
 * Computes a keyed SHA-256 digest with the JCA Mac class and writes each of its 32 bytes as two
 * hex digits.
 */
package com.syrorio.behive.util;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HMAC-SHA256 of a message, returned as lower-case hex.
 */
public final class HmacSha256Util {

    private static final String ALGORITHM = "HmacSHA256";

    private HmacSha256Util() {
    }

    /**
     * Signs message with secret (both UTF-8). The result is 64 hex characters.
     */
    public static String encript(String message, String secret) {
        try {
            Mac mac = Mac.getInstance(ALGORITHM);
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), ALGORITHM));
            byte[] hash = mac.doFinal(message.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // High nibble first; the 0xF mask undoes sign extension, so byte -1 (0xFF) shifts
                // to -1 and masks to 15, giving 'f'.
                hex.append(Character.forDigit((b >> 4) & 0xF, 16));
                hex.append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (Exception e) {
            // Any failure, including a null message or secret, surfaces as this unchecked
            // exception.
            throw new IllegalStateException("HMAC-SHA256 failed", e);
        }
    }
}
