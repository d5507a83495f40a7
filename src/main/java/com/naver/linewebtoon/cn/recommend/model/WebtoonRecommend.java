package com.naver.linewebtoon.cn.recommend.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WebtoonRecommend implements Parcelable {

	private List<PopularTitle> popularList;

	private List<RecommendTitle> recommendList;

	public WebtoonRecommend() {
	}

	public List<PopularTitle> getPopularList() {
		return popularList;
	}

	public List<RecommendTitle> getRecommendList() {
		return recommendList;
	}

	public void setPopularList(List<PopularTitle> popularList) {
		this.popularList = popularList;
	}

	public void setRecommendList(List<RecommendTitle> recommendList) {
		this.recommendList = recommendList;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The popular list is written first and the recommend list second; the Parcel constructor
		// must read them in this same order.
		dest.writeTypedList(popularList);
		dest.writeTypedList(recommendList);
	}

	protected WebtoonRecommend(Parcel in) {
		// Each list is rebuilt with its own CREATOR, so recommended items come back as
		// RecommendTitle with their extra fields.
		this.popularList = in.createTypedArrayList(PopularTitle.CREATOR);
		this.recommendList = in.createTypedArrayList(RecommendTitle.CREATOR);
	}

	public static final Parcelable.Creator<WebtoonRecommend> CREATOR = new Parcelable.Creator<WebtoonRecommend>() {
		public WebtoonRecommend createFromParcel(Parcel in) {
			return new WebtoonRecommend(in);
		}

		public WebtoonRecommend[] newArray(int size) {
			return new WebtoonRecommend[size];
		}
	};

}
