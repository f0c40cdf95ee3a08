/*
 * Fetches the weekly webtoon schedule from MainScheduleApi and turns it into one flat list of view
 * data for the schedule screen. The response is moved to the computation scheduler. Each API
 * section then becomes a day header followed by one item per card. addAdAndNextDayTitle regroups
 * those items by Weekday and appends an optional ad and a next-day title after each day. Ads are
 * built only in the Korea region, matched by rewriting a section's placement prefix, and API
 * failures reach the subscriber as a WebtoonException error on the Single.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon

import android.util.Log

import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.repository.BadgeHelper
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.MainScheduleApi
import com.obnevik.kakaowebtoon.serverapi.data.schedule.MainScheduleApiData
import com.obnevik.kakaowebtoon.util.SchemeUtils
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.image2xTo1x
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import com.obnevik.kakaowebtoon.util.stringColorToInt

import io.reactivex.Single

import org.koin.java.KoinJavaComponent

class MainScheduleWebtoonRemoteDataSource : MainScheduleWebtoonRemoteDataSourceInterface {

    /**
     * When set to true, createAdViewData logs each advertisement placement it checks while
     * searching for a match.
     */
    private var DEBUG = false

    override fun getScheduleWebtoonList(): Single<List<MainScheduleWebtoonViewData>> {
        return ApiHelper
            .checkResponse {
                // MainScheduleApi is looked up from Koin inside the lambda passed to
                // checkResponse, not held as a field.
                KoinJavaComponent.get<MainScheduleApi>(MainScheduleApi::class.java).getScheduleWebtoonWeek()
            }
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap { response ->
                when (response) {
                    is ApiResponse.ApiSuccess -> {
                        // Only the first section's card groups decide emptiness, so later sections
                        // are not checked.
                        val items = response.result?.sections?.firstOrNull()?.cardGroups
                        // If the first section has null or empty card groups, the result is an
                        // empty list even when later sections hold cards.
                        if (items.isNullOrEmpty()) {
                            return@flatMap Single.just(arrayListOf<MainScheduleWebtoonViewData>())
                        }
                        val convertList = convertApiDataToViewData(response.result)
                        Single.just(addAdAndNextDayTitle(convertList, response.result?.advertisements))
                    }
                    is ApiResponse.ApiFailure -> Single.error(WebtoonException(response.errorMessage))
                }
            }
    }

    /**
     * Walks sections in response order and emits a header and then that section's cards, giving
     * header, cards, header, cards; a null apiData or null sections yields an empty list.
     */
    fun convertApiDataToViewData(apiData: MainScheduleApiData?): List<MainScheduleWebtoonViewData> {
        val convertList = arrayListOf<MainScheduleWebtoonViewData>()
        apiData?.sections?.forEach { section ->
            // 요일 헤더 데이터를 추가합니다.
            convertList.add(createDayHeaderViewData(section.placement))

            // 섹션별 카드 그룹 리스트를 반복문을 통해 조회합니다.
            section.cardGroups?.forEach { cardsGroup ->
                cardsGroup.cards?.forEachIndexed { index, card ->
                    // 각 카드 데이터를 변환하여 리스트에 추가합니다.
                    convertList.add(convertViewData(index, card, section.placement))
                }
            }
        }
        return convertList
    }

    /**
     * The index restarts at 0 for each card group, so seqNumber is 1-based within a group: the
     * third card of a group gets seqNumber 3. Missing flags default to false and a missing content
     * id to 0.
     */
    private fun convertViewData(
        index: Int,
        card: MainScheduleApiData.Card,
        placement: String
    ): MainScheduleWebtoonViewData.ScheduleWebtoonData {
        val clipUrl = card.content?.anchorClip?.clipUrl
        // The uiKey joins placement and card key, so placement "channel_mon" with key 7 gives
        // "channel_mon_7".
        val imageClipUrl = "${placement}_${card.key}"

        // Badges are converted twice and split, so Adult badges go only to badgeAdultList and all
        // others to badgeList. clipUrl becomes null when the URL is empty or
        // UiUtils.playerDeviceBlackList() is true; otherwise ".mp4" is appended.
        return MainScheduleWebtoonViewData.ScheduleWebtoonData(
            uiKey = imageClipUrl,
            type = convertItemType(card.additional?.mediaType),
            contentId = card.content?.id ?: 0,
            imageFolder = card.content?.titleImageB,
            weekday = convertWeekDay(placement),
            isUp = card.additional?.up ?: false,
            isAdult = card.additional?.adult ?: false,
            isNew = card.additional?.new ?: false,
            isRest = card.additional?.rest ?: false,
            isAlive = card.additional?.anchor ?: false,
            aliveImage = card.content?.featuredCharacterImageB,
            backgroundImage = image2xTo1x(card.content?.backgroundImage),
            aliveBackgroundImage = card.content?.featuredCharacterImageA,
            aliveToonImage = card.content?.lookThroughImage,
            badgeList = BadgeHelper.convertBadgeType(card.content?.badges)
                .filter { it !is BadgeType.Adult },
            badgeAdultList = BadgeHelper.convertBadgeType(card.content?.badges)
                .filter { it is BadgeType.Adult },
            clipUrl = if (clipUrl.isNullOrEmpty() || UiUtils.playerDeviceBlackList()) null else "$clipUrl.mp4",
            clipThumbUrl = card.content?.anchorClip?.clipFirstFrame,
            aliveClipUrl = card.content?.featuredCharacterAnimation,
            aliveClipThumbUrl = card.content?.featuredCharacterAnimationFirstFrame,
            backgroundColor = stringColorToInt(card.content?.backgroundColor),
            sectionId = placement,
            operationId = card.id,
            seqNumber = index + 1
        )
    }

    /**
     * The header sets only keys and weekday, so addAdAndNextDayTitle groups it with its own day's
     * cards.
     */
    private fun createDayHeaderViewData(placement: String): MainScheduleWebtoonViewData.ScheduleWebtoonData {
        return MainScheduleWebtoonViewData.ScheduleWebtoonData(
            uiKey = placement + "_webtoon_day_header",
            type = MainScheduleWebtoonViewData.ItemType.DAY_HEADER,
            weekday = convertWeekDay(placement),
            sectionId = placement
        )
    }

    private fun createAdViewData(
        sectionId: String,
        advertisements: ArrayList<MainScheduleApiData.Advertisement>?
    ): MainScheduleWebtoonViewData.ScheduleWebtoonData? {
        // A sectionId of "channel_tue" targets ad placement "ad_time_table_tue".
        val targetPlacement = convertAdPlacement(sectionId)
        // Outside Korea, or with null or empty advertisements, no ad item is built and null is
        // returned.
        if (KWRegion.isKorea() && !advertisements.isNullOrEmpty()) {
            var targetAd: MainScheduleApiData.Advertisement? = null
            for (ad in advertisements.iterator()) {
                if (DEBUG) Log.e("test", "createAdViewData advertisement.placement : ${ad.placement}")

                // The first ad whose placement equals the target is used, and later matches are
                // ignored.
                if (ad.placement == targetPlacement) {
                    targetAd = ad
                    break
                }
            }

            if (targetAd != null) {
                // exceptionComponent fields fill the alive* variants. operationId takes the
                // attribute's id and falls back to the exceptionComponent's.
                return MainScheduleWebtoonViewData.ScheduleWebtoonData(
                    uiKey = sectionId + "_ad",
                    type = MainScheduleWebtoonViewData.ItemType.AD,
                    weekday = convertWeekDay(sectionId),
                    adBackgroundColor = stringColorToInt(targetAd.attribute?.components?.backgroundColor),
                    fontColor = stringColorToInt(targetAd.attribute?.components?.titleColor),
                    subTitle = targetAd.attribute?.components?.subtitle,
                    decoImage = targetAd.attribute?.components?.decorationImage,
                    title = targetAd.attribute?.components?.title,
                    iconImage = targetAd.attribute?.components?.thumbnailImage,
                    schemeLink = convertAdSchemeLink(targetAd.attribute?.components?.url),
                    isCalendarAd = (KWRegion.isKorea() && (targetAd.moment ?: false)),
                    aliveBackgroundColor = stringColorToInt(targetAd.exceptionComponent?.backgroundColor),
                    aliveFontColor = stringColorToInt(targetAd.exceptionComponent?.titleColor),
                    aliveSubTitle = targetAd.exceptionComponent?.subtitle,
                    aliveTitle = targetAd.exceptionComponent?.title,
                    aliveIconImage = targetAd.exceptionComponent?.thumbnailImage,
                    aliveIconImageLink = convertAdSchemeLink(targetAd.exceptionComponent?.url),
                    operationId = targetAd.attribute?.operationId
                        ?: targetAd.exceptionComponent?.operationId
                )
            }
        }
        return null
    }

    private fun convertAdSchemeLink(url: String?): String? {
        return SchemeUtils.makeScheme(url)
    }

    private fun createNextDayTitleViewData(placement: String): MainScheduleWebtoonViewData.ScheduleWebtoonData {
        return MainScheduleWebtoonViewData.ScheduleWebtoonData(
            uiKey = placement + "_webtoon_next_day_title",
            type = MainScheduleWebtoonViewData.ItemType.NEXT_DAY_TITLE,
            weekday = convertWeekDay(placement)
        )
    }

    /**
     * Rebuilds the list in Weekday declaration order rather than section order. For each weekday
     * it copies the matching ScheduleWebtoonData items, then an ad if one matches, then a next-day
     * title. Other view data subtypes are dropped, and an ad attempt and a title are added for
     * every weekday, even one with no items.
     */
    fun addAdAndNextDayTitle(
        convertList: List<MainScheduleWebtoonViewData>,
        advertisements: ArrayList<MainScheduleApiData.Advertisement>?
    ): List<MainScheduleWebtoonViewData> {
        val resultList = arrayListOf<MainScheduleWebtoonViewData>()
        val weekdayList = arrayListOf<MainScheduleWebtoonViewData.ScheduleWebtoonData>()
        // sectionId starts empty and is not reset per weekday, so a weekday with no items reuses
        // the previous weekday's sectionId.
        var sectionId = ""

        MainScheduleWebtoonViewData.Weekday.values().forEach { weekday ->
            weekdayList.clear()
            convertList.filterIsInstance<MainScheduleWebtoonViewData.ScheduleWebtoonData>()
                .filter { it.weekday == weekday }
                .forEach { viewData ->
                    sectionId = viewData.sectionId ?: ""
                    weekdayList.add(viewData)
                }

            // addAll copies the elements, so clearing weekdayList on the next pass leaves
            // resultList intact.
            resultList.addAll(weekdayList)

            // 달력광고 위치 설정
            createAdViewData(sectionId, advertisements)?.let {
                resultList.add(it)
            }

            // 다음 요일 안내 설정
            resultList.add(createNextDayTitleViewData(sectionId))
        }
        return resultList
    }

    /**
     * A null or unrecognized media type falls back to IMAGE.
     */
    private fun convertItemType(name: String?): MainScheduleWebtoonViewData.ItemType {
        return when (name) {
            "clip" -> MainScheduleWebtoonViewData.ItemType.VIDEO
            "alive" -> MainScheduleWebtoonViewData.ItemType.ALIVE
            "ad" -> MainScheduleWebtoonViewData.ItemType.AD
            else -> MainScheduleWebtoonViewData.ItemType.IMAGE
        }
    }

    private fun convertAdPlacement(placement: String?): String {
        // A null placement maps to "ad_time_table_mon", and a placement without "channel_" is
        // returned unchanged.
        return placement?.replace("channel_", "ad_time_table_") ?: "ad_time_table_mon"
    }

    private fun convertWeekDay(placement: String): MainScheduleWebtoonViewData.Weekday {
        return MainScheduleWebtoonViewData.Weekday.from(placement)
    }
}
