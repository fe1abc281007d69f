/*
 * Parcelable record of a named feature and its version. A version of -1 means the older int field
 * holds the real value. getVersion folds both fields into one number, which equals, hashCode,
 * toString and the parcel all use. So FeatureInfo("a", 3, -1) and FeatureInfo("a", 3L) both report
 * version 3, and they are equal.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;

public class FeatureInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FeatureInfo> CREATOR = new FeatureInfoCreator();
    @Deprecated
    public final int legacyVersion;
    public final String name;
    public final long version;

    public FeatureInfo(String name, int legacyVersion, long version) {
        this.name = name;
        this.legacyVersion = legacyVersion;
        this.version = version;
    }

    /**
     * legacyVersion is set to -1 here; if version is also -1, getVersion returns -1.
     */
    public FeatureInfo(String name, long version) {
        this.name = name;
        this.version = version;
        this.legacyVersion = -1;
    }

    public boolean equals(Object obj) {
        if (obj instanceof FeatureInfo) {
            FeatureInfo featureInfo = (FeatureInfo) obj;
            // Names match when both are null or when they are equal.
            if (((this.name != null && this.name.equals(featureInfo.name)) || (this.name == null && featureInfo.name == null)) && getVersion() == featureInfo.getVersion()) {
                return true;
            }
        }
        return false;
    }

    public long getVersion() {
        return this.version == -1 ? this.legacyVersion : this.version;
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.name, Long.valueOf(getVersion())});
    }

    public String toString() {
        Objects.ToStringHelper stringHelper = Objects.toStringHelper(this);
        stringHelper.add("name", this.name);
        stringHelper.add("version", Long.valueOf(getVersion()));
        return stringHelper.toString();
    }

    /**
     * Field ids 1 to 3 form the parcel layout. A null name is left out because writeNull is false.
     * Field 3 carries the effective version from getVersion, not the raw field.
     */
    public void writeToParcel(Parcel out, int flags) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, this.name, false);
        SafeParcelWriter.writeInt(out, 2, this.legacyVersion);
        long version = getVersion();
        SafeParcelWriter.writeLong(out, 3, version);
        SafeParcelWriter.finishObjectHeader(out, headerPosition);
    }
}
