/*
 * Loads the Gidamoo hot or new list from MainApi, moves work to the computation scheduler, and
 * maps the response. A success becomes view data and a failure becomes a WebtoonException error.
 * convertApiDataToViewData reads only the first API element. It emits a header row, then one
 * GidamooData row per card that has content across every card group, and finally an optional
 * company-info row.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.gidamoo

import androidx.annotation.VisibleForTesting

import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.repository.BadgeHelper
import com.obnevik.kakaowebtoon.framework.repository.main.MainSubTabType
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.MainApi
import com.obnevik.kakaowebtoon.serverapi.data.common.convertArtistNames
import com.obnevik.kakaowebtoon.serverapi.data.main.MainGidamooApiData
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.image2xTo1x
import com.obnevik.kakaowebtoon.util.stringColorToInt
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler

import io.reactivex.Single

class MainGidamooRemoteDataSource: MainGidamooRemoteDataSourceInterface {
    @VisibleForTesting
    fun convertApiDataToViewData(list: List<MainGidamooApiData>?): List<MainGidamooViewData> {
        val resultList = mutableListOf<MainGidamooViewData>()

        // Only the first element is read, so a null or empty list yields an empty result with no
        // header row.
        list?.firstOrNull()?.apply {
            // A missing gidamoo block still produces a header, with period and
            // availableEpisodeCount both set to 0.
            resultList.add(MainGidamooViewData.GidamooHeaderData(period = this.gidamoo?.period ?: 0, availableEpisodeCount = this.gidamoo?.availableEpisodeCount ?: 0))
            this.cardGroups?.forEach {
                it.cards?.forEach { data ->
                    val info = BadgeHelper.getInstance().getBadgeMap(data.content?.badges)
                    // A card without content is skipped; return@forEach acts as continue for this
                    // card only. The badge map on the line above is still computed for it.
                    val content = data.content ?: return@forEach
                    // Adult badges are removed from badgeTypeList. Adult status is carried instead
                    // by isAdultBadgeVisible, which is derived from the badge map of the same
                    // badges.
                    val badgeList = BadgeHelper.convertBadgeType(content.badges, data.additional).filter { it !is BadgeType.Adult }

                    resultList.add(
                        MainGidamooViewData.GidamooData(
                            itemId = data.key.toString(), contentId = content.id?.toLong() ?: 0, sectionId = content.placement
                            , titleImageUrl = content.titleImageA, titleImageHeight = content.titleImageAHeight ?: 0, titleImageGridTypeUrl = content.titleImageB
                            , featuredCharacterImageA = content.featuredCharacterImageA, featuredCharacterImageB = content.featuredCharacterImageB, backgroundImageUrl = content.backgroundImage.image2xTo1x()
                            , description = content.catchphraseThreeLines, tag = data.additional?.label, artistsName = content.authors.convertArtistNames()
                            , isAdult = content.adult ?: false, badgeTypeList = badgeList, isAdultBadgeVisible = BadgeHelper.hasAdultBadge(info)
                            , characterMovieUrl = content.featuredCharacterAnimation
                            , characterMovieLastFrame = content.featuredCharacterAnimationLastFrame
                            , characterMovieFirstFrame = content.featuredCharacterAnimationFirstFrame
                            , backgroundColor = content.backgroundColor.stringColorToInt()
                            , cardId = data.id
                        )
                    )
                }
            }

            // The company-info row is added last, and only when a first element existed and
            // UiUtils allows it.
            if (UiUtils.isVisibleCompanyInfo())
                resultList.add(MainGidamooViewData.GidamooCompanyInfo())
        }
        return resultList
    }

    override fun getGidamooList(subTabType: MainSubTabType): Single<List<MainGidamooViewData>> {
        return ApiHelper.checkResponse(){
            // Every sub tab other than GidamooHot loads the new list.
            if (subTabType == MainSubTabType.GidamooHot)
                KoinHelper.getObj(MainApi::class.java).getGidamooHotDataList()
            else
                KoinHelper.getObj(MainApi::class.java).getGidamooNewDataList()
        }
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap {
                // The when covers both response kinds. A failure is turned into a stream error
                // carrying its errorMessage, so subscribers get onError rather than a list.
                when (it) {
                    is ApiResponse.ApiSuccess -> Single.just(convertApiDataToViewData((it.result as List<MainGidamooApiData>?)))
                    is ApiResponse.ApiFailure -> Single.error(WebtoonException(it.errorMessage))
                }
            }
    }

}
