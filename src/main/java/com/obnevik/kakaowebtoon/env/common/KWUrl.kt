/*
 * Builds absolute URLs for in-app web pages, most by joining the host from
 * KWHostInfo.getWebViewServer with a fixed path and space=PARAM_SPACE_VALUE. The two privacy terms
 * pages switch to the getEntWebServer host when KWRegion.isKorBuild is set. The cash-receipt URL
 * also gets a theme parameter read from a boolean resource, and the novel link is a fixed external
 * address. Each call asks KWHostInfo for the host again.
 */
package com.obnevik.kakaowebtoon.env.common

import android.content.Context
import com.obnevik.kakaowebtoon.env.R

object KWUrl {
    /**
     * Sent as the space query value by most URLs here, and used as the default spaceId of urlFaq.
     */
    const val PARAM_SPACE_VALUE = 10

    private fun addThemeQuery(context: Context, originUrl: String): String {
        var tempUrl = originUrl
        // Uses "&" when a query already exists and "?" otherwise, so "/a?id=1" becomes
        // "/a?id=1&theme=light".
        tempUrl += if (tempUrl.contains("?")) "&" else "?"

        tempUrl += "theme=${getThemeValue(context)}"

        return tempUrl
    }

    private fun getThemeValue(context: Context): String {
        // The flag is read through the given context's resources, so the result follows whichever
        // resource variant that context resolves.
        val isDarkMode = context.resources.getBoolean(R.bool.is_dark_mode)
        return if (isDarkMode) "dark" else "light"
    }

    fun getObneVikNovelLink(str: Long, campaign_id: Long): String {
        // The referrer value is already percent-encoded (%3D for "=", %26 for "&"). The literal
        // breaks after "utm_campaign%" and the next part begins "3D", so the two join as
        // "utm_campaign%3D" followed by campaign_id; str 12 and campaign_id 7 give series_id=12
        // and a URL ending in "utm_campaign%3D7".
        return "https://novel-link.example/open/content?series_id=$str&referrer=utm_source%3Dkakao_webtoon%26utm_medium%3Dcontent%26utm_campaign%" +
                "3D$campaign_id"
    }

    fun getUrlBusinessInfo(): String {
        return "${KWHostInfo.getWebViewServer()}/more/customer-center/service-information/business?space=$PARAM_SPACE_VALUE"
    }

    fun getUrlDaumWebtoonCashHistory(): String {
        return "${KWHostInfo.getWebViewServer()}/more/daum-cash-history"
    }

    fun getUrlInquiry(): String {
        return "${KWHostInfo.getWebViewServer()}/more/customer-center/inquiry?space=$PARAM_SPACE_VALUE"
    }

    fun getUrlNoSpaceRightsReport(): String {
        return "${KWHostInfo.getWebViewServer()}/more/customer-center/right-report"
    }

    fun getUrlRightsReport(): String {
        return "${KWHostInfo.getWebViewServer()}/more/customer-center/right-report?space=$PARAM_SPACE_VALUE"
    }

    fun getUrlTermsCustomizedAd(): String {
        // Korean builds open the privacy page on the getEntWebServer host with service and
        // display-mode flags, while other builds use the webview server policy page with the space
        // parameter; getUrlTermsPersonal switches the same way.
        return if (KWRegion.isKorBuild) {
            "${KWHostInfo.getEntWebServer()}/privacy/targetad?service=kakaowebtoon&isTabMode=true&isHeaderMode=true&isFooterMode=true"
        } else {
            "${KWHostInfo.getWebViewServer()}/more/customer-center/service-information/policy/advertisement?space=$PARAM_SPACE_VALUE"
        }
    }

    fun getUrlTermsLimit14(): String {
        return "${KWHostInfo.getWebViewServer()}/more/customer-center/service-information/policy/limit-14?space=$PARAM_SPACE_VALUE"
    }

    fun getUrlTermsOperational(): String {
        return "${KWHostInfo.getWebViewServer()}/more/customer-center/service-information/policy/management?space=$PARAM_SPACE_VALUE"
    }

    fun getUrlTermsPayment(): String {
        return "${KWHostInfo.getWebViewServer()}/more/customer-center/service-information/policy/paid-terms?space=$PARAM_SPACE_VALUE"
    }

    fun getUrlTermsPersonal(): String {
        return if (KWRegion.isKorBuild) {
            "${KWHostInfo.getEntWebServer()}/privacy/policy?service=kakaowebtoon&isTabMode=true&isHeaderMode=true&isFooterMode=true"
        } else {
            "${KWHostInfo.getWebViewServer()}/more/customer-center/service-information/policy/personal-information?space=$PARAM_SPACE_VALUE"
        }
    }

    fun getUrlTermsPersonalShort(): String {
        return "${KWHostInfo.getWebViewServer()}/more/customer-center/service-information/policy/personal-information-short?type=auth&space=$PARAM_SPACE_VALUE"
    }

    fun getUrlTermsPersonalThirdParty(): String {
        return "${KWHostInfo.getWebViewServer()}/more/customer-center/service-information/policy/personal-third-party?type=marketing&space=$PARAM_SPACE_VALUE"
    }

    fun getUrlTermsUse(): String {
        return "${KWHostInfo.getWebViewServer()}/more/customer-center/service-information/policy/terms?space=$PARAM_SPACE_VALUE"
    }

    fun getUrlTermsYouth(): String {
        return "${KWHostInfo.getWebViewServer()}/more/customer-center/service-information/policy/youth?space=$PARAM_SPACE_VALUE"
    }

    fun urlCashReceipt(context: Context, id: String?): String {
        // The theme is added to the path before the host is prepended. The path already contains
        // "?", so id "7" in dark mode gives "/more/added-cash-receipt?id=7&space=10&theme=dark"
        // after the host, and a null id is written as "null".
        return KWHostInfo.getWebViewServer() +
            addThemeQuery(context, String.format("/more/added-cash-receipt?id=%s&space=$PARAM_SPACE_VALUE", id))
    }

    fun urlContentNotice(id: Long): String {
        // %s writes the Long id in plain decimal, so 42 gives "id=42".
        return KWHostInfo.getWebViewServer() +
            String.format("/webview/notice?type=content&id=%s&space=$PARAM_SPACE_VALUE", id)
    }

    fun urlFaq(spaceId: Int = PARAM_SPACE_VALUE): String {
        return KWHostInfo.getWebViewServer() +
            String.format("/webview/notice?type=faq&space=%s", spaceId)
    }
}
