/*
 * Suspending function object that passes one MessageModelCa to appRepositoryCa.updateMessage and
 * stores the returned Int in an IntRef shared with the caller.
 */
package com.evmerio.lovemessageforgf.presentation.viewmodel

import com.evmerio.lovemessageforgf.data.model.MessageModelCa
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class UpdateMessageCaCount(
    private val rowCount: Ref.IntRef,
    private val viewModel: MessageFragmentViewModel,
    private val messageModelCa: MessageModelCa
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope parameter is never read; the caller should read rowCount.element only after this
     * suspend call finishes.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        rowCount.element = viewModel.appRepositoryCa.updateMessage(messageModelCa)
    }
}
