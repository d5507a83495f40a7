package com.naver.linewebtoon.common.util;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseBooleanArray;

/**
 * A SparseBooleanArray that can be kept in a saved-state bundle.
 */
public class ParcelableSparseBooleanArray extends SparseBooleanArray implements Parcelable {

    public ParcelableSparseBooleanArray() {
        super();
    }

    protected ParcelableSparseBooleanArray(Parcel in) {
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            put(in.readInt(), in.readByte() != 0);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(size());
        for (int i = 0; i < size(); i++) {
            dest.writeInt(keyAt(i));
            dest.writeByte(valueAt(i) ? (byte) 1 : (byte) 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ParcelableSparseBooleanArray> CREATOR = new Creator<ParcelableSparseBooleanArray>() {
        @Override
        public ParcelableSparseBooleanArray createFromParcel(Parcel in) {
            return new ParcelableSparseBooleanArray(in);
        }

        @Override
        public ParcelableSparseBooleanArray[] newArray(int size) {
            return new ParcelableSparseBooleanArray[size];
        }
    };
}
