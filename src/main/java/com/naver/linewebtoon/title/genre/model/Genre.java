/*
 * Stores one genre row through OrmLite and passes it between screens as a Parcelable. The parcel
 * constructor reads code, name, color and index in the order writeToParcel writes them, and
 * CREATOR uses that constructor.
 */
package com.naver.linewebtoon.title.genre.model;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/** A genre of the genre list (table "Genre", ordered by index); its colour is a hex code without '#'. */
@DatabaseTable(tableName = "Genre")
public class Genre implements Parcelable {

    /**
     * The genre code is the primary key, so no two rows share a code.
     */
    @DatabaseField(id = true)
    private String code;
    @DatabaseField
    private String name;
    @DatabaseField
    private String color;
    /**
     * Display order; GenreListRepoImpl sorts by this column ascending.
     */
    @DatabaseField
    private int index;

    public Genre() {
    }

    /**
     * The reads must match the order in writeToParcel exactly; swapping two string reads would
     * put, for example, the name into code.
     */
    protected Genre(Parcel in) {
        code = in.readString();
        name = in.readString();
        color = in.readString();
        index = in.readInt();
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getColorParsed() {
        // Prefixes '#' so that a stored value such as 3A7BD5 parses. Color.parseColor throws
        // IllegalArgumentException for a malformed value, and a null color becomes "#null" and
        // throws too.
        return Color.parseColor("#" + color);
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(color);
        dest.writeInt(index);
    }

    public static final Creator<Genre> CREATOR = new Creator<Genre>() {
        @Override
        public Genre createFromParcel(Parcel source) {
            return new Genre(source);
        }

        @Override
        public Genre[] newArray(int size) {
            return new Genre[size];
        }
    };
}
