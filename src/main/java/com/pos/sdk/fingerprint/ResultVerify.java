/*
 * Holds a verification outcome (pass flag, score, message, retry count and timeout flag) and moves
 * it across a Parcel. writeToParcel and the Parcel constructor must handle the five fields in the
 * same order, and CREATOR is what the platform calls to rebuild an instance on the receiving side.
 */
package com.pos.sdk.fingerprint;

import android.os.Parcel;
import android.os.Parcelable;

public class ResultVerify implements Parcelable {
    private boolean passed;
    private int score;
    private String message;
    private int retryCount; // 重试次数
    private boolean timedOut; // 是否超时

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans travel as one byte, 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this.passed ? (byte) 1 : (byte) 0);
        dest.writeInt(this.score);
        dest.writeString(this.message);
        dest.writeInt(this.retryCount);
        dest.writeByte(this.timedOut ? (byte) 1 : (byte) 0);
    }

    public ResultVerify() {
    }

    protected ResultVerify(Parcel in) {
        this.passed = in.readByte() != 0;
        this.score = in.readInt();
        this.message = in.readString();
        this.retryCount = in.readInt();
        this.timedOut = in.readByte() != 0;
    }

    public static final Creator<ResultVerify> CREATOR = new Creator<ResultVerify>() {
        @Override
        public ResultVerify createFromParcel(Parcel source) {
            return new ResultVerify(source);
        }

        @Override
        public ResultVerify[] newArray(int size) {
            return new ResultVerify[size];
        }
    };
}
