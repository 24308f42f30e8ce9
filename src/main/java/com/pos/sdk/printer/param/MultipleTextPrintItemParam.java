/*
 * Groups several text print items with an array of float column widths and moves both across a
 * Parcel, with the widths first.
 */
package com.pos.sdk.printer.param;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description: 多列打印
 */
public class MultipleTextPrintItemParam implements Parcelable {

    private float[] columnWidths;
    private TextPrintItemParam[] items;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloatArray(this.columnWidths);
        // Each element is written by TextPrintItemParam.writeToParcel, and null elements are
        // allowed and come back as null.
        dest.writeTypedArray(this.items, flags);
    }

    public MultipleTextPrintItemParam() {
    }

    protected MultipleTextPrintItemParam(Parcel in) {
        this.columnWidths = in.createFloatArray();
        // Rebuilding uses TextPrintItemParam.CREATOR, so that class's field order governs how this
        // array reads back.
        this.items = in.createTypedArray(TextPrintItemParam.CREATOR);
    }

    public static final Creator<MultipleTextPrintItemParam> CREATOR = new Creator<MultipleTextPrintItemParam>() {
        @Override
        public MultipleTextPrintItemParam createFromParcel(Parcel source) {
            return new MultipleTextPrintItemParam(source);
        }

        @Override
        public MultipleTextPrintItemParam[] newArray(int size) {
            return new MultipleTextPrintItemParam[size];
        }
    };
}
