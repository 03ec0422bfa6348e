/*
 * A mutable holder with public fields and setters; the setters add no checks, so null is stored as
 * given.
 */
package app.login;

import app.model2.UserInfo;

/**
 * The outcome of a login.
 */
public final class LoginResult {

    /**
     * The signed-in user, or the server's message when the login failed.
     */
    public static final class LoginResultData {
        public UserInfo userInfo;
        public String error;

        public void setUserInfo(UserInfo userInfo) {
            this.userInfo = userInfo;
        }

        public void setError(String error) {
            this.error = error;
        }
    }
}
