/*
 * Holds the API host the app talks to and chooses it once, when the class first loads. The static
 * block hashes the installed APK file to a hex MD5 and shows a notice on packages ending in
 * ".dev". It then reads a saved server type from the core preferences, under a key built from that
 * hash, and applies it, falling back to ServerType.DEFAULT_TYPE. getBaseUrl builds the HTTPS
 * address from whatever host is current.
 */
package app.config;

import android.content.Context;
import android.text.TextUtils;

import com.qualera.market.R;

import java.math.BigInteger;

import java.io.FileInputStream;
import java.security.MessageDigest;

import app.AppContext;
import app.prefs.BasePrefsStore;
import app.server.ServerType;
import app.text.KeyBuilder;
import app.toast.ToastHelper;
import app.ui.UrlBuilder;

public final class ServerConfig {
    // 默认后台
    public static String host = "api.app.example";
    public static String apkMd5;
    static {
        Context context = AppContext.context;
        if (context != null) {
            // 计算apk md5
            String apkMd5 = null;
            String path = context.getApplicationContext().getPackageResourcePath();
            if (!TextUtils.isEmpty(path)) {
                FileInputStream inputstream = null;
                try {
                    inputstream = new FileInputStream(path);
                    byte[] buffer = new byte[1024];
                    int len = 0;
                    MessageDigest digest = MessageDigest.getInstance("MD5");
                    // Reads the file in 1024-byte blocks until read returns -1. The len > 0 check
                    // keeps the final -1 and any empty read out of the digest.
                    while (len != -1) {
                        len = inputstream.read(buffer);
                        if (len > 0) {
                            digest.update(buffer, 0, len);
                        }
                    }
                    // Formats the digest as an unsigned number padded to 32 hex digits, so leading
                    // zero bytes are kept.
                    apkMd5 = String.format("%032x", new BigInteger(1, digest.digest()));
                } catch (Exception e) {
                } finally {
                    if (inputstream != null) {
                        try {
                            inputstream.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
                ServerConfig.apkMd5 = apkMd5;
            }
            // 开发包显示提示
            if ((context.getPackageName()).endsWith(".dev")) {
                ToastHelper.show(AppContext.context.getResources().getString(R.string.dev_build_toast));
            }
        }
        // 设置后台地址
        final BasePrefsStore store = AppCoreCache.getInstance();
        String key = KeyBuilder.buildKey("SERVER_HOST_TYPE_", ServerConfig.apkMd5);
        int type = store.getPreferences().getInt(key, -1);
        // Only a non-negative saved type is applied, because -1 means nothing was stored under the
        // key.
        if (type >= 0) {
            applyServerType(type);
        } else {
            applyServerType(ServerType.DEFAULT_TYPE);
        }
    }

    public static String getBaseUrl() {
        return UrlBuilder.buildUrl(new StringBuilder("https://"), host, "/index.php");
    }

    /**
     * Type 0 selects the default host, and type 1 switches the host and shows a toast. Any other
     * value leaves host unchanged.
     */
    public static void applyServerType(final int type) {
        switch (type) {
            case 0 :// 正式
                host = "api.app.example";
                break;
            case 1 :// 切换环境时修改域名
                host = "xxx.com";
                ToastHelper.show(AppContext.context.getResources().getString(R.string.server_switch_toast));
                break;
            default:
                break;
        }
    }
}
