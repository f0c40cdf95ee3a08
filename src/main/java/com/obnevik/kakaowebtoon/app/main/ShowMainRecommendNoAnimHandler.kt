/*
 * For each KWEvent.ShowMainRecommendNoAnim, calls enterAnimationEnd and then removeSplash on the
 * fragment. The event's contents are ignored.
 */
package com.obnevik.kakaowebtoon.app.main

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class ShowMainRecommendNoAnimHandler constructor(private val dispatcher: CoroutineDispatcher?, private val fragment: MainContentFragment): FlowCollector<KWEvent.ShowMainRecommendNoAnim> {

    override suspend fun emit(value: KWEvent.ShowMainRecommendNoAnim) {
        // With a null dispatcher, both calls run in the caller's context. Otherwise, emit suspends
        // until both calls finish on the given dispatcher.
        if(dispatcher == null) {
            fragment.enterAnimationEnd()
            fragment.removeSplash()
        } else {
            withContext(dispatcher) {
                fragment.enterAnimationEnd()
                fragment.removeSplash()
            }
        }
    }
}
