/*
 * Fetches the configuration, notice popup and splash popup data from server APIs looked up through
 * Koin, and turns each response into a flat list of ConfigViewData entries. Each public getter
 * wraps its API call in ApiHelper.checkResponse. A success goes through a converter, and a failure
 * becomes a WebtoonException error. The configuration converter classifies each display page with
 * convertContentType and each of its tabs with convertSubTabType, and drops whatever classifies as
 * Unknown. The popup converters read CommonPref to leave out popups the user chose not to see
 * again.
 */
package com.obnevik.kakaowebtoon.framework.repository.main

import androidx.annotation.VisibleForTesting
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.ConfigurationsApi
import com.obnevik.kakaowebtoon.serverapi.api.PopupApi
import com.obnevik.kakaowebtoon.serverapi.data.ConfigurationApiData
import com.obnevik.kakaowebtoon.serverapi.data.main.MainContentApiData
import com.obnevik.kakaowebtoon.serverapi.data.main.NoticePopupApiData
import com.obnevik.kakaowebtoon.serverapi.data.main.SplashPopupApiData
import com.obnevik.kakaowebtoon.util.SchemeUtils
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import io.reactivex.Single
import org.koin.java.KoinJavaComponent
import java.util.Locale

/**
 * Keeps no state of its own; every call looks up its API and preferences from Koin again.
 */
class MainContentRemoteDataSource : MainContentRemoteDataSourceInterface {

    /**
     * The request carries KWRegion.mainLanguage, and refresh is handed on to
     * ApiHelper.checkResponse. A success with a null result yields an empty list, not an error.
     */
    override fun getConfigData(applicationId: String, refresh: Boolean): Single<List<ConfigViewData>> {
        return ApiHelper.checkResponse(refresh) {
            KoinJavaComponent.get<ConfigurationsApi>(ConfigurationsApi::class.java).getConfigurations(applicationId, KWRegion.mainLanguage)
        }.flatMap {
            // The when has a branch for ApiSuccess and one for ApiFailure. A failure ends the
            // Single with a WebtoonException holding the response code and message, so subscribers
            // get onError rather than an empty list.
            when(it) {
                is ApiResponse.ApiSuccess -> Single.just(convertApiDataToViewData((it.result as ConfigurationApiData?)))
                is ApiResponse.ApiFailure -> Single.error(WebtoonException(it.responseCode, it.errorMessage))
            }
        }
    }

    /**
     * Same request and result as getConfigData, except refresh is always true.
     */
    override fun getMainStructureData(applicationId: String): Single<List<ConfigViewData>> {
        return getConfigData(applicationId, refresh = true)
    }

    /**
     * No refresh argument is given here, so checkResponse uses its default.
     */
    override fun getNoticePopupData(): Single<List<ConfigViewData>> {
        return ApiHelper.checkResponse {
            KoinJavaComponent.get<PopupApi>(PopupApi::class.java).getNoticePopup()
        }.flatMap {
            when(it) {
                is ApiResponse.ApiSuccess -> Single.just(convertNoticePopupApiDataToViewData((it.result as NoticePopupApiData?)))
                is ApiResponse.ApiFailure -> Single.error(WebtoonException(it.responseCode, it.errorMessage))
            }
        }
    }

    override fun getSplashPopupData(): Single<List<ConfigViewData>> {
        return ApiHelper.checkResponse {
            KoinJavaComponent.get<PopupApi>(PopupApi::class.java).getSplashPopup()
        }.flatMap {
            when(it) {
                is ApiResponse.ApiSuccess -> Single.just(convertSplashPopupApiDataToViewData((it.result as SplashPopupApiData?)))
                is ApiResponse.ApiFailure -> Single.error(WebtoonException(it.responseCode, it.errorMessage))
            }
        }
    }

    /**
     * MainContentApiData의 id를 MainContentType으로 변환한다. id로 정해지지 않으면 type을 본다.
     */
    private fun convertContentType(id: String?, type: String?): MainContentType {
        // The id decides first, and type is checked only when the id matches nothing. Matching is
        // case-sensitive. For example, id "top" gives Rank whatever the type; id "x" with type
        // "GIFT" gives Gift; null id and null type give Unknown.
        return when (id) {
            "HISTORY" -> MainContentType.MyPage
            "GIFT" -> MainContentType.Gift
            "channel-webtoon",
            "timetable-webtoon" -> MainContentType.ChannelWebtoon
            "channel-novel" -> MainContentType.ChannelOther
            "rank", "top" -> MainContentType.Rank
            "gidamoo" -> MainContentType.Gidamoo
            "main" -> MainContentType.KakaoWebtoon
            else -> when (type) {
                "GIFT" -> MainContentType.Gift
                "HISTORY" -> MainContentType.MyPage
                else -> MainContentType.Unknown
            }
        }
    }

    /**
     * ConfigurationApiData.MainContent.Tab를 같은 역할의 View 데이터로 고치는 역할만 수행한다.
     */
    private fun convertSubTabType(authoredType: MainContentType, tab: MainContentApiData.Tab): MainSubTabType {
        // This when is used as an expression and has no else branch. Adding a MainContentType
        // constant therefore needs a new branch here before the code compiles.
        return when (authoredType) {
            MainContentType.ChannelWebtoon,
            MainContentType.ChannelOther -> {
                // Both channel types share one mapping. Only WEEKDAYS needs the placement to pick
                // a day.
                when(tab.module) {
                    "NEW" -> MainSubTabType.ScheduleNew
                    "WEEKDAYS" -> {
                        // For example, module "WEEKDAYS" with placement "timetable_wed" gives
                        // ScheduleWed. Any other placement gives Unknown, and the caller then
                        // drops the tab.
                        when (tab.placement) {
                            "timetable_mon" -> MainSubTabType.ScheduleMon
                            "timetable_tue" -> MainSubTabType.ScheduleTue
                            "timetable_wed" -> MainSubTabType.ScheduleWed
                            "timetable_thu" -> MainSubTabType.ScheduleThu
                            "timetable_fri" -> MainSubTabType.ScheduleFri
                            "timetable_sat" -> MainSubTabType.ScheduleSat
                            "timetable_sun" -> MainSubTabType.ScheduleSun
                            else -> MainSubTabType.Unknown
                        }
                    }
                    "COMPLETED" -> MainSubTabType.ScheduleCompleted
                    else -> MainSubTabType.Unknown
                }
            }
            MainContentType.Rank -> {
                // A RANK tab whose placement is neither "top_hot" nor "rank_all" becomes RankGenre
                // rather than Unknown, so such tabs are kept.
                when(tab.module) {
                    "GIDAMOO_PLUS_HOT" -> MainSubTabType.GidamooPlus
                    "RANK" -> when(tab.placement) {
                        "top_hot" -> MainSubTabType.TopHot
                        "rank_all" -> MainSubTabType.RankAllTop
                        else -> MainSubTabType.RankGenre
                    }
                    "TODAY_FREE_PUBLISH" -> MainSubTabType.TopFreePublishing
                    else -> MainSubTabType.Unknown
                }
            }
            MainContentType.KakaoWebtoon -> {
                // Any other module, null included, becomes MainSpecial, so no tab of a
                // KakaoWebtoon page is ever dropped.
                when(tab.module) {
                    "GIDAMOO" -> MainSubTabType.MainGidamoo
                    "FEATURED" -> MainSubTabType.MainRecommend
                    else -> MainSubTabType.MainSpecial
                }
            }
            MainContentType.Gidamoo -> {
                when(tab.module) {
                    "GIDAMOO_PLUS_HOT" -> MainSubTabType.GidamooHot
                    "GIDAMOO_PLUS_NEW" -> MainSubTabType.GidamooNew
                    else -> MainSubTabType.Unknown
                }
            }
            // MyPage and Gift tabs are chosen by placement; their module is ignored.
            MainContentType.MyPage -> {
                when(tab.placement) {
                    "history_recent_read" -> MainSubTabType.MyRecent
                    "history_download" -> MainSubTabType.MyDownload
                    "history_like_content" -> MainSubTabType.MyLike
                    "history_purchased_content" -> MainSubTabType.MyPurchased
                    else -> MainSubTabType.Unknown
                }
            }
            MainContentType.Gift -> {
                when(tab.placement) {
                    "gift_event" -> MainSubTabType.GiftEvent
                    "gift_ticket" -> MainSubTabType.GiftTicket
                    else -> MainSubTabType.Unknown
                }
            }
            // Every tab of an Unknown page maps to Unknown, and the page itself is skipped by the
            // caller.
            MainContentType.Unknown -> MainSubTabType.Unknown
        }
    }

    /**
     * Public so tests can call it directly; in the app it is reached through getConfigData.
     */
    @VisibleForTesting
    fun convertApiDataToViewData(data: ConfigurationApiData?): List<ConfigViewData> {
        val result = mutableListOf<ConfigViewData>()
        // Null data yields an empty list, so even RegionInfo and LanguageInfo are missing.
        if (data == null) {
            return result
        }

        // Entry order in the result is RegionInfo, then LanguageInfo, then HostInfo and
        // AppVersionInfo when present, then the page entries.
        val regionName = data.region ?: "none"
        val adultBadge = data.exposeAdultBadge
        // A missing method counts as "iap". Because of the Locale.ROOT lowercase, "PG" and "pg"
        // both give false, and every other method gives true.
        val isPgPayment = (data.payment?.method ?: "iap").lowercase(Locale.ROOT) != "pg"
        // Comparing with == true makes a missing validationCheck or flag read as false.
        val isFirstPaymentEventCherryPicking = data.validationCheck?.firstPaymentEventCherryPicking == true
        // Unlike the flag above, a missing offline flag reads as true.
        val isOfflineModeAllowed = data.validationCheck?.offlineModeAllowed ?: true
        result += ConfigViewData.RegionInfo(regionName, adultBadge, isPgPayment, isFirstPaymentEventCherryPicking, isOfflineModeAllowed)

        val languages = data.languages ?: listOf()
        result += ConfigViewData.LanguageInfo(languages)

        // With no host block there is no HostInfo entry at all. Single missing hosts become empty
        // strings.
        val hostInfo = data.host?.let{
            ConfigViewData.HostInfo(
                member = it.member ?: "",
                service = it.service ?: "",
                webview = it.webview ?: "",
                cdn = it.cdn ?: ""
            )
        }
        if (hostInfo != null) {
            result += hostInfo
        }

        // Only the android block is read. A missing minSDKVersion defaults to 21.
        val appVersion = data.appVersion?.android?.let {
            ConfigViewData.AppVersionInfo(
                    minVersion = it.minVersion ?: "",
                    storeVersion = it.storeVersion ?: "",
                    versionNotice = it.versionNotice == true,
                    minSDKVersion = it.minSDKVersion?.toInt() ?: 21
            )
        }
        if (appVersion != null) {
            result += appVersion
        }

        // The index is the page's position in its display's displayPages and counts pages dropped
        // as Unknown. For example, pages [main, foo, rank] give entries with index 0 and 2.
        data.displays?.forEach { display ->
            display.displayPages?.forEachIndexed { index, mainContent ->
                val mainTabInfoList = mainContent.tabs?.mapNotNull {
                    val mainContentViewType = convertSubTabType(mainContent.run{ convertContentType(id, type)}, it)
                    // Tabs that classify as Unknown become null, and mapNotNull removes them. If
                    // tabs itself is null, subTabInfo stays null rather than empty.
                    if (mainContentViewType != MainSubTabType.Unknown) {
                        ConfigViewData.MainContentViewData.MainContentSubTabInfo(
                            subTabType = mainContentViewType,
                            title = it.title,
                            titleImageUrl = it.titleImageUrl,
                            subTabWidth = it.titleImageWidth,
                            titleBackgroundImageUrl = it.titleBackgroundImageUrl,
                            placement = it.placement ?: "no_placement",
                            tag = it.tag ?: "no_tag",
                            defaultSection = it.defaultSection,
                            isBundle = it.isBundle
                        )
                    } else {
                        null
                    }
                }

                // Only known pages produce an entry. A missing id falls back to the title for
                // mainViewId, and a missing language falls back to "ko".
                val mainContentViewType = convertContentType(mainContent.id, mainContent.type)
                if (mainContentViewType != MainContentType.Unknown) {
                    result += ConfigViewData.MainContentViewData(
                        index = index,
                        language = display.language ?: "ko",
                        mainViewId = mainContent.id ?: mainContent.title,
                        title = mainContent.title,
                        contentType = mainContentViewType,
                        subTabInfo = mainTabInfoList
                    )
                }
            }
        }

        return result
    }

    private fun convertNoticePopupApiDataToViewData(data: NoticePopupApiData?): List<ConfigViewData> {
        val result = mutableListOf<ConfigViewData>()

        if (data == null) {
            return result
        }
        // The preferences are read at conversion time, so a dismissal saved before the response
        // arrives still takes effect.
        val commonPref = KoinHelper.getObj<CommonPref>(CommonPref::class.java)

        data.notice?.run {
            // A force-exit notice is always shown, whatever the not-show-again preferences hold.
            if (forceExit) {
                result.add(
                    ConfigViewData.MainPopupNoticeViewData(
                        id,
                        title,
                        subTitle,
                        forceExit,
                        buttonTitle,
                        contents,
                        lastModifiedDateTime
                    )
                )
            } else {
                // A normal notice is hidden only when both the id and lastModifiedDateTime match
                // the stored pair. For example, the stored id 3 with a newer lastModifiedDateTime
                // shows again.
                if (!(
                            id == commonPref.notShowAgainNoticePopupId &&
                                    lastModifiedDateTime == commonPref.noticePopupLastModifiedDateTime
                            )
                ) {
                    result.add(
                        ConfigViewData.MainPopupNoticeViewData(
                            id,
                            title,
                            subTitle,
                            forceExit,
                            buttonTitle,
                            contents,
                            lastModifiedDateTime
                        )
                    )
                }
            }
        }

        // Holds at most one notice entry.
        return result
    }

    private fun convertSplashPopupApiDataToViewData(data: SplashPopupApiData?): List<ConfigViewData> {
        val result = mutableListOf<ConfigViewData>()

        if (data == null) {
            return result
        }

        val commonPref = KoinHelper.getObj<CommonPref>(CommonPref::class.java)
        // A null stored list counts as empty, so every splash passes the filter.
        val notShowAgainEventIdList = commonPref.notShowAgainEventIds ?: arrayListOf()

        // Ids are compared by their string form with the stored ids, and take(1) keeps only the
        // first splash left after filtering. For example, splashes 5 and 7 with stored ["5"] give
        // only 7. The landing URL goes through SchemeUtils.makeScheme.
        result.addAll(
            data.splash?.filter { splashData ->
                !notShowAgainEventIdList.contains(splashData.id.toString())
            }?.map { splashData ->
                ConfigViewData.MainPopupEventViewData(
                    id = splashData.id,
                    title = splashData.title,
                    subTitle = splashData.subTitle,
                    thumbnailImage = splashData.thumbnailImage,
                    backgroundImage = splashData.backgroundImage,
                    buttonTitle = splashData.buttonTitle,
                    landingUrl = SchemeUtils.makeScheme(splashData.landingUrl),
                    lastModifiedDateTime = splashData.lastModifiedDateTime
                )
            }?.take(1)?: listOf()
        )

        return result
    }
}
