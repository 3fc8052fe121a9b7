/*
 * Holds an image value, a text gravity, and a changeable text colour string that defaults to
 * "#FFFFFF".
 */
package com.evmerio.lovemessageforgf.data.model

data class BgImage(
    val image: Int,
    val textGravity: Int,
    var textColor: String = "#FFFFFF"
)
