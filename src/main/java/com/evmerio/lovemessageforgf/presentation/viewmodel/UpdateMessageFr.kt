/*
 * Awaits appRepositoryFr.updateMessage for one message and stores its toInt result in noOfRows,
 * the caller's only way to read it.
 */
package com.evmerio.lovemessageforgf.presentation.viewmodel

import com.evmerio.lovemessageforgf.data.model.MessageModelFr
import kotlin.jvm.internal.Ref

internal suspend fun updateMessageFr(
    noOfRows: Ref.IntRef,
    viewModel: MessageFragmentViewModel,
    messageModel: MessageModelFr
) {
    noOfRows.element = viewModel.appRepositoryFr.updateMessage(messageModel).toInt()
}
