/*
 * Application base that, on create, stores the application context in the static
 * AppContext.context so other code can reach it without being handed a Context.
 */
package com.qualera.market.framework.base;

import android.app.Application;
import android.content.Context;

import app.AppContext;

public abstract class BaseApplication extends Application {

    public abstract String getAppName();

    @Override
    public void onCreate() {
        super.onCreate();
        final Context context = getApplicationContext();
        final String appName = getAppName();
        AppContext.context = context.getApplicationContext();

    }

}
