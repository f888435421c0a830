/*
 * Posts a message to the notification endpoint and retries with growing pauses. sendWithRetry
 * computes the key once, as the 32-character MD5 hex of the message, and calls postNotification up
 * to MAX_RETRIES times. postNotification returns normally on 200 or 401 and throws IOException on
 * any other status, and only that exception leads to another attempt. Between attempts the pause
 * starts at 2000 to 2999 ms and doubles each time. With a start of 2500, the pauses are 2500,
 * 5000, 10000, 20000 and 40000 ms, one after each of the five failed attempts, including the last.
 */
package com.mitabex.chanca.util;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HTTP;

public class NotificationSender {
	public final static String APP_ID = "111";
	public final static String MESSAGE_KEY = "message";
	public final static String EMPTY_VALUE = "";
	public final static String TIME_KEY = "time";
	private final static String secretKey = "YOUR_SECRET_KEY";
	private static final int MAX_RETRIES = 5;
	private static final int RETRY_DELAY_MS = 2000;
	private static final Random RANDOM = new Random();
	
	public static void initialize(Context ctx) {		
	}
	
	public static void sendWithRetry(final String message) {		
		int backoff = RETRY_DELAY_MS + RANDOM.nextInt(1000);
		long waitTime = backoff;
		String key = digestHex(message + "");
		for (int i = 1; i <= MAX_RETRIES; i++) {
			try {
				postNotification(message, key);
				
				// A successful or unauthorized response ends the retries.
				return;
			} catch (IOException e) {
			}
			
			try {
				
				// An interrupt restores the thread's interrupt flag and stops retrying at once,
				// rather than swallowing it.
				Thread.sleep(waitTime);
			} catch (InterruptedException e1) {				
				Thread.currentThread().interrupt();
				return;
			}			
			// increase backoff exponentially
			waitTime *= 2;
		}
	}
	
	private static void postNotification(String message,String key) throws IOException {
			BasicHttpContext localContext = new BasicHttpContext();
			  
			HttpClient httpClient = NetworkUtils.createClient();
			HttpPost httpPost = new HttpPost("http://gameserver.example/notification");
		    
		    List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		    postParams.add(new BasicNameValuePair(EMPTY_VALUE, message));
		    
		    postParams.add(new BasicNameValuePair(EMPTY_VALUE, APP_ID));
		    postParams.add(new BasicNameValuePair("key", key));
		    postParams.add(new BasicNameValuePair("device", "1"));
			
			// The parameters are sent as a UTF-8 form-encoded body.
			httpPost.setEntity(new UrlEncodedFormEntity(postParams, HTTP.UTF_8));		
			HttpResponse response = httpClient.execute(httpPost ,localContext);
			int statusCode = response.getStatusLine().getStatusCode();
			Log.e("code", statusCode+"");
		    // 401 returns without an exception, so sendWithRetry treats it like success and stops
		    // retrying.
		    if (statusCode == HttpStatus.SC_UNAUTHORIZED) {			
		      return;
			}
			else if (statusCode != HttpStatus.SC_OK) {
				throw new IOException(
		                "Post failed with error code " + statusCode);
		    }
	}
	
	/**
	 * Same computation as AppUtils.hashHex: lower-case MD5 hex, left-padded with zeros to 32
	 * characters.
	 */
	private static String digestHex(String s) {
		
		if (s.equalsIgnoreCase(EMPTY_VALUE))
			return EMPTY_VALUE;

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
		// Pad to 32 chars.
		while (hashtext.length() < 32) {
			hashtext = "0" + hashtext;
		}
		return hashtext;
	}
}
