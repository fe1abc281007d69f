package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ScopeCreator implements Parcelable.Creator<Scope> {
    @Override
    public final Scope createFromParcel(Parcel parcel) {
        int p = SafeParcelReader.validateObjectHeader(parcel);
        int scopeVersion = 0;
        String scopeUri = null;
        while (parcel.dataPosition() < p) {
            int s = parcel.readInt();
            int fieldId = 0xFFFF & s;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, s);
                } else {
                    scopeUri = SafeParcelReader.createString(parcel, s);
                }
            } else {
                scopeVersion = SafeParcelReader.readInt(parcel, s);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, p);
        return new Scope(scopeUri);
    }

    @Override
    public final Scope[] newArray(int size) {
        return new Scope[size];
    }
}
