/*
 * Stores the Application object in a static field on startup, so get() returns a Context from
 * anywhere, or null before onCreate runs.
 */
package com.soldator.dews;

import android.app.Application;
import android.content.Context;

public class SoldatorChatApplication extends Application {
    private static Context applicationContext;

    public static Context get() {
        return applicationContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = this;

    }
}
