/*
 * Fetches the new-novel schedule from MainScheduleApi and turns the response into a flat list of
 * view items. getScheduleNovelList wraps the API call, moves downstream work onto the computation
 * scheduler, and maps success to converted data and failure to an error. convertApiDataToViewData
 * builds that list as one header, then one item per card, then an optional company-info footer.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel

import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.repository.BadgeHelper
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.MainScheduleApi
import com.obnevik.kakaowebtoon.serverapi.data.common.convertArtistNames
import com.obnevik.kakaowebtoon.serverapi.data.schedule.MainScheduleNewApiData
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.image2xTo1x
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import com.obnevik.kakaowebtoon.util.stringColorToInt

import io.reactivex.Single

import org.koin.java.KoinJavaComponent

class MainScheduleNovelNewRemoteDataSource: MainScheduleNovelNewRemoteDataSourceInterface {
    
    override fun getScheduleNovelList(): Single<List<MainScheduleNovelNewViewData>> {
        return ApiHelper.checkResponse {
                // The API is looked up through Koin on every call, so a MainScheduleApi binding
                // must be registered before this runs.
                KoinJavaComponent.get<MainScheduleApi>(MainScheduleApi::class.java).getScheduleNovelNew()
            }
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap {
                // A failure becomes a WebtoonException carrying the server's error message, so
                // subscribers get it through onError rather than as an empty list.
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
     * Returns an empty list, with no header, when data or its sections are null; null cardGroups
     * or cards count as empty and are skipped. Example: one section holding one group of two cards
     * gives the header, two cards and, if company info is visible, a footer, four items in all.
     */
    fun convertApiDataToViewData(data: MainScheduleNewApiData?): List<MainScheduleNovelNewViewData> {
        return mutableListOf<MainScheduleNovelNewViewData>().apply {
            data?.sections?.let {
                add(MainScheduleNovelNewViewData.ScheduleNovelNewHeaderData())
                
                for (section in it) {
                    for (group in (section.cardGroups ?: emptyList())) {
                        for (card in (group.cards ?: emptyList())) {
                            // Badges are split in two: the first list is converted with the card's
                            // additional data copied as finished and drops Adult entries, the
                            // second is converted from the badges alone and keeps only Adult
                            // entries.
                            add(MainScheduleNovelNewViewData.ScheduleNovelNewData(
                                card.key.toString(),
                                card.content?.id ?: 0,
                                card.content?.titleImageA,
                                card.content?.titleImageAHeight ?: 0,
                                card.content?.featuredCharacterImageA,
                                card.content?.featuredCharacterImageB,
                                card.content?.backgroundImage.image2xTo1x(),
                                0,
                                card.content?.catchphraseThreeLines,
                                card.additional?.label,
                                card.content?.authors.convertArtistNames(),
                                card.additional?.adult ?: false,
                                BadgeHelper.convertBadgeType(card.content?.badges, card.additional?.copy(finished = true)).filter { it !is BadgeType.Adult }, // NOT ADULT
                                BadgeHelper.convertBadgeType(card.content?.badges).filter { it is BadgeType.Adult }, // ADULT
                                card.content?.featuredCharacterAnimation,
                                card.content?.featuredCharacterAnimationFirstFrame,
                                card.content?.featuredCharacterAnimationLastFrame,
                                card.content?.backgroundColor.stringColorToInt(),
                                card.id
                            ))
                        }
                    }
                }
                
                // A size above 1 means at least one card follows the header, so sections with no
                // cards give only the header and no footer.
                if (UiUtils.isVisibleCompanyInfo() && size > 1) {
                    add(MainScheduleNovelNewViewData.ScheduleNovelNewCompanyInfo())
                }
            }
        }
    }
}
