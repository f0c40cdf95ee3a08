/*
 * Ignores its input list and returns the RunModeInfo given to the constructor, letting a stream
 * swap its value for that fixed object.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

class RunModeInfoSupplier(
    private val runModeInfo: ViewerWebtoonViewData.RunModeInfo
) : (List<ViewerWebtoonViewData>) -> ViewerWebtoonViewData.RunModeInfo {
    override fun invoke(it: List<ViewerWebtoonViewData>): ViewerWebtoonViewData.RunModeInfo {
        return runModeInfo
    }
}
