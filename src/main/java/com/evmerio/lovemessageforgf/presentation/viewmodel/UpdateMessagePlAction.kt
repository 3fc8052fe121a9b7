/*
 * Runs one suspending appRepositoryPl.updateMessage call on the given MessageModelPl and passes
 * its Int result back through a shared IntRef.
 */
package com.evmerio.lovemessageforgf.presentation.viewmodel

import com.evmerio.lovemessageforgf.data.model.MessageModelPl
import kotlin.jvm.internal.Ref

internal class UpdateMessagePlAction(
    private val noOfRows: Ref.IntRef,
    private val viewModel: MessageFragmentViewModel,
    private val messageModelPl: MessageModelPl
) {
    /**
     * The IntRef is shared with the caller, which must wait for this call to finish before reading
     * it.
     */
    suspend operator fun invoke() {
        noOfRows.element = viewModel.appRepositoryPl.updateMessage(messageModelPl)
    }
}
