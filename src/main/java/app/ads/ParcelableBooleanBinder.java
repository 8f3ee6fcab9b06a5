/*
 * Carries a boolean and one optional binder through a Parcel as fields 1 and 2;
 * ParcelableBooleanBinderCreator reads them back.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.Nj;
import com.google.android.gms.internal.ads.Oj;

public final class ParcelableBooleanBinder extends app.parcel.ParcelableBase {

    public static final Parcelable.Creator<ParcelableBooleanBinder> CREATOR = new ParcelableBooleanBinderCreator();
    private final boolean flag;
    private final IBinder binder;

    ParcelableBooleanBinder(boolean flag, IBinder binder) {
        this.flag = flag;
        this.binder = binder;
    }

    public boolean getFlag() {
        return this.flag;
    }

    /**
     * Wraps the stored binder through Nj.s5 on each call, and returns null if no binder was given.
     */
    public final Oj getBinderAsOj() {
        IBinder binder = this.binder;
        if (binder == null) {
            return null;
        }
        return Nj.s5(binder);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Field ids 1 and 2 must stay in step with the creator; the boolean is written through
        // getFlag and the binder is written raw.
        int beginObjectHeader = app.parcel.ParcelWriter.beginObject(out);
        app.parcel.ParcelWriter.writeBoolean(out, 1, getFlag());
        app.parcel.ParcelWriter.writeBinder(out, 2, this.binder, false);
        app.parcel.ParcelWriter.finishObject(out, beginObjectHeader);
    }
}
