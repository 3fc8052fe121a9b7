package com.evmerio.lovemessageforgf.presentation.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.evmerio.lovemessageforgf.R

/**
 * The action carries no arguments.
 */
class MessageFragmentDirections private constructor() {
  companion object {
    fun actionMessageFragmentToGifCategoryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_messageFragment_to_gifCategoryFragment)
  }
}
