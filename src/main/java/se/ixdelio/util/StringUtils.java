/*
 * Computes an MD5 hex digest of text, and compares a file's trimmed text with an expected string.
 */
package se.ixdelio.util;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class StringUtils {

    /**
     * Lower-case hex MD5 of the UTF-8 text, 32 characters.
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // Signum 1 reads the digest as a positive number; %032x puts back the leading zeros
            // that number drops.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Java platforms must offer MD5, so this only wraps an unexpected checked exception.
            throw new IllegalStateException(e);
        }
    }

    /**
     * True when the file's contents, trimmed, equal the expected value.
     */
    public static boolean fileMatches(String expected, File file) {
        try {
            // trim drops a trailing newline, so a file written with one still matches.
            return expected.equals(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim());
        } catch (IOException e) {
            // A missing or unreadable file counts as no match.
            return false;
        }
    }
}
