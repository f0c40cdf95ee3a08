/*
 * Fetches the top list for a tag and flattens the server's ordered sections into one list of
 * MainTopViewData rows for the screen. getTopList sends the request through ApiHelper, switches to
 * the computation scheduler and hands a successful payload to convertApiDataToViewData, while a
 * failed response becomes a WebtoonException error. The converter walks the sections in order and
 * picks a branch by each section's module string. Two local flags, carried from one section to the
 * next, decide whether a category header row comes before a section. Small private functions build
 * the advertisement row, the event-page link, the media-type label and the event flag for every
 * branch.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.top

import androidx.annotation.VisibleForTesting

import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.repository.BadgeHelper
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.data.common.Additional
import com.obnevik.kakaowebtoon.serverapi.data.common.Advertisement
import com.obnevik.kakaowebtoon.serverapi.data.common.convertArtistNames
import com.obnevik.kakaowebtoon.serverapi.data.main.MainTopApiData
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.SchemeUtils
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.image2xTo1x
import com.obnevik.kakaowebtoon.util.stringColorToInt
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler

import io.reactivex.Single

/**
 * Holds no fields, so each conversion depends only on the payload it is given and on the global
 * checks it makes while running, such as UiUtils, KWRegion and the app context used for string
 * resources.
 */
class MainTopRemoteDataSource {

    /**
     * Returns a Single that either emits the whole converted list once or fails. Conversion runs
     * after observeOn, so it happens on the computation scheduler and not on the thread that
     * delivered the response; subscribers that touch views must move to another thread themselves.
     */
    fun getTopList(tag: String): Single<List<MainTopViewData>> {
        // The when below is the flatMap lambda's value and has no else branch, so ApiSuccess and
        // ApiFailure are the only ApiResponse kinds the compiler accepts here.
        return ApiHelper.checkResponse(function = MainTopListResponse(tag))
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap { response ->
                when (response) {
                    is ApiResponse.ApiSuccess -> {
                        // The result is cast to MainTopApiData. If the cast or the conversion
                        // throws, the exception leaves the flatMap mapper, and RxJava delivers it
                        // as the Single's error instead of a list.
                        Single.just(convertApiDataToViewData(response.result as MainTopApiData))
                    }
                    is ApiResponse.ApiFailure -> {
                        // The server's error message is wrapped in a WebtoonException and sent
                        // through onError; no partial list is emitted on this path.
                        Single.error(WebtoonException(response.errorMessage))
                    }
                }
            }
    }

    /**
     * Builds the advertisement row from two sources side by side: the attribute components fill
     * the primary fields and the exceptionComponent fills the matching defaultAd fields, so the
     * row carries both sets. Any field can be null when its source object is missing, and nullable
     * color strings go straight to stringColorToInt.
     */
    private fun createAdData(advertisement: Advertisement) : MainTopViewData.TopAdData {
        // Prefers the attribute's operationId and uses the exceptionComponent's only when the
        // first is null. For example, a null attribute and an exception id of 7 give 7.
        val operationId = advertisement.attribute?.operationId ?: advertisement.exceptionComponent?.operationId
        // The server's moment flag is kept only in the Korea region; every other region forces it
        // to false, whatever the payload says.
        val moment = if(KWRegion.isKorea()) advertisement.moment else false
        return MainTopViewData.TopAdData(
            backgroundColor = advertisement.attribute?.components?.backgroundColor.stringColorToInt(),
            titleColor = advertisement.attribute?.components?.titleColor.stringColorToInt(),
            subtitle = advertisement.attribute?.components?.subtitle,
            title = advertisement.attribute?.components?.title,
            thumbnailImage = advertisement.attribute?.components?.thumbnailImage,
            url = SchemeUtils.makeScheme(advertisement.attribute?.components?.url),
            defaultAdBackgroundColor = advertisement.exceptionComponent?.backgroundColor.stringColorToInt(),
            defaultAdTitleColor = advertisement.exceptionComponent?.titleColor.stringColorToInt(),
            defaultAdSubtitle = advertisement.exceptionComponent?.subtitle,
            defaultAdTitle = advertisement.exceptionComponent?.title,
            defaultAdThumbnailImage = advertisement.exceptionComponent?.thumbnailImage,
            defaultAdUrl = SchemeUtils.makeScheme(advertisement.exceptionComponent?.url),
            cardGroupId = operationId,
            moment = moment
        )
    }

    /**
     * Returns a link only for EVENT_PAGE cards, built from Additional.url through
     * SchemeUtils.makeScheme. Any other landing type, or a null Additional, gives null.
     */
    private fun getLinkUrl(additional : Additional?): String? {
        return if (additional?.landingType == "EVENT_PAGE") {
            // Smart cast: this branch is reached only when additional is non-null, because a null
            // receiver makes the comparison above false.
            SchemeUtils.makeScheme(additional.url)
        } else {
            null
        }
    }

    /**
     * Maps the server media type to the label stored in the row: loop becomes motion, image
     * becomes still and clip becomes video. An unknown value, a null mediaType and a null
     * Additional all give an empty string, never null.
     */
    private fun getMediaType(additional : Additional?): String {
        return additional?.mediaType?.let {
            when (it) {
                "loop" -> "motion"
                "image" -> "still"
                "clip" -> "video"
                else -> ""
            }
        } ?: ""
    }

    /**
     * Uses the same EVENT_PAGE test as getLinkUrl, so a card marked as event type is exactly one
     * whose link went through makeScheme.
     */
    private fun isEventType(card: MainTopApiData.Card): Boolean {
        return card.additional?.landingType == "EVENT_PAGE"
    }

    /**
     * Turns the payload into the flat row list in the server's section order. The list starts with
     * one TopHeader. Each handled module then adds an optional TopCategory and either a TopNoData
     * placeholder or its card rows. A TopCompanyInfo row comes last when it is enabled. Module
     * strings that the when does not list are skipped and leave both header flags unchanged. The
     * function is public under VisibleForTesting, so a payload can be passed in directly without a
     * request.
     */
    @VisibleForTesting
    fun convertApiDataToViewData(data: MainTopApiData?): List<MainTopViewData> {
        // Category headers stay hidden until a MAIN section with cards or a listed section has been handled
        var isAfterMainVisibleSection = false
        // Starts true. A MAIN section with a non-null card list clears it, and so does every RANK,
        // GRID_ANCHOR_7, GIDAMOO_PLUS_HOT and TODAY_FREE_PUBLISH section; a MAIN section with a
        // null list sets it back to true. Trace: for sections RANK, RANK, the first RANK gets no
        // header because both flags still block it, and the second gets one.
        var isMainVisibleSection = true
        // Once the TopHeader is added it stays at index 0, so the size > 1 checks below ask
        // whether any row already follows the header.
        val topDataList = mutableListOf<MainTopViewData>()
        // A null payload, a null section list and an empty section list all take this path.
        if (data?.sections.isNullOrEmpty()) {
            // The placeholder has an empty id and shows the ranking-in-progress string resource.
            topDataList.add(MainTopViewData.TopNoData("", AppContextHolder.getContext().getString(R.string.category_tab_ranking_in_progress)))
            // Returns early, so in this case the list holds only the placeholder: no TopHeader and
            // no TopCompanyInfo row.
            return topDataList
        }
        // Read once for the whole payload. The same advertisement row is added to every non-empty
        // RANK section, so two such sections would each show it.
        val advertisement = data?.advertisement
        topDataList.add(MainTopViewData.TopHeader())
        // sectionIndex is used only as the fallback category id for a section with no id; for
        // example, the third section with a null id gets "2".
        data?.sections?.forEachIndexed { sectionIndex, section ->
            val cardsData = section.cardGroups?.firstOrNull()?.cards
            // Every branch reads only the first card group of its section; any further groups are
            // ignored.
            when(section.module) {
                "MAIN" -> {
                    // Any non-null card list counts as visible here, even an empty one that adds
                    // no row. The next section may then get a header. A null list sets the flags
                    // so that the next section gets none.
                    isAfterMainVisibleSection = cardsData != null
                    isMainVisibleSection = cardsData == null
                    // Only the first card of a MAIN section becomes a row; the other cards are
                    // dropped.
                    cardsData?.firstOrNull()?.let {
                        val additional = it.additional
                        // True on a blacklisted player device or when Additional.video is null or
                        // empty, and then promotionVideoUrl is null. Otherwise the URL is the
                        // video value with .mp4 appended; for example, clipA gives clipA.mp4.
                        val repeatAudio = if(UiUtils.playerDeviceBlackList()) true else additional?.video.isNullOrEmpty()
                        // Badges come from the content badges and the unchanged Additional. RANK
                        // and GRID_ANCHOR_7 instead pass a copy of Additional that carries the
                        // rank.
                        val badge = BadgeHelper.convertBadgeType(it.content?.badges, additional)
                        // The Elvis operator binds tighter than ||, so this reads
                        // (additional.adult == true) || (content.adult ?: false). Either flag
                        // marks the row as adult, and missing data counts as not adult.
                        val maxAge = additional?.adult == true || it.content?.adult ?: false
                        // The MAIN row uses a fixed suffix of 1 in moduleId, sectionIndex 1 and
                        // isTop true; for example, placement P and content 42 give P:42:1. subInfo
                        // takes the two-line catchphrase and falls back to the three-line one. An
                        // operationId of 0 means none and becomes null.
                        topDataList.add(MainTopViewData.TopLongWide(
                            moduleId = "${section.placement}:${it.content?.id}:1",
                            contentId = it.content?.id ?: 0,
                            topBadgeTypeList = badge,
                            contentTitle = it.content?.title,
                            titleImageUrl = it.content?.titleImageB,
                            title = additional?.titleText,
                            subInfo = it.content?.catchphraseTwoLines ?: it.content?.catchphraseThreeLines,
                            bgImageUrl = it.content?.backgroundImage.image2xTo1x(),
                            bgColor = it.content?.backgroundColor.stringColorToInt(),
                            characterImageUrl = it.content?.featuredCharacterImageA,
                            characterMovieUrl = if(UiUtils.playerDeviceBlackList()) null else it.content?.featuredCharacterAnimation?.takeIf{ url -> url.isNotEmpty() }?.let { url -> "$url.mp4" },
                            characterMovieFirstFrame = it.content?.featuredCharacterAnimationFirstFrame,
                            characterMovieLastFrame = it.content?.featuredCharacterAnimationLastFrame,
                            promotionVideoUrl = if(repeatAudio) null else "${additional?.video}.mp4",
                            isAdult = maxAge,
                            placement = section.placement,
                            linkUrl = getLinkUrl(additional),
                            landingType = additional?.landingType,
                            sectionIndex = 1,
                            mediaType = getMediaType(additional),
                            isTop = true,
                            operationId = if(it.operationId != 0L) it.operationId.toString() else null,
                            isEventType = isEventType(it),
                        ))
                    }
                }
                "RANK" -> {
                    // True when there are no cards (null or empty); then a "ranking in progress"
                    // placeholder is shown instead of cards.
                    val isRankEmpty = cardsData?.isEmpty() ?: true
                    // Needs a row after the TopHeader as well as the flags. For example, MAIN with
                    // an empty card list followed by RANK leaves the size at 1, so RANK gets no
                    // header even though the flags allow one.
                    if (topDataList.size > 1 && (isAfterMainVisibleSection || !isMainVisibleSection)) {
                        // The category id falls back to the section's position and the title falls
                        // back to an empty string.
                        topDataList.add(MainTopViewData.TopCategory(section.id ?: sectionIndex.toString(), section.title ?:""))
                    }
                    if (isRankEmpty) {
                        // The placeholder's id is the section placement turned into a string, and
                        // its text is the ranking-in-progress resource.
                        topDataList.add(MainTopViewData.TopNoData(section.placement.toString(), AppContextHolder.getContext().getString(R.string.category_tab_ranking_in_progress)))
                    } else {
                        // The advertisement row goes right after the optional header and before
                        // the ranked cards. An empty ranking never gets it.
                        if(null != advertisement) {
                            topDataList.add(createAdData(advertisement))
                        }
                        cardsData?.forEachIndexed { index, it ->
                            val cutTypeNumber = index + 1
                            val additional = it.additional
                            // The badge function gets a copy of Additional whose titleText is
                            // replaced by the rank, and the card's own Additional is not changed.
                            // A null Additional stays null through the safe call.
                            val badge = BadgeHelper.convertBadgeType(it.content?.badges, additional?.copy(titleText = cutTypeNumber.toString()))
                            val maxAge = additional?.adult == true || it.content?.adult ?: false
                            val id = "${section.placement}:${it.content?.id}:$index"
                            // Zero means no operation id: 0L gives null, and any other value gives
                            // its decimal string.
                            val operationId = if(it.operationId != 0L) it.operationId.toString() else null
                            // Holds the isEventType result, which is passed on as the row's
                            // isEventType.
                            val isTop10Content = isEventType(it)
                            // The first ranked card becomes a wide row with promotion-video
                            // details, and every later card becomes a normal row, with no limit on
                            // the count.
                            if (index == 0) {
                                // When this is true, the promotion video URL, title and
                                // description are all dropped together: on a blacklisted device or
                                // when the content has no horizontal video.
                                val isVideoHidden = UiUtils.playerDeviceBlackList() || it.content?.ipPromotionVideo?.horizontalVideo.isNullOrEmpty()
                                // Unlike the MAIN row, subInfo here is the converted author names,
                                // sectionIndex is the rank, isTop is false, and the video comes
                                // from ipPromotionVideo rather than Additional.
                                topDataList.add(MainTopViewData.TopLongWide(
                                    moduleId = id,
                                    contentId = it.content?.id ?: 0,
                                    topBadgeTypeList = badge,
                                    promotionVideoUrl = if(isVideoHidden) null else "${it.content?.ipPromotionVideo?.horizontalVideo}.mp4",
                                    characterMovieUrl = if(UiUtils.playerDeviceBlackList()) null else it.content?.featuredCharacterAnimation?.takeIf { url -> url.isNotEmpty() }?.let { url -> "$url.mp4" },
                                    contentTitle = it.content?.title,
                                    titleImageUrl = it.content?.titleImageB,
                                    title = additional?.titleText,
                                    characterImageUrl = it.content?.featuredCharacterImageA,
                                    subInfo = it.content?.authors.convertArtistNames(),
                                    bgImageUrl = it.content?.backgroundImage.image2xTo1x(),
                                    bgColor = it.content?.backgroundColor.stringColorToInt(),
                                    isAdult = maxAge,
                                    placement = section.placement,
                                    linkUrl = getLinkUrl(additional),
                                    landingType = additional?.landingType,
                                    characterMovieFirstFrame = it.content?.featuredCharacterAnimationFirstFrame,
                                    characterMovieLastFrame = it.content?.featuredCharacterAnimationLastFrame,
                                    promotionVideoTitle = if(isVideoHidden) null else it.content?.ipPromotionVideo?.title,
                                    promotionVideoDescription = if(isVideoHidden) null else it.content?.ipPromotionVideo?.subtitle,
                                    sectionIndex = cutTypeNumber,
                                    mediaType = getMediaType(additional),
                                    isTop = false,
                                    operationId = operationId,
                                    isEventType = isTop10Content
                                ))
                            } else {
                                // Splits the badge list: Adult and Ranking badges go to the bottom
                                // list and all the others to the top list, each keeping its order.
                                // characterImageUrl uses the B image and characterMovieImageUrl
                                // the A image.
                                topDataList.add(MainTopViewData.TopNormal(
                                    moduleId = id,
                                    contentId = it.content?.id ?: 0,
                                    topBadgeTypeList = badge.filter { badge -> badge !is BadgeType.Adult && badge !is BadgeType.Ranking },
                                    bottomBadgeTypeList = badge.filter { badge -> badge is BadgeType.Adult || badge is BadgeType.Ranking },
                                    titleImageUrl = it.content?.titleImageB,
                                    bgImageUrl = it.content?.backgroundImage.image2xTo1x(),
                                    bgColor = it.content?.backgroundColor.stringColorToInt(),
                                    isAdult = maxAge,
                                    characterImageUrl = it.content?.featuredCharacterImageB,
                                    characterMovieImageUrl = it.content?.featuredCharacterImageA,
                                    placement = section.placement,
                                    linkUrl = getLinkUrl(additional),
                                    landingType = additional?.landingType,
                                    characterMovieUrl = if(UiUtils.playerDeviceBlackList()) null else it.content?.featuredCharacterAnimation?.takeIf { url -> url.isNotEmpty() }?.let { url -> "$url.mp4" },
                                    characterMovieFirstFrame = it.content?.featuredCharacterAnimationFirstFrame,
                                    sectionIndex = cutTypeNumber,
                                    operationId = operationId,
                                    isEventType = isTop10Content
                                ))
                            }
                        }
                    }
                    // Cleared after the section is handled, so every later section can get a
                    // header.
                    isMainVisibleSection = false
                }
                "GRID_ANCHOR_7" -> {
                    // Declares a new cardsData with the same expression as the outer one, which it
                    // hides inside this branch.
                    val cardsData = section.cardGroups?.firstOrNull()?.cards
                    // Has no size > 1 check, so this module gets a header whenever the flags allow
                    // it, even when only the TopHeader comes before it.
                    if (isAfterMainVisibleSection || !isMainVisibleSection) {
                        topDataList.add(MainTopViewData.TopCategory(section.id ?: sectionIndex.toString(), section.title ?:""))
                    }
                    // A null or empty list shows the same in-progress placeholder as RANK. This
                    // module never adds the advertisement row.
                    if (cardsData.isNullOrEmpty()) {
                        topDataList.add(MainTopViewData.TopNoData(section.placement.toString(), AppContextHolder.getContext().getString(R.string.category_tab_ranking_in_progress)))
                    } else {
                        // The isNullOrEmpty check smart-casts cardsData to non-null, so no safe
                        // call is needed here.
                        cardsData.forEachIndexed { index, it ->
                            val cutTypeNumber = index + 1
                            val additional = it.additional
                            // Passes the rank as titleText to the badge function, as RANK does.
                            val badge = BadgeHelper.convertBadgeType(it.content?.badges, additional?.copy(titleText = cutTypeNumber.toString()))
                            val maxAge = additional?.adult == true || it.content?.adult ?: false
                            val id = "${section.placement}:${it.content?.id}:$index"
                            val operationId = if(it.operationId != 0L) it.operationId.toString() else null
                            val isTop10Content = isEventType(it)
                            if (index == 0) {
                                // Hides the promotion video under the same rule as the RANK wide
                                // row.
                                val isVideoHidden = UiUtils.playerDeviceBlackList() || it.content?.ipPromotionVideo?.horizontalVideo.isNullOrEmpty()
                                topDataList.add(MainTopViewData.TopLongWide(
                                    moduleId = id,
                                    contentId = it.content?.id ?: 0,
                                    topBadgeTypeList = badge,
                                    promotionVideoUrl = if(isVideoHidden) null else "${it.content?.ipPromotionVideo?.horizontalVideo}.mp4",
                                    characterMovieUrl = if(UiUtils.playerDeviceBlackList()) null else it.content?.featuredCharacterAnimation?.takeIf { url -> url.isNotEmpty() }?.let { url -> "$url.mp4" },
                                    contentTitle = it.content?.title,
                                    titleImageUrl = it.content?.titleImageB,
                                    title = additional?.titleText,
                                    characterImageUrl = it.content?.featuredCharacterImageA,
                                    subInfo = it.content?.authors.convertArtistNames(),
                                    bgImageUrl = it.content?.backgroundImage.image2xTo1x(),
                                    bgColor = it.content?.backgroundColor.stringColorToInt(),
                                    isAdult = maxAge,
                                    placement = section.placement,
                                    linkUrl = getLinkUrl(additional),
                                    landingType = additional?.landingType,
                                    characterMovieFirstFrame = it.content?.featuredCharacterAnimationFirstFrame,
                                    characterMovieLastFrame = it.content?.featuredCharacterAnimationLastFrame,
                                    promotionVideoTitle = if(isVideoHidden) null else it.content?.ipPromotionVideo?.title,
                                    promotionVideoDescription = if(isVideoHidden) null else it.content?.ipPromotionVideo?.subtitle,
                                    sectionIndex = cutTypeNumber,
                                    mediaType = getMediaType(additional),
                                    isTop = false,
                                    operationId = operationId,
                                    isEventType = isTop10Content
                                ))
                            } else if (index < 9) {
                                // Cards at index 1 to 8 become normal rows, and cards from index 9
                                // on add nothing. isTabletData is true for index 7 and 8. Example
                                // with 12 cards: one wide row, then eight normal rows of which
                                // ranks 8 and 9 are marked for tablet, and ranks 10 to 12 are
                                // skipped.
                                topDataList.add(MainTopViewData.TopNormal(
                                    moduleId = id,
                                    contentId = it.content?.id ?: 0,
                                    topBadgeTypeList = badge.filter { badge -> badge !is BadgeType.Adult && badge !is BadgeType.Ranking },
                                    bottomBadgeTypeList = badge.filter { badge -> badge is BadgeType.Adult || badge is BadgeType.Ranking },
                                    titleImageUrl = it.content?.titleImageB,
                                    bgImageUrl = it.content?.backgroundImage.image2xTo1x(),
                                    bgColor = it.content?.backgroundColor.stringColorToInt(),
                                    isAdult = maxAge,
                                    characterImageUrl = it.content?.featuredCharacterImageB,
                                    characterMovieImageUrl = it.content?.featuredCharacterImageA,
                                    placement = section.placement,
                                    linkUrl = getLinkUrl(additional),
                                    landingType = additional?.landingType,
                                    characterMovieUrl = if(UiUtils.playerDeviceBlackList()) null else it.content?.featuredCharacterAnimation?.takeIf { url -> url.isNotEmpty() }?.let { url -> "$url.mp4" },
                                    characterMovieFirstFrame = it.content?.featuredCharacterAnimationFirstFrame,
                                    sectionIndex = cutTypeNumber,
                                    operationId = operationId,
                                    isEventType = isTop10Content,
                                    isTabletData = index > 6
                                ))
                            }

                        }
                    }
                    // Clears the flag, so the sections after this one can get headers.
                    isMainVisibleSection = false
                }
                "GRID_GENERAL_6" -> {
                    // This module adds no header, no placeholder and changes neither flag, so a
                    // null or empty list adds nothing at all.
                    val cardsData = section.cardGroups?.firstOrNull()?.cards
                    cardsData?.forEachIndexed { index, it ->
                        val cutTypeNumber = index + 1
                        val additional = it.additional
                        // Badge input is the unchanged Additional, with no rank.
                        val badge = BadgeHelper.convertBadgeType(it.content?.badges, additional)
                        val maxAge = additional?.adult == true || it.content?.adult ?: false
                        val id = "${section.placement}:${it.content?.id}:$index"
                        val operationId = if(it.operationId != 0L) it.operationId.toString() else null
                        val isTop10Content = isEventType(it)

                        // At most eight rows, all normal with no wide first row: index 0 to 7,
                        // with index 6 and 7 marked as tablet data.
                        if(index < 8) {
                            // Event-page cards get no background image and other cards get the 1x
                            // image. Badges split as in RANK, with Adult and Ranking going to the
                            // bottom list.
                            topDataList.add(MainTopViewData.TopNormal(
                                moduleId = id,
                                contentId = it.content?.id ?: 0,
                                topBadgeTypeList = badge.filter { badge -> badge !is BadgeType.Adult && badge !is BadgeType.Ranking },
                                bottomBadgeTypeList = badge.filter { badge -> badge is BadgeType.Adult || badge is BadgeType.Ranking },
                                titleImageUrl = it.content?.titleImageB,
                                bgImageUrl = if(isTop10Content) null else it.content?.backgroundImage.image2xTo1x(),
                                bgColor = it.content?.backgroundColor.stringColorToInt(),
                                isAdult = maxAge,
                                characterImageUrl = it.content?.featuredCharacterImageB,
                                characterMovieImageUrl = it.content?.featuredCharacterImageA,
                                placement = section.placement,
                                linkUrl = getLinkUrl(additional),
                                landingType = additional?.landingType,
                                characterMovieUrl = if(UiUtils.playerDeviceBlackList()) null else it.content?.featuredCharacterAnimation?.takeIf { url -> url.isNotEmpty() }?.let { url -> "$url.mp4" },
                                characterMovieFirstFrame = it.content?.featuredCharacterAnimationFirstFrame,
                                sectionIndex = cutTypeNumber,
                                operationId = operationId,
                                isEventType = isTop10Content,
                                isTabletData = index>5
                            ))
                        }
                    }
                }
                "GIDAMOO_PLUS_HOT" -> {
                    // Hides the outer cardsData, as GRID_ANCHOR_7 does.
                    val cardsData = section.cardGroups?.firstOrNull()?.cards
                    // Uses the same header rule as RANK, including the size > 1 check.
                    if (topDataList.size > 1 && (isAfterMainVisibleSection || !isMainVisibleSection)) {
                        topDataList.add(MainTopViewData.TopCategory(section.id ?: sectionIndex.toString(), section.title ?:""))
                    }
                    if (cardsData.isNullOrEmpty()) {
                        // A null or empty list shows the schedule_empty string, not the
                        // ranking-in-progress one.
                        topDataList.add(MainTopViewData.TopNoData(section.placement.toString(),  AppContextHolder.getContext().getString(R.string.schedule_empty)))
                    } else {
                        cardsData.forEachIndexed { index, it ->
                            val cutTypeNumber = index + 1
                            val additional = it.additional
                            val maxAge = additional?.adult == true || it.content?.adult ?: false
                            val id = "${section.placement}:${it.content?.id}:$index"
                            val operationId = if(it.operationId != 0L) it.operationId.toString() else null
                            val badges = it.content?.badges
                            // The badge is built from Additional as it comes.
                            // If Additional is null, null is passed.
                            val rankBadges = BadgeHelper.convertBadgeType(badges, additional)
                            val isTop10Content = isEventType(it)
                            // The first card becomes a wide row and every later card a normal row,
                            // with no upper limit.
                            if (index == 0) {
                                val isVideoHidden = UiUtils.playerDeviceBlackList() || it.content?.ipPromotionVideo?.horizontalVideo.isNullOrEmpty()
                                // The wide row gets the whole badge list without any split.
                                topDataList.add(MainTopViewData.TopLongWide(
                                    moduleId = id,
                                    contentId = it.content?.id ?: 0,
                                    topBadgeTypeList = rankBadges,
                                    promotionVideoUrl = if(isVideoHidden) null else "${it.content?.ipPromotionVideo?.horizontalVideo}.mp4",
                                    characterMovieUrl = if(UiUtils.playerDeviceBlackList()) null else it.content?.featuredCharacterAnimation?.takeIf { url -> url.isNotEmpty() }?.let { url -> "$url.mp4" },
                                    contentTitle = it.content?.title,
                                    titleImageUrl = it.content?.titleImageB,
                                    title = additional?.titleText,
                                    characterImageUrl = it.content?.featuredCharacterImageA,
                                    subInfo = it.content?.authors.convertArtistNames(),
                                    bgImageUrl = it.content?.backgroundImage.image2xTo1x(),
                                    bgColor = it.content?.backgroundColor.stringColorToInt(),
                                    isAdult = maxAge,
                                    placement = section.placement,
                                    linkUrl = getLinkUrl(additional),
                                    landingType = additional?.landingType,
                                    characterMovieFirstFrame = it.content?.featuredCharacterAnimationFirstFrame,
                                    characterMovieLastFrame = it.content?.featuredCharacterAnimationLastFrame,
                                    promotionVideoTitle = if(isVideoHidden) null else it.content?.ipPromotionVideo?.title,
                                    promotionVideoDescription = if(isVideoHidden) null else it.content?.ipPromotionVideo?.subtitle,
                                    sectionIndex = cutTypeNumber,
                                    mediaType = getMediaType(additional),
                                    isTop = false,
                                    operationId = operationId,
                                    isEventType = isTop10Content
                                ))
                            } else {
                                // Only Adult badges move to the bottom list here; Ranking badges
                                // stay in the top list, unlike in RANK and the grid modules.
                                topDataList.add(MainTopViewData.TopNormal(
                                    moduleId = id,
                                    contentId = it.content?.id ?: 0,
                                    topBadgeTypeList = rankBadges.filterNot { badge -> badge is BadgeType.Adult },
                                    bottomBadgeTypeList = rankBadges.filter { badge -> badge is BadgeType.Adult },
                                    titleImageUrl = it.content?.titleImageB,
                                    bgImageUrl = it.content?.backgroundImage.image2xTo1x(),
                                    bgColor = it.content?.backgroundColor.stringColorToInt(),
                                    isAdult = maxAge,
                                    characterImageUrl = it.content?.featuredCharacterImageB,
                                    characterMovieImageUrl = it.content?.featuredCharacterImageA,
                                    placement = section.placement,
                                    linkUrl = getLinkUrl(additional),
                                    landingType = additional?.landingType,
                                    characterMovieUrl = if(UiUtils.playerDeviceBlackList()) null else it.content?.featuredCharacterAnimation?.takeIf { url -> url.isNotEmpty() }?.let { url -> "$url.mp4" },
                                    characterMovieFirstFrame = it.content?.featuredCharacterAnimationFirstFrame,
                                    sectionIndex = cutTypeNumber,
                                    operationId = operationId,
                                    isEventType = isTop10Content
                                ))
                            }
                        }
                    }
                    // Cleared after this section, so later sections can get headers.
                    isMainVisibleSection = false
                }
                "TODAY_FREE_PUBLISH" -> {
                    val cardsData = section.cardGroups?.firstOrNull()?.cards
                    if (topDataList.size > 1 && (isAfterMainVisibleSection || !isMainVisibleSection)) {
                        topDataList.add(MainTopViewData.TopCategory(section.id ?: sectionIndex.toString(), section.title ?:""))
                    }
                    // Uses schedule_empty for a null or empty list, as GIDAMOO_PLUS_HOT does.
                    if (cardsData.isNullOrEmpty()) {
                        topDataList.add(MainTopViewData.TopNoData(section.placement.toString(), AppContextHolder.getContext().getString(R.string.schedule_empty)))

                    } else {
                        cardsData.forEachIndexed { index, it ->
                            val cutTypeNumber = index + 1
                            val additional = it.additional
                            val maxAge = additional?.adult == true || it.content?.adult ?: false
                            val id = "${section.placement}:${it.content?.id}:$index"
                            val operationId = if(it.operationId != 0L) it.operationId.toString() else null
                            // Built only from the content badges through the one-argument call;
                            // Additional plays no part in the badges of this module.
                            val badges = BadgeHelper.convertBadgeType(it.content?.badges)
                            val isTop10Content = isEventType(it)
                            if (index == 0) {
                                // Uses the same video rule as the other wide rows: a blacklisted
                                // device or a missing horizontal video clears the URL, title and
                                // description.
                                val isVideoHidden = UiUtils.playerDeviceBlackList() || it.content?.ipPromotionVideo?.horizontalVideo.isNullOrEmpty()
                                topDataList.add(MainTopViewData.TopLongWide(
                                    moduleId = id,
                                    contentId = it.content?.id ?: 0,
                                    topBadgeTypeList = badges,
                                    promotionVideoUrl = if(isVideoHidden) null else "${it.content?.ipPromotionVideo?.horizontalVideo}.mp4",
                                    characterMovieUrl = if(UiUtils.playerDeviceBlackList()) null else it.content?.featuredCharacterAnimation?.takeIf { url -> url.isNotEmpty() }?.let { url -> "$url.mp4" },
                                    contentTitle = it.content?.title,
                                    titleImageUrl = it.content?.titleImageB,
                                    title = additional?.titleText,
                                    characterImageUrl = it.content?.featuredCharacterImageA,
                                    subInfo = it.content?.authors.convertArtistNames(),
                                    bgImageUrl = it.content?.backgroundImage.image2xTo1x(),
                                    bgColor = it.content?.backgroundColor.stringColorToInt(),
                                    isAdult = maxAge,
                                    placement = section.placement,
                                    linkUrl = getLinkUrl(additional),
                                    landingType = additional?.landingType,
                                    characterMovieFirstFrame = it.content?.featuredCharacterAnimationFirstFrame,
                                    characterMovieLastFrame = it.content?.featuredCharacterAnimationLastFrame,
                                    promotionVideoTitle = if(isVideoHidden) null else it.content?.ipPromotionVideo?.title,
                                    promotionVideoDescription = if(isVideoHidden) null else it.content?.ipPromotionVideo?.subtitle,
                                    sectionIndex = cutTypeNumber,
                                    mediaType = getMediaType(additional),
                                    isTop = false,
                                    operationId = operationId,
                                    isEventType = isTop10Content
                                ))
                            } else {
                                // Moves only Adult badges to the bottom list, as in
                                // GIDAMOO_PLUS_HOT.
                                topDataList.add(MainTopViewData.TopNormal(
                                    moduleId = id,
                                    contentId = it.content?.id ?: 0,
                                    topBadgeTypeList = badges.filterNot { badge -> badge is BadgeType.Adult },
                                    bottomBadgeTypeList = badges.filter { badge -> badge is BadgeType.Adult },
                                    titleImageUrl = it.content?.titleImageB,
                                    bgImageUrl = it.content?.backgroundImage.image2xTo1x(),
                                    bgColor = it.content?.backgroundColor.stringColorToInt(),
                                    isAdult = maxAge,
                                    characterImageUrl = it.content?.featuredCharacterImageB,
                                    characterMovieImageUrl = it.content?.featuredCharacterImageA,
                                    placement = section.placement,
                                    linkUrl = getLinkUrl(additional),
                                    landingType = additional?.landingType,
                                    characterMovieUrl = if(UiUtils.playerDeviceBlackList()) null else it.content?.featuredCharacterAnimation?.takeIf { url -> url.isNotEmpty() }?.let { url -> "$url.mp4" },
                                    characterMovieFirstFrame = it.content?.featuredCharacterAnimationFirstFrame,
                                    sectionIndex = cutTypeNumber,
                                    operationId = operationId,
                                    isEventType = isTop10Content
                                ))
                            }
                        }
                    }
                    // Cleared after this section, like the other listed modules except MAIN and
                    // GRID_GENERAL_6.
                    isMainVisibleSection = false
                }
            }
        }
        // Added after every section when UiUtils allows it; the early return for an empty payload
        // skips it.
        if(UiUtils.isVisibleCompanyInfo()) {
            topDataList.add(MainTopViewData.TopCompanyInfo())
        }
        // Returns the list built here as a read-only List, with rows in the order they were added.
        return topDataList
    }
}
