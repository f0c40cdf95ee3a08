/*
 * Fetches a webtoon's info profile from HomeApi and turns it into the ordered list of items shown
 * on the content home info screen. getHomeInfoList sends the request through
 * ApiHelper.checkResponse. It maps a successful response through convertApiDataToViewData and a
 * failure into an error Single. The conversion adds the header first, then synopsis and keywords,
 * then optional video, special content, author collections, original work and recommendations.
 * KWRegion decides which title text the two recommendation sections use. The two private helpers
 * turn author type codes into localized labels and video keys into playable URLs.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.info

import android.content.res.Resources

import androidx.annotation.VisibleForTesting

import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.repository.BadgeHelper
import com.obnevik.kakaowebtoon.framework.repository.event.EventViewData
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.HomeApi
import com.obnevik.kakaowebtoon.serverapi.data.home.HomeInfoApiData
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.stringColorToInt

import io.reactivex.Single

import org.koin.java.KoinJavaComponent

class HomeInfoRemoteDataSource : HomeInfoRemoteDataSourceInterface {

    /**
     * Looks up a display label in the app resources for a known author type code.
     * AUTHOR_ILLUSTRATOR joins the author and illustrator labels with "/". A null or unrecognized
     * code yields null.
     */
    private fun convertAuthorType(authorType: String?) : String? {
        val res : Resources = AppContextHolder.context.resources
        if(authorType == null) return null
        return when(authorType) {
            "ADAPTATION" ->  {res.getString(R.string.contenthome_info_tab_adaptation)}
            "PUBLISHER" ->  {res.getString(R.string.contenthome_info_tab_publisher)}
            "COLOR" ->  {res.getString(R.string.contenthome_info_tab_color)}
            "AUTHOR_ILLUSTRATOR" -> {res.getString(R.string.contenthome_info_tab_author) + "/" + res.getString(R.string.contenthome_info_tab_illustrator)}
            "ORIGINAL_STORY" -> {res.getString(R.string.contenthome_info_tab_original)}
            "ILLUSTRATOR" -> {res.getString(R.string.contenthome_info_tab_illustrator)}
            "AUTHOR" -> {res.getString(R.string.contenthome_info_tab_author)}
            else -> null
        }
    }

    /**
     * Yields an empty string when either argument is null. A KAKAO_TV key is put into the embed
     * player link, and any other source's key is returned unchanged, e.g. ("YOUTUBE", "abc") gives
     * "abc".
     */
    private fun convertVideoUrl(externalFrom: String?, url: String?) : String {
        if (externalFrom == null || url == null) {
            return ""
        }
        return if (externalFrom == "KAKAO_TV") {
            "https://tv.kakao.com/embed/player/cliplink/$url"
        } else {
            url
        }
    }

    /**
     * A null target gives an empty list. Otherwise the header, synopsis and keyword items are
     * added every time, in that order, even when their source fields are null. Every later section
     * is added only when its data is present.
     */
    @VisibleForTesting
    fun convertApiDataToViewData(target: HomeInfoApiData?) : List<HomeInfoViewData> {
        val viewData: MutableList<HomeInfoViewData> = arrayListOf()

        if (target == null) return viewData

        // Groups author names by type, joining repeats with ", ". For example, two AUTHOR entries
        // "A" and "B" become "A, B". Authors with a null type are skipped.
        val validAuthor = HashMap<String, String?>()

        // Inject author
        val checkType = listOf("AUTHOR", "ILLUSTRATOR", "COLOR", "ADAPTATION", "ORIGINAL_STORY", "PUBLISHER")
        target.authors?.forEach { author ->
            author.type?.let { type ->
                validAuthor[type] = if (validAuthor.containsKey(type)) {
                    "${validAuthor[type]}, ${author.name}"
                } else {
                    author.name ?: ""
                }
            }
        }
        val authorData = mutableListOf<HomeInfoAuthorViewData>()
        // Walking checkType, not the API list, fixes the display order of author rows. Any type
        // missing from checkType, such as AUTHOR_ILLUSTRATOR, is never added here.
        checkType.forEach { type ->
            if (validAuthor.containsKey(type)) {
                authorData.add(HomeInfoAuthorViewData(type, validAuthor[type], convertAuthorType(type)))
            }
        }

        // Inject Header
        // HACKING. BadgeType FREE_PUBLISHING 은 보여주기 안함.
        val convertedData = BadgeHelper.mergeWeekdaysTitles(target.badges)
        val lastUpdateInDB = target.title

        // The info badges keep every merged badge except the one titled FREE_PUBLISHING. Both
        // badge lists drop the IconWithGidamoo and TextWithGidamoo variants after conversion.
        val infoData = BadgeHelper.convertBadgeType(convertedData?.filter { it.title != "FREE_PUBLISHING" })
            .filter {
                it !is BadgeType.IconWithGidamoo
                &&
                it !is BadgeType.TextWithGidamoo
            } // 기다무는 홈 info 에 포함하지 않음.

        // The last-update badges exclude badges whose type is INFO, AGE_LIMIT or TYPE, and they
        // are filtered on type rather than on title.
        val lastUpdateData = BadgeHelper.convertBadgeType(convertedData?.filter { it.type != "INFO" && it.type != "AGE_LIMIT" && it.type != "TYPE" })
            .filter {
                it !is BadgeType.IconWithGidamoo
                        &&
                        it !is BadgeType.TextWithGidamoo
            } // 기다무는 홈 info 에 포함하지 않음.

        viewData.add(HomeInfoHeaderViewData(infoData, lastUpdateData, lastUpdateInDB, authorData))

        // Inject Synopsis
        viewData.add(HomeInfoSynopsisViewData(target.synopsis))

        // Inject Keywords
        val hashTag: ArrayList<String> = arrayListOf()
        // Null or empty keywords leave hashTag empty, but the keyword item is still added below.
        target.seoKeywords?.let { list ->
            if (list.isNotEmpty()) {
                hashTag.addAll(list)
            }
        }
        viewData.add(HomeInfoKeywordViewData(hashTag))

        // Inject Video
        val videoList: MutableList<HomeVideoInfoViewData> = arrayListOf()
        target.videoClips?.forEach { video ->
            val description = video.externalVideoKey ?: ""
            // Any source other than KAKAO_TV or YOUTUBE, including null, is treated as AFREECA_TV.
            val type = if (video.externalVideoFrom == "KAKAO_TV") {
                EventViewData.VideoType.KAKAO_TV
            } else if (video.externalVideoFrom == "YOUTUBE") {
                EventViewData.VideoType.UTUBE
            } else {
                EventViewData.VideoType.AFREECA_TV
            }
            // String templating writes null parts as the text "null". For example, source
            // "YOUTUBE" with key "abc" gives "YOUTUBEabc".
            val urlKey = "${video.externalVideoFrom}${video.externalVideoKey}"
            val urlTitle = convertVideoUrl(video.externalVideoFrom, video.externalVideoKey)
            videoList.add(HomeVideoInfoViewData(description, urlKey, type, urlTitle))
        }
        // The video section is only added when at least one clip was converted.
        if (videoList.isNotEmpty()) {
            viewData.add(HomeInfoVideoViewData(videoList))
        }

        // Inject Special Content
        target.specialContent?.let {special ->
            if (!special.bridgePageUrl.isNullOrEmpty() && !special.titleImage.isNullOrEmpty()) {
                // Keeps only the digit characters of the bridge page URL, so "/page/12?v=3"
                // becomes "123". This step is reached only when both the URL and the title image
                // are non-empty.
                val contentId = special.bridgePageUrl?.filter { it.isDigit() }
                viewData.add(HomeInfoSpecialContentViewData(contentId, special.titleImage, special.characterImage, special.backgroundImage))
            }

        }

        // Inject contents recommendation
        target.authorAnotherCollection?.forEach { authorAnotherRoot ->
            val authorName = authorAnotherRoot.authorName ?: ""
            // Title with the {AUTHOR} placeholder filled in, used outside Korea
            val replacedTitle = authorAnotherRoot.title?.replace("{AUTHOR}", authorName) ?: ""
            // Each collection builds its own item list, and the position index restarts at 1 for
            // every collection.
            val authorList = mutableListOf<HomeInfoRecAuthorViewData>()
            // True when the raw title contains {AUTHOR} in any letter case. It is passed to every
            // item of this collection.
            val isPlusCheck = authorAnotherRoot.title?.contains("{AUTHOR}", true) == true
            authorAnotherRoot.contents?.forEachIndexed { index, authorAnother ->
                val realIndex = index + 1
                // Badges titled "UP" in any case are dropped before conversion.
                val convertedData = BadgeHelper.convertBadgeType(authorAnother.badges?.filter { badge -> badge.title?.uppercase() != "UP" })
                val id = authorAnother.id
                val featuredCharacterImageB = authorAnother.featuredCharacterImageB
                val backgroundImage = authorAnother.backgroundImage
                val titleImageB = authorAnother.titleImageB
                val backgroundColor = authorAnother.backgroundColor.stringColorToInt()
                // Adult badges are removed from the shown badges, but their presence is kept
                // separately in isAdult.
                val badges = ArrayList(convertedData.filter { badgeType ->
                    badgeType !is BadgeType.Adult
                })
                val title = authorAnother.title
                // Every item in a collection shares the collection's authorType as its
                // description, or "" when that is null.
                val description = authorAnotherRoot.authorType ?: ""
                val hashKey = authorAnotherRoot.torosLog?.hashKey
                val impressionId = authorAnotherRoot.torosLog?.impressionId
                val isAdult = convertedData.any { badgeType -> badgeType is BadgeType.Adult }

                authorList.add(HomeInfoRecAuthorViewData(id,
                    featuredCharacterImageB,
                    titleImageB,
                    backgroundImage,
                    backgroundColor,
                    title,
                    badges,
                    isPlusCheck,
                    description,
                    realIndex,
                    hashKey,
                    impressionId,
                    isAdult))
            }

            // In Korea, the raw title and the author name are passed with a null third text.
            // Elsewhere, the placeholder-filled title fills all three text slots.
            val authorViewData = if(KWRegion.isKorea()) {
                HomeInfoRecAuthorRecyclerViewData(authorAnotherRoot.id.toString(),
                    authorAnotherRoot.title,
                    authorName,
                    null,
                    authorList,
                    authorAnotherRoot.torosLog?.hashKey,
                    authorAnotherRoot.torosLog?.impressionId)
            } else {
                HomeInfoRecAuthorRecyclerViewData(authorAnotherRoot.id.toString(),
                    replacedTitle,
                    replacedTitle,
                    replacedTitle,
                    authorList,
                    authorAnotherRoot.torosLog?.hashKey,
                    authorAnotherRoot.torosLog?.impressionId)
            }
            viewData.add(authorViewData)
        }

        // Inject 원작
        val originProductInDB = target.originalProduct
        // The original work item is added only when originalProduct exists. Missing novel data
        // gives null ids and images, and both visibility flags default to false.
        target.originalProduct?.let {
            viewData.add(HomeInfoOriginalProductViewData(it.title,
                it.contentTitle,
                originProductInDB?.originalNovel?.id,
                originProductInDB?.originalNovel?.titleImage,
                null,
                originProductInDB?.originalNovel?.thumbnailImage,
                originProductInDB?.originalNovel?.isServiceVisible() ?: false,
                originProductInDB?.originalNovel?.isConnectVisible() ?: false))
        }

        // Builds the recommendation section the same way as the author collections. The difference
        // is that the third item argument is fixed to false and description is null for every
        // item.
        target.recommendationContents?.let { recommendation ->
            val recommendationList = mutableListOf<HomeInfoRecommendViewData>()
            // Title with the {AUTHOR} placeholder filled in, used outside Korea
            val replacedTitle = recommendation.title?.replace("{AUTHOR}", recommendation.authorName ?: "") ?: ""
            // realIndex is the 1-based position of the content within the recommendation list.
            recommendation.contents?.forEachIndexed { index, content ->
                val realIndex = index + 1
                // As with the author collections, "UP" badges are dropped, and Adult badges are
                // split out into isAdult.
                val convertedData = BadgeHelper.convertBadgeType(content.badges?.filter { badge -> badge.title?.uppercase() != "UP" })
                val id = content.id
                val featuredCharacterImageB = content.featuredCharacterImageB
                val backgroundImage = content.backgroundImage
                val titleImageB = content.titleImageB
                val backgroundColor = content.backgroundColor.stringColorToInt()
                val badges = ArrayList(convertedData.filter { badge ->
                    badge !is BadgeType.Adult
                })
                val title = content.title
                val description = null
                val hashKey = recommendation.torosLog?.hashKey
                val impressionId = recommendation.torosLog?.impressionId
                val isAdult = convertedData.any { badgeType -> badgeType is BadgeType.Adult }

                recommendationList.add(HomeInfoRecommendViewData(id,
                    featuredCharacterImageB,
                    titleImageB,
                    backgroundImage,
                    backgroundColor,
                    title,
                    badges,
                    false,
                    description,
                    realIndex,
                    hashKey,
                    impressionId,
                    isAdult))
            }

            // Uses the same region split as the author collections. Korea passes the raw title and
            // the author name (or ""), and other regions repeat replacedTitle in all three text
            // slots.
            val recommendViewData = if (KWRegion.isKorea()) {
                HomeInfoRecommendRecyclerViewData(recommendation.id.toString(),
                    recommendation.title,
                    recommendation.authorName ?: "",
                    null,
                    recommendationList,
                    recommendation.torosLog?.hashKey,
                    recommendation.torosLog?.impressionId
                )
            } else {
                HomeInfoRecommendRecyclerViewData(
                    recommendation.id.toString(),
                    replacedTitle,
                    replacedTitle,
                    replacedTitle,
                    recommendationList,
                    recommendation.torosLog?.hashKey,
                    recommendation.torosLog?.impressionId
                )
            }

            viewData.add(recommendViewData)

        }
        // Items appear in the order they were added above, which the screen receives unchanged.
        return viewData
    }

    /**
     * Resolves HomeApi from Koin inside the lambda handed to ApiHelper.checkResponse, so the
     * lookup happens when that lambda runs.
     */
    override fun getHomeInfoList(contentId: String): Single<List<HomeInfoViewData>> {
        return ApiHelper.checkResponse {
            KoinJavaComponent.get<HomeApi>(HomeApi::class.java)
                .getWebtoonInfoProfile(contentId)

        }
            .flatMap { response ->
                when (response) {
                    is ApiResponse.ApiSuccess -> {
                        // The success payload is cast to HomeInfoApiData before conversion. A
                        // payload of another type would throw inside flatMap and reach subscribers
                        // as an error.
                        Single.just(convertApiDataToViewData(response.result as HomeInfoApiData))
                    }
                    is ApiResponse.ApiFailure -> {
                        // A failed response becomes an error Single carrying the server response
                        // code and message in a WebtoonException.
                        Single.error(WebtoonException(response.responseCode, response.errorMessage))
                    }
                }
            }
    }
}
