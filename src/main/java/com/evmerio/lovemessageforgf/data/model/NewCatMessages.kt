package com.evmerio.lovemessageforgf.data.model

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * A row of messages, the table of the 100 cute and 10 second texts. Its key column is msg_id.
 */
@Parcelize
@Entity(tableName = "messages")
data class NewCatMessages(
    @PrimaryKey @ColumnInfo(name = "msg_id") val msgid: Int,
    val message: String,
    var favorite: Int
) : Parcelable
