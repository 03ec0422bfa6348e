/*
 * Base activity that applies a subclass-chosen locale to the base context, keeps an entry for
 * itself in the ActivityTracker set while alive, and installs content from either a built view or
 * a layout id. Subclasses supply getLocale and may override createContentView or getLayoutResId,
 * and onCreate asks for the view first and falls back to the layout. On destroy it unregisters
 * from the EventBus when it is a DataChangeListener and removes its tracker entry.
 */
package com.qualera.market.framework.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.Locale;
import java.util.Set;

import app.tracker.ActivityTracker;
import app.event.EventBus;

/**
 * 1. 绑定语言
 */
public abstract class BaseActivity extends FragmentActivity {

    public abstract Locale getLocale();


    public long startTime;

    @Override
    public final void attachBaseContext(final Context newBase) {
        // getLocale runs during attachBaseContext, before onCreate, so subclasses must answer
        // without relying on state set in onCreate; returning null keeps the context unchanged.
        final Locale locale = getLocale();
        final Context context;
        if (locale != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //为了兼容7.0之前的版本
                Configuration configuration = newBase.getResources().getConfiguration();
                configuration.setLocale(locale);
                context = newBase.createConfigurationContext(configuration);
            } else {
                Resources resources = newBase.getResources();
                Configuration configuration = resources.getConfiguration();
                configuration.setLocale(locale);
                // On older releases the existing Resources object is updated in place and the
                // original context is passed on.
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
                context = newBase;
            }
        } else {
            context = newBase;
        }
        super.attachBaseContext(context);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTime = System.currentTimeMillis();
        final Set activities = ActivityTracker.getInstance().activities;
        if (activities != null) {
            activities.add(new ActivityTracker.ActivityEntry(this));
        }
        // A non-null view wins; otherwise a layout id of 0 means no content is set here, leaving
        // the subclass to call setContentView itself.
        final View content = createContentView();
        if (content != null) {
            setContentView(content);
        } else {
            final int layoutResId = getLayoutResId();
            if (layoutResId != 0) {
                setContentView(layoutResId);
            }
        }
        //默认黑色字体
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public void onDestroy() {
        final EventBus eventBusManager = EventBus.instance;
        if (this instanceof EventBus.DataChangeListener) {
            eventBusManager.unregister((EventBus.DataChangeListener) this);
        }
        super.onDestroy();
        final long endTime = System.currentTimeMillis();
        final long totalTime = (endTime - startTime) / 1000;
        final Set activities = ActivityTracker.getInstance().activities;
        if (activities != null) {
            // Removal relies on ActivityEntry equality, since a new entry is built here rather
            // than reusing the one added in onCreate.
            activities.remove(new ActivityTracker.ActivityEntry(this));
        }
    }

    public int getLayoutResId() {
        return 0;
    }

    public View createContentView() {
        return null;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
