/*
 * Passes a MessageModelSv to appRepositorySv.updateMessage and hands the returned Int back through
 * a shared holder.
 */
package com.evmerio.lovemessageforgf.presentation.viewmodel

import com.evmerio.lovemessageforgf.data.model.MessageModelSv
import kotlin.jvm.internal.Ref

suspend fun MessageFragmentViewModel.updateMessageSvCount(noOfRows: Ref.IntRef, messageModelSv: MessageModelSv) {
    // The caller sees the new value only after this suspend function resumes.
    noOfRows.element = appRepositorySv.updateMessage(messageModelSv)
}
