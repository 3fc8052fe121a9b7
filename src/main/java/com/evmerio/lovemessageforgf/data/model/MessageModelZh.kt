/*
 * Room entity for table messages_zh with a hand-written Parcelable. It has no @ColumnInfo, so each
 * column is named after its property, including cat_id.
 */
package com.evmerio.lovemessageforgf.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "messages_zh")
data class MessageModelZh(
    @PrimaryKey val msg_id: Int,
    val msg: String,
    var favorite: Int,
    var cat_id: Int
) : Parcelable {

    /**
     * Fields are written in the order createFromParcel expects. Changing one side alone garbles
     * every later field.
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

    class Creator : Parcelable.Creator<MessageModelZh> {
        /**
         * readString()!! throws NullPointerException when msg was parcelled as null.
         */
        override fun createFromParcel(parcel: Parcel): MessageModelZh {
            return MessageModelZh(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * Returns an array of the given size filled with nulls, as the Parcelable contract
         * requires.
         */
        override fun newArray(size: Int): Array<MessageModelZh?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageModelZh> = Creator()
    }
}
