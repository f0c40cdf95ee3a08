/*
 * Fetches the completed-novel schedule and its genre tabs from MainScheduleApi, which is looked up
 * through Koin on each call, and turns the raw API records into view data. getScheduleNovelList
 * sends its request through ApiHelper.checkResponse, switches to the computation scheduler, then
 * either maps the success payload with convertApiDataToViewData or fails the Single with a
 * WebtoonException. For genres, an unsuccessful response, a missing body or an error in the stream
 * all give an empty genre list rather than an error. Both conversion methods are public, so they
 * can be called without a network request.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel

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

class MainScheduleNovelCompleteRemoteDataSource : MainScheduleNovelCompleteRemoteDataSourceInterface {

    /**
     * The conversion runs after observeOn, so the card mapping happens on the computation
     * scheduler. An ApiFailure reaches subscribers as onError carrying its errorMessage, so
     * callers must handle that path.
     */
    override fun getScheduleNovelList(placement: String): Single<List<MainScheduleNovelCompleteViewData>> {
        return ApiHelper.checkResponse {
            KoinJavaComponent.get<MainScheduleApi>(MainScheduleApi::class.java)
                .getScheduleNovelComplete(placement)
        }
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap {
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

    /**
     * This method does not go through ApiHelper.checkResponse; it checks isSuccessful and body()
     * itself. It calls the webtoon genre endpoint with the fixed placement "novel_finish_genre".
     */
    override fun getMainScheduleCompleteGenre(): Single<List<MainScheduleNovelCompleteGenreViewData>> {
        return KoinJavaComponent.get<MainScheduleApi>(MainScheduleApi::class.java)
                .getScheduleWebtoonCompleteGenre("novel_finish_genre")
                .observeOn(WebtoonScheduler.getInstance().computation())
                .flatMap { response ->
                    if (response.isSuccessful) {
                        response.body()?.let {
                            Single.just(convertApiGenreToViewGenre(it.data))
                        } ?: Single.just(convertApiGenreToViewGenre(null))
                    } else {
                        Single.just(convertApiGenreToViewGenre(null))
                    }
                }.onErrorReturn {
                    convertApiGenreToViewGenre(null)
                }
    }

    /**
     * Copies id, label, module, placement and tag one-to-one, keeping the source order. A null
     * input or an empty list both give an empty result.
     */
    @VisibleForTesting
    fun convertApiGenreToViewGenre(apiData: List<MainScheduleCompleteGenreApiData>?): List<MainScheduleNovelCompleteGenreViewData> {
        val result = mutableListOf<MainScheduleNovelCompleteGenreViewData>()
        if (apiData == null) {
            return result
        }

        apiData.forEach { apiData ->
            result.add(
                MainScheduleNovelCompleteGenreViewData(
                    apiData.id,
                    apiData.label,
                    apiData.module,
                    apiData.placement,
                    apiData.tag
                )
            )
        }

        return result
    }

    /**
     * Only the first element of apiData is read, and its card groups are flattened in order into a
     * single list. The header entry is added first, but only when that element and its cardGroups
     * are non-null, so null, empty or groupless input gives an empty list. A group whose cards are
     * null adds nothing. Example: groups of 2 and 3 cards give 6 entries, the header followed by
     * the 5 cards.
     */
    fun convertApiDataToViewData(apiData: List<MainScheduleCompleteApiData>?): List<MainScheduleNovelCompleteViewData> {
        val result = mutableListOf<MainScheduleNovelCompleteViewData>()

        apiData?.let { apis ->
            apis.getOrNull(0)?.let { i ->
                i.cardGroups?.let { groups ->

                    result.add(MainScheduleNovelCompleteViewData.ScheduleNovelCompleteHeaderData())

                    groups.forEach { g ->
                        val cards = g.cards

                        cards?.forEach { card ->
                            val apiAdditional = card.additional
                            val itemType = convertItemType(apiAdditional?.anchor)

                            // basic info
                            val id = card.key.toString()
                            // A card without content gets contentId 0, not null, while its image
                            // and text fields stay null.
                            val contentId = card.content?.id ?: 0L

                            // title image
                            val titleImageB = card.content?.titleImageB
                            val titleImageA = card.content?.titleImageA

                            val titleCharacterImageA = card.content?.featuredCharacterImageA
                            val titleCharacterImageB = card.content?.featuredCharacterImageB
                            val backgroundImage = card.content?.backgroundImage
                            // Only the background image goes through image2xTo1x; the title and
                            // character images are passed on as received.
                            val image1x = image2xTo1x(backgroundImage)

                            // 줄거리
                            val synopsis = card.content?.catchphraseThreeLines

                            val typeLabel = card.additional?.label
                            val artistNamesStr =
                                convertArtistNames(card.content?.authors)
                            // A missing additional block counts as not adult.
                            val adult = card.additional?.adult ?: false

                            val screenShotCG = card.content?.lookThroughImage

                            // badge types
                            val badges = card.content?.badges
                            // Only WIDE cards give the badge converter a copy of additional with
                            // isWide set to true. The copy leaves the card's own additional
                            // unchanged, and NORMAL cards pass null instead.
                            val wideAdditional = if (itemType == MainScheduleNovelCompleteViewData.ItemType.WIDE) {
                                card.additional?.copy(isWide = true)
                            } else {
                                null
                            }
                            // The badges are split into two lists. badgeTypes holds everything
                            // except Adult badges and is computed with the wide flag.
                            // adultBadgeType holds only the Adult badges and is computed without
                            // any additional data.
                            val wideAdult = BadgeHelper.convertBadgeType(badges, wideAdditional)
                                .filterNot { it is BadgeType.Adult }
                            val adultOnly = BadgeHelper.convertBadgeType(badges)
                                .filter { it is BadgeType.Adult }

                            val breathingApiData = card.content?.featuredCharacterAnimation
                            val breathingFirst = card.content?.featuredCharacterAnimationFirstFrame
                            val breathingEnd = card.content?.featuredCharacterAnimationLastFrame

                            // stringColorToInt is called on a string that may be null, so the case
                            // of a missing colour falls to that extension.
                            val bgColor = card.content?.backgroundColor.stringColorToInt()

                            // The exposure log value comes from card.id, while the item id above
                            // comes from card.key.
                            val exposure_base_log = card.id

                            result.add(MainScheduleNovelCompleteViewData.ScheduleNovelCompleteData(
                                id,
                                itemType,
                                contentId,
                                titleImageB,
                                titleImageA,
                                titleCharacterImageA,
                                titleCharacterImageB,
                                image1x,
                                bgColor = bgColor,
                                synopsis = synopsis,
                                typeInfo = typeLabel,
                                artistNames = artistNamesStr,
                                adult = adult,
                                screenShotCG = screenShotCG,
                                badgeTypes = wideAdult,
                                adultBadgeType = adultOnly,
                                breathingCharacterAni = breathingApiData,
                                breathingCharacterAniFirstFrame = breathingFirst,
                                breathingCharacterAniLastFrame = breathingEnd,
                                exposure_base_log = exposure_base_log
                            ))
                        }
                    }
                }
            }
        }

        return result
    }

    /**
     * anchor == true gives WIDE; false or null give NORMAL.
     */
    private fun convertItemType(anchor: Boolean?) : MainScheduleNovelCompleteViewData.ItemType {
        return (if(anchor == true) MainScheduleNovelCompleteViewData.ItemType.WIDE else MainScheduleNovelCompleteViewData.ItemType.NORMAL)
    }
}
