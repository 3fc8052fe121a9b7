/*
 * Maps one message row of the Room table msgs_de and writes it to or reads it from a Parcel, so it
 * can move between Android components.
 */
package com.evmerio.lovemessageforgf.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "msgs_de")
data class MessageModelDe(
    @PrimaryKey val msg_id : Int,
    val msg : String,
    var favorite : Int,
    @ColumnInfo(name = "category_id") var cat_id : Int
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(msg_id)
        parcel.writeString(msg)
        parcel.writeInt(favorite)
        parcel.writeInt(cat_id)
    }

    /**
     * Zero means the Parcel carries no file descriptors, since the fields are three ints and a
     * string.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MessageModelDe> {
        override fun createFromParcel(parcel: Parcel): MessageModelDe {
            // Read order mirrors writeToParcel; the !! turns a missing string into a
            // NullPointerException instead of a null msg.
            return MessageModelDe(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MessageModelDe?> {
            return arrayOfNulls(size)
        }
    }

}
