/*
 * Does the refresh that CouponSuccessDispatch runs on its dispatcher, sending
 * MenuIntent.RefreshHeader to the fragment's vm.
 */
package com.obnevik.kakaowebtoon.app.menu

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuIntent

internal class CouponSuccessRefresh(private val event: Any, private val fragment: MenuFragment) {
    suspend fun invokeSuspend() {
                    fragment.vm.sendIntent(MenuIntent.RefreshHeader)
                }
}
