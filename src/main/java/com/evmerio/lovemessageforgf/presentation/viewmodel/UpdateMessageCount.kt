/*
 * Suspending function object that updates one MessageModel through the view model's
 * updateMessageUseCase, not a repository, and stores the Int result in an IntRef.
 */
package com.evmerio.lovemessageforgf.presentation.viewmodel

import com.evmerio.lovemessageforgf.data.model.MessageModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class UpdateMessageCount(
    private val rowCount: Ref.IntRef,
    private val viewModel: MessageFragmentViewModel,
    private val messageModel: MessageModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * Overwrites any earlier value in rowCount.element; the caller should read it only after this
     * call returns, and scope is never read.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        rowCount.element = viewModel.updateMessageUseCase.execute(messageModel)
    }
}
