/*
 * Passes a MessageModelTr to appRepositoryTr.updateMessage and stores its Int result in the
 * caller's holder.
 */
package com.evmerio.lovemessageforgf.presentation.viewmodel

import com.evmerio.lovemessageforgf.data.model.MessageModelTr
import kotlin.jvm.internal.Ref

suspend fun MessageFragmentViewModel.updateMessageTrCount(noOfRows: Ref.IntRef, messageModelTr: MessageModelTr) {
    // The holder lets the caller keep one IntRef and read the result after this call.
    noOfRows.element = appRepositoryTr.updateMessage(messageModelTr)
}
