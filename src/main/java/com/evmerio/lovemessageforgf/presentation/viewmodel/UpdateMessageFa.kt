/*
 * Awaits appRepositoryFa.updateMessage for one message and stores its toInt result in noOfRows,
 * the caller's only way to read it.
 */
package com.evmerio.lovemessageforgf.presentation.viewmodel

import com.evmerio.lovemessageforgf.data.model.MessageModelFa
import kotlin.jvm.internal.Ref

internal suspend fun updateMessageFa(
    noOfRows: Ref.IntRef,
    viewModel: MessageFragmentViewModel,
    messageModel: MessageModelFa
) {
    noOfRows.element = viewModel.appRepositoryFa.updateMessage(messageModel).toInt()
}
