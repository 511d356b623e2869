/*
 * Lets an Application hand its base-context attachment, creation and termination steps to a
 * separate object.
 */
package com.android.commonlibs.core;

import android.app.Application;
import android.content.Context;

/**
 * Application 生命周期的代理
 */
public interface AppDelegate {

    void attachBaseContext(Context base);

    void onCreate(Application application);

    void onTerminate(Application application);
}
