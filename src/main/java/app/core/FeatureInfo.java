package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class FeatureInfo extends ParcelableBase {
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

    public FeatureInfo(String name, long version) {
        this.name = name;
        this.version = version;
        this.legacyVersion = -1;
    }

    public boolean equals(Object obj) {
        if (obj instanceof FeatureInfo) {
            FeatureInfo featureInfo = (FeatureInfo) obj;
            String str = this.name;
            if (((str != null && str.equals(featureInfo.name)) || (this.name == null && featureInfo.name == null)) && getVersion() == featureInfo.getVersion()) {
                return true;
            }
        }
        return false;
    }

    public long getVersion() {
        long j = this.version;
        return j == -1 ? (long) this.legacyVersion : j;
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.name, Long.valueOf(getVersion())});
    }

    public String toString() {
        FieldStringBuilder stringHelper = new FieldStringBuilder(this, null);
        stringHelper.add("name", this.name);
        stringHelper.add("version", Long.valueOf(getVersion()));
        return stringHelper.toString();
    }

    public void writeToParcel(Parcel out, int flags) {
        int headerPosition = ParcelWriter.beginObjectHeader(out, 20293);
        ParcelWriter.writeString(out, 1, this.name, false);
        int i = this.legacyVersion;
        ParcelWriter.writeHeader(out, 2, 4);
        out.writeInt(i);
        long version = getVersion();
        ParcelWriter.writeHeader(out, 3, 8);
        out.writeLong(version);
        ParcelWriter.finishObjectHeader(out, headerPosition);
    }
}
