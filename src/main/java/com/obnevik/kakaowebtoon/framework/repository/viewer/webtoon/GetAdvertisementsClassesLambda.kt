/*
 * Supplies the one class, EpisodeAdvertisement, that marks which view items count as
 * advertisements.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

internal object GetAdvertisementsClassesLambda : () -> List<Class<out ViewerWebtoonViewData>> {
    override fun invoke(): List<Class<out ViewerWebtoonViewData>> =
        listOf(ViewerWebtoonViewData.EpisodeAdvertisement::class.java)
}
