/*
 * Single-method contract for objects that handle a back-press notification.
 */
package com.evmerio.lovemessageforgf.ads

interface BackButtonCallback {
    fun callBackPress()
}
