/*
 * Maps each row of the messages_no table to one Room object, with cat_id used as its own column
 * name, and lets it be passed between Android components as a Parcelable.
 */
package com.evmerio.lovemessageforgf.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "messages_no")
data class MessageModelNo(
    @PrimaryKey val msg_id: Int,
    val msg: String,
    var favorite: Int,
    var cat_id: Int
) : Parcelable {

    /**
     * Writes id, text, favorite and category, and createFromParcel must read them in this same
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(msg_id)
        parcel.writeString(msg)
        parcel.writeInt(favorite)
        parcel.writeInt(cat_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MessageModelNo> {
        override fun createFromParcel(parcel: Parcel): MessageModelNo {
            // The !! throws on a null string, so msg stays non-null.
            return MessageModelNo(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MessageModelNo?> {
            return arrayOfNulls(size)
        }
    }

}
