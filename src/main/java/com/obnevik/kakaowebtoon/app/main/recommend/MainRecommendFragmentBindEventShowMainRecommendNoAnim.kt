/*
 * Reacts to a no-animation show-recommend event by asking vm to load data with true, calling
 * animateLoadingView, and posting an animation-end event, inline or on a supplied dispatcher.
 */
package com.obnevik.kakaowebtoon.app.main.recommend

import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.viewmodel.main.recommend.MainRecommendIntent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * A null threadMode runs the body in the current context; otherwise withContext switches to that
 * dispatcher and suspends until the body finishes.
 */
private suspend fun MainRecommendFragment.onShowMainRecommendNoAnimEvent(
    it: Any,
    threadMode: CoroutineDispatcher?
) = if (threadMode == null) {
    run {
        val event = it as KWEvent.ShowMainRecommendNoAnim
        vm.sendIntent(MainRecommendIntent.LoadData(true))
        animateLoadingView(null, true)
        EventBus.post(KWEvent.MainRecommendAnimationEnd())
    }
} else withContext(threadMode) {
    handleShowMainRecommendNoAnim(it)
}
