/*
 * Reacts to a cash purchase event by asking the menu view model to refresh its header, on the
 * given dispatcher if one is supplied, else in the caller's context.
 */
package com.obnevik.kakaowebtoon.app.menu

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuIntent

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * 캐시 충전이 이루어질때
 */
suspend fun MenuFragment.CashPurchaseEvent(value: Any, defaultDispatcher: CoroutineDispatcher? = null) {
    // A value that is not a CashPurchase makes the cast throw ClassCastException.
    defaultDispatcher?.let {
        withContext(it) {
            val event = value as KWEvent.CashPurchase
            vm.sendIntent(MenuIntent.RefreshHeader)
        }
    } ?: kotlin.run {
        val event = value as KWEvent.CashPurchase
        vm.sendIntent(MenuIntent.RefreshHeader)
    }
}
