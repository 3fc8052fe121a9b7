/*
 * Sends a MessageModelUk to appRepositoryUk.updateMessage and writes the returned Int into
 * noOfRows.
 */
package com.evmerio.lovemessageforgf.presentation.viewmodel

import com.evmerio.lovemessageforgf.data.model.MessageModelUk
import kotlin.jvm.internal.Ref

suspend fun MessageFragmentViewModel.updateMessageUkCount(noOfRows: Ref.IntRef, messageModelUk: MessageModelUk) {
    // Whatever Int updateMessage returns, zero included, is stored without any check.
    noOfRows.element = appRepositoryUk.updateMessage(messageModelUk)
}
