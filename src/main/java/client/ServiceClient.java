package client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.common.api.Api;

/**
 * Client of a bound service: connect binds to it, and once it is connected getService hands out
 * the interface that createService makes over the bound binder.
 */
public abstract class ServiceClient implements Api.AnyClient, ServiceConnection {
    public final Context context;
    public final Intent intent;
    public volatile IInterface service;

    public ServiceClient(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    public abstract IInterface createService(IBinder binder);

    /**
     * Returns whether the bind was accepted; the service is there after onServiceConnected.
     */
    public final boolean connect() {
        return context.bindService(intent, this, Context.BIND_AUTO_CREATE);
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder binder) {
        service = createService(binder);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        service = null;
    }

    public final Context getContext() {
        return context;
    }

    /**
     * Throws DeadObjectException while not connected, which fails the running call.
     */
    public final IInterface getService() throws DeadObjectException {
        IInterface current = service;
        if (current == null) {
            throw new DeadObjectException("Not connected");
        }
        return current;
    }
}
