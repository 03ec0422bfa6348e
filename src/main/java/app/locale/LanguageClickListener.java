/*
 * Click handler for one language row: it stores the option, applies its locale, recreates every
 * live tracked activity, rebuilds AppContext.context for the new configuration, and finally tells
 * the adapter's listener. Failures in the locale steps are printed and do not stop the listener
 * call.
 */
package app.locale;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.injection.AppConfig;

import app.model2.LanguageOption;

import app.util.LocaleHelper;

import app.AppContext;

import app.tracker.ActivityTracker;

public final class LanguageClickListener implements View.OnClickListener {
    public final LanguageAdapter adapter;
    public final LanguageOption item;

    @Override
    public final void onClick(View v) {
        Objects.requireNonNull(adapter);
        // 设置新的选中项
        AppConfig.setCurrentLanguage(item);
        Locale targetLocale = Locale.forLanguageTag(item.language);
        try {
            Context context = ActivityTracker.getInstance().getContext();
            // 重启所有activity以刷新UI
            ActivityTracker tracker = ActivityTracker.getInstance();
            // Activities are copied out first, so recreating them happens only after the walk over
            // tracker.activities ends.
            List<Activity> activities = new ArrayList<>();
            try {
                Iterator iterator = tracker.activities.iterator();
                while (iterator.hasNext()) {
                    Reference reference = (ActivityTracker.ActivityEntry) iterator.next();
                    // Null entries and cleared references are skipped; only activities still in
                    // memory are recreated.
                    if (reference == null) {
                        continue;
                    }
                    Activity activity = (Activity) reference.get();
                    if (activity == null) {
                        continue;
                    }
                    activities.add(activity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The locale is set before recreate so the rebuilt activities load resources in the
            // new language.
            LocaleHelper.setLocale(context, targetLocale);
            for (Activity activity : activities) {
                if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                    activity.recreate();
                }
            }
            Configuration resourcesConfig = context.getResources().getConfiguration();
            // AppContext.context is replaced by a context built from the configuration read after
            // setLocale, so later readers of it see that configuration.
            AppContext.context = AppContext.context.createConfigurationContext(resourcesConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (adapter.listener != null && adapter.listener.get() != null) {
            adapter.listener.get().onLanguageSelected(item);
        }
    }

    public LanguageClickListener(LanguageAdapter adapter, LanguageOption item) {
        this.adapter = adapter;
        this.item = item;
    }
}
