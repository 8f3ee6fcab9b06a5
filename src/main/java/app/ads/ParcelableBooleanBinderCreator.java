/*
 * Rebuilds a ParcelableBooleanBinder by reading fields by id until the end position taken from the
 * object header.
 */
package app.ads;

import app.parcel.ParcelReader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableBooleanBinderCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = ParcelReader.readObjectEnd(parcel);
        // These defaults apply when a field is absent: false for field 1 and null for field 2.
        boolean flag = false;
        IBinder binder = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = ParcelReader.readFieldHeader(parcel);
            int fieldId = ParcelReader.getFieldId(readHeader);
            if (fieldId == 1) {
                flag = ParcelReader.readBoolean(parcel, readHeader);
            } else if (fieldId != 2) {
                // Any id other than 1 or 2 is skipped, so decoding continues past it.
                ParcelReader.skipField(parcel, readHeader);
            } else {
                binder = ParcelReader.readBinder(parcel, readHeader);
            }
        }
        // Reached once the read position is no longer before the recorded end.
        ParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new ParcelableBooleanBinder(flag, binder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableBooleanBinder[size];
    }
}
