package com.naver.linewebtoon.sns;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.naver.linewebtoon.episode.list.model.SnsShareMessage;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Share payload passed between components; the parcel field order below is the wire format.
 */
public class ShareContent implements Parcelable {
	public static final int WEBTOON = 0;
	public static final int EVENT = 1;
    public static final int IMG = 2;

	private int titleNo;
	private int episodeNo;
	/**
	 * Defaults to empty so an unset title is never null before parceling; a parceled null stays
	 * null after reading.
	 */
	private String episodeTitle = "";
	private String linkUrl;
	private String synopsis;
	private String thumbnail;
	private String titleName;
	private String titleType;
	private Uri imageUri;
	private String translateLanguageName;
	private String popupImage;
	private String eventName;
	private boolean isRetention;
	private String slogan;
	private boolean arToon;
	/**
	 * Unless set, content is treated as a webtoon share.
	 */
	private int shareType = ShareContent.WEBTOON;
	private String shareMainTitle = "";
	private String shareSubTitle = "";
	private SnsShareMessage snsShareMessage;
	/**
	 * Not written to the parcel, so it is lost after a round trip.
	 */
	private String viewer;
	private String nClickScreen;
	private String nClickCategory;
    /**
     * Written last, so it must also be read last.
     */
    private int from;



    /**
     * Source-only marker used on the share type parameter; it holds no value set.
     */
    @Retention(RetentionPolicy.SOURCE)
	public @interface ShanreType {
	}

    public int getEpisodeNo() {
		return episodeNo;
	}

	public String getEpisodeTitle() {
		return episodeTitle;
	}

	public String getEventName() {
		return eventName;
	}

    public int getFrom() {
        return from;
    }

    public Uri getImageUri() {
		return imageUri;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public String getNClickCategory() {
		return nClickCategory;
	}

	public String getNClickScreen() {
		return nClickScreen;
	}

	public String getPopupImage() {
		return popupImage;
	}

	public String getShareMainTitle() {
		return shareMainTitle;
	}

	public String getShareSubTitle() {
		return shareSubTitle;
	}


	public int getShareType() {
		return shareType;
	}

	public String getSlogan() {
		return slogan;
	}

    public SnsShareMessage getSnsShareMessage() {
        return snsShareMessage;
    }

    public String getSynopsis() {
		return synopsis;
	}
	public String getThumbnail() {
		return thumbnail;
	}
	public String getTitleName() {
		return titleName;
	}
	public int getTitleNo() {
		return titleNo;
	}
	public String getTitleType() {
		return titleType;
	}
	public String getTranlateLanguageName() {
		return translateLanguageName;
	}

	public String getViewer() {
		return viewer;
	}

	public boolean isArToon() {
		return arToon;
	}
	public boolean isRetention() {
		return isRetention;
	}

	public void setArToon(boolean arToon) {
		this.arToon = arToon;
	}

	public void setEventName(String eventName) {
		this.eventName = eventName;
	}

    public void setFrom(int from) {
        this.from = from;
    }

    public void setImageUri(Uri imageUri) {
		this.imageUri = imageUri;
	}

	public void setNClickCategory(String nClickCategory) {
		this.nClickCategory = nClickCategory;
	}

	public void setNClickScreen(String nClickScreen) {
		this.nClickScreen = nClickScreen;
	}

	public void setPopupImage(String popupImage) {
		this.popupImage = popupImage;
	}

	public void setRetention(boolean isRetention) {
		this.isRetention = isRetention;
	}

	public void setShareMainTitle(String shareMainTitle) {
		this.shareMainTitle = shareMainTitle;
	}

	public void setShareSubTitle(String shareSubTitle) {
		this.shareSubTitle = shareSubTitle;
	}
	public void setShareType(int shareType) {
		this.shareType = shareType;
	}

	public void setSlogan(String slogan) {
		this.slogan = slogan;
	}

    public void setSnsShareMessage(SnsShareMessage snsShareMessage) {
        this.snsShareMessage = snsShareMessage;
    }

    public void setViewer(String viewer) {
		this.viewer = viewer;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Each write must match the read order in the parcel constructor. Adding a field means
	 * appending it in both places at the same position.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(titleNo);
		dest.writeInt(episodeNo);
		// viewer is not written, so a copy read back loses it.
		dest.writeString(episodeTitle);
		dest.writeString(linkUrl);
		dest.writeString(synopsis);
		dest.writeString(thumbnail);
		dest.writeString(titleName);
		dest.writeString(titleType);
		dest.writeParcelable(imageUri, flags);
		dest.writeString(translateLanguageName);
		dest.writeString(popupImage);
		// Booleans go over as one byte, with 1 for true and 0 for false.
		dest.writeByte(isRetention ? (byte) 1 : (byte) 0);
		dest.writeString(slogan);
		dest.writeByte(arToon ? (byte) 1 : (byte) 0);
		dest.writeInt(shareType);
        dest.writeParcelable(snsShareMessage, flags);
		dest.writeString(nClickScreen);
		dest.writeString(nClickCategory);
		dest.writeString(eventName);
		dest.writeString(shareMainTitle);
		dest.writeString(shareSubTitle);
		dest.writeInt(from);
	}

    /**
     * Reads fields in exactly the order writeToParcel wrote them; any mismatch shifts every later
     * value.
     */
    protected ShareContent(Parcel in) {
		titleNo = in.readInt();
		episodeNo = in.readInt();
		episodeTitle = in.readString();
		linkUrl = in.readString();
		synopsis = in.readString();
		thumbnail = in.readString();
		titleName = in.readString();
		titleType = in.readString();
		imageUri = in.readParcelable(Uri.class.getClassLoader());
		translateLanguageName = in.readString();
		popupImage = in.readString();
		isRetention = in.readByte() != 0;
		slogan = in.readString();
		arToon = in.readByte() != 0;
		shareType = in.readInt();
        snsShareMessage = in.readParcelable(SnsShareMessage.class.getClassLoader());
		nClickScreen = in.readString();
		nClickCategory = in.readString();
		eventName = in.readString();
		shareMainTitle = in.readString();
		shareSubTitle = in.readString();
        from = in.readInt();
    }

    public static final Creator<ShareContent> CREATOR = new Creator<ShareContent>() {
        @Override
        public ShareContent createFromParcel(Parcel in) {
            return new ShareContent(in);
        }

        @Override
        public ShareContent[] newArray(int size) {
            return new ShareContent[size];
        }
    };

    /**
     * Private so instances come only from the Builder or a parcel.
     */
    private ShareContent(){}

    /**
     * Each setter writes straight into one shared instance, so build() returns that same object;
     * reusing the builder changes content already built.
     */
    public static class Builder{
        ShareContent content;

        public Builder() {
            content = new ShareContent();
        }

        public Builder withEpisodeNo(int episodeNo) {
            content.episodeNo = episodeNo;
            return this;
        }

        public Builder withEpisodeTitle(String episodeTitle) {
            content.episodeTitle = episodeTitle;
            return this;
        }

        public Builder withEventName(String eventName) {
            content.eventName = eventName;
            return this;
        }

        public Builder withImageUri(Uri imageUri) {
            content.imageUri = imageUri;
            return this;
        }

        public Builder withLinkUrl(String linkUrl) {
            content.linkUrl = linkUrl;
            return this;
        }

        public Builder withNClickCategory(String nClickCategory) {
            content.nClickCategory = nClickCategory;
            return this;
        }

        public Builder withNClickScreen(String nClickScreen) {
            content.nClickScreen = nClickScreen;
            return this;
        }

        public Builder withPopupImage(String popupImage) {
            content.popupImage = popupImage;
            return this;
        }

        public Builder withRetention(boolean isRetention) {
            content.isRetention = isRetention;
            return this;
        }

        public Builder withShareMainTitle(String shareMainTitle) {
            content.shareMainTitle = shareMainTitle;
            return this;
        }

        public Builder withShareSubTitle(String shareSubTitle) {
            content.shareSubTitle = shareSubTitle;
            return this;
        }

        public Builder withShareType(@ShanreType int shareType) {
            content.shareType = shareType;
            return this;
        }

        public Builder withSlogan(String slogan) {
            content.slogan = slogan;
            return this;
        }

        public Builder withSnsShareMessage(SnsShareMessage snsShareMessage) {
            content.snsShareMessage = snsShareMessage;
            return this;
        }

        public Builder withSynopsis(String synopsis) {
            content.synopsis = synopsis;
            return this;
        }

        public Builder withThumbnail(String thumbnail) {
            content.thumbnail = thumbnail;
            return this;
        }

        public Builder withTitleName(String titleName) {
            content.titleName = titleName;
            return this;
        }

        public Builder withTitleNo(int titleNo) {
            content.titleNo = titleNo;
            return this;
        }

        public Builder withTitleType(String titleType) {
            content.titleType = titleType;
            return this;
        }

        public Builder withTranslateLanguageName(String translateLanguageName) {
            content.translateLanguageName = translateLanguageName;
            return this;
        }

        public Builder withViewer(String viewer) {
            content.viewer = viewer;
            return this;
        }

        public ShareContent build(){
            return content;
        }
    }

}
