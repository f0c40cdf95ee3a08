/*
 * Filters a source flow down to MyPurchasedRefresh events, collecting it through
 * MyPurchasedRefreshCollector whenever this flow is collected.
 */
package com.obnevik.kakaowebtoon.app.mypage.purchased

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MyPurchasedRefreshFlow(private val source: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) { source.collect(MyPurchasedRefreshCollector(collector)) }
}
