/*
 * Awaits appRepositoryIt.updateMessage for one message and stores its toInt result in noOfRows,
 * the caller's only way to read it.
 */
package com.evmerio.lovemessageforgf.presentation.viewmodel

import com.evmerio.lovemessageforgf.data.model.MessageModelIt
import kotlin.jvm.internal.Ref

internal suspend fun updateMessageIt(
    noOfRows: Ref.IntRef,
    viewModel: MessageFragmentViewModel,
    messageModel: MessageModelIt
) {
    noOfRows.element = viewModel.appRepositoryIt.updateMessage(messageModel).toInt()
}
