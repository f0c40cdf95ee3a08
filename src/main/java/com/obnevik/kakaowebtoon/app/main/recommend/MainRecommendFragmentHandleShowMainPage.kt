/*
 * Handles a show-main-page event with no dispatcher switch: it casts the event, runs the deep-link
 * step, then requests pre-data from vm.
 */
package com.obnevik.kakaowebtoon.app.main.recommend

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.viewmodel.main.recommend.MainRecommendIntent

internal fun MainRecommendFragment.handleShowMainPage(it: Any) {
    val event = it as KWEvent.ShowMainPage
    onAppStartMoveDeepLinkUrl()
    vm.sendIntent(MainRecommendIntent.LoadPreData())
}
