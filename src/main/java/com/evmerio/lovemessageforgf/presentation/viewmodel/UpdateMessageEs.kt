/*
 * Awaits appRepositoryEs.updateMessage for one message and stores its toInt result in noOfRows,
 * the caller's only way to read it.
 */
package com.evmerio.lovemessageforgf.presentation.viewmodel

import com.evmerio.lovemessageforgf.data.model.MessageModelEs
import kotlin.jvm.internal.Ref

internal suspend fun updateMessageEs(
    noOfRows: Ref.IntRef,
    viewModel: MessageFragmentViewModel,
    messageModel: MessageModelEs
) {
    noOfRows.element = viewModel.appRepositoryEs.updateMessage(messageModel).toInt()
}
