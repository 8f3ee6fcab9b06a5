/*
 * Carries a boolean and two optional binders through a Parcel, writing them as fields 1, 2 and 3,
 * which DualBinderParcelCreator reads back. The second binder is kept raw, while the first is
 * turned into a RemoteInterface on construction.
 */
package app.ads;

import app.parcel.ParcelWriter;

import app.remote.RemoteInterface;
import app.remote.RemoteInterfaceStub;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.Nj;
import com.google.android.gms.internal.ads.Oj;

public final class DualBinderParcel extends app.parcel.ParcelableBase {
    public static final Parcelable.Creator<DualBinderParcel> CREATOR = new DualBinderParcelCreator();


    private final boolean flag;


    private final RemoteInterface binderInterface;


    private final IBinder secondBinder;

    DualBinderParcel(
            boolean flag,
            IBinder interfaceBinder,
            IBinder secondBinder
    ) {
        this.flag = flag;
        // A null binder yields a null interface; writeToParcel later gets the binder back through
        // asBinder, so field 2 survives the round trip.
        this.binderInterface = interfaceBinder != null ? RemoteInterfaceStub.asInterface(interfaceBinder) : null;
        this.secondBinder = secondBinder;
    }

    public final RemoteInterface getBinderInterface() {
        return this.binderInterface;
    }

    /**
     * Wraps the raw binder again on each call through Nj.s5, and returns null when no second
     * binder was supplied.
     */
    public final Oj getSecondBinderAsOj() {
        IBinder binder = this.secondBinder;
        if (binder == null) {
            return null;
        }
        return Nj.s5(binder);
    }

    public final boolean getFlag() {
        return this.flag;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // These field ids must match the creator's branches; beginObject and finishObject bracket
        // the fields so the reader knows where this object ends.
        int beginObjectHeader = ParcelWriter.beginObject(out);
        ParcelWriter.writeBoolean(out, 1, this.flag);
        IInterface remoteInterface = this.binderInterface;
        ParcelWriter.writeBinder(out, 2, remoteInterface == null ? null : remoteInterface.asBinder(), false);
        ParcelWriter.writeBinder(out, 3, this.secondBinder, false);
        ParcelWriter.finishObject(out, beginObjectHeader);
    }
}
