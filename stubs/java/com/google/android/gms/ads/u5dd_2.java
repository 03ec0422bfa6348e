package com.google.android.gms.ads;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the app's hidden-string helper: it hands back its argument's bytes unchanged and
 * decodes nothing.
 */
public final class u5dd_2 {

    public static byte[] ב(String value) {
        return value.getBytes(StandardCharsets.UTF_8);
    }
}
