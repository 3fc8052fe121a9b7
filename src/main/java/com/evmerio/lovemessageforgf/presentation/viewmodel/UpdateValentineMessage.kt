/*
 * Passes the model to valentineRepository.updateMessage and stores the returned Int in
 * noOfRows.element, so the caller's box carries the result out of this suspend function.
 */
package com.evmerio.lovemessageforgf.presentation.viewmodel

import com.evmerio.lovemessageforgf.data.model.ValentineMessageModel
import kotlin.jvm.internal.Ref

internal suspend fun MessageFragmentViewModel.updateValentineMessage(
    noOfRows: Ref.IntRef,
    valentineMessageModel: ValentineMessageModel
) {
    noOfRows.element = valentineRepository.updateMessage(valentineMessageModel)
}
