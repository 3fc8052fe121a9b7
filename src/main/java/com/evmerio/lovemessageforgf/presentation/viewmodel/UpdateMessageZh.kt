/*
 * Stores the Int that appRepositoryZh.updateMessage returns in the caller's noOfRows box, which
 * the caller reads once this suspending call finishes.
 */
package com.evmerio.lovemessageforgf.presentation.viewmodel

import com.evmerio.lovemessageforgf.data.model.MessageModelZh
import kotlin.jvm.internal.Ref

internal suspend fun MessageFragmentViewModel.updateMessageZh(
    noOfRows: Ref.IntRef,
    messageModelZh: MessageModelZh
) {
    noOfRows.element = appRepositoryZh.updateMessage(messageModelZh)
}
