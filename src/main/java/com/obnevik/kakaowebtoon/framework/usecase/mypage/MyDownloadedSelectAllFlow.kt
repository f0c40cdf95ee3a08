/*
 * Wraps an upstream flow of content lists so that collecting it yields selected view states. Each
 * collect call collects upstream again through a new select-all collector.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedContentViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedViewState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MyDownloadedSelectAllFlow constructor(private val upstream: Flow<List<MyDownloadedContentViewData>>) :
    Flow<MyDownloadedViewState> {
    override suspend fun collect(collector: FlowCollector<MyDownloadedViewState>) {
        return upstream.collect(MyDownloadedSelectAllCollector(collector))
    }
}
