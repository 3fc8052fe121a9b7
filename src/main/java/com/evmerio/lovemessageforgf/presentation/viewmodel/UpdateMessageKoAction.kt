/*
 * Runs one suspending appRepositoryKo.updateMessage call on the given MessageModelKo and passes
 * its Int result back through a shared IntRef.
 */
package com.evmerio.lovemessageforgf.presentation.viewmodel

import com.evmerio.lovemessageforgf.data.model.MessageModelKo
import kotlin.jvm.internal.Ref

internal class UpdateMessageKoAction(
    private val noOfRows: Ref.IntRef,
    private val viewModel: MessageFragmentViewModel,
    private val messageModelKo: MessageModelKo
) {
    /**
     * The IntRef is shared with the caller, which must wait for this call to finish before reading
     * it.
     */
    suspend operator fun invoke() {
        noOfRows.element = viewModel.appRepositoryKo.updateMessage(messageModelKo)
    }
}
