/*
 * Holds byte-coded algorithm and padding settings, a key index, a key id, input data and a map of
 * extra options. It writes them to a Parcel in a fixed order, and the Parcel constructor reads
 * them back in that same order.
 */
package com.pos.sdk.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class MacInfo implements Parcelable {
    private byte algorithm;
    private byte paddingMode;
    private byte keyIndex;
    private String keyId = null;
    private String inputData = null;
    private HashMap<String, Object> extras = new HashMap<>();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.algorithm);
        dest.writeByte(this.paddingMode);
        dest.writeByte(this.keyIndex);
        dest.writeString(this.keyId);
        dest.writeString(this.inputData);
        // The map is written last through Parcel.writeMap, so every value put in extras must be a
        // type the Parcel can write.
        dest.writeMap(this.extras);
    }

    public MacInfo() {
    }

    public MacInfo(Parcel in) {
        this.algorithm = in.readByte();
        this.paddingMode = in.readByte();
        this.keyIndex = in.readByte();
        this.keyId = in.readString();
        this.inputData = in.readString();
        // This replaces the default empty map with the sender's map, and resolves values through
        // the loader that loaded HashMap.
        this.extras = in.readHashMap(HashMap.class.getClassLoader());
    }

    public static final Parcelable.Creator<MacInfo> CREATOR = new Parcelable.Creator<MacInfo>() {
        @Override
        public MacInfo createFromParcel(Parcel source) {
            return new MacInfo(source);
        }

        @Override
        public MacInfo[] newArray(int size) {
            return new MacInfo[size];
        }
    };
}
