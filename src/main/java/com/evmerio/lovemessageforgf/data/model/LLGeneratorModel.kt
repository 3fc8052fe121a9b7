package com.evmerio.lovemessageforgf.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A letter template of category cid. msgs holds the placeholders __1, __2, ... that the answers
 * fill, and the two characters backslash and n where a line breaks.
 */
@Entity(tableName = "history_generator")
data class LLGeneratorModel(
    @PrimaryKey val id: Int,
    val cid: Int,
    val msgs: String
)
