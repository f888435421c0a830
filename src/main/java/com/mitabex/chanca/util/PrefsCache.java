/*
 * Wraps one private SharedPreferences file, opened on the first call and kept in a static field
 * for all later calls. saveWithTimestamp stores a value together with a companion entry, key +
 * "cache", holding the save time as text from a default SimpleDateFormat. isExpiredAfter parses
 * that text back and compares it with the current time. clearCache removes only the timestamp, so
 * the value stays readable but counts as expired.
 */
package com.mitabex.chanca.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PrefsCache {
	private static SharedPreferences prefs;
	public static final int NO_LIMIT = Integer.MAX_VALUE;
	public static final int THREE_HOURS_MS = 3 * 60 * 60 * 1000;
		
	private static void initPrefs(Context context) {
		if (prefs == null)
			prefs = context.getSharedPreferences("user_info_chanhd", Context.MODE_PRIVATE);
	}
	
	public static boolean isExpired(Context context, String key) {
		return isExpiredAfter(context, key, THREE_HOURS_MS);
	}

	
	public static boolean isExpiredAfter(Context context, String key, int ms) {
		initPrefs(context);		
		if (!prefs.contains(key+"cache"))
			return true;
		
		try {
			// Uses the same default pattern as saveWithTimestamp; any missing or unparsable
			// timestamp falls through to true.
			Date d = new SimpleDateFormat().parse(prefs.getString(key + "cache", null));
			long dt = d.getTime();
			// With ms = THREE_HOURS_MS = 10,800,000, an entry saved at time T expires once now
			// reaches T + 10,800,000.
			return System.currentTimeMillis() >= dt + ms;
		} catch (Exception e) { e.printStackTrace(); }
		
		return true;
	}
	
	public static boolean saveString(Context context, String key, String value) {
		initPrefs(context);		
		Editor edit = prefs.edit();
		edit.putString(key, value);
		// commit writes synchronously and reports whether the write succeeded.
		return edit.commit();
	}
	
	public static String getString(Context context, String key) {
		initPrefs(context);		
		return prefs.getString(key, null);
	}

	
	public static boolean saveWithTimestamp(Context context, String key, String value) {
		initPrefs(context);		
		Editor edit = prefs.edit();
		edit.putString(key, value);
		SimpleDateFormat df = new SimpleDateFormat();
		Date now = Calendar.getInstance().getTime();
		edit.putString(key + "cache", df.format(now));
		return edit.commit();
	}
	
	public static boolean clearCache(Context context, String key) {	
		initPrefs(context);
		Editor edit = prefs.edit();
		edit.remove(key + "cache");
		return edit.commit();
	}	
}
