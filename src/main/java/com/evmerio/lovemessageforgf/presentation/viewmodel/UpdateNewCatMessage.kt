/*
 * Runs updateNewCatMessageUseCase.execute and puts its Int result into noOfRows.element, so the
 * caller sees it after resuming.
 */
package com.evmerio.lovemessageforgf.presentation.viewmodel

import com.evmerio.lovemessageforgf.data.model.NewCatMessages
import kotlin.jvm.internal.Ref

internal suspend fun MessageFragmentViewModel.updateNewCatMessage(
    noOfRows: Ref.IntRef,
    newCatMessage: NewCatMessages
) {
    noOfRows.element = updateNewCatMessageUseCase.execute(newCatMessage)
}
