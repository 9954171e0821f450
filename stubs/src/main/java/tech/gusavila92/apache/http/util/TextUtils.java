// Stand-in for tech.gusavila92.apache.http.util.TextUtils (text helpers bundled with a WebSocket client
// library, not served by any registry).
package tech.gusavila92.apache.http.util;

/**
 * Text checks.
 */
public final class TextUtils {

    private TextUtils() {
    }

    /** True for null, an empty text, or a text of whitespace only. */
    public static boolean isBlank(CharSequence s) {
        if (s == null) return true;
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isWhitespace(s.charAt(i))) return false;
        }
        return true;
    }
}
