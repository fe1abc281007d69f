package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the play-services creator of FeatureInfo.
 */
public final class FeatureInfoCreator implements Parcelable.Creator<FeatureInfo> {
    @Override
    public FeatureInfo createFromParcel(Parcel parcel) {
        // Returns null; real creators read the parcel.
        return null;
    }

    @Override
    public FeatureInfo[] newArray(int size) {
        return new FeatureInfo[size];
    }
}
