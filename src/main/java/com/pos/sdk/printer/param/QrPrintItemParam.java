/*
 * Describes one QR-code print item (content string, module size, error level and alignment) and
 * serializes it to a Parcel in a fixed order that the Parcel constructor mirrors.
 */
package com.pos.sdk.printer.param;

import android.os.Parcel;
import android.os.Parcelable;

import printing.Alignment;

/**
 * @Description: 二维码打印项基础参数
 */
public class QrPrintItemParam implements Parcelable {

    private String content;
    private int moduleSize; //二维码模块尺寸
    private int errorLevel = 2; //纠错等级, 默认2
    /**
     * Left alignment applies only to instances built with the no-arg constructor.
     */
    private Alignment alignment = Alignment.LEFT;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeInt(this.moduleSize);
        dest.writeInt(this.errorLevel);
        // Alignment is written last as its ordinal, or -1 for null, and is decoded by indexing
        // Alignment.values(), so the constant order must agree on both sides.
        dest.writeInt(this.alignment == null ? -1 : this.alignment.ordinal());
    }

    public QrPrintItemParam() {
    }

    protected QrPrintItemParam(Parcel in) {
        this.content = in.readString();
        this.moduleSize = in.readInt();
        // The sent value overrides the field default, because the Parcel constructor sets every
        // field from the stream.
        this.errorLevel = in.readInt();
        int tmpAlignment = in.readInt();
        this.alignment = tmpAlignment == -1 ? null : Alignment.values()[tmpAlignment];
    }

    public static final Creator<QrPrintItemParam> CREATOR = new Creator<QrPrintItemParam>() {
        @Override
        public QrPrintItemParam createFromParcel(Parcel source) {
            return new QrPrintItemParam(source);
        }

        @Override
        public QrPrintItemParam[] newArray(int size) {
            return new QrPrintItemParam[size];
        }
    };
}
