/*
 * Suspending function object that updates one LoveStories record through the view model's
 * loveStoriesRepository and writes the Int result into a caller-owned IntRef.
 */
package com.evmerio.lovemessageforgf.presentation.viewmodel

import com.evmerio.lovemessageforgf.data.model.LoveStories
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class UpdateLoveStoryCount(
    private val rowCount: Ref.IntRef,
    private val viewModel: MessageFragmentViewModel,
    private val loveStory: LoveStories
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is never read; the caller gets the result by reading rowCount.element
     * after this call returns.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        rowCount.element = viewModel.loveStoriesRepository.updateMessage(loveStory)
    }
}
