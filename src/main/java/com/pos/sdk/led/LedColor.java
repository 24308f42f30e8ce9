/*
 * Sends one of four LED colours across a Parcel as a single int and maps it back to a constant.
 */
package com.pos.sdk.led;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description: LED灯颜色枚举类, 只能是蓝色, 黄色, 绿色, 红色四种
 *
 */
public enum LedColor implements Parcelable {

    BLUE(0),
    YELLOW(1),
    GREEN(2),
    RED(3);

    private int code;
    LedColor(int code){
        this.code = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The wire value is the ordinal, not code, so reordering the constants changes what a
        // received int means; YELLOW, for example, goes out as 1.
        dest.writeInt(this.ordinal());
    }

    public static final Creator<LedColor> CREATOR = new Creator<LedColor>() {
        @Override
        public LedColor createFromParcel(Parcel in) {
            // An int outside 0 to 3 makes this array lookup throw.
            return LedColor.values()[in.readInt()];
        }

        @Override
        public LedColor[] newArray(int size) {
            return new LedColor[size];
        }
    };
}
