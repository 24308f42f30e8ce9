/*
 * Describes one image print item (raw image bytes, alignment, width and height) and writes it to a
 * Parcel field by field, so the Parcel constructor can rebuild it in the same order.
 */
package com.pos.sdk.printer.param;

import android.os.Parcel;
import android.os.Parcelable;

import printing.Alignment;

/**
 * @Description: 图片打印项基础参数
 */
public class BitmapPrintItemParam implements Parcelable {
    //图片数据
    private byte[] imageData;
    private Alignment alignment = Alignment.LEFT; //对齐方式
    private int width; //图片宽度
    private int height; // 图片高度

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null array round-trips as null through writeByteArray and createByteArray.
        dest.writeByteArray(this.imageData);
        // Alignment travels as its ordinal, with -1 standing for null, so both ends must share the
        // same Alignment constant order because the reader indexes Alignment.values().
        dest.writeInt(this.alignment == null ? -1 : this.alignment.ordinal());
        dest.writeInt(this.width);
        dest.writeInt(this.height);
    }

    public BitmapPrintItemParam() {
    }

    protected BitmapPrintItemParam(Parcel in) {
        this.imageData = in.createByteArray();
        int tmpAlignment = in.readInt();
        // Example: -1 gives null, and 0 gives the first Alignment constant.
        this.alignment = tmpAlignment == -1 ? null : Alignment.values()[tmpAlignment];
        this.width = in.readInt();
        this.height = in.readInt();
    }

    public static final Creator<BitmapPrintItemParam> CREATOR = new Creator<BitmapPrintItemParam>() {
        @Override
        public BitmapPrintItemParam createFromParcel(Parcel source) {
            return new BitmapPrintItemParam(source);
        }

        @Override
        public BitmapPrintItemParam[] newArray(int size) {
            return new BitmapPrintItemParam[size];
        }
    };
}
