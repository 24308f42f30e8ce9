/*
 * Wraps a binder and its interface descriptor so subclasses can make IPC calls. q() obtains a
 * parcel already stamped with the descriptor token, the subclass writes its arguments, then t() or
 * v() sends the parcel and recycles it. t() waits for a reply parcel, while v() passes none.
 */
package com.google.android.gms.internal.base;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class a_2 implements IInterface {
    private final IBinder a;
    private final String b;

    protected a_2(IBinder binder, String descriptor) {
        this.a = binder;
        this.b = descriptor;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.a;
    }

    protected final Parcel q() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.b);
        return parcel;
    }

    protected final void t(int i, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.a.transact(i, parcel, reply, 0);
            // Rethrows any failure the remote side wrote into the reply, so it surfaces as an
            // exception in the caller.
            reply.readException();
        } finally {
            parcel.recycle();
            reply.recycle();
        }
    }

    // Always sends transaction code 1 as a one-way call.
    protected final void v(int i, Parcel parcel) throws RemoteException {
        try {
            this.a.transact(1, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
    }
}
