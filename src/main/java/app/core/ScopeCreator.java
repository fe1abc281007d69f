/*
 * Rebuilds a Scope from a parcel in the safe-parcel format. It validates the object header to
 * learn the end position, then reads tagged fields until that position. Field 2 is read as the
 * scope URI string, field 1 as an int, and all other fields are skipped. Finally it checks that
 * reading stopped exactly at the end position.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ScopeCreator implements Parcelable.Creator<Scope> {
    @Override
    public final Scope createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int scopeVersion = 0;
        String scopeUri = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of each header give the field id. The whole header is still passed
            // to the reader and skip helpers.
            int fieldId = 0xFFFF & header;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    scopeUri = SafeParcelReader.createString(parcel, header);
                }
            } else {
                scopeVersion = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // If field 2 never appeared, the constructor receives a null URI.
        return new Scope(scopeUri);
    }

    @Override
    public final Scope[] newArray(int size) {
        return new Scope[size];
    }
}
