/*
 * Turns a home data load event into a view model request to load webtoon info for this fragment's
 * contentId, either inline or on the given dispatcher.
 */
package com.obnevik.kakaowebtoon.app.home.webtoon

import com.obnevik.kakaowebtoon.app.home.HomeWebtoonTransitionManager
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonIntent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

// Runs the handler in place when no dispatcher is given, otherwise on that dispatcher.
internal suspend fun HomeWebtoonFragment.bindEventHomeDataLoad(event : KWEvent.HomeDataLoad, dispatcher : CoroutineDispatcher?) {
    if(dispatcher == null) {
        handleHomeDataLoad(event)
    } else {
        withContext(dispatcher) {
            handleHomeDataLoad(event)
        }
    }
}

private fun HomeWebtoonFragment.handleHomeDataLoad(event : KWEvent.HomeDataLoad) {
    val id = event.contentId
    // An event with a null or empty id is not tied to one content, so it reloads with the flag
    // true, and only if the shared transition manager records a home data load error.
    if(id.isNullOrEmpty()) {
        if(HomeWebtoonTransitionManager.getInstance().isLoadedHomeDataError) {
            vm.sendIntent(HomeWebtoonIntent.LoadWebtoonInfoData(true, contentId))
        }
    } else if(contentId == id) {
        // A non-empty id loads with the flag false only when it equals this fragment's contentId,
        // and any other id is ignored.
        vm.sendIntent(HomeWebtoonIntent.LoadWebtoonInfoData(false, contentId))
    }
}
