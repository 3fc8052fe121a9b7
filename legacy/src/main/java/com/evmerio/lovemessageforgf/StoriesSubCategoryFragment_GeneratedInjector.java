/*
 * Declares one injection method for StoriesSubCategoryFragment; FragmentC implements it, so the
 * fragment is injected with fragment-level bindings.
 */
package com.evmerio.lovemessageforgf;

public interface StoriesSubCategoryFragment_GeneratedInjector {
  void injectStoriesSubCategoryFragment(StoriesSubCategoryFragment storiesSubCategoryFragment);
}
