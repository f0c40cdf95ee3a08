/*
 * Adapts an untyped upstream flow into view states; collecting it collects the upstream once
 * through a new DetailListOpenCollector bound to the caller's collector.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DetailListOpenFlow(private val upstream: Flow<Any?>): Flow<MyDownloadedViewState> {

    override suspend fun collect(collector: FlowCollector<MyDownloadedViewState>) {

        upstream.collect(DetailListOpenCollector(collector))
    }
}
