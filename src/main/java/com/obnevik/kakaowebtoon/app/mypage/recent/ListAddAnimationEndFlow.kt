/*
 * Wraps a source flow so its collectors receive only ListAddAnimationEnd events, filtered by
 * ListAddAnimationEndCollector.
 */
package com.obnevik.kakaowebtoon.app.mypage.recent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ListAddAnimationEndFlow(private val source : Flow<Any?>) : Flow<Any?>
{
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(ListAddAnimationEndCollector(collector))
    }
}
