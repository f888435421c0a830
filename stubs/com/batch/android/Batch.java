// Stand-in for the Batch push SDK's com.batch.android.Batch (host: push notifications).
// Push is never configured in the code, so each call does nothing.
package com.batch.android;

import android.app.Activity;

public class Batch {
    public static void onStart(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }
}
