/*
 * Fetches one weekday's schedule from the server API and turns the response into a flat list of
 * view items for that day. getScheduleList builds the request placement from the Weekday entry
 * plus the sort type and checks the response through ApiHelper. It then moves to the computation
 * scheduler and maps success into convertApiDataToViewData, or failure into a WebtoonException
 * error. Conversion reads only the first API data entry and produces a day header, then one grid
 * item per card across all its card groups in order, then at most one ad item. No state is kept
 * between calls.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.schedule

import androidx.annotation.VisibleForTesting

import com.obnevik.kakaowebtoon.env.common.KWPeriodDuration
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.repository.BadgeHelper
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.MainScheduleApi
import com.obnevik.kakaowebtoon.serverapi.data.common.Advertisement
import com.obnevik.kakaowebtoon.serverapi.data.common.Badge
import com.obnevik.kakaowebtoon.serverapi.data.common.convertArtistNames
import com.obnevik.kakaowebtoon.serverapi.data.common.convertArtistNamesExceptOriginal
import com.obnevik.kakaowebtoon.serverapi.data.schedule.MainScheduleApiData
import com.obnevik.kakaowebtoon.util.SchemeUtils
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.image2xTo1x
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import com.obnevik.kakaowebtoon.util.stringColorToInt

import io.reactivex.Single

import java.util.Locale

class MainScheduleRemoteDataSource : MainScheduleRemoteDataSourceInterface {

    /**
     * Ad URLs from both the main components and the exception component go through this same
     * SchemeUtils.makeScheme conversion.
     */
    private fun convertAdSchemeLink(link: String?): String? {
        return SchemeUtils.makeScheme(link)
    }

    /**
     * Returns the wait-for-free interval in seconds, or [Long.MAX_VALUE] when no such badge exists.
     */
    private fun convertGidamooInterval(badges: List<Badge>?): Long {
        if (badges.isNullOrEmpty()) {
            return Long.MAX_VALUE
        }
        // Only the first badge whose title contains WAIT_FOR_FREE decides the result, and later
        // badges are not checked; upper-casing with Locale.ROOT keeps the match independent of the
        // device locale.
        badges.forEach {
            if (it.title?.toUpperCase(Locale.ROOT)?.contains("WAIT_FOR_FREE") == true) {
                it.value?.interval?.let { interval ->
                    return KWPeriodDuration.parse(interval).fullSeconds
                }
                // A matching badge without an interval yields 0 rather than Long.MAX_VALUE, so the
                // two cases stay distinguishable.
                return 0
            }
        }
        return Long.MAX_VALUE
    }

    /**
     * Maps one card to a grid item, leaving image, color and artist fields null when the card has
     * no content, while the content id falls back to 0 and adult to false. Both the weekday and
     * the key prefix come from the placement string passed as type.
     */
    private fun convertGridViewData(
        position: Int,
        data: MainScheduleApiData.Card,
        type: String
    ) : MainScheduleViewData.ScheduleGridData {
        val content = data.content
        val badge =
            BadgeHelper.convertBadgeType(content?.badges)
        val imageA = content?.titleImageA
        val imageB = content?.titleImageB
        val eventImgA = content?.featuredCharacterImageA
        val eventImgB = content?.featuredCharacterImageB
        // The animation becomes a name ending in ".mp4" only when it is non-empty and the device
        // is not on the player blacklist; otherwise the field is null.
        val eventImgGifAws =
            content?.featuredCharacterAnimation?.let { animation ->
                if (animation.isNotEmpty() && !UiUtils.playerDeviceBlackList()) {
                    "${animation}.mp4"
                } else {
                    null
                }
            }
        val eventImgGifAwsStartImage =
            content?.featuredCharacterAnimationFirstFrame
        val eventImgGifAwsEndImage =
            content?.featuredCharacterAnimationLastFrame
        val eventImgThumbnail = content?.backgroundImage.image2xTo1x()
        val eventBgColor = content?.backgroundColor.stringColorToInt()
        val updatedArtistImageA = content?.authors?.convertArtistNames()
        val updatedArtistImageB = content?.authors?.convertArtistNamesExceptOriginal()
        // For example, type "A" and card key 7 give the item key "A_7".
        val key = "${type}_${data.key}"
        val contentId = content?.id ?: 0
        val weekday = convertWeekDay(type)
        val adult = data.additional?.adult ?: false

        // The rank passed is position + 1, so the card at index 0 is ranked 1; the last argument
        // is the wait-for-free interval in seconds from convertGidamooInterval.
        return MainScheduleViewData.ScheduleGridData(
            key,
            imageA,
            imageB,
            eventImgA,
            eventImgB,
            eventImgGifAws,
            eventImgGifAwsStartImage,
            eventImgGifAwsEndImage,
            eventImgThumbnail,
            eventBgColor,
            badge,
            weekday,
            updatedArtistImageA,
            updatedArtistImageB,
            type,
            contentId,
            data.id,
            adult,
            position + 1,
            content?.featuredCharacterImageA,
            convertGidamooInterval(content?.badges)
        )
    }

    /**
     * Every card is converted to a grid item; there is no other card shape here.
     */
    private fun convertViewData(
        position: Int,
        data: MainScheduleApiData.Card,
        type: String
    ): MainScheduleViewData = convertGridViewData(
        position, data, type
    )

    private fun convertWeekDay(type: String): MainScheduleViewData.Weekday {
        return MainScheduleViewData.Weekday.from(type)
    }

    /**
     * Appends an ad item only when createAdViewData returns one; a missing placement or tag is
     * passed on as an empty string.
     */
    fun addAd(
        convertList: ArrayList<MainScheduleViewData>,
        data: MainScheduleApiData
    ) {
        createAdViewData(data.placement ?: "", data.tag ?: "", data.advertisement)?.run {
            convertList.add(this)
        }
    }

    private fun createAdViewData(
        type: String,
        tag: String,
        advertisement: Advertisement?
    ): MainScheduleViewData.ScheduleAdData? {
        // No ad item is made when the advertisement is absent or the region is not Korea.
        if (advertisement == null) {
            return null
        }
        if (KWRegion.isKorea().not()) {
            return null
        }

        val key = "${type}_ad"
        // The weekday comes from the tag, while the item key comes from the placement passed as
        // type.
        val weekday = convertWeekDay(tag)
        val cmp = advertisement.attribute?.components
        val backgroundColor = cmp?.backgroundColor.stringColorToInt()
        val titleColor = advertisement.attribute?.components?.titleColor.stringColorToInt()
        val subTitle = advertisement.attribute?.components?.subtitle
        val decorationImage = advertisement.attribute?.components?.decorationImage
        val title = advertisement.attribute?.components?.title
        val titleImage = advertisement.attribute?.components?.thumbnailImage
        val link = convertAdSchemeLink(advertisement.attribute?.components?.url)
        val isMoment = if (KWRegion.isKorea().not()) {
                false
            } else {
                advertisement.moment
            }
        // The exception component fills the default* fields, giving a second set of colors, texts,
        // thumbnail and link next to the main attribute components.
        val exceptionComponent = advertisement.exceptionComponent
        val backgroundColor2 = exceptionComponent?.backgroundColor.stringColorToInt()
        val titleColor2 = exceptionComponent?.titleColor.stringColorToInt()
        val subTitle2 = exceptionComponent?.subtitle
        val title2 = exceptionComponent?.title
        val titleImage2 = exceptionComponent?.thumbnailImage
        val link2 = convertAdSchemeLink(exceptionComponent?.url)

        // cardGroupId takes the attribute's operationId and falls back to the exception
        // component's.
        return MainScheduleViewData.ScheduleAdData(
            itemId = key,
            weekday = weekday,
            moment = isMoment,
            adBackgroundColor = backgroundColor,
            adTitleColor = titleColor,
            adSubTitle = subTitle,
            adDecorationImage = decorationImage,
            adTitle = title,
            adThumbnailImage = titleImage,
            adUrl = link,
            defaultAdBackgroundColor = backgroundColor2,
            defaultAdTitleColor = titleColor2,
            defaultAdSubtitle = subTitle2,
            defaultAdTitle = title2,
            defaultAdThumbnailImage = titleImage2,
            defaultAdUrl = link2,
            cardGroupId = advertisement.attribute?.operationId ?: advertisement.exceptionComponent?.operationId
        )
    }

    /**
     * Produces a header with id "<type>_day_header", for example "A_day_header".
     */
    private fun createDayHeaderViewData(
        type: String
    ) : MainScheduleViewData.ScheduleDayHeaderData {
        return MainScheduleViewData.ScheduleDayHeaderData(
            itemId = "${type}_day_header",
            weekday = convertWeekDay(type)
        )
    }

    /**
     * Returns an empty list when the input is null or empty, or when the first card group of the
     * first entry has no cards; in that case neither header nor ad is added, even if later groups
     * hold cards. The index runs across groups, so groups of 3 and 2 cards give positions 0 to 4
     * and ranks 1 to 5.
     */
    @VisibleForTesting
    fun convertApiDataToViewData(
        viewNotSafeDataList: List<MainScheduleApiData>?
    ): List<MainScheduleViewData> {
        val convertList: ArrayList<MainScheduleViewData> = arrayListOf()

        viewNotSafeDataList?.firstOrNull()?.run {
            if (cardGroups?.firstOrNull()?.cards.isNullOrEmpty().not()) {

                val placement = placement ?: ""

                convertList.add(
                    createDayHeaderViewData(placement)
                )

                var index = 0

                cardGroups?.forEach { cardGroup ->
                    cardGroup.cards?.forEach { data ->
                        convertList.add(convertViewData(index++, data, placement))
                    }
                }

                // The ad goes last, after every grid item.
                addAd(convertList, this)
            }
        }

        return convertList
    }

    /**
     * weekPosition must be a valid index into Weekday.values(), otherwise the array lookup throws;
     * the request placement is that entry's placement with sortType appended.
     */
    override fun getScheduleList(
        weekPosition: Int,
        sortType: String
    ): Single<List<MainScheduleViewData>> {
        return ApiHelper.checkResponse {
            KoinHelper.getObj(MainScheduleApi::class.java).getScheduleWeek(
                    MainScheduleViewData.Weekday.values()[weekPosition].placement + sortType
                )
        }
        .observeOn(WebtoonScheduler.getInstance().computation())
        .flatMap { response ->
            when (response) {
                is ApiResponse.ApiSuccess -> {
                    // The result is cast unchecked to a nullable list of MainScheduleApiData, and
                    // a null result converts to an empty list.
                    val viewData = convertApiDataToViewData((response.result as List<MainScheduleApiData>?))
                    Single.just(viewData)
                }
                is ApiResponse.ApiFailure -> {
                    val apiFailureException = WebtoonException(response.errorMessage)
                    Single.error(apiFailureException)
                }
            }
        }
    }
}
