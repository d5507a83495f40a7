package com.naver.linewebtoon.episode.viewer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.naver.linewebtoon.ad.model.PplInfo;

/**
 * 리더용 컷 정보 관리 클래스
 */
public class CutInfo implements Parcelable {
    /** Parcelable Creator */
    public static final Creator<CutInfo> CREATOR = new Creator<CutInfo>() {
        @Override
        public CutInfo createFromParcel(Parcel parcel) {
            CutInfo cutInfo = new CutInfo();
            // Reads must follow the exact order writeToParcel writes: index, type name, image, end
            // data, episode number, ppl.
            cutInfo.index = parcel.readInt();
            // The type travels as its enum constant name, so renaming a CutType constant makes
            // older parcels throw IllegalArgumentException here; a null name would throw
            // NullPointerException.
            cutInfo.type = CutType.valueOf(parcel.readString());
            cutInfo.imageInfo = parcel.readParcelable(ImageInfo.class.getClassLoader());
            cutInfo.episodeViewerData = parcel.readParcelable(EpisodeViewerData.class.getClassLoader());
            cutInfo.episodeNo = parcel.readInt();
            cutInfo.pplInfo = parcel.readParcelable(PplInfo.class.getClassLoader());
            return cutInfo;
        }

        @Override
        public CutInfo[] newArray(int i) {
            return new CutInfo[i];
        }
    };
    /** 컷 타입 */
    private CutType type;

    /** 컷 타입 이니셜라이져 */
    public static class Factory {

        /**
         * 이미지 컷 생성자
         *
         * @param index     컷 인덱스
         * @param episodeNo 컷이 소속한 에피소드 넘버
         * @param imageInfo 이미지 컷 정보
         * @return 컷정보 class 리턴
         */
        public static CutInfo newImageCut(int index, int episodeNo, ImageInfo imageInfo) {
            // Only image cuts carry imageInfo; every other type returns null from getImageInfo.
            CutInfo cutInfo = new CutInfo();
            cutInfo.type = CutType.image;
            cutInfo.imageInfo = imageInfo;
            cutInfo.index = index;
            cutInfo.episodeNo = episodeNo;
            return cutInfo;
        }

        /**
         * 엔딩 컷 정보
         *
         * @param index             컷 인덱스
         * @param episodeNo         컷이 소속된 에피소드 넘버
         * @param episodeViewerData 엔딩 컷 정보
         * @return 컷정보 class 리턴
         */
        public static CutInfo newEndCut(int index, int episodeNo, EpisodeViewerData episodeViewerData) {
            CutInfo cutInfo = new CutInfo();
            cutInfo.type = CutType.end;
            cutInfo.index = index;
            cutInfo.episodeNo = episodeNo;
            cutInfo.episodeViewerData = episodeViewerData;
            return cutInfo;
        }

        /**
         * 로딩컷 정보
         *
         * @param index     컷 인덱스
         * @param episodeNo 컷이 소속된 에피소드 번호
         * @return 컷 정보 class 리턴
         */
        public static CutInfo newLoadingCut(int index, int episodeNo) {
            // A loading cut carries no payload, only its position and episode.
            CutInfo cutInfo = new CutInfo();
            cutInfo.type = CutType.loading;
            cutInfo.index = index;
            cutInfo.episodeNo = episodeNo;
            return cutInfo;
        }

        /**
         * ppl 컷 생성자
         *
         * @param index     컷 인덱스
         * @param episodeNo 컷이 소속된 에피소드 번호
         * @param pplInfo   ppl 정보
         * @return 컷 정보 class 리턴
         */
        public static CutInfo newPplCut(int index, int episodeNo, PplInfo pplInfo) {
            CutInfo cutInfo = new CutInfo();
            cutInfo.type = CutType.ppl;
            cutInfo.index = index;
            cutInfo.episodeNo = episodeNo;
            cutInfo.pplInfo = pplInfo;
            return cutInfo;
        }
    }
    /** 실제 이미지 컷 정보 */
    private ImageInfo imageInfo;
    /**
     * 엔드 컷 정보
     */
    private EpisodeViewerData episodeViewerData;
    /** 인덱스 */
    private int index;
    /** 에피소드 번호 */
    private int episodeNo;
    /**
     * ppl 배너 정보
     */
    private PplInfo pplInfo;

    /**
     * The private constructor leaves every cut to the Factory or the parcel creator, so type is
     * set on every path that builds one.
     */
    private CutInfo() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(index);
        // Writing the name keeps the value readable across enum reordering, but type must be set
        // first, because a null type throws NullPointerException here.
        parcel.writeString(type.name());
        // Each factory fills only the field its type needs, so the other parcelable slots are
        // written as null and come back as null.
        parcel.writeParcelable(imageInfo, 0);
        parcel.writeParcelable(episodeViewerData, 0);
        parcel.writeInt(episodeNo);
        parcel.writeParcelable(pplInfo, 0);
    }

    /**
     * 컷 타입 getter
     *
     * @return 컷 타입
     */
    public CutType getType() {
        return type;
    }



    /**
     * 컷 타입 setter
     *
     * @param type 지정할 컷 타입
     */
    public void setType(CutType type) {
        // Changing the type does not clear or fill the payload fields, so the payload may no
        // longer match the new type.
        this.type = type;
    }

    /**
     * 이미지 컷 정보 getter
     *
     * @return 이미지 컷 정보
     */
    public ImageInfo getImageInfo() {
        return imageInfo;
    }

    /**
     * 내부 인덱스
     *
     * @return 컷의 인덱스
     */
    public int getIndex() {
        return index;
    }

    /**
     * 해당 컷이 소속된 에피소드 번호
     *
     * @return 에피소드 번호
     */
    public int getEpisodeNo() {
        return episodeNo;
    }


    /**
     * ppl 정보 getter
     *
     * @return 해당 컷에 등록된 ppl 정보
     */
    public PplInfo getPplInfo() {
        return pplInfo;
    }
}
