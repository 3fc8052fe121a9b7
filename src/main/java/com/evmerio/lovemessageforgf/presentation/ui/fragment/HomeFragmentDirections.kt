/*
 * Wraps each of the home screen's three outgoing action ids in an ActionOnlyNavDirections for use
 * with NavController.navigate.
 */
package com.evmerio.lovemessageforgf.presentation.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.evmerio.lovemessageforgf.R

/**
 * The three actions carry no arguments: favourites opens with its general list.
 */
class HomeFragmentDirections private constructor() {
  /**
   * The constructor is private, so these companion functions are the only entry point, and each
   * call returns a new object.
   */
  companion object {
    fun actionHomeFragmentToFavoriteFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_favoriteFragment)

    fun actionHomeFragmentToGifCategoryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_gifCategoryFragment)

    fun actionHomeFragmentToLanguageChangeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_languageChangeFragment)
  }
}
