/*
 * Adapts an untyped list flow into a MenuViewState flow, mapping lazily at collection time.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuViewState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MenuUseCaseRefreshGidamooNewsListFlow(val upstream: Flow<List<*>>) : Flow<MenuViewState> {

    override suspend fun collect(
        collector: FlowCollector<MenuViewState>
    ) {
        // Each collect call subscribes to upstream anew, and every list it emits reaches this
        // collector as a Gidamoo news state.
        upstream.collect(MenuUseCaseRefreshGidamooNewsListMapCollector(collector))
    }
}
