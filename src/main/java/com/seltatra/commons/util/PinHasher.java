/*
 * Turns a PIN into a fixed-length hex digest with the platform's SHA-256. The PIN is encoded as
 * UTF-8 first, so the same digits always give the same hash.
 */
package com.seltatra.commons.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * One-way hash of a PIN, so that only the hash is ever stored.
 */
public final class PinHasher {

    /**
     * The SHA-256 of the PIN in lower-case hex, or an empty string when the digest is unavailable.
     */
    public static String hash(String pin) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(pin.getBytes(StandardCharsets.UTF_8));
            // 32 digest bytes become 64 hex characters.
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each byte gives exactly two digits: 10 becomes "0a", and -1, boxed as a Byte,
                // formats unsigned as "ff".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
