/*
 * Error dialog callback whose invoke ignores the dialog and has no effect.
 */
package com.obnevik.kakaowebtoon.app.menu.cashadd

import com.obnevik.kakaowebtoon.app.popup.CommonPopupDialogFragment

object InAppPurchaseResultCallback : (CommonPopupDialogFragment) -> Unit {
    override fun invoke(errDialog: CommonPopupDialogFragment) {
    }

}
