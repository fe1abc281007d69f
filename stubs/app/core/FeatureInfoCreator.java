package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Stand-in for the play-services creator of FeatureInfo: reads the fields FeatureInfo writes
 * (1 name, 2 legacy version, 3 version) with the served SafeParcelReader.
 */
public final class FeatureInfoCreator implements Parcelable.Creator<FeatureInfo> {
    @Override
    public FeatureInfo createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        int legacyVersion = 0;
        long version = -1;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (header & 0xFFFF) {
                case 1:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    legacyVersion = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    version = SafeParcelReader.readLong(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FeatureInfo(name, legacyVersion, version);
    }

    @Override
    public FeatureInfo[] newArray(int size) {
        return new FeatureInfo[size];
    }
}
