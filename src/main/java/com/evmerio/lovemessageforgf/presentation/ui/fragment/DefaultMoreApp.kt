package com.evmerio.lovemessageforgf.presentation.ui.fragment

import androidx.annotation.DrawableRes

/**
 * A built-in "more apps" tile of the splash screen, shown when no downloaded data is there.
 */
data class DefaultMoreApp(val name: String, @DrawableRes val icon: Int, val appLink: String)
