/*
 * Fetches the new-webtoon schedule from the server API and turns the response into a flat list of
 * view data. The API is resolved through Koin on each request, and the response is checked by
 * ApiHelper. A success is converted on the computation scheduler, and a failure becomes a
 * WebtoonException. The conversion flattens sections, card groups and cards into one list that
 * opens with a header and may close with company info.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon

import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.repository.BadgeHelper
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.MainScheduleApi
import com.obnevik.kakaowebtoon.serverapi.data.common.convertArtistNames
import com.obnevik.kakaowebtoon.serverapi.data.schedule.MainScheduleNewApiData
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.image2xTo1x
import com.obnevik.kakaowebtoon.util.stringColorToInt
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler

import io.reactivex.Single

import org.koin.java.KoinJavaComponent

class MainScheduleWebtoonNewRemoteDataSource : MainScheduleWebtoonNewRemoteDataSourceInterface {

    override fun getScheduleWebtoonList(): Single<List<MainScheduleWebtoonNewViewData>> {
        // The API instance is looked up from Koin each time this method runs, not held as a field.
        return ApiHelper.checkResponse { KoinJavaComponent.get<MainScheduleApi>(MainScheduleApi::class.java).getScheduleWebtoonNew() }
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap {
                // Only the two ApiResponse cases are handled. A failure surfaces as an error
                // Single carrying the server's message instead of an empty list.
                when (it) {
                    is ApiResponse.ApiSuccess -> {
                        Single.just(convertApiDataToViewData(it.result))
                    }
                    is ApiResponse.ApiFailure -> {
                        Single.error(WebtoonException(it.errorMessage))
                    }
                }
            }
    }

    fun convertApiDataToViewData(apiData: MainScheduleNewApiData?): List<MainScheduleWebtoonNewViewData> {
        val list = mutableListOf<MainScheduleWebtoonNewViewData>()
        // A null response or null sections gives an empty list with no header. Non-null but empty
        // sections give a list holding only the header.
        apiData?.sections?.let { sections ->
            list.add(MainScheduleWebtoonNewViewData.ScheduleWebtoonNewHeaderData())
            for (section in sections) {
                // Null card groups or card lists count as empty, so partial data still yields the
                // cards that are present.
                for (group in section.cardGroups ?: emptyList()) {
                    for (card in group.cards ?: emptyList()) {
                        // Missing numbers fall back to 0 and a missing adult flag to false.
                        // badgeList is built with the adult flag forced to true, and Adult entries
                        // are then removed. adultBadge is built from the badges alone and keeps
                        // only Adult entries, so the two lists never share an Adult badge.
                        list.add(
                            MainScheduleWebtoonNewViewData.ScheduleWebtoonNewData(
                                uniqueKey = card.key.toString(),
                                seriesId = card.content?.id ?: 0,
                                titleImage = card.content?.titleImageA,
                                titleImageHeight = card.content?.titleImageAHeight ?: 0,
                                characterImage1 = card.content?.featuredCharacterImageA,
                                characterImage2 = card.content?.featuredCharacterImageB,
                                backgroundImage = card.content?.backgroundImage.image2xTo1x(),
                                catchphrase = card.content?.catchphraseThreeLines,
                                label = card.additional?.label,
                                authors = card.content?.authors.convertArtistNames(),
                                completeImageVisibility = card.additional?.adult ?: false,
                                badgeList = BadgeHelper.convertBadgeType(
                                    card.content?.badges,
                                    card.additional?.copy(adult = true)
                                ).filterNot { it is BadgeType.Adult },
                                adultBadge = BadgeHelper.convertBadgeType(card.content?.badges)
                                    .filterIsInstance<BadgeType.Adult>(),
                                characterAnimationLottie = card.content?.featuredCharacterAnimation,
                                characterAnimationFirstFrame = card.content?.featuredCharacterAnimationFirstFrame,
                                characterAnimationLastFrame = card.content?.featuredCharacterAnimationLastFrame,
                                backgroundColor = card.content?.backgroundColor.stringColorToInt(),
                                modelId = card.id
                            )
                        )
                    }
                }
            }
            // Size above 1 means at least one card follows the header, so a header-only list never
            // gets company info.
            if (UiUtils.isVisibleCompanyInfo() && list.size > 1) {
                list.add(MainScheduleWebtoonNewViewData.ScheduleWebtoonNewCompanyInfo())
            }
        }
        return list
    }
}
