/*
 * Handles a no-animation show-recommend event: it requests a data load with true, calls
 * animateLoadingView with null and true, then posts MainRecommendAnimationEnd.
 */
package com.obnevik.kakaowebtoon.app.main.recommend

import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.viewmodel.main.recommend.MainRecommendIntent

internal fun MainRecommendFragment.handleShowMainRecommendNoAnim(it: Any) {
    // A value of the wrong type throws ClassCastException before any step runs.
    val event = it as KWEvent.ShowMainRecommendNoAnim
    vm.sendIntent(MainRecommendIntent.LoadData(true))
    animateLoadingView(null, true)
    EventBus.post(KWEvent.MainRecommendAnimationEnd())
}
