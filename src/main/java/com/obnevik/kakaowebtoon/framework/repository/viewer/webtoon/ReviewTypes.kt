/*
 * Returns a one-element list naming the EpisodeThumbUp class, matching the type
 * ReviewThumbUpFilter keeps.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

object ReviewTypes : () -> List<Class<out ViewerWebtoonViewData>> {
    override fun invoke(): List<Class<out ViewerWebtoonViewData>> {
        return listOf(ViewerWebtoonViewData.EpisodeThumbUp::class.java)
    }
}
