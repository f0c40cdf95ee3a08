/*
 * Loads the completed-series schedule and its genre tabs through the MainScheduleApi obtained from
 * Koin, and converts the responses into view data on the computation scheduler. getScheduleList
 * passes a successful list to convertApiDataToViewData, which emits a header, then a wide item for
 * the first card and grid items for every later card. A failed schedule response becomes a
 * WebtoonException error. getMainScheduleCompleteGenre maps genre entries directly and falls back
 * to an empty list when anything fails.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.schedule

import androidx.annotation.VisibleForTesting

import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.repository.BadgeHelper
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.MainScheduleApi
import com.obnevik.kakaowebtoon.serverapi.data.common.convertArtistNames
import com.obnevik.kakaowebtoon.serverapi.data.common.convertArtistNamesExceptOriginal
import com.obnevik.kakaowebtoon.serverapi.data.schedule.MainScheduleCompleteApiData
import com.obnevik.kakaowebtoon.serverapi.data.schedule.MainScheduleCompleteGenreApiData
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.image2xTo1x
import com.obnevik.kakaowebtoon.util.stringColorToInt
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler

import io.reactivex.Single

import org.koin.java.KoinJavaComponent

class MainScheduleCompleteRemoteDataSource : MainScheduleCompleteRemoteDataSourceInterface {


    private fun convertGridViewData(index: Int, card: MainScheduleCompleteApiData.Card, placement: String?): MainScheduleCompleteViewData.ScheduleCompleteGridData {
        val badges = BadgeHelper.convertBadgeType(card.content?.badges)
        val titleBImageUrl = card.content?.titleImageB
        val featuredA = card.content?.featuredCharacterImageA
        val featuredB = card.content?.featuredCharacterImageB
        // A movie URL is built only when UiUtils.playerDeviceBlackList() returns false and the
        // animation name is non-empty. For example, the name "abc" becomes "abc.mp4", while an
        // empty name or a blacklisted device gives null.
        val animation = if (!UiUtils.playerDeviceBlackList()) card.content?.featuredCharacterAnimation?.takeIf { it.isNotEmpty() }?.let { "$it.mp4" } else null
        val thumbnail = card.content?.featuredCharacterAnimationFirstFrame
        val backgroundUrl = card.content?.backgroundImage.image2xTo1x()
        val backgroundColorString = card.content?.backgroundColor.stringColorToInt()
        val artistNames = card.content?.authors?.convertArtistNames()
        val original = card.content?.authors?.convertArtistNamesExceptOriginal()
        // Kotlin string concatenation turns a null placement into the text "null", so placement
        // null and card key 7 give "null_7".
        val itemKey = placement + "_" + card.key
        // Missing content falls back to content id 0, and missing additional info falls back to
        // non-adult.
        val contentId = card.content?.id ?: 0L
        val adult = card.additional?.adult ?: false
        // The stored index is 1-based, so the card at position 2 is reported as index 3. Featured
        // image A also serves as the transition image.
        return MainScheduleCompleteViewData.ScheduleCompleteGridData(
            itemId = itemKey,
            titleImageUrl = titleBImageUrl,
            characterImageUrlA = featuredA,
            characterImageUrlB = featuredB,
            characterMovieUrl = animation,
            sectionId = placement,
            characterMovieFirstFrame = thumbnail,
            bgImageUrl = backgroundUrl,
            bgColor = backgroundColorString,
            badgeTypeList = badges,
            subInfo = artistNames,
            subInfoForBig = original,
            contentId = contentId,
            cardGroupId = card.id,
            isAdult = adult,
            index = index + 1,
            transitionCharacterImageUrl = featuredA
        )
    }

    // The first card is shown wide, the rest in the grid
    private fun convertViewData(index: Int, card: MainScheduleCompleteApiData.Card, placement: String?): MainScheduleCompleteViewData {
        return if (index == 0) {
            convertWideViewData(index, card, placement)
        }
        else {
            convertGridViewData(index, card, placement)
        }
    }

    private fun convertWideViewData(index: Int, card: MainScheduleCompleteApiData.Card, placement: String?): MainScheduleCompleteViewData.ScheduleCompleteWideData {
        val titleImage = card.content?.titleImageA
        val featuredA = card.content?.featuredCharacterImageA
        val backgroundUrl = card.content?.backgroundImage.image2xTo1x()
        val backgroundColorString = card.content?.backgroundColor.stringColorToInt()
        // The additional info reaches BadgeHelper only when its anchor flag is true; otherwise
        // null is passed in its place.
        val badges = BadgeHelper.convertBadgeType(card.content?.badges, card.additional?.takeIf { it.anchor }?.copy(anchor = true))
        val artistNames = card.content?.authors?.convertArtistNames()
        val animation = if (!UiUtils.playerDeviceBlackList()) card.content?.featuredCharacterAnimation?.takeIf { it.isNotEmpty() }?.let { "$it.mp4" } else null
        val thumbnails = card.content?.featuredCharacterAnimationFirstFrame
        val lastFrames = card.content?.featuredCharacterAnimationLastFrame
        val itemKey = placement + "_" + card.key
        val contentId = card.content?.id ?: 0L
        val adult = card.additional?.adult ?: false
        // Badges are split by type: Adult badges go to the bottom list and every other badge to
        // the top list, each list keeping the original order.
        return MainScheduleCompleteViewData.ScheduleCompleteWideData(
            itemId = itemKey,
            titleImageUrl = titleImage,
            bgImageUrl = backgroundUrl,
            bgColor = backgroundColorString,
            topBadgeTypeList = badges.filter { it !is BadgeType.Adult },
            bottomBadgeTypeList = badges.filter { it is BadgeType.Adult },
            subInfo = artistNames,
            characterImageUrl = featuredA,
            characterMovieUrl = animation,
            characterMovieFirstFrame = thumbnails,
            characterMovieLastFrame = lastFrames,
            contentId = contentId,
            sectionId = placement,
            cardGroupId = card.id,
            isAdult = adult,
            index = index + 1,
            transitionCharacterImageUrl = featuredA
        )
    }

    /**
     * Only the first API element is read. A null or empty list, or a first element without card
     * groups, yields an empty list with no header.
     */
    fun convertApiDataToViewData(apiDataList: List<MainScheduleCompleteApiData>?): List<MainScheduleCompleteViewData> {
        val viewDataList = arrayListOf<MainScheduleCompleteViewData>()
        if (apiDataList.isNullOrEmpty()) return viewDataList
        val cardGroups = apiDataList[0].cardGroups ?: return viewDataList
        val placement = apiDataList[0].placement
        viewDataList.add(
            MainScheduleCompleteViewData.ScheduleCompleteHeaderData()
        )
        // The index runs across all card groups, so only the first card overall becomes wide, and
        // groups with null cards are skipped without advancing it. For example, groups of 2 and 3
        // cards give a header, a wide item with index 1, and grid items 2 to 5.
        var index = 0
        for (cardGroup in cardGroups) {
            for (item in cardGroup.cards ?: continue) {
                val viewData = convertViewData(index++, item, placement)
                viewDataList.add(viewData)
            }
        }
        return viewDataList
    }

    @VisibleForTesting
    fun convertApiGenreToViewGenre(apiDataList: List<MainScheduleCompleteGenreApiData>?): List<MainScheduleCompleteGenreViewData> {
        // A null list returns an empty list; otherwise each genre entry is copied field by field,
        // in order.
        val viewDataList = arrayListOf<MainScheduleCompleteGenreViewData>()
        apiDataList?.let {
            for (item in it) {
                viewDataList.add(
                    MainScheduleCompleteGenreViewData(item.id, item.label, item.module, item.placement, item.tag, item.genre)
                )
            }
        } ?: run {
            return viewDataList
        }
        return viewDataList
    }

    /**
     * Uses the fixed placement "timetable_finish_genre". An unsuccessful response, a null body or
     * data, or an error in the stream all resolve to an empty list rather than an error.
     */
    override fun getMainScheduleCompleteGenre(): Single<List<MainScheduleCompleteGenreViewData>> {
        return KoinJavaComponent.get<MainScheduleApi>(MainScheduleApi::class.java)
            .getScheduleWebtoonCompleteGenre("timetable_finish_genre")
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap { response ->
                if (response.isSuccessful) {
                    Single.just(convertApiGenreToViewGenre(response.body()?.data))
                } else {
                    Single.just(convertApiGenreToViewGenre(null))
                }
            }
            .onErrorReturn {
                convertApiGenreToViewGenre(null)
            }
    }

    /**
     * ApiHelper.checkResponse wraps the call as an ApiResponse. A successful result is cast to the
     * API list and converted on the computation scheduler, while a failure is emitted as a
     * WebtoonException carrying the response's error message.
     */
    override fun getScheduleList(placement: String): Single<List<MainScheduleCompleteViewData>> {
        return ApiHelper.checkResponse { KoinJavaComponent.get<MainScheduleApi>(MainScheduleApi::class.java).getScheduleWebtoonComplete(placement) }
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap { response ->
                when (response) {
                    is ApiResponse.ApiSuccess -> {
                        Single.just(convertApiDataToViewData((response.result as List<MainScheduleCompleteApiData>?)))
                    }
                    is ApiResponse.ApiFailure -> Single.error(WebtoonException(response.errorMessage))
                }
            }
    }
}
