/*
 * Turns an untyped source flow into a flow of KWEvent.MainContentMenuExpandMenu: each collect call
 * collects the source once through a MainContentMenuExpandMenuCollector.
 */
package com.obnevik.kakaowebtoon.app.main

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MainContentMenuExpandMenuFlow constructor(private val sourceFlow: Flow<Any?>): Flow<KWEvent.MainContentMenuExpandMenu> {

    override suspend fun collect(collector: FlowCollector<KWEvent.MainContentMenuExpandMenu>) {
        sourceFlow.collect(MainContentMenuExpandMenuCollector(collector))
    }

}
