/*
 * Sends MenuIntent.RefreshFooter to the fragment's view model for a RefreshMenuFooterSetting
 * event; the receiver calls it after switching dispatcher.
 */
package com.obnevik.kakaowebtoon.app.menu

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuIntent

class MenuFragmentRefreshFooterWithContext(private val event: Any?, private val fragment: MenuFragment) {
    operator fun invoke() {
        (event as KWEvent.RefreshMenuFooterSetting).run {
            fragment.vm.sendIntent(MenuIntent.RefreshFooter)
        }
    }
}
