/*
 * Parcels documentUrl, seq and two asset maps. The maps travel as Java-serialized HashMaps; a
 * plain Map is not Serializable, which is why the fields are declared as HashMap and the Parcel
 * constructor needs unchecked casts.
 */
package com.naver.linewebtoon.episode.viewer.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * The motion (effect) toon of an episode: its document, the image and sound assets the document
 * names (asset key to file path) and the document's sequence number.
 */
public class MotionToon implements Parcelable {
    private String documentUrl;
    private int seq;
    private HashMap<String, String> image;
    private HashMap<String, String> sound;

    /**
     * Leaves both maps and documentUrl null, and seq at 0.
     */
    public MotionToon() {
    }

    @SuppressWarnings("unchecked")
    protected MotionToon(Parcel in) {
        documentUrl = in.readString();
        seq = in.readInt();
        // The read order must match writeToParcel: documentUrl, seq, image, sound.
        image = (HashMap<String, String>) in.readSerializable();
        sound = (HashMap<String, String>) in.readSerializable();
    }

    public String getDocumentUrl() {
        return documentUrl;
    }

    public int getSeq() {
        return seq;
    }

    /**
     * Returns the field itself, so changes the caller makes are seen by this object; it is null
     * until filled.
     */
    public Map<String, String> getImage() {
        return image;
    }

    public Map<String, String> getSound() {
        return sound;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(documentUrl);
        dest.writeInt(seq);
        dest.writeSerializable(image);
        dest.writeSerializable(sound);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MotionToon> CREATOR = new Creator<MotionToon>() {
        @Override
        public MotionToon createFromParcel(Parcel in) {
            return new MotionToon(in);
        }

        @Override
        public MotionToon[] newArray(int size) {
            return new MotionToon[size];
        }
    };
}
