/*
 * Runs one suspending appRepositoryIw.updateMessage call on the given MessageModelIw and passes
 * its Int result back through a shared IntRef.
 */
package com.evmerio.lovemessageforgf.presentation.viewmodel

import com.evmerio.lovemessageforgf.data.model.MessageModelIw
import kotlin.jvm.internal.Ref

internal class UpdateMessageIwAction(
    private val noOfRows: Ref.IntRef,
    private val viewModel: MessageFragmentViewModel,
    private val messageModelIw: MessageModelIw
) {
    /**
     * Overwrites the caller's IntRef, so read it only after this call resumes.
     */
    suspend operator fun invoke() {
        noOfRows.element = viewModel.appRepositoryIw.updateMessage(messageModelIw)
    }
}
