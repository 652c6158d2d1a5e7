/*
 * A null-tolerant emptiness test and character trimming; trimChar needs non-null text.
 */
package app.util;

public class StringUtils {

	public static boolean isNullOrEmpty(String text) {
		return text == null || text.length() == 0;
	}

	/** The text without the character at either end, however often it stands there. */
	public static String trimChar(String text, char c) {
		int start = 0, end = text.length();
		while (start < end && text.charAt(start) == c) start++;
		while (end > start && text.charAt(end - 1) == c) end--;
		// trimChar("--a-b--", '-') gives "a-b"; text made only of c gives an empty string.
		return text.substring(start, end);
	}
}
