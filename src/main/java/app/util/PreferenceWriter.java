/*
 * Commits one long value into the same private Preferences store that AppSettings opens.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceWriter {
	public static void saveLong(Context context, String key, long value) {
		SharedPreferences preferences = context.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        preferences.edit().putLong(key, value).commit();
	}
}
