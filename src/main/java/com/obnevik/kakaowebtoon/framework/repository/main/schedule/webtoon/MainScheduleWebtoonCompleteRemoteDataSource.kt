/*
 * Fetches completed-webtoon cards and genre lists through MainScheduleApi, resolved from Koin, and
 * maps the API models into view data on the computation scheduler. The card call passes through
 * ApiHelper.checkResponse and turns an ApiFailure into a WebtoonException error. The genre call
 * cannot fail: an unsuccessful response, a missing body or a stream error each yields an empty
 * list.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon

import androidx.annotation.VisibleForTesting
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.repository.BadgeHelper
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.MainScheduleApi
import com.obnevik.kakaowebtoon.serverapi.data.common.convertArtistNames
import com.obnevik.kakaowebtoon.serverapi.data.schedule.MainScheduleCompleteApiData
import com.obnevik.kakaowebtoon.serverapi.data.schedule.MainScheduleCompleteGenreApiData
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.image2xTo1x
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import com.obnevik.kakaowebtoon.util.stringColorToInt
import io.reactivex.Single
import org.koin.java.KoinJavaComponent

class MainScheduleWebtoonCompleteRemoteDataSource : MainScheduleWebtoonCompleteRemoteDataSourceInterface {

    /**
     * On ApiSuccess the result is converted. On ApiFailure the Single errors with the failure's
     * errorMessage, so subscribers must handle onError, unlike getMainScheduleCompleteGenre.
     */
    override fun getScheduleWebtoonList(placement: String): Single<List<MainScheduleWebtoonCompleteViewData>> {
        return ApiHelper.checkResponse {
                // Koin is queried inside the lambda, so MainScheduleApi is looked up per request
                // rather than held as a field.
                KoinJavaComponent.get<MainScheduleApi>(MainScheduleApi::class.java).getScheduleWebtoonComplete(placement)
            }
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap { response ->
                when (response) {
                    is ApiResponse.ApiSuccess -> Single.just(convertApiDataToViewData(response.result))
                    is ApiResponse.ApiFailure -> Single.error(WebtoonException(response.errorMessage))
                }
            }
    }

    /**
     * Only the first element's cardGroups are read. If apiData is null or empty, or its cardGroups
     * is null, the result is empty and has no header. Otherwise one header comes first, even when
     * there are no cards. Example: groups of 3 and 2 cards give 6 items.
     */
    fun convertApiDataToViewData(apiData: List<MainScheduleCompleteApiData>?): List<MainScheduleWebtoonCompleteViewData> {
        val viewData = mutableListOf<MainScheduleWebtoonCompleteViewData>()

        apiData?.getOrNull(0)?.cardGroups?.let { apiCardGroups ->
            viewData.add(
                MainScheduleWebtoonCompleteViewData.ScheduleWebtoonCompleteHeaderData()
            )

            // Cards of all groups are flattened in group order after the single header. A group
            // with null cards adds nothing.
            apiCardGroups.forEach { apiCardGroup ->
                apiCardGroup.cards?.forEach { apiCard ->
                    val additional = apiCard.additional
                    // A null additional gives a null anchor, which convertItemType maps to NORMAL.
                    val itemType = convertItemType(additional?.anchor)

                    // A null apiCard.key becomes the text "null" through the template, and a
                    // missing id becomes 0. For badgesWide, WIDE cards pass additional copied with
                    // isWide = true and NORMAL cards pass null, then Adult badges are dropped.
                    // badgesNormal keeps only Adult badges. Example: badges that convert to
                    // [Adult, X] give badgesWide [X] and badgesNormal [Adult].
                    viewData.add(
                        MainScheduleWebtoonCompleteViewData.ScheduleWebtoonCompleteData(
                            key = "${apiCard.key}",
                            type = itemType,
                            id = apiCard.content?.id ?: 0,
                            titleImageB = apiCard.content?.titleImageB,
                            titleImageA = apiCard.content?.titleImageA,
                            characterB = apiCard.content?.featuredCharacterImageB,
                            characterA = apiCard.content?.featuredCharacterImageA,
                            thumbnail = image2xTo1x(apiCard.content?.backgroundImage),
                            catchphraseThreeLines = apiCard.content?.catchphraseThreeLines,
                            label = additional?.label,
                            artist = convertArtistNames(apiCard.content?.authors),
                            adult = additional?.adult ?: false,
                            badgesWide = BadgeHelper.convertBadgeType(apiCard.content?.badges, if(itemType == MainScheduleWebtoonCompleteViewData.ItemType.WIDE) additional?.copy(isWide = true) else null).filterNot { it is BadgeType.Adult },
                            badgesNormal = BadgeHelper.convertBadgeType(apiCard.content?.badges).filterIsInstance<BadgeType.Adult>(),
                            lookThroughImage = apiCard.content?.lookThroughImage,
                            featuredCharacterAnimation = apiCard.content?.featuredCharacterAnimation,
                            featuredCharacterAnimationFirstFrame = apiCard.content?.featuredCharacterAnimationFirstFrame,
                            featuredCharacterAnimationLastFrame = apiCard.content?.featuredCharacterAnimationLastFrame,
                            backgroundColor = apiCard.content?.backgroundColor.stringColorToInt(),
                            discoveryCardId = apiCard.id
                        )
                    )
                }
            }
        }

        return viewData
    }

    /**
     * Only anchor == true yields WIDE. Both false and null yield NORMAL.
     */
    private fun convertItemType(anchor: Boolean?): MainScheduleWebtoonCompleteViewData.ItemType {
        return if(anchor == true) MainScheduleWebtoonCompleteViewData.ItemType.WIDE
        else MainScheduleWebtoonCompleteViewData.ItemType.NORMAL
    }

    /**
     * 메인 스케쥴 완결 장르 조회 (id, label)
     * @return Single<List<MainScheduleWebtoonCompleteGenreViewData>>
     */
    override fun getMainScheduleCompleteGenre(): Single<List<MainScheduleWebtoonCompleteGenreViewData>> {
        // Fixed placement key sent with every genre request.
        val placement = "channel_finish_genre"

        // This call skips ApiHelper.checkResponse and reads the raw response's isSuccessful and
        // body() directly.
        return KoinJavaComponent.get<MainScheduleApi>(MainScheduleApi::class.java).getScheduleWebtoonCompleteGenre(placement)
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap { res ->
                if (res.isSuccessful) {
                    // A present body still converts to an empty list when body.data is null.
                    res.body()?.let { body ->
                        Single.just(convertApiGenreToViewGenre(body.data))
                    } ?: kotlin.run{
                        Single.just(convertApiGenreToViewGenre(null))
                    }
                } else {
                    // A non-success status returns an empty list instead of an error.
                    Single.just(convertApiGenreToViewGenre(null))
                }
            }
            .onErrorReturn {
                // Errors emitted upstream are also replaced by an empty list, so this Single never
                // reaches onError.
                convertApiGenreToViewGenre(null)
            }
    }

    /**
     * MainScheduleCompleteGenreApiData to MainScheduleWebtoonCompleteGenreViewData
     * @param apiData: List<MainScheduleCompleteGenreApiData>?
     * @return List<MainScheduleWebtoonCompleteGenreViewData>
     */
    @VisibleForTesting
    fun convertApiGenreToViewGenre(apiData: List<MainScheduleCompleteGenreApiData>?): List<MainScheduleWebtoonCompleteGenreViewData> {
        val viewData = mutableListOf<MainScheduleWebtoonCompleteGenreViewData>()

        // A null list returns empty. Items keep their order, duplicates included, and each label
        // becomes title.
        apiData?.let {
            it.forEach { data ->
                viewData.add(
                    MainScheduleWebtoonCompleteGenreViewData(
                        id = data.id,
                        title = data.label,
                        module = data.module,
                        placement = data.placement,
                        tag = data.tag
                    )
                )
            }
        }

        return viewData
    }
}
