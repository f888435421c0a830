// Stand-in for the Facebook SDK's com.facebook.CallbackManager (host: Facebook sign-in).
// No Facebook screen is ever started, so no activity result is ever its own.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            // Keeps no callbacks, unlike the SDK's manager, which dispatches results to the
            // callbacks registered on it.
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    return false;
                }
            };
        }
    }
}
