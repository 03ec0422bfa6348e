/*
 * Turns the end of the splash ad into a login. onAdFinished moves run onto a worker thread, which
 * logs in with a stored token if there is one and with the install referrer's url otherwise. The
 * outcome is wrapped in a DeferredUpdate and posted to the main looper, so the activity is touched
 * only on the main thread.
 */
package loader;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qualera.market.main.ui.PrireTiaSplashActivity;

import app.config.AppCoreCache;
import app.injection.AppConfig;
import app.login.LoginResult;
import app.referrer.install.InstallReferrerClient;
import app.task.LoginRepository;
import app.ui.action.DeferredUpdate;
import callback.AdLoadCallback;
import executor.AppExecutor;

/**
 * The splash's start-up once the ad step is over: logs in on a worker thread (with the kept
 * token, else with the install referrer's invite code) and hands the outcome to DeferredUpdate on
 * the main thread.
 */
public final class SplashAdLoader implements AdLoadCallback.Listener, Runnable {

    public final PrireTiaSplashActivity activity;

    public SplashAdLoader(PrireTiaSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFinished() {
        // Returns at once; the blocking login runs in run on an app-worker thread.
        AppExecutor.execute(this);
    }

    @Override
    public void run() {
        LoginRepository repository = new LoginRepository();
        // Both a null token and an empty token fall back to the invite-code login.
        String token = AppCoreCache.getInstance().getString("LOGIN_TOKEN", null);
        LoginResult.LoginResultData data;
        if (!TextUtils.isEmpty(token)) {
            data = repository.loginWithToken(token);
        } else {
            data = repository.loginWithInviteCode(InstallReferrerClient.getInstance().getReferrerUrl());
        }
        DeferredUpdate update;
        // A null userInfo is taken as a failed login, and data.error is passed into the update.
        if (data.userInfo == null) {
            update = new DeferredUpdate(activity, true, data.error, false, null);
        } else if (AppConfig.accountInfo != null && AppConfig.accountInfo.shieldCheat) {
            // The server's config refuses this device.
            update = new DeferredUpdate(activity, false, null, false, "shield_cheat");
        } else {
            update = new DeferredUpdate(activity, false, null, true, null);
        }
        // run executes on a worker thread, so the update is handed to a Handler bound to the main
        // looper.
        new Handler(Looper.getMainLooper()).post(update);
    }
}
