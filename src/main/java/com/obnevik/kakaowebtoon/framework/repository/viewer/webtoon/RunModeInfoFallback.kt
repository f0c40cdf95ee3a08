/*
 * Takes the first RunModeInfo in the cached data. When the cache holds none, it builds one for
 * contentId with an UNKNOWN viewer type and no episode infos.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

import com.obnevik.kakaowebtoon.framework.constants.ViewerType

class RunModeInfoFallback(private val contentId: Long) : (List<ViewerWebtoonViewData>) -> ViewerWebtoonViewData.RunModeInfo {
    override fun invoke(cacheDatas: List<ViewerWebtoonViewData>): ViewerWebtoonViewData.RunModeInfo {
        return cacheDatas.filterIsInstance<ViewerWebtoonViewData.RunModeInfo>().firstOrNull()
            ?: ViewerWebtoonViewData.RunModeInfo(contentId, ViewerType.UNKNOWN, arrayListOf())
    }
}
