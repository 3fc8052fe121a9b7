/*
 * Runs one suspending appRepositoryPt.updateMessage call on the given MessageModelPt and passes
 * its Int result back through a shared IntRef.
 */
package com.evmerio.lovemessageforgf.presentation.viewmodel

import com.evmerio.lovemessageforgf.data.model.MessageModelPt
import kotlin.jvm.internal.Ref

internal class UpdateMessagePtAction(
    private val noOfRows: Ref.IntRef,
    private val viewModel: MessageFragmentViewModel,
    private val messageModelPt: MessageModelPt
) {
    /**
     * Nothing is written until invoke runs, and each call overwrites the previous result.
     */
    suspend operator fun invoke() {
        noOfRows.element = viewModel.appRepositoryPt.updateMessage(messageModelPt)
    }
}
