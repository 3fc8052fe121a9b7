/*
 * Room entity for loveStories. Its property msg_id maps to the column storyId, so SQL must use
 * storyId. favorite is mutable.
 */
package com.evmerio.lovemessageforgf.data.model

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "loveStories")
data class LoveStories(
    @PrimaryKey @ColumnInfo(name = "storyId") val msg_id: Int,
    val msg: String,
    var favorite: Int,
    val catId: Int
) : Parcelable
