/*
 * Handles a footer-setting refresh event by sending MenuIntent.RefreshFooter to the fragment's
 * view model. It does this directly when no dispatcher is given, or on that dispatcher through
 * MenuFragmentRefreshFooterWithContext.
 */
package com.obnevik.kakaowebtoon.app.menu

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuIntent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class MenuFragmentRefreshFooterReceiver(private val dispatcher: CoroutineDispatcher?, private val fragment: MenuFragment) {
    suspend operator fun invoke(event: Any?): Unit = dispatcher.let {
        if (it == null) {
            (event as KWEvent.RefreshMenuFooterSetting).run {
                fragment.vm.sendIntent(MenuIntent.RefreshFooter)
            }
        } else {
            withContext(it) {
                MenuFragmentRefreshFooterWithContext(event, fragment).invoke()
            }
        }
    }
}
