/*
 * Fetches the newly serialized webtoon schedule and flattens it into view data.
 * getScheduleWebtoonList calls the API resolved from Koin through ApiHelper.checkResponse. It
 * moves the work to the computation scheduler and hands the first result element to
 * convertApiDataToViewData. That method emits one header, one ScheduleNewData per card across all
 * card groups, and a company info item at the end when it is enabled.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.schedule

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

class MainScheduleNewRemoteDataSource(): MainScheduleNewRemoteDataSourceInterface {
    /**
     * Returns an empty list, with no header or company info, when data or its cardGroups is null.
     * A card group with null cards adds nothing, and the map calls run only for their add side
     * effects.
     */
    fun convertApiDataToViewData(data: MainScheduleNewApiData?): MutableList<MainScheduleNewViewData> {
        val mutableList = mutableListOf<MainScheduleNewViewData>()

        data?.cardGroups?.let {
            //화면에 새로 연재 요일들 표시
            mutableList.add(MainScheduleNewViewData.ScheduleNewHeaderData())
            it.map { apiCardGroup ->
                (apiCardGroup.cards ?: listOf()).map { card ->
                    val apiContent = card.content

                    // Missing content falls back to id 0 and title height 0, and a missing
                    // additional gives isAdult and isLike false. Badge conversion receives a copy
                    // of additional with adult set to true, whatever the card's own flag is.
                    mutableList.add(
                        MainScheduleNewViewData.ScheduleNewData(
                            card.key.toString(),
                            apiContent?.id ?: 0,
                            apiContent?.titleImageA,
                            apiContent?.titleImageAHeight ?: 0,
                            apiContent?.featuredCharacterImageA,
                            apiContent?.featuredCharacterImageB,
                            apiContent?.backgroundImage.image2xTo1x(),
                            description = apiContent?.catchphraseTwoLines ,
                            isAdult = card.additional?.adult ?: false,
                            topBadgeTypeList = BadgeHelper.convertBadgeType(
                                apiContent?.badges,
                                card.additional?.copy(adult = true)
                            ),
                            characterMovieUrl = if (UiUtils.playerDeviceBlackList()) null else apiContent?.featuredCharacterAnimation?.let { url ->
                                if (url.isNotEmpty()) {
                                    "$url.mp4"
                                } else {
                                    // An empty animation string gives null rather than ".mp4", and
                                    // a value such as "clip" becomes "clip.mp4". The field is null
                                    // on blacklisted player devices whatever the content holds.
                                    null
                                }
                            },
                            characterMovieFirstFrame = apiContent?.featuredCharacterAnimationFirstFrame,
                            characterMovieLastFrame = apiContent?.featuredCharacterAnimationLastFrame,
                            tag = card.additional?.label,
                            subInfo = apiContent?.authors.convertArtistNames(),
                            bgColor = apiContent?.backgroundColor.stringColorToInt(),
                            cardId = card.id,
                            keywords = apiContent?.seoKeywords,
                            isLike = card.additional?.let { additional ->
                                additional.isSubscription ?: false
                            } ?: false
                        )
                    )
                }
            }

            // The header is already in the list, so size > 1 means at least one card was added.
            if (UiUtils.isVisibleCompanyInfo() && mutableList.size > 1) {
                mutableList.add(MainScheduleNewViewData.ScheduleNewCompanyInfo())
            }
        }

        return mutableList
    }

    override fun getScheduleWebtoonList(
    ): Single<List<MainScheduleNewViewData>> =
        ApiHelper.checkResponse {
            KoinJavaComponent.get<MainScheduleApi>(MainScheduleApi::class.java).getScheduleWebtoonNew()
        }.observeOn(WebtoonScheduler.getInstance().computation()).flatMap { response ->
            when (response) {
                is ApiResponse.ApiSuccess -> {
                    // A null result reaches the converter as null data and yields an empty list.
                    // An empty result list makes get(0) throw IndexOutOfBoundsException, which
                    // flatMap delivers as an error.
                    Single.just(convertApiDataToViewData((response.result as List<MainScheduleNewApiData>?)?.get(0)))
                }

                is ApiResponse.ApiFailure -> Single.error(
                    WebtoonException(
                        response.errorMessage
                    )
                )
            }
        }

}
