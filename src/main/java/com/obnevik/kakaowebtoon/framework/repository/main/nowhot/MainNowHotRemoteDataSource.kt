/*
 * Turns the main "now hot" API response into an ordered list of view rows for the screen.
 * getNowHotList fetches the data through MainApi, moves the conversion onto the computation
 * scheduler and maps success to rows and failure to an error. convertApiDataToViewData walks the
 * sections in server order and adds a header, then rows that depend on each section's module
 * string, then an optional company-info footer. Grid sections are topped up with empty placeholder
 * rows by addEmptyView, while getLinkUrl and getMediaType turn a card's Additional block into a
 * link and a media label.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.nowhot

import androidx.annotation.VisibleForTesting

import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.BadgeHelper
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.MainApi
import com.obnevik.kakaowebtoon.serverapi.data.common.Additional
import com.obnevik.kakaowebtoon.serverapi.data.main.MainNowHotApiData
import com.obnevik.kakaowebtoon.util.SchemeUtils
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.image2xTo1x
import com.obnevik.kakaowebtoon.util.stringColorToInt
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler

import io.reactivex.Single

/**
 * Holds no state: every call builds a fresh list from the response it is given, so calls may run
 * in any order.
 */
class MainNowHotRemoteDataSource {
    /**
     * The tag is passed unchanged to MainApi.getNowHotDataList; the returned Single emits either
     * the converted list or a WebtoonException.
     */
    fun getNowHotList(tag: String): Single<List<MainNowHotViewData>> {
        // MainApi is looked up through KoinHelper on each call, and the request is wrapped by
        // ApiHelper.checkResponse. observeOn moves the conversion below onto the computation
        // scheduler from WebtoonScheduler, so the list building does not run on the thread that
        // delivered the response.
        return ApiHelper.checkResponse<MainNowHotApiData> { KoinHelper.getObj(MainApi::class.java).getNowHotDataList(tag) }
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap {
                // A success result is converted, even when its result is null, which yields an
                // empty list. A failure becomes an error that carries the server's errorMessage.
                when (it) {
                    is ApiResponse.ApiSuccess -> Single.just(convertApiDataToViewData(it.result))
                    is ApiResponse.ApiFailure -> Single.error(WebtoonException(it.errorMessage))
                }
            }
    }

    /**
     * The method is public so tests can call it directly. The annotation only marks that wider
     * visibility as being for tests.
     */
    @VisibleForTesting
    fun convertApiDataToViewData(apiData: MainNowHotApiData?): MutableList<MainNowHotViewData> {
        // If apiData or its sections are null, this list is returned empty, with no header and no
        // footer.
        val viewDataList = mutableListOf<MainNowHotViewData>()

        // A non-null but empty section list still produces the header, plus the footer when it is
        // enabled.
        apiData?.sections?.let { sectionList ->
            viewDataList.add(MainNowHotViewData.NowHotHeader())
            // sectionIndex is only used as a fallback category id when section.id is null.
            // Sections whose module matches none of the three branches add no rows.
            sectionList.forEachIndexed { sectionIndex, section ->
                when (section.module) {
                    "GRID_ANCHOR_7" -> {
                        // A category row with the section title comes before the section's cards.
                        // A missing title becomes an empty string, and a missing id becomes the
                        // section's position, for example "2".
                        viewDataList.add(
                            MainNowHotViewData.NowHotCategory(
                                section.id ?: sectionIndex.toString(),
                                section.title ?: ""
                            )
                        )

                        // lastIndex stays 0 both when there are no cards and when there is only
                        // one, so neither case adds empty rows below.
                        var lastIndex = 0
                        // Only the first card group of the section is read; any other groups are
                        // ignored.
                        section.cardGroups?.firstOrNull()?.cards?.let { cards ->
                            cards.forEachIndexed { index, card ->
                                val item = index + 1
                                // content may be null. Every field read from it then falls back to
                                // null, or to 0L for contentId.
                                val content = card.content
                                // Badges come from BadgeHelper. The Adult badge is kept only when
                                // the user preference isDisplayAdultBadge is on. Each row still
                                // removes Adult from the badges it stores, so Adult only affects
                                // the isNew check.
                                val badges = BadgeHelper.convertBadgeType(content?.badges).let {
                                    if (CommonPref.get().isDisplayAdultBadge) it
                                    else it.filter { badge -> badge !is BadgeType.Adult }
                                }
                                // A card counts as adult if either the card's additional block or
                                // its content says so.
                                val isAdult = card.additional?.adult == true || content?.adult == true
                                // Built from placement, content id and 0-based index. For example,
                                // placement "hot", id 42 and index 3 give "hot:42:3". A null
                                // placement or id prints as "null" inside the string.
                                val webtoonId = "${section.placement}:${content?.id}:$index"
                                // A zero operationId is treated as absent and becomes null. Any
                                // other value is passed on as its decimal string.
                                val operationId =
                                    if (card.operationId == 0L) null else card.operationId.toString()

                                // The branches are checked in order, so index 0 is wide, 1 to 6 is
                                // normal, 7 to 8 is tablet, and 9 or more adds nothing.
                                when {
                                    index == 0 -> {
                                        // The promotion video is used only when the device is not
                                        // on the player blacklist and a horizontal video name is
                                        // present. The name then gets ".mp4" appended, and the
                                        // video title and subtitle are passed on only in that
                                        // case. The character animation follows the same blacklist
                                        // and empty rule.
                                        val isIpPromotionVideoWide = !UiUtils.playerDeviceBlackList() && !(content?.ipPromotionVideo?.horizontalVideo.isNullOrEmpty())
                                        viewDataList.add(
                                            MainNowHotViewData.NowHotWide(
                                                webtoonId = webtoonId,
                                                contentId = content?.id ?: 0L,
                                                titleImageA = content?.titleImageA,
                                                title = content?.title,
                                                catchphraseTwoLines = content?.catchphraseTwoLines
                                                    ?: content?.catchphraseThreeLines,
                                                backgroundImage = image2xTo1x(content?.backgroundImage),
                                                backgroundColorInt = stringColorToInt(content?.backgroundColor),
                                                featuredCharacterImageA = content?.featuredCharacterImageA,
                                                featuredCharacterAnimation =
                                                if (UiUtils.playerDeviceBlackList() || content?.featuredCharacterAnimation.isNullOrEmpty()) null
                                                else "${content?.featuredCharacterAnimation}.mp4",
                                                featuredCharacterAnimationFirstFrame = content?.featuredCharacterAnimationFirstFrame,
                                                featuredCharacterAnimationLastFrame = content?.featuredCharacterAnimationLastFrame,
                                                ipPromotionVideo = if(isIpPromotionVideoWide) "${content?.ipPromotionVideo?.horizontalVideo}.mp4" else null,
                                                ipPromotionVideoTitle = if(isIpPromotionVideoWide) content?.ipPromotionVideo?.title else null,
                                                ipPromotionVideoSubtitle = if(isIpPromotionVideoWide) content?.ipPromotionVideo?.subtitle else null,
                                                isAdult = isAdult,
                                                label = card.additional?.label,
                                                subLabel = card.additional?.subLabel,
                                                isNew = badges.any { badge -> badge is BadgeType.Adult },
                                                placement = section.placement,
                                                linkUrl = getLinkUrl(card.additional),
                                                operationId = operationId,
                                                landingType = card.additional?.landingType,
                                                itemIndex = item,
                                                mediaType = getMediaType(card.additional),
                                                isAutoPlay = false,
                                                isEventPage = card.additional?.landingType == "EVENT_PAGE",
                                                badges = badges.filter { badge -> badge !is BadgeType.Adult }
                                            )
                                        )
                                    }
                                    // Indexes 1 to 6 become normal, non-grid tiles. itemIndex is
                                    // the 1-based position, so index 1 gives item 2.
                                    index < 7 -> {
                                        viewDataList.add(
                                            MainNowHotViewData.NowHotNormal(
                                                webtoonId = webtoonId,
                                                contentId = content?.id ?: 0L,
                                                titleImageB = content?.titleImageB,
                                                backgroundImage = image2xTo1x(content?.backgroundImage),
                                                backgroundColorInt = stringColorToInt(content?.backgroundColor),
                                                featuredCharacterImageB = content?.featuredCharacterImageB,
                                                featuredCharacterImageA = content?.featuredCharacterImageA,
                                                featuredCharacterAnimation =
                                                if (UiUtils.playerDeviceBlackList() || content?.featuredCharacterAnimation.isNullOrEmpty()) null
                                                else "${content?.featuredCharacterAnimation}.mp4",
                                                featuredCharacterAnimationFirstFrame = content?.featuredCharacterAnimationFirstFrame,
                                                isAdult = isAdult,
                                                label = card.additional?.label,
                                                subLabel = card.additional?.subLabel,
                                                isNew = badges.any { item -> item is BadgeType.Adult },
                                                placement = section.placement,
                                                linkUrl = getLinkUrl(card.additional),
                                                operationId = operationId,
                                                landingType = card.additional?.landingType,
                                                itemIndex = item,
                                                isGrid = false,
                                                isEventPage = card.additional?.landingType == "EVENT_PAGE",
                                                badges = badges.filter { badge -> badge !is BadgeType.Adult }
                                            )
                                        )
                                    }
                                    // Indexes 7 and 8 become tablet-only tiles. Apart from their
                                    // type, they carry the same fields as the normal tiles above.
                                    index < 9 -> {
                                        viewDataList.add(
                                            MainNowHotViewData.NowHotNormalForTablet(
                                                webtoonId = webtoonId,
                                                contentId = content?.id ?: 0L,
                                                titleImageB = content?.titleImageB,
                                                backgroundImage = image2xTo1x(content?.backgroundImage),
                                                backgroundColorInt = stringColorToInt(content?.backgroundColor),
                                                featuredCharacterImageB = content?.featuredCharacterImageB,
                                                featuredCharacterImageA = content?.featuredCharacterImageA,
                                                featuredCharacterAnimation =
                                                if (UiUtils.playerDeviceBlackList() || content?.featuredCharacterAnimation.isNullOrEmpty()) null
                                                else "${content?.featuredCharacterAnimation}.mp4",
                                                featuredCharacterAnimationFirstFrame = content?.featuredCharacterAnimationFirstFrame,
                                                isAdult = isAdult,
                                                label = card.additional?.label,
                                                subLabel = card.additional?.subLabel,
                                                isNew = badges.any { item -> item is BadgeType.Adult },
                                                placement = section.placement,
                                                linkUrl = getLinkUrl(card.additional),
                                                operationId = operationId,
                                                landingType = card.additional?.landingType,
                                                itemIndex = item,
                                                isGrid = false,
                                                isEventPage = card.additional?.landingType == "EVENT_PAGE",
                                                badges = badges.filter { badge -> badge !is BadgeType.Adult }
                                            )
                                        )
                                    }
                                }
                                // This is updated for every card, including dropped ones at index
                                // 9 or more. Ten cards therefore leave lastIndex at 9, and
                                // addEmptyView then adds no rows.
                                lastIndex = index
                            }
                        }
                        // The first card is shown wide, so the grid holds one card fewer
                        if (lastIndex != 0) addEmptyView(viewDataList, section.placement, lastIndex - 1)
                    }
                    "GRID_GENERAL_6" -> {
                        // This grid has no wide card and no category row. Cards 1 to 6 are grid
                        // tiles and cards 7 and 8 are tablet-only tiles; labels are not passed on
                        // here.
                        val cards = section.cardGroups?.firstOrNull()?.cards

                        // -1 means no cards were seen, so a single card (index 0) still counts and
                        // gets padding. For example, one card gives addEmptyView(…, 0): 3 empty
                        // rows at positions 2 to 4.
                        var lastIndex = -1
                        cards?.forEachIndexed { index, card ->
                            val item = index + 1
                            val content = card.content
                            val badges = BadgeHelper.convertBadgeType(content?.badges).let {
                                if (CommonPref.get().isDisplayAdultBadge) it
                                else it.filter { badge -> badge !is BadgeType.Adult }
                            }
                            val isAdult = card.additional?.adult == true || content?.adult == true
                            val webtoonId = "${section.placement}:${content?.id}:$index"
                            val operationId =
                                if (card.operationId == 0L) null else card.operationId.toString()
                            // This is computed once per card and shared by both branches below.
                            val isEventPage = card.additional?.landingType == "EVENT_PAGE"

                            // Indexes 0 to 5 become grid tiles, 6 and 7 become tablet tiles, and
                            // later cards add nothing.
                            if (index < 6) {
                                viewDataList.add(
                                    MainNowHotViewData.NowHotNormal(
                                        webtoonId = webtoonId,
                                        contentId = content?.id ?: 0L,
                                        titleImageB = content?.titleImageB,
                                        backgroundImage = image2xTo1x(content?.backgroundImage),
                                        backgroundColorInt = stringColorToInt(content?.backgroundColor),
                                        featuredCharacterImageB = content?.featuredCharacterImageB,
                                        featuredCharacterImageA = content?.featuredCharacterImageA,
                                        featuredCharacterAnimation =
                                        if (UiUtils.playerDeviceBlackList() || content?.featuredCharacterAnimation.isNullOrEmpty()) null
                                        else "${content?.featuredCharacterAnimation}.mp4",
                                        featuredCharacterAnimationFirstFrame = content?.featuredCharacterAnimationFirstFrame,
                                        isAdult = isAdult,
                                        isNew = badges.any { item -> item is BadgeType.Adult },
                                        placement = section.placement,
                                        linkUrl = getLinkUrl(card.additional),
                                        operationId = operationId,
                                        landingType = card.additional?.landingType,
                                        itemIndex = item,
                                        isGrid = true,
                                        isEventPage = isEventPage,
                                        badges = badges.filter { badge -> badge !is BadgeType.Adult }
                                    )
                                )
                            } else if (index < 8) {
                                // Cards 7 and 8 of this grid are kept only for the tablet layout.
                                // They carry the same fields as the grid tiles, with isGrid still
                                // true.
                                viewDataList.add(
                                    MainNowHotViewData.NowHotNormalForTablet(
                                        webtoonId = webtoonId,
                                        contentId = content?.id ?: 0L,
                                        titleImageB = content?.titleImageB,
                                        backgroundImage = image2xTo1x(content?.backgroundImage),
                                        backgroundColorInt = stringColorToInt(content?.backgroundColor),
                                        featuredCharacterImageB = content?.featuredCharacterImageB,
                                        featuredCharacterImageA = content?.featuredCharacterImageA,
                                        featuredCharacterAnimation =
                                        if (UiUtils.playerDeviceBlackList() || content?.featuredCharacterAnimation.isNullOrEmpty()) null
                                        else "${content?.featuredCharacterAnimation}.mp4",
                                        featuredCharacterAnimationFirstFrame = content?.featuredCharacterAnimationFirstFrame,
                                        isAdult = isAdult,
                                        isNew = badges.any { item -> item is BadgeType.Adult },
                                        placement = section.placement,
                                        linkUrl = getLinkUrl(card.additional),
                                        operationId = operationId,
                                        landingType = card.additional?.landingType,
                                        itemIndex = item,
                                        isGrid = true,
                                        isEventPage = isEventPage,
                                        badges = badges.filter { badge -> badge !is BadgeType.Adult }
                                    )
                                )
                            }
                            // Like in the anchor grid, dropped cards past index 7 still move
                            // lastIndex forward. With more than 8 cards, no empty rows are added.
                            lastIndex = index
                        }
                        // Example: 5 cards give lastIndex 4. addEmptyView then works with 5, uses
                        // 2 columns of total 8, and adds placeholders at positions 6, 7 and 8.
                        if (lastIndex != -1) addEmptyView(viewDataList, section.placement, lastIndex)
                    }
                    "MAIN" -> {
                        // Only the first card of the first card group becomes a row. A section
                        // with no cards adds nothing.
                        val card = section.cardGroups?.firstOrNull()?.cards?.firstOrNull()
                        if(card != null) {
                            // The auto-play video name comes from the card's additional.video and
                            // gets ".mp4" appended. The title and subtitle still come from
                            // content.ipPromotionVideo, and all three are null on blacklisted
                            // devices.
                            val isAutoPlay = !UiUtils.playerDeviceBlackList() && !card.additional?.video.isNullOrEmpty()
                            val content = card.content
                            val badges = BadgeHelper.convertBadgeType(content?.badges).let {
                                if (CommonPref.get().isDisplayAdultBadge) it
                                else it.filter { badge -> badge !is BadgeType.Adult }
                            }
                            val isAdult = card.additional?.adult == true || content?.adult == true
                            // The position part of the id is always 1 here, because this section
                            // shows a single card.
                            val webtoonId = "${section.placement}:${content?.id}:1"
                            val operationId =
                                if (card.operationId == 0L) null else card.operationId.toString()
                            // Unlike the wide card of the anchor grid, this row always sets
                            // isAutoPlay to true. It also passes no label or subLabel.
                            viewDataList.add(
                                MainNowHotViewData.NowHotWide(
                                    webtoonId = webtoonId,
                                    contentId = content?.id ?: 0L,
                                    titleImageA = content?.titleImageA,
                                    title = content?.title,
                                    catchphraseTwoLines = content?.catchphraseTwoLines
                                        ?: content?.catchphraseThreeLines,
                                    backgroundImage = image2xTo1x(content?.backgroundImage),
                                    backgroundColorInt = stringColorToInt(content?.backgroundColor),
                                    featuredCharacterImageA = content?.featuredCharacterImageA,
                                    featuredCharacterAnimation =
                                    if (UiUtils.playerDeviceBlackList() || content?.featuredCharacterAnimation.isNullOrEmpty()) null
                                    else "${content?.featuredCharacterAnimation}.mp4",
                                    featuredCharacterAnimationFirstFrame = content?.featuredCharacterAnimationFirstFrame,
                                    featuredCharacterAnimationLastFrame = content?.featuredCharacterAnimationLastFrame,
                                    ipPromotionVideo = if(isAutoPlay) "${card.additional?.video}.mp4" else null,
                                    ipPromotionVideoTitle = if(isAutoPlay) content?.ipPromotionVideo?.title else null,
                                    ipPromotionVideoSubtitle = if(isAutoPlay) content?.ipPromotionVideo?.subtitle else null,
                                    isAdult = isAdult,
                                    isNew = badges.any { item -> item is BadgeType.Adult },
                                    placement = section.placement,
                                    linkUrl = getLinkUrl(card.additional),
                                    operationId = operationId,
                                    landingType = card.additional?.landingType,
                                    itemIndex = 1,
                                    mediaType = getMediaType(card.additional),
                                    isAutoPlay = true,
                                    isEventPage = card.additional?.landingType == "EVENT_PAGE",
                                    badges = badges.filter { badge -> badge !is BadgeType.Adult }
                                )
                            )
                        }
                    }
                }
            }
            // The footer is added after every section, but only when sections were non-null and
            // UiUtils allows the company info to be shown.
            if (UiUtils.isVisibleCompanyInfo()) {
                viewDataList.add(MainNowHotViewData.NowHotCompanyInfo())
            }
        }

        // The caller gets the mutable list itself. getNowHotList passes it on typed as a read-only
        // List.
        return viewDataList
    }

    /**
     * Pads a grid with NowHotEmpty rows up to a full block: 4 slots when there are at most 3
     * items, otherwise 8. Nothing is added when 8 or more slots are already filled.
     */
    private fun addEmptyView(
        viewDataList: MutableList<MainNowHotViewData>,
        sectionPlacement: String?,
        itemIndex: Int
    ) {
        // This is the count of filled slots, one more than the index passed in. For example,
        // itemIndex 2 gives 3.
        val zeroBasedItemIndex = itemIndex + 1
        // Up to 3 filled slots fit in one column; more need two columns.
        val column = if (zeroBasedItemIndex <= 3) 1 else 2
        // limitSize is the number of slots after which placeholders get isPortraitPadding set.
        // With 2 columns, limitSize is 6 and totalSize is 8.
        val limitSize = column * 3
        val totalSize = column * 4
        // When at least totalSize slots are filled, no placeholder is added.
        if (zeroBasedItemIndex < totalSize) {
            // Example: itemIndex 5 gives 6 filled slots, so positions 7 and 8 are added, both with
            // isPortraitPadding true. itemIndex 0 gives positions 2, 3 and 4, and only position 4
            // is past limitSize 3.
            for (i in zeroBasedItemIndex + 1..totalSize) {
                // Each placeholder gets a placement made of the section placement and its 1-based
                // position, such as "hot.7". A null placement prints as "null.7".
                viewDataList.add(
                    MainNowHotViewData.NowHotEmpty(
                        placement = "${sectionPlacement}.$i",
                        isPortraitPadding = i > limitSize
                    )
                )
            }
        }
    }

    /**
     * Returns a scheme built from the url only for EVENT_PAGE landings. Any other landing type, or
     * a null additional, gives null.
     */
    private fun getLinkUrl(additional: Additional?): String? {
        return additional?.let {
            if (it.landingType == "EVENT_PAGE") SchemeUtils.makeScheme(it.url) else null
        }
    }

    /**
     * Maps the server's mediaType to a view label: "clip" to "video", "loop" to "motion" and
     * "image" to "still". Anything else, including null, becomes an empty string.
     */
    private fun getMediaType(additional: Additional?): String {
        return when (additional?.mediaType) {
            "clip" -> "video"
            "loop" -> "motion"
            "image" -> "still"
            else -> ""
        }
    }
}
