/*
 * For each KWEvent.ShowMainPage, shows the main top tip view and then handles the app-start deep
 * link on the fragment. The event's contents are ignored.
 */
package com.obnevik.kakaowebtoon.app.main

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class ShowMainPageHandler constructor(private val dispatcher: CoroutineDispatcher?, private val fragment: MainContentFragment): FlowCollector<KWEvent.ShowMainPage> {

    override suspend fun emit(value: KWEvent.ShowMainPage) {
        // With a null dispatcher, both calls run in the caller's context. Otherwise, emit suspends
        // until both calls finish on the given dispatcher.
        if(dispatcher == null) {
            fragment.showMainTopTipView()
            fragment.onAppStartMoveDeepLinkUrl()
        } else {
            withContext(dispatcher) {
                fragment.showMainTopTipView()
                fragment.onAppStartMoveDeepLinkUrl()
            }
        }
    }

}
