/*
 * Awaits appRepositoryHr.updateMessage for one message and stores its toInt result in noOfRows,
 * the caller's only way to read it.
 */
package com.evmerio.lovemessageforgf.presentation.viewmodel

import com.evmerio.lovemessageforgf.data.model.MessageModelHr
import kotlin.jvm.internal.Ref

internal suspend fun updateMessageHr(
    noOfRows: Ref.IntRef,
    viewModel: MessageFragmentViewModel,
    messageModel: MessageModelHr
) {
    noOfRows.element = viewModel.appRepositoryHr.updateMessage(messageModel).toInt()
}
