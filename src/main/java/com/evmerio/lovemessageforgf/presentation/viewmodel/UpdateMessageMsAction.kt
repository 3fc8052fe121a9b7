/*
 * Runs one suspending appRepositoryMs.updateMessage call on the given MessageModelMs and passes
 * its Int result back through a shared IntRef.
 */
package com.evmerio.lovemessageforgf.presentation.viewmodel

import com.evmerio.lovemessageforgf.data.model.MessageModelMs
import kotlin.jvm.internal.Ref

internal class UpdateMessageMsAction(
    private val noOfRows: Ref.IntRef,
    private val viewModel: MessageFragmentViewModel,
    private val messageModelMs: MessageModelMs
) {
    /**
     * Nothing is written until invoke runs, and each call overwrites the previous result.
     */
    suspend operator fun invoke() {
        noOfRows.element = viewModel.appRepositoryMs.updateMessage(messageModelMs)
    }
}
