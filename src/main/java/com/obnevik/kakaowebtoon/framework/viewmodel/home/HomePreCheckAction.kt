/*
 * Describes where a click that needs a pre-check came from. The parameterless objects name fixed
 * screens, while the classes carry the tab, sort, placement or search context that screen needs.
 * isSameLanguage reports whether clicked content matches the current region's language.
 * languageErrorMessage builds the toast text for content whose language does not match.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.home

import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.main.gift.GiftSubTabType
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedContentViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedContentViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.recent.MyRecentContentViewData
import com.obnevik.kakaowebtoon.util.AppContextHolder

sealed class HomePreCheckAction {
    object MyPageRecent : HomePreCheckAction() {
        /**
         * Only recent-content data is compared against the region; any other ViewData type returns
         * true.
         */
        override fun isSameLanguage(data: ViewData) = if (data is MyRecentContentViewData) KWRegion.isSameLanguage(data.language) else true
    }
    object MyPageRecentAll : HomePreCheckAction() {
        override fun isSameLanguage(data: ViewData) = if (data is MyRecentContentViewData) KWRegion.isSameLanguage(data.language) else true
    }
    object MyPagePurchased : HomePreCheckAction() {
        override fun isSameLanguage(data: ViewData) = if (data is MyPurchasedContentViewData) KWRegion.isSameLanguage(data.language) else true
    }
    object MyPageDownloaded : HomePreCheckAction() {
        /**
         * Downloaded items are compared the same way, using their own language field.
         */
        override fun isSameLanguage(data: ViewData) = if (data is MyDownloadedContentViewData) KWRegion.isSameLanguage(data.language) else true
    }
    object MyPageFavorite : HomePreCheckAction()
    object MenuGiadmooNews : HomePreCheckAction()
    object MainGidamooNew : HomePreCheckAction()
    object MainScheduleNew : HomePreCheckAction()
    object MainGidamooHot : HomePreCheckAction()
    object GiadmooNews : HomePreCheckAction()
    object DefaultAction : HomePreCheckAction()

    class MainTop(val tagCode: String, val dataSourceKey: String) : HomePreCheckAction()
    class MainSchedule(val weekPosition: Int, val sortType: String, val spanCount: Int) : HomePreCheckAction()
    class MainRanking(val placement: String, val dataSourceKey: String) : HomePreCheckAction()
    class MainScheduleComplete(val placement: String, val spanCount: Int) : HomePreCheckAction()
    class MainGift(val giftSubTabType: GiftSubTabType) : HomePreCheckAction()
    class SearchResult(val keyword: String) : HomePreCheckAction()
    class SearchKeyword(val keyword: String) : HomePreCheckAction()
    class ViewerRecommend(val episodeId: Long, val enterContentId: Long) : HomePreCheckAction()

    /**
     * Every action without an override uses this default, including all the parameterized classes,
     * so for them the check always returns true.
     */
    internal open fun isSameLanguage(data: ViewData) = true
    /**
     * The result depends only on the runtime type of data, not on which action it is called on.
     */
    internal fun languageErrorMessage(data: ViewData): String {
        val ctx = AppContextHolder.context
        // Turns the language code into display text through KWRegion; any other data type returns
        // an empty string early and skips the resource lookup.
        val language = when (data) {
            is MyRecentContentViewData -> KWRegion.languageCodeToString(ctx, data.language)
            is MyPurchasedContentViewData -> KWRegion.languageCodeToString(ctx, data.language)
            is MyDownloadedContentViewData -> KWRegion.languageCodeToString(ctx, data.language)
            else -> return ""
        }
        // Purchased and downloaded items also use the recent-tab toast resource, with the language
        // name formatted into it.
        return ctx.getString(R.string.library_tab_recent_language_toast, language)
    }
}
