/*
 * Room entity for table valentine_messages, keyed by msg_id. favorite is mutable, and @Parcelize
 * generates the Parcelable code.
 */
package com.evmerio.lovemessageforgf.data.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "valentine_messages")
data class ValentineMessageModel(
    @PrimaryKey val msg_id: Int,
    val msg: String,
    var favorite: Int,
    val cid: Int
) : Parcelable
