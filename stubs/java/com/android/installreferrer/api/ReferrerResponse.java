package com.android.installreferrer.api;

/**
 * Stand-in for the Play install-referrer library's reply: the referrer Bundle.
 */
public final class ReferrerResponse {
    public final Object data;

    public ReferrerResponse(Object data) {
        this.data = data;
    }
}
