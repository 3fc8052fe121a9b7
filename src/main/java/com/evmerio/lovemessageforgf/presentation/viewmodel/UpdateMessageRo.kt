/*
 * Passes a MessageModelRo to appRepositoryRo.updateMessage and puts the returned Int into the
 * caller's holder.
 */
package com.evmerio.lovemessageforgf.presentation.viewmodel

import com.evmerio.lovemessageforgf.data.model.MessageModelRo
import kotlin.jvm.internal.Ref

suspend fun MessageFragmentViewModel.updateMessageRoCount(noOfRows: Ref.IntRef, messageModelRo: MessageModelRo) {
    // The caller reads noOfRows.element after this suspend call has resumed.
    noOfRows.element = appRepositoryRo.updateMessage(messageModelRo)
}
