/*
 * Popup callback that accepts a CommonPopupDialogFragment and does nothing, for dialogs needing no
 * action.
 */
package com.obnevik.kakaowebtoon.app.home.episode

import com.obnevik.kakaowebtoon.app.popup.CommonPopupDialogFragment

internal object NoOpPopupCallback : (CommonPopupDialogFragment) -> Unit {
    override fun invoke(popup: CommonPopupDialogFragment) = Unit
}
