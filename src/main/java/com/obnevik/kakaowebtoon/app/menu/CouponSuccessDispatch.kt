/*
 * Sends MenuIntent.RefreshHeader to the fragment's vm when a coupon-success event arrives. With no
 * dispatcher it sends at once; otherwise CouponSuccessRefresh does the same on that dispatcher.
 */
package com.obnevik.kakaowebtoon.app.menu

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuIntent
import kotlinx.coroutines.CoroutineDispatcher

internal class CouponSuccessDispatch(private val dispatcher: CoroutineDispatcher?, private val fragment: MenuFragment) {
    suspend fun invokeSuspend(event: Any) {
        if (dispatcher == null) {
                        fragment.vm.sendIntent(MenuIntent.RefreshHeader)
                    } else {
                kotlinx.coroutines.withContext(dispatcher) {
                        CouponSuccessRefresh(event, fragment).invokeSuspend()
                    }
}
    }
}
