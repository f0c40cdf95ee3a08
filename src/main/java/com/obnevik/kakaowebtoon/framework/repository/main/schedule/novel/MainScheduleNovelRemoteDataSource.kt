/*
 * Fetches the weekly novel schedule from the server and flattens it into one list of rows for the
 * schedule screen. getScheduleNovelList calls the API and switches to the computation scheduler.
 * On success it passes the response through convertApiDataToViewData, which emits a day header and
 * then one row per card for each section. It then calls addAdAndNextDayTitle, which regroups the
 * rows by weekday and adds an optional ad row and a next-day title row after each day. Rows are
 * linked across these steps only by their weekday and placement strings.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel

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
import com.obnevik.kakaowebtoon.util.image2xTo1x
import com.obnevik.kakaowebtoon.util.stringColorToInt
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler

import io.reactivex.Single

import org.koin.java.KoinJavaComponent

class MainScheduleNovelRemoteDataSource : MainScheduleNovelRemoteDataSourceInterface {

    /**
     * A fixed switch: when true, createAdViewData logs each advertisement placement it compares.
     */
    private val DEBUG = false

    private fun convertItemType(name: String?): MainScheduleNovelViewData.ItemType {
        // Any other media type, including null, falls back to IMAGE.
        return when (name) {
            "alive" -> MainScheduleNovelViewData.ItemType.ALIVE
            "clip" -> MainScheduleNovelViewData.ItemType.VIDEO
            "ad" -> MainScheduleNovelViewData.ItemType.AD
            else -> MainScheduleNovelViewData.ItemType.IMAGE
        }
    }

    //ad_novel_mon 형태이다.
    private fun convertAdPlacement(placement: String?): String {
        // For example, "novel_mon" becomes "ad_novel_mon". A null placement defaults to the Monday
        // ad slot. Every "novel_" occurrence is replaced, not only a leading one.
        return placement?.replace("novel_", "ad_novel_") ?: "ad_novel_mon"
    }

    private fun convertWeekDay(placement: String?): MainScheduleNovelViewData.Weekday {
        return MainScheduleNovelViewData.Weekday.from(placement)
    }

    /**
     * An API failure reaches subscribers as a WebtoonException carrying the server's error
     * message. The conversion runs on the computation scheduler, not on the caller's thread.
     */
    override fun getScheduleNovelList(): Single<List<MainScheduleNovelViewData>> {
        return ApiHelper.checkResponse {
            KoinJavaComponent.get<MainScheduleApi>(MainScheduleApi::class.java).getScheduleNovelWeek()
        }.observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap { apiResponse -> when (apiResponse) {
                is ApiResponse.ApiSuccess -> {
                    // Only the first section is checked: if it has no card groups, the whole week
                    // yields an empty list even when later sections have cards.
                    val cardGroups = apiResponse.result?.sections?.firstOrNull()?.cardGroups
                    if (cardGroups == null || cardGroups.isEmpty()) {
                        val viewDataList = java.util.ArrayList<MainScheduleNovelViewData>()
                        Single.just(viewDataList)
                    } else {
                        val convertList = convertApiDataToViewData(apiResponse.result)
                        Single.just(addAdAndNextDayTitle(convertList, apiResponse.result?.advertisements))
                    }
                }
                is ApiResponse.ApiFailure -> {
                    Single.error(WebtoonException(apiResponse.errorMessage))
                }
            } }
    }

    /**
     * For example, placement novel_mon gives the section id novel_mon_novel_day_header. The
     * placement is kept on this row, so addAdAndNextDayTitle can read it back here too.
     */
    private fun createDayHeaderViewData(placement: String): MainScheduleNovelViewData.ScheduleNovelData {
        return MainScheduleNovelViewData.ScheduleNovelData(
                sectionId = placement + "_novel_day_header",
                itemType = MainScheduleNovelViewData.ItemType.DAY_HEADER,
                weekday = convertWeekDay(placement),
                placement = placement
        )
    }

    /**
     * Returns a row built from the first advertisement whose placement matches the converted slot.
     * Returns null outside Korea, when the list is null or empty, or when nothing matches. Later
     * matches are never read because the loop returns from the function.
     */
    private fun createAdViewData(placement: String, advertisements: java.util.ArrayList<MainScheduleApiData.Advertisement>?): MainScheduleNovelViewData.ScheduleNovelData? {
        val adPlacement = convertAdPlacement(placement)
        if( KWRegion.isKorea() && !advertisements.isNullOrEmpty()){
            advertisements.forEach {
                if( DEBUG ) Log.e("test", "createAdViewData advertisement.placement : "+it.placement)

                if( it.placement == adPlacement ) {
                    val sectionId = placement + "_ad"
                    val type = MainScheduleNovelViewData.ItemType.AD
                    val weekday = convertWeekDay(placement)
                    val backgroundColor = it.attribute?.components?.backgroundColor.stringColorToInt()
                    val titleColor =  it.attribute?.components?.titleColor.stringColorToInt()
                    val subtitle = it.attribute?.components?.subtitle
                    val subtitleDecorationBox = it.attribute?.components?.decorationImage
                    val title = it.attribute?.components?.title
                    val thumbnail = it.attribute?.components?.thumbnailImage
                    val attributeSchemeLink = convertAdSchemeLink( it.attribute?.components?.url )
                    val attributeOperationId = it.attribute?.operationId

                    // Elvis binds tighter than &&, so a null moment counts as false.
                    val adMoment = KWRegion.isKorea() && it.moment ?: false

                    val exceptionComponentBackgroundColor = it.exceptionComponent?.backgroundColor.stringColorToInt()
                    val exceptionComponentSubtitleColor =  it.exceptionComponent?.titleColor.stringColorToInt()
                    val exceptionComponentTitle = it.exceptionComponent?.subtitle
                    val exceptionComponentSubtitle = it.exceptionComponent?.title
                    val exceptionComponentThumbnail = it.exceptionComponent?.thumbnailImage
                    val exceptionComponentSchemeLink = convertAdSchemeLink(it.exceptionComponent?.url)
                    val exceptionComponentOperationId = it.exceptionComponent?.operationId

                    // The operation id prefers the attribute's value and falls back to the
                    // exception component's.
                    return MainScheduleNovelViewData.ScheduleNovelData(
                            sectionId = sectionId,
                            weekday = weekday,
                            attributeBackgroundColor = backgroundColor,
                            subtitleColor = titleColor,
                            subtitle = subtitle,
                            subtitleDecorationBox = subtitleDecorationBox,
                            title = title,
                            thumbnail = thumbnail,
                            itemType = type,
                            operationId = attributeOperationId ?: exceptionComponentOperationId,
                            attributeSchemeLink = attributeSchemeLink,
                            exceptionComponentSchemeLink  = exceptionComponentSchemeLink,
                            exceptionComponentBackgroundColor = exceptionComponentBackgroundColor,
                            exceptionComponentSubtitleColor = exceptionComponentSubtitleColor,
                            exceptionComponentTitle = exceptionComponentTitle,
                            exceptionComponentSubtitle = exceptionComponentSubtitle,
                            exceptionComponentThumbnail = exceptionComponentThumbnail,
                            isAdMoment = adMoment
                    )
                }

            }
        }

        return null
    }

    private fun convertAdSchemeLink(url: String?): String? {
        return SchemeUtils.makeScheme(url)
    }


    /**
     * Keyed like the day header but, unlike it, this row carries no placement.
     */
    private fun createNextDayTitleViewData(placement: String): MainScheduleNovelViewData.ScheduleNovelData {
        return MainScheduleNovelViewData.ScheduleNovelData(
                sectionId = placement + "_novel_next_day_title",
                itemType = MainScheduleNovelViewData.ItemType.NEXT_DAY_TITLE,
                weekday = convertWeekDay(placement)
        )

    }
    
    /**
     * Rebuilds the list in Weekday enum order, so the output follows the enum rather than the
     * server's section order. Rows that are not ScheduleNovelData are dropped. Each weekday
     * rescans the full input, and filter keeps input order, so a day's header stays ahead of its
     * cards. Every weekday ends with a next-day title row, even with no items, preceded by an ad
     * row when one matches.
     */
    fun addAdAndNextDayTitle(convertList: List<MainScheduleNovelViewData>, advertisements: java.util.ArrayList<MainScheduleApiData.Advertisement>?): List<MainScheduleNovelViewData> {
        val allList: MutableList<MainScheduleNovelViewData> = ArrayList()
        // Reused for each weekday: += copies its elements into allList before the next clear
        // empties it.
        val dayList = java.util.ArrayList<MainScheduleNovelViewData.ScheduleNovelData>()
        // sectionId is not reset per weekday, so a weekday with no items reuses the previous
        // weekday's placement. It stays "" only until the first item is seen.
        var sectionId = ""
        MainScheduleNovelViewData.Weekday.values().forEach { weekday ->
            dayList.clear()
            convertList.filterIsInstance<MainScheduleNovelViewData.ScheduleNovelData>().filter {
                it.weekday == weekday
            }.forEach {
                // After the loop, this holds the placement of the day's items, which keys
                // the ad and title rows.
                sectionId = it.placement ?: ""
                dayList.add(it)
            }
            allList += dayList
            // The ad lookup is keyed by the placement tracked above, so it uses the slot of the
            // current day's rows.
            val adViewData = createAdViewData(sectionId, advertisements)
            if (adViewData != null) {
                allList += adViewData
            }
            allList += createNextDayTitleViewData(sectionId)
        }
        return allList
    }

    /**
     * Null data or null sections produce an empty list.
     */
    fun convertApiDataToViewData(apiData: MainScheduleApiData?): List<MainScheduleNovelViewData> {
        val convertList = java.util.ArrayList<MainScheduleNovelViewData>()
        apiData?.sections?.forEach { section ->
            convertList.add(createDayHeaderViewData(section.placement))
            // Cards are flattened across all groups of a section. The index passed on is per
            // group, so the numbering restarts for each card group.
            val scheduleViewDataList = (section.cardGroups ?: emptyList()).let { cardGroups ->
                val list = java.util.ArrayList<MainScheduleNovelViewData.ScheduleNovelData>()
                cardGroups.forEach { cardGroup ->
                    cardGroup.cards?.forEachIndexed { index, card ->
                        list.add(convertViewData(index, card, section.placement))
                    }
                }
                list
            }
            convertList += scheduleViewDataList
        }
        return convertList
    }

    private fun convertViewData(index:Int, card: MainScheduleApiData.Card, placement: String): MainScheduleNovelViewData.ScheduleNovelData {
        // For example, a clip URL clip/123 becomes the trailer URL clip/123.mp4. The trailer stays
        // null when the URL is null or empty, or when the device is on the player blacklist.
        val trailerVideoUrl = card.content?.anchorClip?.clipUrl

        // The section id joins the placement and the card key, so key k in novel_mon gives
        // novel_mon_k. A missing content id becomes 0 and missing flags become false. Badges are
        // converted twice and split: adult badges go to adultBadge and all others to badges.
        // cardIndexOfGroup is 1-based.
        return MainScheduleNovelViewData.ScheduleNovelData(
                sectionId = placement +"_"+ card.key,
                itemType = convertItemType(card.additional?.mediaType),
                contentId = card.content?.id ?: 0,
                titleImage = card.content?.titleImageB,
                weekday = convertWeekDay(placement),
                up = card.additional?.up ?: false,
                toonPass = card.additional?.adult ?: false,
                isNew = card.additional?.new ?: false,
                isPrivateSale = card.additional?.rest ?: false,
                isAnchored = card.additional?.anchor ?: false,
                featuredCharacterImageB = card.content?.featuredCharacterImageB,
                backgroundImage = image2xTo1x(card.content?.backgroundImage),
                recs = card.content?.featuredCharacterImageA,
                lookOverThe = card.content?.lookThroughImage,
                badges = BadgeHelper.convertBadgeType(card.content?.badges).filter { it !is BadgeType.Adult },
                adultBadge = BadgeHelper.convertBadgeType(card.content?.badges).filter { it is BadgeType.Adult },
                trailerUrl = if (!trailerVideoUrl.isNullOrEmpty() && UiUtils.playerDeviceBlackList().not()) "$trailerVideoUrl.mp4" else null,
                trailerFirstFrame = card.content?.anchorClip?.clipFirstFrame,
                aliveImage = card.content?.featuredCharacterAnimation,
                aliveImageFirstFrame = card.content?.featuredCharacterAnimationFirstFrame,
                placement = placement,
                backgroundColor = card.content?.backgroundColor.stringColorToInt(),
                operationId = card.id,
                cardIndexOfGroup = index+1
        )
    }
}
