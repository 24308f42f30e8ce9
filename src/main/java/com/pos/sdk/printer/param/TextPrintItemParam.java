/*
 * Holds the styling for one line of printed text, plus a tag, and serializes all thirteen fields
 * to a Parcel. The styling covers alignment, font family and size, bold, italic, underline,
 * inverse, width and height scaling, offset and line spacing. MultipleTextPrintItemParam rebuilds
 * each column through this class's CREATOR, so a change to this layout affects both classes.
 */
package com.pos.sdk.printer.param;

import android.os.Parcel;
import android.os.Parcelable;

import printing.Alignment;

/**
 * @Description: 字符打印项基础参数
 */
public class TextPrintItemParam implements Parcelable {

    private String text;
    private Alignment alignment = Alignment.LEFT; // 对齐方式
    private String fontFamily; //字体
    private String tag;
    private boolean bold = false; //是否粗体
    private float widthScale = 1; //宽度放大, 默认1倍
    private float heightScale = 1; //高度放大, 默认1倍
    private boolean underline = false; //下划线
    private int offset; //字体偏移量
    private int fontSize = 24; //字体大小
    private boolean inverse; // 反白打印
    private boolean italic; //斜体打印
    private int lineSpacing = 4; //行间距, 默认4

    /**
     * Keeps the field initializers: left alignment, 1x scaling, size 24, spacing 4, and bold and
     * underline off.
     */
    public TextPrintItemParam() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeInt(this.alignment == null ? -1 : this.alignment.ordinal());
        dest.writeString(this.fontFamily);
        dest.writeString(this.tag);
        // Each boolean is one byte, 1 or 0, and any nonzero byte reads back as true.
        dest.writeByte(this.bold ? (byte) 1 : (byte) 0);
        dest.writeFloat(this.widthScale);
        dest.writeFloat(this.heightScale);
        dest.writeByte(this.underline ? (byte) 1 : (byte) 0);
        dest.writeInt(this.offset);
        dest.writeInt(this.fontSize);
        dest.writeByte(this.inverse ? (byte) 1 : (byte) 0);
        dest.writeByte(this.italic ? (byte) 1 : (byte) 0);
        dest.writeInt(this.lineSpacing);
    }

    /**
     * Reads fields in exactly the write order, so a new field must go at the same position in both
     * methods, or every later value shifts.
     */
    protected TextPrintItemParam(Parcel in) {
        this.text = in.readString();
        int tmpAlignment = in.readInt();
        // -1 restores null, and any other value indexes Alignment.values().
        this.alignment = tmpAlignment == -1 ? null : Alignment.values()[tmpAlignment];
        this.fontFamily = in.readString();
        this.tag = in.readString();
        this.bold = in.readByte() != 0;
        this.widthScale = in.readFloat();
        this.heightScale = in.readFloat();
        this.underline = in.readByte() != 0;
        this.offset = in.readInt();
        this.fontSize = in.readInt();
        this.inverse = in.readByte() != 0;
        this.italic = in.readByte() != 0;
        this.lineSpacing = in.readInt();
    }

    public static final Creator<TextPrintItemParam> CREATOR = new Creator<TextPrintItemParam>() {
        @Override
        public TextPrintItemParam createFromParcel(Parcel source) {
            return new TextPrintItemParam(source);
        }

        @Override
        public TextPrintItemParam[] newArray(int size) {
            return new TextPrintItemParam[size];
        }
    };
}
