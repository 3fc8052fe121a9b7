/*
 * Suspending function object that passes one MessageModelDe to appRepositoryDe.updateMessage and
 * stores the returned Int in an IntRef shared with the caller.
 */
package com.evmerio.lovemessageforgf.presentation.viewmodel

import com.evmerio.lovemessageforgf.data.model.MessageModelDe
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class UpdateMessageDeCount(
    private val rowCount: Ref.IntRef,
    private val viewModel: MessageFragmentViewModel,
    private val messageModelDe: MessageModelDe
) : suspend (CoroutineScope) -> Unit {
    /**
     * The caller reads rowCount.element only after this suspend call completes; until then it
     * keeps whatever value it had before.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        rowCount.element = viewModel.appRepositoryDe.updateMessage(messageModelDe)
    }
}
