/*
 * Keeps invite-related values in a preferences store named app_invite_info, reached through one
 * lazily created shared instance built on the application context. The static helper saves the
 * last invitation income as a float under a fixed key.
 */
package app.invite;

import android.annotation.SuppressLint;
import android.content.Context;

import app.AppContext;
import app.prefs.BasePrefsStore;

/**
 * 邀请信息数据存储
 */

public final class InviteInfoStore extends BasePrefsStore {

    private static final String LAST_INVITATION_INCOME_MONEY = "LAST_INVITATION_INCOME_MONEY";

    @SuppressLint("StaticFieldLeak")
    public volatile static InviteInfoStore instance;

    /**
     * Synchronized so two threads can't both see null and each build a separate store.
     */
    public synchronized static InviteInfoStore getInstance() {
        if (instance == null) {
            instance = new InviteInfoStore(AppContext.context);
        }
        return instance;
    }

    public static void saveLastIncomeMoney(float money) {
        // commit() writes synchronously and blocks the caller until the value is stored, unlike
        // apply().
        getInstance().getPreferences().edit().putFloat(LAST_INVITATION_INCOME_MONEY, money).commit();
    }


    public InviteInfoStore(Context ctx) {
        super(ctx, "app_invite_info");
    }
}
