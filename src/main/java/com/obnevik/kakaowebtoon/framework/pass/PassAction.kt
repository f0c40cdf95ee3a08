/*
 * Models, as a closed set of kinds, where an episode pass check was started. Each kind can
 * override the checks a caller runs against an item's view data: whether the next episode may be
 * bought, whether its language matches the region, whether an offline download has lapsed, and
 * which login to ask for. The base class supplies permissive defaults, and most kinds keep them.
 * Every kind carries an ignoreConfirm flag and a distinct order number, and getClassByOrder
 * rebuilds an instance from that number alone.
 */
package com.obnevik.kakaowebtoon.framework.pass

import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.login.LoginAction
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedEpisodeViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.recent.MyRecentContentViewData
import com.obnevik.kakaowebtoon.util.AppContextHolder

/**
 * ignoreConfirm is true only for the two run-mode moves and the three after-ticket-purchase kinds.
 * Order values run 0 to 15 with 5 unused, and they must stay unique because getClassByOrder keys
 * on them.
 */
sealed class PassAction(
    val ignoreConfirm: Boolean,
    val order: Int,
) {
    internal open fun canPurchaseNextEpisode() = false
    /**
     * Defaults to true so kinds that carry no language-bound data never fail the check; only the
     * MyPage recent and download kinds compare against the region.
     */
    internal open fun isSameLanguage(data: ViewData) = true
    internal open fun isExpired(data: ViewData) = false
    internal open fun getExpiredMessage(data: ViewData): String? = null
    open fun getLoginAction(isAdult: Boolean = false): LoginAction = LoginAction.Default
    open fun getGidamooEpisodeLoginAction(): LoginAction = LoginAction.Default

    /**
     * Builds the text for a failed language check. Recent and downloaded items name their language
     * through KWRegion, while any other data type returns the generic server-error string straight
     * from the when.
     */
    internal fun languageErrorMessage(data: ViewData): String {
        val context = AppContextHolder.context
        val language = when (data) {
            is MyRecentContentViewData -> data.language
            is MyDownloadedEpisodeViewData -> data.language
            else -> return context.getString(R.string.error_server_popup_request)
        }
        return context.getString(R.string.library_tab_recent_language_toast, KWRegion.languageCodeToString(context, language))
    }

    /**
     * Entering the viewer keeps the Default login even for adult content; only its Gidamoo login
     * differs from the base.
     */
    class ViewerEnter : PassAction(false, 0) {
        override fun getGidamooEpisodeLoginAction(): LoginAction = LoginAction.GidamooEpisode
    }

    class ViewerNext : PassAction(false, 1) {
        override fun getLoginAction(isAdult: Boolean) = LoginAction.ViewerNext
        override fun getGidamooEpisodeLoginAction() = LoginAction.GidamooEpisode
    }

    /**
     * The run-mode variants share ViewerNext's login but set ignoreConfirm, unlike the plain next
     * and prev moves.
     */
    class ViewerRunModeNext : PassAction(true, 2) {
        override fun getLoginAction(isAdult: Boolean) = LoginAction.ViewerNext
        override fun getGidamooEpisodeLoginAction() = LoginAction.GidamooEpisode
    }

    /**
     * Moving back also maps to LoginAction.ViewerNext, as there is no separate login kind for
     * going back.
     */
    class ViewerPrev : PassAction(false, 3) {
        override fun getLoginAction(isAdult: Boolean) = LoginAction.ViewerNext
        override fun getGidamooEpisodeLoginAction() = LoginAction.GidamooEpisode
    }

    class ViewerRunModePrev : PassAction(true, 4) {
        override fun getLoginAction(isAdult: Boolean) = LoginAction.ViewerNext
        override fun getGidamooEpisodeLoginAction() = LoginAction.GidamooEpisode
    }

    class HomeEpisodeClick : PassAction(false, 6) {
        override fun getGidamooEpisodeLoginAction() = LoginAction.GidamooEpisode
        /**
         * Only this kind picks its login by the adult flag: true gives AdultEpisode, false falls
         * back to Default.
         */
        override fun getLoginAction(isAdult: Boolean) = if (isAdult) LoginAction.AdultEpisode else LoginAction.Default
    }

    class HomeEpisodeLink : PassAction(false, 7) {
        override fun canPurchaseNextEpisode() = true
        override fun getGidamooEpisodeLoginAction() = LoginAction.GidamooEpisode
    }

    /**
     * Keeps every default; the after-purchase kinds below differ from it only by setting
     * ignoreConfirm.
     */
    class HomeEpisodeDownload : PassAction(false, 8)

    class HomeEpisodeDownloadAfterTickerPurchase : PassAction(true, 12)

    class HomeAfterTicketPurchase : PassAction(true, 13)

    class MyPageRecent : PassAction(false, 9) {
        override fun canPurchaseNextEpisode() = true
        override fun isSameLanguage(data: ViewData): Boolean {
            return if (data is MyRecentContentViewData) {
                KWRegion.isSameLanguage(data.language)
            } else {
                true
            }
        }
    }

    class MyPageDownload : PassAction(false, 10) {
        override fun isSameLanguage(data: ViewData): Boolean {
            return if (data is MyDownloadedEpisodeViewData) {
                KWRegion.isSameLanguage(data.language)
            } else {
                true
            }
        }

        override fun isExpired(data: ViewData): Boolean {
            // Expiry counts only while the offline preference is set, so the same expired download
            // returns false when online.
            return if (CommonPref.get().isOffline && data is MyDownloadedEpisodeViewData && data.isExpired) {
                true
            } else {
                false
            }
        }

        /**
         * Returns the same rental-expired text whatever the data, so it is meaningful only after
         * isExpired returned true.
         */
        override fun getExpiredMessage(data: ViewData): String {
            return AppContextHolder.context.getString(R.string.offline_rental_expired_toast)
        }
    }

    class MyPagePurchased : PassAction(false, 11)

    class MyPageRecentAll : PassAction(false, 15) {
        override fun canPurchaseNextEpisode() = true
        override fun isSameLanguage(data: ViewData): Boolean {
            return if (data is MyRecentContentViewData) {
                KWRegion.isSameLanguage(data.language)
            } else {
                true
            }
        }
    }

    class ViewerAfterTicketPurchase : PassAction(true, 14)

    companion object {
        /**
         * Builds a new instance on every call. For example, 9 yields MyPageRecent, while 5 or any
         * number outside 0 to 15 yields null.
         */
        fun getClassByOrder(order: Int): PassAction? {
            return when (order) {
                0 -> ViewerEnter()
                2 -> ViewerRunModeNext()
                14 -> ViewerAfterTicketPurchase()
                1 -> ViewerNext()
                3 -> ViewerPrev()
                4 -> ViewerRunModePrev()
                13 -> HomeAfterTicketPurchase()
                12 -> HomeEpisodeDownloadAfterTickerPurchase()
                6 -> HomeEpisodeClick()
                7 -> HomeEpisodeLink()
                8 -> HomeEpisodeDownload()
                10 -> MyPageDownload()
                9 -> MyPageRecent()
                15 -> MyPageRecentAll()
                11 -> MyPagePurchased()
                else -> null
            }
        }
    }
}
