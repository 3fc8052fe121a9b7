/*
 * Holds one notice: its February day, title and body text.
 */
package com.evmerio.lovemessageforgf.presentation.ui.activity

data class ValentineNotification(
    val date: Int,
    val title: String,
    val body: String
)
