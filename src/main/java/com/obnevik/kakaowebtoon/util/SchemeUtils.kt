package com.obnevik.kakaowebtoon.util

import android.net.Uri

object SchemeUtils {

    // scheme
    const val KAKAOWEBTOON_SCHEME = "kakaowebtoon"
    const val URL_SCHEME = "kakaowebtoon://"

    // scheme with app link
    const val PATH_LINK_APP = "/linkapp"

    // host
    const val HOST_HTTP = "http"
    const val HOST_HTTPS = "https"
    const val HOST_APP_LINK = "webtoon.kakao.com"
    const val HOST_GLOBAL_APP_LINK = "kakaowebtoon.com"
    const val HOST_MAIN = "main"
    const val HOST_MAIN_TAB_GIDAMOO_PLUS = "waitfree"
    const val HOST_MAIN_RANKING = "ranking"
    const val HOST_MAIN_MY_PAGE = "my-page"
    const val HOST_MAIN_MY_PAGE_TAB_LIKE = "like"
    const val HOST_MAIN_MY_PAGE_TAB_OWN = "own"
    const val HOST_MAIN_GIFT = "gift"
    const val HOST_MAIN_GIFT_TAB_TICKET = "tickets"
    const val HOST_MAIN_GIFT_TAB_EVENT = "event"
    const val HOST_MAIN_FREE_PUBLISH = "free-today"
    const val HOST_MAIN_GIDAMOO = "waitfree"
    const val HOST_MAIN_GIDAMOO_TAB_NEW = "new"
    const val HOST_MAIN_GIDAMOO_TAB_POP = "pop"
    const val HOST_MAIN_SCHEDULE = "original-webtoon"
    const val HOST_MAIN_SCHEDULE_2 = "original-novel"
    const val HOST_MAIN_SCHEDULE_TAB_NEW = "new"
    const val HOST_MAIN_SCHEDULE_TAB_COMPLETE = "complete"
    const val HOST_MAIN_SCHEDULE_TAB_DAY_MON = "mon"
    const val HOST_MAIN_SCHEDULE_TAB_DAY_TUE = "tue"
    const val HOST_MAIN_SCHEDULE_TAB_DAY_WED = "wed"
    const val HOST_MAIN_SCHEDULE_TAB_DAY_THU = "thu"
    const val HOST_MAIN_SCHEDULE_TAB_DAY_FRI = "fri"
    const val HOST_MAIN_SCHEDULE_TAB_DAY_SAT = "sat"
    const val HOST_MAIN_SCHEDULE_TAB_DAY_SUN = "sun"
    const val HOST_VIEWER = "viewer"
    const val HOST_LOTTERY = "luckydraw"
    const val HOST_CS = "cs"
    const val HOST_MENU = "more"
    const val HOST_MENU_MY_INFORMATION ="my-information"
    const val HOST_MENU_TICKET_HISTORY ="ticket-history"
    const val HOST_MENU_CASH_PURCHASE ="cash-purchase"
    const val HOST_MENU_CASH_HISTORY ="cash-history"
    const val HOST_MENU_COUPON_REGISTER ="coupon-register"
    const val HOST_MENU_SETTING ="setting"
    const val HOST_MENU_CUSTOMER_CENTER ="customer-center"
    const val HOST_HOME = "content"
    const val HOST_HOME_PURCHASE = "purchase"
    const val HOST_HOME_REFUND = "refund"
    const val HOST_HOME_TICKET_HISTORY = "ticket-history"
    const val HOST_WAIT_FOR_FREE_NEWS = "waitfree-notification"
    const val HOST_RAFFLE = "raffle"
    const val HOST_CASH_ADD = "cash-purchase"
    const val HOST_AUTO_CASH_ADD = "auto-cash-purchase"
    const val HOST_REPLY = "reply"
    const val HOST_NOTICE = "notice"
    const val HOST_NEWS = "notification"
    const val HOST_NEWS_TAB_NOTICE = HOST_NOTICE
    const val HOST_NEWS_TAB_WAITFREE = "waitfree"
    const val HOST_MY_NEWS = "my-news"
    const val HOST_NEWS_TAB_MY_NEWS = HOST_MY_NEWS
    const val HOST_EVENT = "event"
    const val HOST_SETTING = "setting"
    const val HOST_TERMS_USE = "host_terms_use"
    const val HOST_TERMS_PERSONAL = "host_terms_personal"
    const val HOST_BUSINESSINFO = "businessinfo"
    const val HOST_MY_PAGE_DOWNLOAD = "my-page-download"

    // uri parameter
    const val URI_PARAMETER = "?data=%s"

    /**
     * A URI with no host, such as "kakaowebtoon:", resolves to "main". Past the isNullOrEmpty
     * check the host is non-empty, so the "" fallback only satisfies the nullable type.
     */
    fun ensureHostFromUri(data: Uri): String {
        return if (data.host.isNullOrEmpty()) HOST_MAIN else data.host ?: ""
    }

    fun getContentIdForHome(data: Uri): String? {
        val pathSegments = data.pathSegments
        return if (pathSegments.size == 2) pathSegments[1] else null
    }

    fun getKakaoWebtoonUri(data: String?): Uri? {
        val parsedScheme = makeScheme(data) ?: return null
        val url = Uri.parse(parsedScheme)
        return if (url.host.isNullOrEmpty()) Uri.parse("${URL_SCHEME}${HOST_MAIN}${parsedScheme.replace(URL_SCHEME, "")}") else url
    }

    /**
     * Uri의 host가 content(홈)인지 확인
     */
    fun isLandingToHome(uri: String): Boolean {
        // Any RuntimeException raised while parsing is reported as "not home" rather than
        // propagated.
        return try {
            ensureHostFromUri(Uri.parse(uri)) == HOST_HOME
        } catch (e: RuntimeException) {
            false
        }
    }

    /**
     * 전달된 Scheme(Uri)를 실행하기 위해 로그인 확인이 필요한지 체크
     */
    fun isRequiredLoginBeforeMove(uri: Uri): Boolean {
        return when (ensureHostFromUri(uri)) {
            HOST_MENU -> {
                val pathSegments = uri.pathSegments
                if (pathSegments.isNotEmpty()) {
                    when(pathSegments[0]) {
                        HOST_MENU_MY_INFORMATION,
                        HOST_MENU_CASH_PURCHASE,
                        HOST_MENU_CASH_HISTORY,
                        HOST_WAIT_FOR_FREE_NEWS,
                        HOST_MY_NEWS,
                        HOST_MENU_TICKET_HISTORY,
                        HOST_MENU_COUPON_REGISTER -> true
                        else -> false
                    }
                } else false
            }
            HOST_HOME -> {
                when (uri.pathSegments.lastOrNull()) {
                    HOST_HOME_PURCHASE,
                    HOST_HOME_REFUND,
                    HOST_HOME_TICKET_HISTORY -> true
                    else -> false
                }
            }
            // These hosts need login whatever their path or query.
            HOST_LOTTERY,
            HOST_RAFFLE,
            HOST_CASH_ADD,
            HOST_AUTO_CASH_ADD -> true
            HOST_NEWS -> {
                // Login is skipped only when the tab query equals "notice". A missing tab yields
                // null, which differs, so it needs login.
                uri.getQueryParameter("tab") != HOST_NOTICE
            }
            else -> {
                // The host is matched by case-insensitive suffix, so subdomains of the app-link
                // hosts also match. The path prefix check is case-sensitive. Host-less URIs
                // resolve to "main" here and never match.
                if (
                    (ensureHostFromUri(uri).endsWith(HOST_APP_LINK, true) || (ensureHostFromUri(uri).endsWith(HOST_GLOBAL_APP_LINK, true)))
                    && (uri.path?.startsWith(PATH_LINK_APP) == true)
                ) {
                    val uriString = uri.toString()
                    val schemeFromWeb = makeScheme(removeLinkAppPath(uriString))
                    if (schemeFromWeb != null) {
                        isRequiredLoginBeforeMove(Uri.parse(schemeFromWeb))
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
        }
    }


    fun makeScheme(url: String?): String? {
        if (url.isNullOrEmpty()) return null

        if (url.startsWith(URL_SCHEME)) return url

        return if (url.startsWith("/")) "${URL_SCHEME}${url.substring(1)}" else "${URL_SCHEME}${url}"
    }

    /**
     * 딥링크 경로 호출을 위한 링크먹은 url에서 "/linkapp경로" 문자 제거 하여 경로 호출
     */
    fun removeLinkAppPath(url: String): String {
        // The search runs over the whole string, host and query included, and keeps everything
        // after the first case-sensitive "/linkapp". Strings without it come back unchanged.
        return url.indexOf(PATH_LINK_APP, 0, false).let {
            if (it != -1)
                url.substring(it + PATH_LINK_APP.length)
            else
                url
        }
    }
}
