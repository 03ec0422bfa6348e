/*
 * Manages one process-wide connection to the Play Store install referrer service and caches the
 * referrer it reads. connect either replays a stored referrer to the listener, or checks the Play
 * Store service and binds to it, reporting each failed check through handleStatus. An OK status
 * posts a FetchTask to the private handler thread, and that task calls saveReferrerBundle to
 * persist the data in ReferrerStore and release the binding. getReferrerChannel and getReferrerUrl
 * read that stored data, falling back to invite parameters from AppConfig, while the state field
 * gates when connect may start a new attempt.
 */
package app.referrer.install;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse;
import com.android.installreferrer.api.InstallReferrerConnection;
import com.android.installreferrer.api.InstallReferrerListener;
import com.android.installreferrer.api.ReferrerResponse;
import com.android.installreferrer.commons.InstallReferrerCommons;
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import com.google.android.gms.ads.u5dd_2;

import java.util.List;
import java.util.Objects;

import app.injection.AppConfig;
import json.JsonSerializer;
import app.model.InviteInfo;
import u758.ReferrerDetails;
import u758.ReferrerSource;
import u759.ReferrerCallback;
import app.AppContext;

public final class InstallReferrerClient implements InstallReferrerListener {

    /**
     * Created lazily by getInstance with double-checked locking; volatile makes the fully
     * constructed object visible to other threads.
     */
    @SuppressLint({"StaticFieldLeak"})
    public static volatile InstallReferrerClient instance;
    public final Context context;
    public InstallReferrerConnection connection;
    public IGetInstallReferrerService service;
    /**
     * Fallback channel used when no usable stored channel exists. getReferrerChannel also treats a
     * stored value equal to it as absent.
     */
    public String defaultReferrer = "10000";
    /**
     * Must be set before a referrer is saved, because saveReferrerBundle requires it to be
     * non-null.
     */
    public u5dd_2 adConfig;
    /**
     * Receives onReferrer on the handler thread when called from FetchTask, or on the caller's
     * thread when connect replays stored data.
     */
    public ReferrerCallback listener;
    public HandlerThread thread;
    public Handler handler;
    /**
     * Values set in this code: 1 while connecting, 2 after an OK status, 3 after an error, and 6
     * after a failed read in FetchTask. connect only begins a new attempt from 0, 3, 4 or 5.
     */
    public int state;
    public int retryCount;

    public InstallReferrerClient(Context appContext) {
        state = 0;
        retryCount = 0;

        context = appContext;
        // handler posts onto this thread's looper, so FetchTask reads run off the caller's thread,
        // one at a time, in posting order.
        thread = new HandlerThread("ג");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static InstallReferrerClient getInstance() {
        if (instance == null) {
            synchronized (InstallReferrerClient.class) {
                if (instance == null) {
                    instance = new InstallReferrerClient(AppContext.context);
                }
            }
        }
        return instance;
    }

    /**
     * Worked cases: a stored channel that is empty or equals "google-play" becomes
     * defaultReferrer. Any result equal to defaultReferrer is then replaced by a non-empty
     * channelId from the invite params, if one exists. Without SP_HAS_DATA, or when reading the
     * stored source throws (for example on null data), channel stays at defaultReferrer and the
     * same fallback applies.
     */
    public final String getReferrerChannel() {
        String channel = defaultReferrer;
        try {
            if (ReferrerStore.getInstance().contains("SP_HAS_DATA")) {
                channel = ReferrerStore.getInstance().loadReferrerData().source.channel;
                if (TextUtils.isEmpty(channel)) {
                    channel = defaultReferrer;
                } else if ("google-play".equals(channel)) {
                    channel = defaultReferrer;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(channel) || defaultReferrer.equals(channel)) {
            InviteInfo params = AppConfig.loadTaskParams();
            if (params != null && !TextUtils.isEmpty(params.channelId)) {
                return params.channelId;
            }
        }

        if (TextUtils.isEmpty(channel)) channel = defaultReferrer;
        return channel;
    }

    /**
     * Reads the stored url without checking SP_HAS_DATA, so missing or unparsable data throws
     * inside the try and leaves url empty. An empty url falls back to the invite code, and the
     * result is never null.
     */
    public final String getReferrerUrl() {
        String url = "";
        try {

            url = ReferrerStore.getInstance().loadReferrerData().source.url;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(url)) {
            InviteInfo params = AppConfig.loadTaskParams();
            if (params != null && !TextUtils.isEmpty(params.inviteCode)) {
                url = params.inviteCode;
            }
        }
        return !TextUtils.isEmpty(url) ? url : "";
    }


    /**
     * Clears retryCount for every status. OK moves state to 2 and reads the referrer
     * asynchronously on the handler thread. Every other code, listed or not, closes the binding
     * and sets state 3 through notifyError.
     */
    public final void handleStatus(int status) {
        retryCount = 0;

        switch (status) {
            case InstallReferrerResponse.OK:
                state = 2;
                handler.post(new FetchTask(this, 0));
                return;

            case InstallReferrerResponse.SERVICE_UNAVAILABLE:
            case InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
            case InstallReferrerResponse.DEVELOPER_ERROR:
            case InstallReferrerResponse.PERMISSION_ERROR:
            default:
                disconnect();
                notifyError(status);

        }
    }

    /**
     * response.data must be a Bundle. Absent keys read as null, 0 or false.
     */
    public final ReferrerDetails saveReferrerBundle(ReferrerResponse response) {
        ReferrerDetails data;
        {
            // The seven values are passed by position, so their order must match the
            // ReferrerDetails constructor.
            Bundle bundle = (Bundle) response.data;
            data = new ReferrerDetails(bundle.getString("install_referrer"),
                    bundle.getLong("referrer_click_timestamp_seconds"),
                    bundle.getLong("install_begin_timestamp_seconds"),
                    bundle.getBoolean("google_play_instant"),
                    bundle.getLong("referrer_click_timestamp_server_seconds"),
                    bundle.getLong("install_begin_timestamp_server_seconds"),
                    bundle.getString("install_version"));
        }
        // This check runs after the bundle is decoded but before anything is stored, so a null
        // adConfig throws with nothing persisted.
        Objects.requireNonNull(adConfig);

        try {
            // The flag is written after the JSON, so SP_HAS_DATA only becomes true once the data
            // write has returned normally. If either write throws, the flag is reset to false.
            ReferrerStore.getInstance().putString("SP_DATA", new JsonSerializer().toJson(data));
            ReferrerStore.getInstance().putBoolean("SP_HAS_DATA", true);
        } catch (Exception e) {
            e.printStackTrace();

            try {
                ReferrerStore.getInstance().putBoolean("SP_HAS_DATA", false);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        // Releases the binding after a single read. The data is returned even if storing it
        // failed.
        disconnect();
        return data;
    }

    /**
     * State 3 is one of the states from which a later connect may start over.
     */
    public final void notifyError(int code) {
        state = 3;
        ReferrerCallback listener = this.listener;
        if (listener != null) {
            // The error is built but not handed to the listener.
            new Exception("code = " + code);
        }
    }

    /**
     * Returns true only when stored data is replayed to the listener. Every binding path returns
     * false, whether the bind succeeded or failed.
     */
    public final boolean connect() {
        boolean hasData = false;
        try {
            // The cached path needs all of these: a non-null service, stored data that parses, a
            // source that is null or not "google-play", and the SP_HAS_DATA flag. Any exception
            // leaves hasData false and falls through to a fresh connection.
            if (service != null) {
                ReferrerDetails details = null;
                try {
                    details = ReferrerStore.getInstance().loadReferrerData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (details != null) {
                    ReferrerSource source = details.source;
                    if (source == null || !"google-play".equals(source.channel)) {
                        hasData = ReferrerStore.getInstance().contains("SP_HAS_DATA");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (hasData) {
            ReferrerCallback listener = this.listener;
            if (listener != null) {
                listener.onReferrer(ReferrerStore.getInstance().loadReferrerData());
            }
            return true;
        }
        // Any state other than 0, 3, 4 or 5, such as 1 while connecting or 2 after OK, makes the
        // call a no-op that returns false.
        if (state != 0
                && state != 3
                && state != 4
                && state != 5) {
            return false;
        }

        // State becomes 1 before the Context check. A null context therefore throws with state
        // left at 1, and later connect calls are ignored until state is reset.
        state = 1;
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        // Every attempt gets a new connection object. The checks below read its state, which the
        // log messages tie to ready (2), connecting (1) and closed (3).
        connection = new InstallReferrerConnection(context);
        InstallReferrerConnection connection = this.connection;

        String packageName = "com.android.vending";

        if (connection.state == 2 && connection.service != null && connection.serviceConnection != null) {
            InstallReferrerCommons.logVerbose("InstallReferrerClient", "Service connection is valid. No need to re-initialize.");
            handleStatus(InstallReferrerResponse.OK);
            return false;
        }

        if (connection.state == 1) {
            InstallReferrerCommons.logWarn("InstallReferrerClient", "Client is already in the process of connecting to the service.");
            handleStatus(InstallReferrerResponse.DEVELOPER_ERROR);
            return false;
        }

        if (connection.state == 3) {
            InstallReferrerCommons.logWarn("InstallReferrerClient", "Client was already closed and can't be reused. Please create another instance.");
            handleStatus(InstallReferrerResponse.DEVELOPER_ERROR);
            return false;
        }

        InstallReferrerCommons.logVerbose("InstallReferrerClient", "Starting install referrer service setup.");
        Intent connectServiceIntent = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE");
        connectServiceIntent.setComponent(new ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService"));
        // Only the first resolved service is examined. It must belong to the Play Store package
        // and have a class name.
        List<ResolveInfo> services = connection.context.getPackageManager().queryIntentServices(connectServiceIntent, 0);

        if (services != null && !services.isEmpty()) {
            ServiceInfo serviceInfo = services.get(0).serviceInfo;
            if (serviceInfo != null) {
                String servicePackage = serviceInfo.packageName;
                String className = serviceInfo.name;
                if (!packageName.equals(servicePackage) || className == null) {
                    InstallReferrerCommons.logWarn("InstallReferrerClient", "Play Store missing or incompatible. Version 8.3.73 or later required.");
                    // Each failure path resets connection.state to 0 before reporting its status.
                    connection.state = 0;
                    handleStatus(InstallReferrerResponse.FEATURE_NOT_SUPPORTED);
                    return false;
                }

                PackageManager pm = connection.context.getPackageManager();
                boolean isOk = false;
                try {
                    // 80837300 is the version code matching the 8.3.73 in the message.
                    // NameNotFoundException leaves isOk false.
                    if (pm.getPackageInfo(packageName, PackageManager.GET_META_DATA).versionCode >= 80837300) {
                        isOk = true;
                    }
                } catch (PackageManager.NameNotFoundException e) {

                }

                if (!isOk) {
                    InstallReferrerCommons.logWarn("InstallReferrerClient", "Play Store missing or incompatible. Version 8.3.73 or later required.");
                    connection.state = 0;
                    handleStatus(InstallReferrerResponse.FEATURE_NOT_SUPPORTED);
                    return false;
                } else {
                    // Binds with a copy of the resolved intent, using a ReferrerServiceConnection
                    // that refers back to this client.
                    Intent bindIntent = new Intent(connectServiceIntent);
                    connection.serviceConnection = connection.new ReferrerServiceConnection(this);

                    boolean canConnect;
                    try {
                        // A successful bind also returns false; the outcome comes later through
                        // the connection callback.
                        canConnect = connection.context.bindService(bindIntent, connection.serviceConnection, Context.BIND_AUTO_CREATE);
                    } catch (SecurityException e) {
                        InstallReferrerCommons.logWarn("InstallReferrerClient", "No permission to connect to service.");
                        connection.state = 0;
                        handleStatus(InstallReferrerResponse.PERMISSION_ERROR);
                        return false;
                    }

                    if (!canConnect) {
                        InstallReferrerCommons.logWarn("InstallReferrerClient", "Connection to service is blocked.");
                        connection.state = 0;
                        handleStatus(InstallReferrerResponse.SERVICE_UNAVAILABLE);
                        return false;
                    } else {
                        InstallReferrerCommons.logVerbose("InstallReferrerClient", "Service was bonded successfully.");
                        return false;
                    }
                }
            }
        }

        connection.state = 0;
        InstallReferrerCommons.logVerbose("InstallReferrerClient", "Install Referrer service unavailable on device.");
        handleStatus(InstallReferrerResponse.FEATURE_NOT_SUPPORTED);
        return false;
    }

    /**
     * Does nothing when connection is already null, so the call in FetchTask's failure path has no
     * effect once saveReferrerBundle has disconnected. Otherwise it marks the connection closed
     * (3), unbinds if bound, and drops both references.
     */
    public final void disconnect() {
        if (connection != null) {
            connection.state = 3;
            if (connection.serviceConnection != null) {
                InstallReferrerCommons.logVerbose("InstallReferrerClient", "Unbinding from service.");
                connection.context.unbindService(connection.serviceConnection);
                connection.serviceConnection = null;
            }
            connection.service = null;
            connection = null;
        }
    }
}
