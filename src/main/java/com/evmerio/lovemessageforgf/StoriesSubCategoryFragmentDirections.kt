/*
 * Builds NavDirections for the two actions that leave the stories sub-category screen, each
 * carrying only its action id and no arguments.
 */
package com.evmerio.lovemessageforgf

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class StoriesSubCategoryFragmentDirections private constructor() {
  companion object {
    fun actionStoriesSubCategoryFragmentToMessageFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_storiesSubCategoryFragment_to_messageFragment)

    fun actionStoriesSubCategoryFragmentToFavoriteFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_storiesSubCategoryFragment_to_favoriteFragment)
  }
}
