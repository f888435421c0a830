/*
 * Static helpers with no shared state: time splitting, level labels, string truncation, server
 * URLs, number parsing, a device identifier, media path lookup, MD5 hex and a key-value file on
 * external storage. readAppProperty and writeAppProperty work on the same app.properties file, so
 * a value written by one is what the other returns.
 */
package com.mitabex.chanca.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.Properties;

public class AppUtils {
	
	/**
	 * Truncates toward zero and keeps the sign, so -1500 gives abs 1500, then 1500 / 1000 = 1,
	 * then -1; getMillisRemainder gives the matching 500.
	 */
	public static int millisToSignedSeconds(long ms) {
		boolean positive = ms >= 0;
		
		int seconds = (ms >= 0) ? (int)ms / 1000 : (int)Math.abs(ms) / 1000 ;
		
		if (!positive)
			seconds *= -1;
		
		return seconds;
	}
	
	/**
	 * Levels 5 and 6 return the base label with no VIP suffix, levels 3 and 4 take a suffix only
	 * for vipLevel 0 to 2, and other levels take one for vipLevel 0 to 6. Any other vipLevel
	 * returns the base label alone.
	 */
	public static String getLevelLabel(int level, int vipLevel) {
		String levelLabel = "";

		if (level == 1) {
			levelLabel = "";
		} else if (level == 2) {
			levelLabel = "";
		} else if (level == 3) {
			levelLabel = "";
		} else if (level == 4) {
			levelLabel = "";
		} else if (level == 5) {
			levelLabel = "";
		} else if (level == 6) {
			levelLabel = "";	
		}	

		if (level==5 || level==6){
			return levelLabel;
		}
		if (level == 3 || level == 4) {
			switch (vipLevel) {
			case 0:
				levelLabel += "";
				break;

			case 1:
				levelLabel += " VIP";
				break;

			case 2:
				levelLabel += "";
				break;

			default:
				return levelLabel;
			}

			return levelLabel;
		}
		switch (vipLevel) {
		case 0:
			levelLabel += "";
			break;

		case 1:
			levelLabel += "";
			break;

		case 2:
			 levelLabel += "";
			break;

		case 3:
			levelLabel+="";
			break;

		case 4:
			levelLabel+="";
			break;

		case 5:
			levelLabel+="";
			break;
		case 6:
			levelLabel+="";
			break;			

		default:
			return levelLabel;
		}

		return levelLabel;
	}
	
	/**
	 * Titles longer than 30 characters are cut at 30, moved back to the last space and given
	 * "...". For example, "The quick brown fox jumps over the lazy dog" becomes "The quick brown
	 * fox jumps...". With no space, all 30 characters are kept.
	 */
	public static String truncateTitle(String title) {
		String ajustedTitle = title;
		
		if(title.length()>30) {
			ajustedTitle = title.substring(0,30);
			int lastSpace = ajustedTitle.lastIndexOf(" ");
			ajustedTitle = (lastSpace >= 0 ? ajustedTitle.substring(0, lastSpace) : ajustedTitle) + "...";
		}
		
		return ajustedTitle;
	}
	
	public static String truncateName(String name) {
		String ajustedName = name;
		
		if (name.length() > 11) {
			ajustedName = name.substring(0, 11);
		}
		
		return ajustedName;
	}
	
	public static String serverUrlForPath(String path) {
		return "http://a0.gameserver.example/" + path + "";
	}
	
	public static String serverUrlForId(int idProfile) {
		return "http://a0.gameserver.example/" + idProfile + "";
	}
	
	public static int getMillisRemainder(long ms) {		
		return (int) (Math.abs(ms) % 1000);
	}
	
	/**
	 * The pattern groups thousands and shows no fraction, so 1234567.6 is rounded and formatted as
	 * "1,234,568"; the separator follows the default locale.
	 */
	public static String formatNumber(double num) {
		DecimalFormat df = new DecimalFormat("#,###,###,###");
		return df.format(num);
	}
	
	/**
	 * Throws NumberFormatException when the second piece is not an integer, and
	 * ArrayIndexOutOfBoundsException when the split yields only one piece.
	 */
	public static int parseSecondField(String countdownTag) {
		return Integer.parseInt(countdownTag.split("")[1]);
	}		
	
	public static int parseLeadingNumber(String text) {
		int until = text.indexOf("");
		String number = text.substring(0, until);
		number = number.replaceAll("", "");
		return Integer.parseInt(number);
	}
	
	/**
	 * Takes everything from the first "b" onward and strips every "b" before parsing, so "a12b34"
	 * gives "b34", then "34", then 34. With no "b", indexOf gives -1 and substring throws.
	 */
	public static int parseTrailingNumber(String text) {
		int until = text.indexOf("b");
		String number = text.substring(until);
		number = number.replaceAll("b", "");
		return Integer.parseInt(number);
	}
	
	/**
	 * The telephony identifier is tried first; a missing permission raises SecurityException,
	 * which is caught. A null or empty result then falls back to the secure settings android_id.
	 */
	public static String getDeviceId(Context ctx) {
		final TelephonyManager tm = (TelephonyManager) ctx
				.getSystemService(android.content.Context.TELEPHONY_SERVICE);

		String deviceId = null;

		if (tm != null) {
			try {
				deviceId = tm.getDeviceId();
			} catch (SecurityException e) {
				e.printStackTrace();
			}
		}

		if (deviceId == null || deviceId.length() == 0) {
			deviceId = Settings.Secure.getString(
					ctx.getContentResolver(), "android_id");
		}
		
		return deviceId;
	}
	
	/**
	 * Returns null when the resolver gives no cursor, the cursor has no rows or the DATA column is
	 * absent. The cursor is closed on every path that opened one.
	 */
	public static String getRealPathFromUri(Context context, Uri uri) {

	        String[] proj = { MediaStore.Images.Media.DATA };

	        Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
	        if (cursor == null)
	        	return null;

	        String result = null;
	        if (cursor.moveToFirst() && cursor.getColumnIndex(proj[0]) >= 0)
	        	result = cursor.getString(cursor.getColumnIndex(proj[0]));

	        cursor.close();

	    return result;

	}	
	
	/**
	 * Returns null when the file does not exist, cannot be read or lacks the key.
	 */
	public static String readAppProperty(Context ctx, String propName) {
		Properties props = new Properties();
		String path = Environment.getExternalStorageDirectory() + File.separator + "chanca2016" + File.separator + "app.properties";
		
		try {
			if (!new File(path).exists()) return null;
			props.load(new FileInputStream(path));
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		
		return props.getProperty(propName);
	}
	
	/**
	 * An empty input returns an empty string without hashing. BigInteger with signum 1 treats the
	 * digest as positive, so toString(16) has no minus sign but drops leading zero digits. A
	 * digest starting with byte 0x0f gives 31 characters, and the loop pads it to 32.
	 */
	public static String hashHex(String s) {
		if (s.equalsIgnoreCase(""))
			return "";

		MessageDigest digest = null;

		try {
			digest = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		byte[] messageDigest = digest.digest(s.getBytes());

		// Create Hex String
		BigInteger number = new BigInteger(1, messageDigest);
		String hashtext = number.toString(16);
		// Now we need to zero pad it if you actually want the full 32 chars.
		while (hashtext.length() < 32) {
			hashtext = "0" + hashtext;
		}
		return hashtext;

	}
	
	/**
	 * Existing entries are loaded before the FileOutputStream is opened, because opening it
	 * truncates the file and would lose every other key. store then rewrites all of them with the
	 * new value.
	 */
	public static void writeAppProperty(Context ctx, String propName, String value) {
		Properties props = new Properties();
		String path = Environment.getExternalStorageDirectory() + File.separator + "chanca2016" + File.separator;
		
		File propsFile = new File(path); 
		if (!propsFile.exists())
			propsFile.mkdirs();
		
		FileOutputStream fout = null;
		try {
			String filePath = path + "app.properties";
			File f = new File(filePath);
			if (f.exists()) {
				props.load(new FileInputStream(filePath));
			}
			
			fout = new FileOutputStream(filePath);
			props.setProperty(propName, value);
			props.store(fout, null);
			fout.close();
		} catch (IOException e) {
			System.err.println("Failed to open app.properties file");
			e.printStackTrace();
		}		
	}
}
