/*
 * Wraps WebtoonInfoStateEmitter in a cold flow: nothing runs until the flow is collected, and each
 * collection builds a fresh emitter over the same list.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home

import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class WebtoonInfoFlowBuilder
{
    suspend operator fun invoke(viewDataList: List<HomeWebtoonViewData>): Flow<HomeWebtoonViewState>
    {
        return flow {
            val emitter = WebtoonInfoStateEmitter(viewDataList)
            emitter(this)
        }
    }
}
