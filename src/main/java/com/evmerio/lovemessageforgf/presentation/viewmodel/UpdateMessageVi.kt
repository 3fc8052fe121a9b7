/*
 * Passes a MessageModelVi to appRepositoryVi.updateMessage and returns its Int result through a
 * shared holder.
 */
package com.evmerio.lovemessageforgf.presentation.viewmodel

import com.evmerio.lovemessageforgf.data.model.MessageModelVi
import kotlin.jvm.internal.Ref

suspend fun MessageFragmentViewModel.updateMessageViCount(noOfRows: Ref.IntRef, messageModelVi: MessageModelVi) {
    // The caller reads noOfRows.element once this call has completed.
    noOfRows.element = appRepositoryVi.updateMessage(messageModelVi)
}
