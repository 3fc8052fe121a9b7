/*
 * Runs one suspending appRepositoryNl.updateMessage call on the given MessageModelNl and passes
 * its Int result back through a shared IntRef.
 */
package com.evmerio.lovemessageforgf.presentation.viewmodel

import com.evmerio.lovemessageforgf.data.model.MessageModelNl
import kotlin.jvm.internal.Ref

internal class UpdateMessageNlAction(
    private val noOfRows: Ref.IntRef,
    private val viewModel: MessageFragmentViewModel,
    private val messageModelNl: MessageModelNl
) {
    /**
     * Overwrites the caller's IntRef, so read it only after this call resumes.
     */
    suspend operator fun invoke() {
        noOfRows.element = viewModel.appRepositoryNl.updateMessage(messageModelNl)
    }
}
