/*
 * Suspending function object that passes one MessageModelEl to appRepositoryEl.updateMessage and
 * stores the returned Int in an IntRef shared with the caller.
 */
package com.evmerio.lovemessageforgf.presentation.viewmodel

import com.evmerio.lovemessageforgf.data.model.MessageModelEl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class UpdateMessageElCount(
    private val rowCount: Ref.IntRef,
    private val viewModel: MessageFragmentViewModel,
    private val messageModelEl: MessageModelEl
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope parameter is never read; the result is handed back only through rowCount.element,
     * which the caller reads after this returns.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        rowCount.element = viewModel.appRepositoryEl.updateMessage(messageModelEl)
    }
}
