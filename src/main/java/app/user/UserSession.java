/*
 * Reads AppConfig.baseInfo on every call, so the result follows whatever that field currently
 * holds.
 */
package app.user;

import app.injection.AppConfig;

/**
 * The signed-in user.
 */
public final class UserSession {

    /**
     * The user's id, or 0 before the user is known.
     */
    public static int getUserId() {
        return AppConfig.baseInfo == null ? 0 : AppConfig.baseInfo.userId;
    }
}
