package com.naver.linewebtoon.setting.model.bean

import android.os.Parcel
import android.os.Parcelable

data  class TaskStatistics (
        var click_position: String? = "",
        var titleNo: Int = 0,
        var category: String? = "",
        var serial_status: String? = "",
        var episode_name: String? = "",
        var episodeNo: Int = 0
):Parcelable {
        /**
         * The read order must match writeToParcel exactly: string, int, string, string, string,
         * int. Adding or reordering a field means changing both places together.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
        ) {
        }

        /**
         * Nullable strings are written as-is; readString returns them back as null, so null
         * survives the round trip.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(click_position)
                parcel.writeInt(titleNo)
                parcel.writeString(category)
                parcel.writeString(serial_status)
                parcel.writeString(episode_name)
                parcel.writeInt(episodeNo)
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * The companion must be named CREATOR, because Android finds the creator through that
         * static field when unparcelling.
         */
        companion object CREATOR : Parcelable.Creator<TaskStatistics> {
                override fun createFromParcel(parcel: Parcel): TaskStatistics {
                        return TaskStatistics(parcel)
                }

                /**
                 * The array is filled with nulls, so its elements are nullable until the framework
                 * fills them.
                 */
                override fun newArray(size: Int): Array<TaskStatistics?> {
                        return arrayOfNulls(size)
                }
        }
}
