/*
 * Suspending function object that passes one MessageModelAr to appRepositoryAr.updateMessage and
 * stores the returned Int in an IntRef shared with the caller.
 */
package com.evmerio.lovemessageforgf.presentation.viewmodel

import com.evmerio.lovemessageforgf.data.model.MessageModelAr
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class UpdateMessageArCount(
    private val rowCount: Ref.IntRef,
    private val viewModel: MessageFragmentViewModel,
    private val messageModelAr: MessageModelAr
) : suspend (CoroutineScope) -> Unit {
    /**
     * The result goes to rowCount.element rather than a return value, so the caller must read it
     * only after this suspend call completes.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        rowCount.element = viewModel.appRepositoryAr.updateMessage(messageModelAr)
    }
}
