/*
 * Passes a MessageModelRu to appRepositoryRu.updateMessage and writes its Int result back through
 * noOfRows.
 */
package com.evmerio.lovemessageforgf.presentation.viewmodel

import com.evmerio.lovemessageforgf.data.model.MessageModelRu
import kotlin.jvm.internal.Ref

suspend fun MessageFragmentViewModel.updateMessageRuCount(noOfRows: Ref.IntRef, messageModelRu: MessageModelRu) {
    // The result is returned by overwriting the holder's element, not by this function's return
    // value.
    noOfRows.element = appRepositoryRu.updateMessage(messageModelRu)
}
