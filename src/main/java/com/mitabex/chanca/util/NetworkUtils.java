/*
 * Provides an Apache HttpClient for use across threads, plus a network connectivity check.
 * createClient builds a default client only to borrow its parameters and scheme registry. It then
 * replaces it with one backed by a thread-safe connection manager, stores that in the static field
 * and returns it. Each call creates a new client and overwrites the stored one.
 */
package com.mitabex.chanca.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.HttpParams;

public class NetworkUtils
{

    static DefaultHttpClient client;

    public static DefaultHttpClient createClient()
    {
        client = new DefaultHttpClient();
        ClientConnectionManager mgr = client.getConnectionManager();
        HttpParams params = client.getParams();
        client = new DefaultHttpClient(new ThreadSafeClientConnManager(params, mgr.getSchemeRegistry()), params);
        return client;
    }

    /**
     * Returns true when an active network exists and is connected and available, and false
     * otherwise, logging the result under the tag Check Internet.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected() && netInfo.isAvailable()) {
            Log.i("Check Internet", "true");
            return true;
        } else if (netInfo == null || !netInfo.isConnected() || !netInfo.isAvailable()) {
            Log.i("Check Internet", "false");
            return false;
        } else {
            Log.i("Check Internet", "not true not false");
            return true;
        }
    }

}
