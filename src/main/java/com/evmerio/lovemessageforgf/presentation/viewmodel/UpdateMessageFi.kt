/*
 * Awaits appRepositoryFi.updateMessage for one message and stores its toInt result in noOfRows,
 * the caller's only way to read it.
 */
package com.evmerio.lovemessageforgf.presentation.viewmodel

import com.evmerio.lovemessageforgf.data.model.MessageModelFi
import kotlin.jvm.internal.Ref

internal suspend fun updateMessageFi(
    noOfRows: Ref.IntRef,
    viewModel: MessageFragmentViewModel,
    messageModel: MessageModelFi
) {
    noOfRows.element = viewModel.appRepositoryFi.updateMessage(messageModel).toInt()
}
