package com.naver.linewebtoon.common.network.file;

import android.os.Parcel;
import android.os.Parcelable;

public class FileDownload implements Parcelable {

	private String saveFilePath;
	private String directoryPath;
	private String downloadUrl;
	private long contentsSize;
	private long downloadedSize;
	/**
	 * Defaults to true, so a new instance appends unless setAppend(false) is called.
	 */
	private boolean append = true;

	public FileDownload() {
	}

	/**
	 * Percent of contentsSize already downloaded; returns 0 while the size is unknown (zero) to
	 * avoid dividing by zero.
	 */
	public int getProgress() {
		if (contentsSize == 0) {
			return 0;
		}
		// Multiplies before dividing so integer division keeps precision, e.g. 512 of 2048 bytes
		// gives 51200 / 2048 = 25.
		return (int) (downloadedSize * 100 / contentsSize);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.saveFilePath);
		dest.writeString(this.directoryPath);
		dest.writeString(this.downloadUrl);
		dest.writeLong(this.contentsSize);
		dest.writeLong(this.downloadedSize);
		dest.writeByte(this.append ? (byte) 1 : (byte) 0);
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them; adding or reordering a field
	 * must change both sides together.
	 */
	protected FileDownload(Parcel in) {
		this.saveFilePath = in.readString();
		this.directoryPath = in.readString();
		this.downloadUrl = in.readString();
		this.contentsSize = in.readLong();
		this.downloadedSize = in.readLong();
		// The flag travels as one byte, 1 for true and 0 for false, since it is written with
		// writeByte.
		this.append = in.readByte() != 0;
	}

	public static final Creator<FileDownload> CREATOR = new Creator<FileDownload>() {
		@Override
		public FileDownload createFromParcel(Parcel source) {
			return new FileDownload(source);
		}

		@Override
		public FileDownload[] newArray(int size) {
			return new FileDownload[size];
		}
	};

	public long getContentsSize() {
		return contentsSize;
	}

	public String getDirectoryPath() {
		return directoryPath;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public long getDownloadedSize() {
		return downloadedSize;
	}

	public String getSaveFilePath() {
		return saveFilePath;
	}

	/**
	 * Returns the same value as getDownloadUrl.
	 */
	public String getUrl() {
		return downloadUrl;
	}

	public boolean isAppend() {
		return append;
	}

	public void setAppend(boolean append) {
		this.append = append;
	}

	public FileDownload setContentsSize(long contentsSize) {
		this.contentsSize = contentsSize;
		return this;
	}

	public void setDirectoryPath(String directoryPath) {
		this.directoryPath = directoryPath;
	}

	public FileDownload setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
		return this;
	}

	public FileDownload setDownloadedSize(long downloadedSize) {
		this.downloadedSize = downloadedSize;
		return this;
	}

	public FileDownload setSaveFilePath(String saveFilePath) {
		this.saveFilePath = saveFilePath;
		return this;
	}

}
