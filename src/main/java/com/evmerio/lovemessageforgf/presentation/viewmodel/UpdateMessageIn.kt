/*
 * Awaits appRepositoryIn.updateMessage for one message and stores its toInt result in noOfRows,
 * the caller's only way to read it.
 */
package com.evmerio.lovemessageforgf.presentation.viewmodel

import com.evmerio.lovemessageforgf.data.model.MessageModelIn
import kotlin.jvm.internal.Ref

internal suspend fun updateMessageIn(
    noOfRows: Ref.IntRef,
    viewModel: MessageFragmentViewModel,
    messageModel: MessageModelIn
) {
    noOfRows.element = viewModel.appRepositoryIn.updateMessage(messageModel).toInt()
}
