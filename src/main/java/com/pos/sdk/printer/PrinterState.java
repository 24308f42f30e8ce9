/*
 * Carries a printer status code and message across a Parcel and renders them in toString.
 */
package com.pos.sdk.printer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description: 打印机状态信息
 */
public class PrinterState implements Parcelable {
    // 状态码
    private int stateCode;
    // 状态值
    private String stateMsg;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // A fresh instance prints as PrinterState{stateCode=0, stateMsg='null'}, because the null
        // message is concatenated as text.
        return "PrinterState{" +
                "stateCode=" + stateCode +
                ", stateMsg='" + stateMsg + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int code precedes the string, which matches the read order in the Parcel
        // constructor; a null message round-trips as null.
        dest.writeInt(this.stateCode);
        dest.writeString(this.stateMsg);
    }

    public PrinterState() {
    }

    protected PrinterState(Parcel in) {
        this.stateCode = in.readInt();
        this.stateMsg = in.readString();
    }

    public static final Creator<PrinterState> CREATOR = new Creator<PrinterState>() {
        @Override
        public PrinterState createFromParcel(Parcel source) {
            return new PrinterState(source);
        }

        @Override
        public PrinterState[] newArray(int size) {
            return new PrinterState[size];
        }
    };
}
