/*
 * Exposes an upstream flow of content lists as a flow of selected view states with counts. Every
 * collect call collects upstream again through a fresh select collector.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedContentViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedViewState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MyDownloadedSelectFlow constructor(private val upstream: Flow<List<MyDownloadedContentViewData>>) :
    Flow<MyDownloadedViewState> {
    override suspend fun collect(collector: FlowCollector<MyDownloadedViewState>) {
        return upstream.collect(MyDownloadedSelectCollector(collector))
    }
}
