/*
 * Application subclass whose onCreate only delegates to the superclass.
 */
package com.talrarel.tool;

import android.app.Application;

public class MyApplication  extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
