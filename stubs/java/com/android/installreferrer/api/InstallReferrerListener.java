package com.android.installreferrer.api;

/**
 * Stand-in for the Play install-referrer library's listener: the connection's outcome as a status
 * (0 ok, 1 blocked, 2 unavailable, 3 bad state, 4 no permission).
 */
public interface InstallReferrerListener {
    void handleStatus(int status);
}
