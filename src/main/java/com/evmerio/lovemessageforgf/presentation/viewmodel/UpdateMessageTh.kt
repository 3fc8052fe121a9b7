/*
 * Sends a MessageModelTh to appRepositoryTh.updateMessage and copies the returned Int into
 * noOfRows.
 */
package com.evmerio.lovemessageforgf.presentation.viewmodel

import com.evmerio.lovemessageforgf.data.model.MessageModelTh
import kotlin.jvm.internal.Ref

suspend fun MessageFragmentViewModel.updateMessageThCount(noOfRows: Ref.IntRef, messageModelTh: MessageModelTh) {
    // If updateMessage throws, noOfRows.element is never assigned and keeps its previous value.
    noOfRows.element = appRepositoryTh.updateMessage(messageModelTh)
}
