/*
 * Runs one suspending appRepositoryJa.updateMessage call on the given MessageModelJa and passes
 * its Int result back through a shared IntRef.
 */
package com.evmerio.lovemessageforgf.presentation.viewmodel

import com.evmerio.lovemessageforgf.data.model.MessageModelJa
import kotlin.jvm.internal.Ref

internal class UpdateMessageJaAction(
    private val noOfRows: Ref.IntRef,
    private val viewModel: MessageFragmentViewModel,
    private val messageModelJa: MessageModelJa
) {
    /**
     * Replaces any earlier value in noOfRows; the caller sees the result once this suspend call
     * returns.
     */
    suspend operator fun invoke() {
        noOfRows.element = viewModel.appRepositoryJa.updateMessage(messageModelJa)
    }
}
