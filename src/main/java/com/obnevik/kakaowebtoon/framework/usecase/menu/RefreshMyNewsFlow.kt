/*
 * Adapts an upstream flow of lists into menu states by collecting it through the my-news
 * collector, so each upstream list yields exactly one state.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RefreshMyNewsFlow(private val upstream: Flow<List<Any>>) : Flow<MenuViewState> {
    override suspend fun collect(collector: FlowCollector<MenuViewState>) {
        // This suspends until upstream completes, and nothing here catches upstream exceptions.
        upstream.collect(RefreshMyNewsCollector(collector))
    }
}
