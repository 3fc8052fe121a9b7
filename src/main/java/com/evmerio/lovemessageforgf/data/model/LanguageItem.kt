package com.evmerio.lovemessageforgf.data.model

/**
 * One row of the language list: its code, flag drawable and name.
 */
data class LanguageItem(val code: String, val image: Int, val name: String)
