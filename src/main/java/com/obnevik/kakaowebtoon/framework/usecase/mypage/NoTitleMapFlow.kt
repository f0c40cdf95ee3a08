/*
 * Collects every list this flow emits and hands each one to noTitleMapCollector, so each list
 * becomes one data-changed state. It suspends until the source flow completes.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedContentViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedViewState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun Flow<List<MyDownloadedContentViewData>>.noTitleMapFlow(
    collector: FlowCollector<MyDownloadedViewState>
) {
    collect { list -> collector.noTitleMapCollector(list) }
}
