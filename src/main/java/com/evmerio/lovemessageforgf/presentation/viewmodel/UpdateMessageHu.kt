/*
 * Awaits appRepositoryHu.updateMessage for one message and stores its toInt result in noOfRows,
 * the caller's only way to read it.
 */
package com.evmerio.lovemessageforgf.presentation.viewmodel

import com.evmerio.lovemessageforgf.data.model.MessageModelHu
import kotlin.jvm.internal.Ref

internal suspend fun updateMessageHu(
    noOfRows: Ref.IntRef,
    viewModel: MessageFragmentViewModel,
    messageModel: MessageModelHu
) {
    noOfRows.element = viewModel.appRepositoryHu.updateMessage(messageModel).toInt()
}
