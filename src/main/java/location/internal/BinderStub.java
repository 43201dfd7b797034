package location.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base for the stubs that receive calls. The descriptor token is checked before the code is
 * handed to dispatchTransaction.
 */
public abstract class BinderStub extends Binder implements IInterface {
    public BinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    /**
     * Returns false for a code the stub does not handle, which reports it unhandled.
     */
    public abstract boolean dispatchTransaction(int code, Parcel parcel) throws RemoteException;

    @Override
    protected final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        // Codes above the call range (ping, dump, descriptor query) stay with Binder.
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, parcel, reply, flags);
        }
        parcel.enforceInterface(getInterfaceDescriptor());
        return dispatchTransaction(code, parcel);
    }
}
