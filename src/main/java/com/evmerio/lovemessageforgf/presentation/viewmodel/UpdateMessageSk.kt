/*
 * Sends a MessageModelSk to appRepositorySk.updateMessage and stores the returned Int in the
 * caller's holder.
 */
package com.evmerio.lovemessageforgf.presentation.viewmodel

import com.evmerio.lovemessageforgf.data.model.MessageModelSk
import kotlin.jvm.internal.Ref

suspend fun MessageFragmentViewModel.updateMessageSkCount(noOfRows: Ref.IntRef, messageModelSk: MessageModelSk) {
    // Any earlier value in noOfRows.element is replaced once updateMessage returns.
    noOfRows.element = appRepositorySk.updateMessage(messageModelSk)
}
