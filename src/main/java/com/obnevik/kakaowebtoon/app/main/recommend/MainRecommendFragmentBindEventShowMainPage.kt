/*
 * Reacts to a show-main-page event by running the deep-link step and then asking vm to load
 * pre-data, either inline or on a supplied dispatcher.
 */
package com.obnevik.kakaowebtoon.app.main.recommend

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.viewmodel.main.recommend.MainRecommendIntent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

private suspend fun MainRecommendFragment.onShowMainPageEvent(
    it: Any,
    threadMode: CoroutineDispatcher?
) = if (threadMode == null) {
    run {
        val event = it as KWEvent.ShowMainPage
        onAppStartMoveDeepLinkUrl()
        vm.sendIntent(MainRecommendIntent.LoadPreData())
    }
} else withContext(threadMode) {
    // The dispatcher branch delegates to handleShowMainPage, which runs the same steps.
    handleShowMainPage(it)
}
