/*
 * Returns a new list of three classes: episode image, episode video and vertical top offset. The
 * cache-check mapper passes this object as cacheCheck when it force-reloads.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

internal object CachedMediaTypes : () -> List<Class<out ViewerWebtoonViewData>> {

    override fun invoke(): List<Class<out ViewerWebtoonViewData>> {
        return listOf(
            ViewerWebtoonViewData.EpisodeImage::class.java,
            ViewerWebtoonViewData.EpisodeVideo::class.java,
            ViewerWebtoonViewData.VerticalTopOffset::class.java,
        )
    }
}
