// Stand-in for the Facebook SDK's FacebookSdk: remembers the application context the login needs.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static Context applicationContext;

    public static synchronized void sdkInitialize(Context context) {
        // Only records the context; the SDK also reads the app id from the manifest.
        applicationContext = context.getApplicationContext();
    }

    static synchronized boolean isInitialized() {
        return applicationContext != null;
    }
}
