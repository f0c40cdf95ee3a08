/*
 * Returns a new list of the same three classes as CachedMediaTypes, in the same order: episode
 * image, episode video and vertical top offset.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

internal object EpisodeMediaTypes : () -> List<Class<out ViewerWebtoonViewData>> {

    override fun invoke(): List<Class<out ViewerWebtoonViewData>> {
        return listOf(
            ViewerWebtoonViewData.EpisodeImage::class.java,
            ViewerWebtoonViewData.EpisodeVideo::class.java,
            ViewerWebtoonViewData.VerticalTopOffset::class.java,
        )
    }
}
