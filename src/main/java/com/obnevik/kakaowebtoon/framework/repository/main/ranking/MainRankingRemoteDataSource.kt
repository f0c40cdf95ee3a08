/*
 * Fetches the top ranking for a placement and turns the first card group of the response into an
 * ordered list of view items for the main ranking screen. loadMainRankingList wraps the request in
 * ApiHelper.checkResponse and moves further work to the computation scheduler. A success result is
 * then mapped through convertApiDataToViewData, and a failure becomes a WebtoonException error.
 * The list is built as a header, an optional advertisement, one item per ranking card with a wide
 * layout for rank 1 and a normal layout after it, and an optional company info item. The class
 * holds no fields, so each call builds a fresh list.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.ranking

import androidx.annotation.VisibleForTesting

import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.env.util.getLastModifiedDate
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.repository.BadgeHelper
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.MainApi
import com.obnevik.kakaowebtoon.serverapi.data.common.Additional
import com.obnevik.kakaowebtoon.serverapi.data.common.Advertisement
import com.obnevik.kakaowebtoon.serverapi.data.common.convertArtistNames
import com.obnevik.kakaowebtoon.serverapi.data.ranking.MainRankingApiData
import com.obnevik.kakaowebtoon.util.SchemeUtils
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.image2xTo1x
import com.obnevik.kakaowebtoon.util.stringColorToInt
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler

import io.reactivex.Single

class MainRankingRemoteDataSource {

    /**
     * Emits the converted list on success and an error signal carrying the failure's errorMessage
     * on ApiFailure, so subscribers must handle onError rather than expect an empty list for a
     * failed request.
     */
    fun loadMainRankingList(placement: String): Single<List<MainRankingViewData>> {
        // observeOn below switches the downstream flatMap onto the computation scheduler, so the
        // list building runs there and not on the thread that delivered the response.
        return ApiHelper.checkResponse() {
            val mainApi = KoinHelper.getObj(MainApi::class.java)
            mainApi.getTopRanking(placement)
        }
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap { apiResponse ->
                when (apiResponse) {
                    is ApiResponse.ApiSuccess -> {
                        // The result is cast to a nullable list; a null result still reaches
                        // convertApiDataToViewData, which then returns an empty list.
                        Single.just(convertApiDataToViewData((apiResponse.result as List<MainRankingApiData>?)))
                    }
                    is ApiResponse.ApiFailure -> {
                        Single.error(WebtoonException(apiResponse.errorMessage))
                    }
                }

            }

    }

    /**
     * Visible for tests so the mapping can be checked without a request. Only the first list
     * element and its first card group are read, and later elements or groups are ignored. A null
     * list, first element, card groups or cards yields an empty result with no header.
     */
    @VisibleForTesting
    fun convertApiDataToViewData(mainRankingApiDataList: List<MainRankingApiData>?): List<MainRankingViewData> {
        val mainRankingViewDataList = arrayListOf<MainRankingViewData>()
        mainRankingApiDataList?.firstOrNull()?.let { firstApiData ->
            firstApiData.cardGroups?.firstOrNull()?.let { cardGroup ->
                cardGroup.cards?.let { rankingCards ->
                    val hasContent = rankingCards.isNotEmpty()
                    val advertisement = firstApiData.advertisement
                    val placement = firstApiData.placement

                    // The header is added as soon as a non-null card list exists, even an empty
                    // one, so cards = [] gives exactly [RankingHeaderData]; with no cards,
                    // hasContent is false and both the ad and company info are skipped.
                    mainRankingViewDataList.add(MainRankingViewData.RankingHeaderData())

                    // The ad sits right after the header and before rank 1; adIndex 1 and
                    // adPosition 0 give the item id "main_ranking_ad_0".
                    if (hasContent && advertisement != null) {
                        addRankingAdData(mainRankingViewDataList, advertisement, 1, 0)
                    }

                    // For three cards with an ad, the list becomes header, ad, wide item (rank 1),
                    // normal item (rank 2), normal item (rank 3).
                    for (index in rankingCards.indices) {
                        // The label is set to the 1-based rank on a copy, e.g. index 2 gives "3",
                        // and only that copy feeds the badge conversion; isAdult and mediaType
                        // below still read the card's own additional.
                        val additional = rankingCards[index].additional?.copy(label = (index + 1).toString())
                        val badgeTypeList = BadgeHelper.convertBadgeType(
                                rankingCards[index].content?.badges,
                                additional)
                        val part = rankingCards[index].content?.ipPromotionVideo
                        val isBlacklisted = UiUtils.playerDeviceBlackList()
                        // noVideo is true when the device check returns true or horizontalVideo is
                        // null or empty, and then the promotion URL, title and description all
                        // become null together.
                        val noVideo = isBlacklisted || part?.horizontalVideo.isNullOrEmpty()
                        // A null animation or a blacklisted device leaves an empty string, making
                        // hasAnimation false and characterMovieUrl null; otherwise ".mp4" is
                        // appended, e.g. "abc" becomes "abc.mp4".
                        val highResolutionAnimation = if (!isBlacklisted) (rankingCards[index].content?.featuredCharacterAnimation ?: "") else ""
                        val hasAnimation = highResolutionAnimation.isNotEmpty()

                        // Rank 1 gets the wide layout with every badge on top and author names as
                        // subInfo; later ranks get the normal layout with the two-line catchphrase
                        // as subInfo. sectionIndex is the 1-based rank in both.
                        val viewData = if (index == 0) {
                            MainRankingViewData.RankingLongWideData(
                                    itemId = rankingCards[index].key.toString(),
                                    sectionIndex = index + 1,
                                    placement = placement,
                                    contentId = rankingCards[index].content?.id ?: 0,
                                    titleImageUrl = rankingCards[index].content?.titleImageB,
                                    anchorTitleImageUrl = rankingCards[index].content?.titleImageA,
                                    bgImageUrl = image2xTo1x(rankingCards[index].content?.backgroundImage),
                                    characterImageUrl = rankingCards[index].content?.featuredCharacterImageB,
                                    thumbnailImage = rankingCards[index].content?.featuredCharacterImageA,
                                    characterMovieUrl = if (hasAnimation) "$highResolutionAnimation.mp4" else null,
                                    characterMovieFirstFrame = rankingCards[index].content?.featuredCharacterAnimationFirstFrame,
                                    characterMovieLastFrame = rankingCards[index].content?.featuredCharacterAnimationLastFrame,
                                    promotionVideoUrl = if (noVideo) null else "${part?.horizontalVideo}.mp4",
                                    promotionVideoTitle = if (noVideo) null else part?.title,
                                    promotionVideoDescription = if (noVideo) null else part?.subtitle,
                                    isAdult = rankingCards[index].additional?.adult ?: false,
                                    bgColor = (rankingCards[index].content?.backgroundColor).stringColorToInt(),
                                    topBadgeTypeList = badgeTypeList,
                                    mediaType = getMediaType(rankingCards[index].additional),
                                    lastModifiedDate = getLastModifiedDate(cardGroup.lastModified),
                                    subInfo = rankingCards[index].content?.authors.convertArtistNames()
                            )
                        }else {
                            // Badges are split by type: Adult and Ranking badges go to
                            // bottomBadgeTypeList and all others to topBadgeTypeList, so each
                            // badge lands in exactly one of the two lists.
                            MainRankingViewData.RankingNormalData(
                                itemId = rankingCards[index].key.toString(),
                                contentId = rankingCards[index].content?.id ?: 0,
                                titleImageUrl = rankingCards[index].content?.titleImageB,
                                anchorTitleImageUrl = rankingCards[index].content?.titleImageA,
                                bgImageUrl = image2xTo1x(rankingCards[index].content?.backgroundImage),
                                characterImageUrl = rankingCards[index].content?.featuredCharacterImageB,
                                characterMovieImageUrl = rankingCards[index].content?.featuredCharacterImageA,
                                characterMovieUrl = if (hasAnimation) "$highResolutionAnimation.mp4" else null,
                                characterMovieFirstFrame = rankingCards[index].content?.featuredCharacterAnimationFirstFrame,
                                characterMovieLastFrame = rankingCards[index].content?.featuredCharacterAnimationLastFrame,
                                promotionVideoUrl = if (noVideo) null else "${part?.horizontalVideo}.mp4",
                                promotionVideoTitle = if (noVideo) null else part?.title,
                                promotionVideoDescription = if (noVideo) null else part?.subtitle,
                                subInfo = rankingCards[index].content?.catchphraseTwoLines,
                                isAdult = rankingCards[index].additional?.adult ?: false,
                                bgColor = (rankingCards[index].content?.backgroundColor).stringColorToInt(),
                                topBadgeTypeList = badgeTypeList.filter { badgeType -> (badgeType !is BadgeType.Adult && badgeType !is BadgeType.Ranking) },
                                placement = placement,
                                sectionIndex = index + 1,
                                // adult and ranking badges are shown separately
                                bottomBadgeTypeList = badgeTypeList.filter { badgeType -> (badgeType is BadgeType.Adult || badgeType is BadgeType.Ranking) }
                            )
                        }
                        mainRankingViewDataList.add(viewData)
                    }

                    // Company info goes last, only when there is at least one card and
                    // UiUtils.isVisibleCompanyInfo() returns true.
                    if (hasContent && UiUtils.isVisibleCompanyInfo()) {
                        mainRankingViewDataList.add(MainRankingViewData.RankingCompanyInfo())
                    }
                }
            }
        }
        // Returns the ArrayList built above, which stays empty when any required level of the
        // response was null.
        return mainRankingViewDataList
    }

    // maps the API media type to the view's media type name
    private fun getMediaType(additional: Additional?): String {
        // A null or unrecognised mediaType maps to an empty string rather than null; for example
        // "clip" becomes "video".
        return when (additional?.mediaType) {
            "image" -> "still"
            "clip" -> "video"
            "loop" -> "motion"
            else -> ""
        }
    }

    /**
     * index is stored as the item's adIndex, while adPosition is used only to build its itemId.
     */
    private fun addRankingAdData(mainRankingViewDataList: ArrayList<MainRankingViewData>, advertisement: Advertisement, index: Int, adPosition: Int) {
        val adId = "main_ranking_ad_$adPosition"
        // The operation id comes from the attribute first and falls back to exceptionComponent
        // when the attribute or its operationId is null.
        val operationId = advertisement.attribute?.operationId ?: advertisement.exceptionComponent?.operationId

        // Values from attribute.components and from exceptionComponent are carried side by side,
        // the latter as the default* fields, so the item holds both sets. moment is true only in
        // the Korea region and when advertisement.moment is true.
        val adData = MainRankingViewData.RankingAdData(
                itemId = adId,
                adIndex = index,
                cardGroupId = operationId,
                moment = KWRegion.isKorea() && advertisement.moment,
                backgroundColor = advertisement.attribute?.components?.backgroundColor.stringColorToInt(),
                titleColor = advertisement.attribute?.components?.titleColor.stringColorToInt(),
                subtitle = advertisement.attribute?.components?.subtitle,
                title = advertisement.attribute?.components?.title,
                thumbnailImage = advertisement.attribute?.components?.thumbnailImage,
                url = convertAdSchemeLink(advertisement.attribute?.components?.url),
                defaultAdBackgroundColor = advertisement.exceptionComponent?.backgroundColor.stringColorToInt(),
                defaultAdTitleColor = advertisement.exceptionComponent?.titleColor.stringColorToInt(),
                defaultAdSubtitle = advertisement.exceptionComponent?.subtitle,
                defaultAdTitle = advertisement.exceptionComponent?.title,
                defaultAdThumbnailImage = advertisement.exceptionComponent?.thumbnailImage,
                defaultAdUrl = convertAdSchemeLink(advertisement.exceptionComponent?.url)
        )

        mainRankingViewDataList.add(adData)
    }

    /**
     * A null or empty URL returns null without calling SchemeUtils.makeScheme; any other URL
     * returns whatever makeScheme produced.
     */
    private fun convertAdSchemeLink(adUrl: String?): String? {
        var urlLink: String? = null
        if (!adUrl.isNullOrEmpty()) {
            val urlScheme = SchemeUtils.makeScheme(adUrl)
            urlScheme.run {
                urlLink = this
            }
        }
        return urlLink
    }


}
