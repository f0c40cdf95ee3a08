/*
 * Stores the run-mode item list under the content's run-mode repo key, then emits the captured
 * RunModeInfo rather than the stored data.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

import io.reactivex.SingleSource

import java.util.ArrayList

class RunModeDataReplacer(
    private val repository: ViewerWebtoonRepository,
    private val contentId: Long,
    private val runModeInfo: ViewerWebtoonViewData.RunModeInfo
) : (ArrayList<ViewerWebtoonViewData>) -> SingleSource<ViewerWebtoonViewData.RunModeInfo> {
    override fun invoke(runModeDatas: ArrayList<ViewerWebtoonViewData>): SingleSource<ViewerWebtoonViewData.RunModeInfo> {
        // The key is looked up again from contentId on every call rather than held.
        val repoKey = repository.runModeDataSource.getRepoKey(contentId)
        // RunModeInfoSupplier discards the list that replaceAndGetData emits, so the emitted value
        // is the constructor's runModeInfo.
        return repository.runModeDataSource.replaceAndGetData(repoKey, runModeDatas)
            .map(RunModeInfoSupplier(runModeInfo))
    }
}
