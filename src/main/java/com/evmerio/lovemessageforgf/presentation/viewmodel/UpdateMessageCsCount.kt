/*
 * Suspending function object that passes one MessageModelCs to appRepositoryCs.updateMessage and
 * stores the returned Int in an IntRef shared with the caller.
 */
package com.evmerio.lovemessageforgf.presentation.viewmodel

import com.evmerio.lovemessageforgf.data.model.MessageModelCs
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class UpdateMessageCsCount(
    private val rowCount: Ref.IntRef,
    private val viewModel: MessageFragmentViewModel,
    private val messageModelCs: MessageModelCs
) : suspend (CoroutineScope) -> Unit {
    /**
     * The result is handed back through rowCount.element, so the caller must wait for this suspend
     * call before reading it.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        rowCount.element = viewModel.appRepositoryCs.updateMessage(messageModelCs)
    }
}
