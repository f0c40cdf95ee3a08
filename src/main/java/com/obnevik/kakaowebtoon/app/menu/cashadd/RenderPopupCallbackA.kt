/*
 * Popup callback whose invoke ignores the given dialog and has no effect.
 */
package com.obnevik.kakaowebtoon.app.menu.cashadd

import com.obnevik.kakaowebtoon.app.popup.CommonPopupDialogFragment

object RenderPopupCallbackA : (CommonPopupDialogFragment) -> Unit {
    override fun invoke(popup: CommonPopupDialogFragment) {
    }
}
