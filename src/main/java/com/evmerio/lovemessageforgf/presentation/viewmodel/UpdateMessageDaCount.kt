/*
 * Suspending function object that passes one MessageModelDa to appRepositoryDa.updateMessage and
 * stores the returned Int in an IntRef shared with the caller.
 */
package com.evmerio.lovemessageforgf.presentation.viewmodel

import com.evmerio.lovemessageforgf.data.model.MessageModelDa
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class UpdateMessageDaCount(
    private val rowCount: Ref.IntRef,
    private val viewModel: MessageFragmentViewModel,
    private val messageModelDa: MessageModelDa
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope parameter is never read; rowCount.element holds the repository's result once this
     * suspend call has finished.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        rowCount.element = viewModel.appRepositoryDa.updateMessage(messageModelDa)
    }
}
