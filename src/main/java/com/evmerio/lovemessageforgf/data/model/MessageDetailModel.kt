package com.evmerio.lovemessageforgf.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Page URL part of a msgs row with the same msg_id.
 */
@Entity(tableName = "messageDetail")
data class MessageDetailModel(
    @PrimaryKey val msg_id: Int,
    val pg_url: String
)
