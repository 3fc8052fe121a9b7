package com.evmerio.lovemessageforgf.data.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * A row of msgs. The first four constructor arguments are positional (msg_id, msg, image,
 * favorite); image == 1 marks a message shown as a remote picture.
 */
@Parcelize
@Entity(tableName = "msgs")
data class MessageModel(
    @PrimaryKey val msg_id: Int,
    val msg: String,
    val image: Int,
    var favorite: Int,
    val category_id: Int = 0
) : Parcelable
