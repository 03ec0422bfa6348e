/*
 * Broadcast receiver base whose onReceive does nothing; subclasses override it to handle intents.
 */
package com.qualera.market.framework.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class BaseBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
    }
}
