package com.navercorp.nelo2.android.errorreport;

import android.os.Parcel;
import android.os.Parcelable;

import com.navercorp.nelo2.android.CrashReportMode;
import com.navercorp.nelo2.android.NeloSendMode;
import com.navercorp.nelo2.android.NeloSessionMode;

/**
 * Crash-time settings carried in a Parcel, so a crash report can rebuild its configuration in
 * another component.
 */
public class BrokenInfo implements Parcelable
{

	/**
	 * The read order must match writeToParcel field for field. Adding, removing or reordering a
	 * field on only one side corrupts every field after it.
	 */
	public static final Parcelable.Creator<BrokenInfo> CREATOR = new Parcelable.Creator<BrokenInfo>()
	{
		@Override
		public BrokenInfo createFromParcel(Parcel source)
		{
            BrokenInfo brokenInfo = new BrokenInfo();
            // The throwable travels by Java serialization, so any non-serializable object in its
            // cause chain makes writing fail.
            brokenInfo.setThrowable((Throwable) source.readSerializable());
            brokenInfo.setResDialogIcon(source.readInt());
            brokenInfo.setResDialogTitle(source.readInt());
            brokenInfo.setResDialogText(source.readInt());
            brokenInfo.setCrashReportMode((CrashReportMode) source.readSerializable());
            brokenInfo.setNeloSendMode((NeloSendMode)source.readSerializable());
            // Boolean fields are written as serializables so that null survives the round trip.
            // readInt could not represent null.
            brokenInfo.setNeloEnable((Boolean) source.readSerializable());
            brokenInfo.setNeloDebug((Boolean) source.readSerializable());
            brokenInfo.setMaxFileSize(source.readInt());
            brokenInfo.setSendInitLog((NeloSessionMode)source.readSerializable());
            return brokenInfo;
		}

		@Override
		public BrokenInfo[] newArray(int size)
		{
			// A negative requested size yields an empty array and does not throw.
			return new BrokenInfo[Math.max(size, 0)];
		}
	};
	
    /**
     * Field order here is the wire format read by CREATOR.createFromParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeSerializable(this.throwable);
        dest.writeInt(this.resDialogIcon);
        dest.writeInt(this.resDialogTitle);
        dest.writeInt(this.resDialogText);
        dest.writeSerializable(this.crashReportMode);
        dest.writeSerializable(this.neloSendMode);
        dest.writeSerializable(this.neloEnable);
        dest.writeSerializable(this.neloDebug);
        dest.writeInt(this.maxFileSize);
        dest.writeSerializable(this.sendInitLog);
    }

	@Override
	public int describeContents()
	{
		return 0;
	}

	public Throwable throwable;

    /**
     * -1 marks a resource id as not set; valid Android resource ids are positive.
     */
    public int resDialogIcon = -1;
    public int resDialogTitle = -1;
    public int resDialogText = -1;

    public CrashReportMode crashReportMode;

    public NeloSendMode neloSendMode;
    public Boolean neloEnable;
    public Boolean neloDebug;

    public NeloSessionMode sendInitLog;
    /**
     * -1 marks the size as not set.
     */
    public int maxFileSize = -1;

    public CrashReportMode getCrashReportMode() {
        return crashReportMode;
    }

    public int getMaxFileSize() {
        return maxFileSize;
    }

    public Boolean getNeloDebug() {
        return neloDebug;
    }

    public Boolean getNeloEnable() {
        return neloEnable;
    }

    public NeloSendMode getNeloSendMode() {
        return neloSendMode;
    }

    public int getResDialogIcon() {
        return resDialogIcon;
    }

    public int getResDialogText() {
        return resDialogText;
    }

    public int getResDialogTitle() {
        return resDialogTitle;
    }

    public NeloSessionMode getSendInitLog() {
        return sendInitLog;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setCrashReportMode(CrashReportMode crashReportMode) {
        this.crashReportMode = crashReportMode;
    }

    public void setMaxFileSize(int maxFileSize) {
        this.maxFileSize = maxFileSize;
    }

    public void setNeloDebug(Boolean neloDebug) {
        this.neloDebug = neloDebug;
    }

    public void setNeloEnable(Boolean neloEnable) {
        this.neloEnable = neloEnable;
    }

    public void setNeloSendMode(NeloSendMode neloSendMode) {
        this.neloSendMode = neloSendMode;
    }

    public void setResDialogIcon(int resDialogIcon) {
        this.resDialogIcon = resDialogIcon;
    }

    public void setResDialogText(int resDialogText) {
        this.resDialogText = resDialogText;
    }

    public void setResDialogTitle(int resDialogTitle) {
        this.resDialogTitle = resDialogTitle;
    }

    public void setSendInitLog(NeloSessionMode sendInitLog) {
        this.sendInitLog = sendInitLog;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public String toString() {
        return "BrokenInfo{" +
            "throwable=" + throwable +
            ", resDialogIcon=" + resDialogIcon +
            ", resDialogTitle=" + resDialogTitle +
            ", resDialogText=" + resDialogText +
            ", crashReportMode=" + crashReportMode +
            ", neloSendMode=" + neloSendMode +
            ", neloEnable=" + neloEnable +
            ", neloDebug=" + neloDebug +
            ", sendInitLog=" + sendInitLog +
            ", maxFileSize=" + maxFileSize +
            '}';
    }
}
