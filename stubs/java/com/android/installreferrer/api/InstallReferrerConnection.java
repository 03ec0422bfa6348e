package com.android.installreferrer.api;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the Play install-referrer library's binding to the Play Store's referrer service
 * (state 0 idle, 1 connecting, 2 connected, 3 closed). The Play Store can't be had here: the bound
 * service is asked with a call of code 1 carrying the package name, and answers the referrer
 * Bundle in its reply.
 */
public final class InstallReferrerConnection {

    public final Context context;
    public int state;
    public IBinder service;
    public ReferrerServiceConnection serviceConnection;

    public InstallReferrerConnection(Context context) {
        this.context = context.getApplicationContext();
    }

    public ReferrerResponse getInstallReferrer() throws RemoteException {
        if (state != 2 || service == null) {
            throw new IllegalStateException("Service not connected. Please start a connection before using the service.");
        }
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeString(context.getPackageName());
            service.transact(1, data, reply, 0);
            Bundle referrer = reply.readBundle(Bundle.class.getClassLoader());
            return new ReferrerResponse(referrer != null ? referrer : new Bundle());
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    public final class ReferrerServiceConnection implements ServiceConnection {
        private final InstallReferrerListener listener;

        public ReferrerServiceConnection(InstallReferrerListener listener) {
            this.listener = listener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = binder;
            state = 2;
            listener.handleStatus(0);
        }

        /**
         * The library's own connection also tells its listener when the service disconnects; this
         * one only clears the binder and resets the state to 0, and the listener hears nothing.
         */
        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
            state = 0;
        }
    }
}
