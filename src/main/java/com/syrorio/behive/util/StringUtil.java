package com.syrorio.behive.util;

import android.util.Patterns;

import java.util.regex.Pattern;

/**
 * String checks used for form validation and display.
 */
public final class StringUtil {

    /**
     * Passwords need at least this many characters.
     */
    private static final int MIN_PASSWORD_LENGTH = 6;

    /**
     * A username is letters, digits and underscores only.
     */
    private static final Pattern USERNAME_PATTERN = Pattern.compile("^[A-Za-z0-9_]+$");

    /**
     * A hive join code, as carried by its QR code, is letters and digits only.
     */
    private static final Pattern QR_CODE_PATTERN = Pattern.compile("^[A-Za-z0-9]+$");

    private StringUtil() {
    }

    /**
     * True for null or for text of length 0.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * True for null, empty text, or text made only of whitespace.
     */
    public static boolean isBlank(CharSequence text) {
        if (text == null) return true;
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) return false;
        }
        return true;
    }

    public static boolean isValidEmail(String email) {
        return !isBlank(email) && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /**
     * At least six characters; null is invalid.
     */
    public static boolean isValidPassword(String password) {
        return password != null && password.length() >= MIN_PASSWORD_LENGTH;
    }

    public static boolean isValidUsername(String username) {
        return username != null && USERNAME_PATTERN.matcher(username).matches();
    }

    public static boolean isValidQrCode(String code) {
        return code != null && QR_CODE_PATTERN.matcher(code.trim()).matches();
    }

    /**
     * A web URL such as an avatar or attachment address. Blank text is not a URL.
     */
    public static boolean isValidUrl(String url) {
        return !isBlank(url) && Patterns.WEB_URL.matcher(url.trim()).matches();
    }

    /**
     * Initials of a full name: the first letter of the first and of the last word, upper-case.
     * "John Smith" gives "JS", "anna" gives "A", and null or blank gives "".
     */
    public static String getFirstChars(String fullName) {
        if (isBlank(fullName)) return "";
        String[] words = fullName.trim().split("\\s+");
        StringBuilder initials = new StringBuilder();
        initials.appendCodePoint(words[0].codePointAt(0));
        if (words.length > 1) {
            initials.appendCodePoint(words[words.length - 1].codePointAt(0));
        }
        return initials.toString().toUpperCase();
    }
}
