/*
 * Adapts a flow of (success flag, favorite list, alarm flag) triples into a flow of favorite view
 * states, mapping each triple as it is collected.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.repository.mypage.favorite.MyFavoriteViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.favorite.MyFavoriteViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AlarmChangeFlow(private val flow: Flow<Triple<Boolean, List<MyFavoriteViewData>, Boolean>>) :
    Flow<MyFavoriteViewState> {
    override suspend fun collect(collector: FlowCollector<MyFavoriteViewState>) {
        // Nothing upstream runs until a collector arrives, and each collect call starts a fresh
        // upstream collection.
        flow.collect(AlarmChangeMapCollector(collector))
    }
}
