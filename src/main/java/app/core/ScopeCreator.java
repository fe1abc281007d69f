package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public final class ScopeCreator implements Parcelable.Creator<Scope> {
    @Override
    public final Scope createFromParcel(Parcel parcel) {
        int p = ParcelReader.readHeader(parcel);
        int scopeVersion = 0;
        String scopeUri = null;
        while (parcel.dataPosition() < p) {
            int s = parcel.readInt();
            int fieldId = 0xFFFF & s;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    ParcelReader.skipField(parcel, s);
                } else {
                    scopeUri = ParcelReader.readString(parcel, s);
                }
            } else {
                scopeVersion = ParcelReader.readInt(parcel, s);
            }
        }
        ParcelReader.ensureAtEnd(parcel, p);
        return new Scope(scopeVersion, scopeUri);
    }

    @Override
    public final Scope[] newArray(int size) {
        return new Scope[size];
    }
}
