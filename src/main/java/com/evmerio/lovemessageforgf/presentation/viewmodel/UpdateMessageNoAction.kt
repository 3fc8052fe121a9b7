/*
 * Runs one suspending appRepositoryNo.updateMessage call on the given MessageModelNo and passes
 * its Int result back through a shared IntRef.
 */
package com.evmerio.lovemessageforgf.presentation.viewmodel

import com.evmerio.lovemessageforgf.data.model.MessageModelNo
import kotlin.jvm.internal.Ref

internal class UpdateMessageNoAction(
    private val noOfRows: Ref.IntRef,
    private val viewModel: MessageFragmentViewModel,
    private val messageModelNo: MessageModelNo
) {
    /**
     * Replaces any earlier value in noOfRows; the caller sees the result once this suspend call
     * returns.
     */
    suspend operator fun invoke() {
        noOfRows.element = viewModel.appRepositoryNo.updateMessage(messageModelNo)
    }
}
