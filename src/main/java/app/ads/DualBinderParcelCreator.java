/*
 * Rebuilds a DualBinderParcel from the layout its writeToParcel produces, reading fields by id up
 * to the object's end position.
 */
package app.ads;

import app.parcel.ParcelReader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class DualBinderParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = ParcelReader.readObjectEnd(parcel);
        // Fields absent from the Parcel keep these defaults, so a missing field 1 gives false and
        // missing binders give null.
        boolean flag = false;
        IBinder binder = null;
        IBinder secondBinder = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = ParcelReader.readFieldHeader(parcel);
            int fieldId = ParcelReader.getFieldId(readHeader);
            if (fieldId == 1) {
                flag = ParcelReader.readBoolean(parcel, readHeader);
            } else if (fieldId != 2) {
                if (fieldId != 3) {
                    // Ids other than 1, 2 and 3 are skipped rather than rejected, so extra fields
                    // do not stop decoding.
                    ParcelReader.skipField(parcel, readHeader);
                } else {
                    secondBinder = ParcelReader.readBinder(parcel, readHeader);
                }
            } else {
                binder = ParcelReader.readBinder(parcel, readHeader);
            }
        }
        // Runs only after the loop has reached the end position recorded from the header.
        ParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new DualBinderParcel(flag, binder, secondBinder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DualBinderParcel[size];
    }
}
