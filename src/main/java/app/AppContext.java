/*
 * Application class that names the app from the app_name string and exposes a static context for
 * code that has none.
 */
package app;

import android.content.Context;

import com.qualera.market.R;
import com.qualera.market.framework.base.BaseApplication;

/**
 * The application: BaseApplication keeps its context here for the code that has none at hand.
 */
public class AppContext extends BaseApplication {

    public static Context context;

    @Override
    public String getAppName() {
        return getString(R.string.app_name);
    }
}
