/*
 * Keeps the app's shared settings in one preference store named by PREF_NAME, reading and writing
 * each value through the typed getters and putters inherited from BasePref. Each property is bound
 * to one key constant and returns a fixed default whenever nothing has been stored. A few
 * properties add logic. currentHostVariant converts between an enum and its ordinal string, and
 * currentRegion drops unknown values on write. isFirstReadToday builds its key from the main
 * language and the login's CsId on every access, and some getters return fixed values instead of
 * the stored one. Instances come from get(), and the public key constants let other code address
 * the same entries directly.
 */
package com.obnevik.kakaowebtoon.framework.pref

import android.content.Context
import com.obnevik.kakaowebtoon.env.common.HostVariantType
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.constants.HomeEpisodeShowType
import com.obnevik.kakaowebtoon.framework.constants.MyPageSortType
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.login.LoginManager

/**
 * Passes PREF_NAME up to BasePref, so every property below reads and writes the same named store.
 * The Context is only handed on to BasePref and is not kept here.
 */
class CommonPref(context: Context) : BasePref(context, PREF_NAME) {

    companion object {
        /**
         * Every property depends on this name. Changing the string points the class at a different
         * store, and all values saved under the old name would stop being read.
         */
        private const val PREF_NAME = "WEBTOON_SHARED_PREFERENCE"

        /**
         * Returns whatever KoinHelper.getObj supplies for the CommonPref class instead of building
         * a new instance. Callers therefore share that object without having to pass a Context.
         */
        fun get(): CommonPref {
            return KoinHelper.getObj(CommonPref::class.java)
        }


        /**
         * Unlike the private keys, this one is public, so other code can address the same entry
         * that jsonToListRecentPushIds reads and writes through the list helpers.
         */
        const val KEY_RECENT_PUSH_IDS = "KEY_RECENT_PUSH_IDS"

        private const val KEY_THIRD_AD_AGREE = "KEY_THIRD_AD_AGREE"

        //회원 영진위 청소년 보호정책 on off
        private const val KEY_IS_DISPLAY_ADULT_BADGE = "KEY_DISPLAY_ADULT_BADGE"
        /**
         * Several constants differ from the string they hold; for example, KEY_IS_USE_AUTO_PASS
         * saves under "KEY_USE_AUTO_PASS". Only the string reaches the store. Renaming a constant
         * keeps existing data, but editing its string makes previously saved values unreachable.
         */
        private const val KEY_IS_USE_AUTO_PASS = "KEY_USE_AUTO_PASS"
        private const val KEY_DEEP_HELIX_ID = "KEY_DEEP_HELIX_ID"
        private const val KEY_DEEP_LINK_URL = "KEY_DEEP_LINK_URL"
        private const val KEY_OPENED_PUSH_TYPE = "KEY_OPENED_PUSH_TYPE"
        private const val KEY_OPENED_PUSH_TOPIC = "KEY_OPENED_PUSH_TOPIC"
        private const val KEY_CURRENT_DEVICE_ID = "KEY_CURRENT_DEVICE_ID"
        private const val KEY_CURRENT_HOST_WEBVIEW = "KEY_CURRENT_HOST_WEBVIEW"
        private const val KEY_CURRENT_HOST_API = "KEY_CURRENT_HOST_API"
        private const val KEY_CURRENT_HOST_MEMBER = "KEY_CURRENT_HOST_MEMBER"
        private const val KEY_APP_ID = "KEY_APP_ID"
        private const val KEY_SERVER_TYPE = "KEY_SERVER_TYPE"
        private const val KEY_ADVERTISEMENT_ID = "KEY_ADVERTISEMENT_ID"
        private const val KEY_ADVERTISEMENT_ID_AGREE_DATE = "KEY_ADVERTISEMENT_ID_AGREE_DATE"
        private const val KEY_ADVERTISEMENT_LIMIT_AD_TRACKING =
            "KEY_ADVERTISEMENT_LIMIT_AD_TRACKING"
        /**
         * This key uses a dotted name instead of the KEY_ prefix. adIdAgree reads and writes it
         * with a default of true.
         */
        const val KEY_ADVERTISEMENT_ID_AGREE = "setting.key.adid.agree"
        /**
         * The value under this key is written as HostVariantType's ordinal in string form (as the
         * sandbox settings list stores it), so reordering that enum changes what a stored entry
         * means.
         */
        const val KEY_CURRENT_HOST_VARIANT = "setting.server.environment"
        // The settings (config) host; empty means the host variant's own.
        const val KEY_CONFIG_SERVER_HOST = "setting.server.config.host"
        /**
         * This key is written only through verificationTestMode, whose getter never reads it back.
         */
        const val KEY_CURRENT_VERIFICATION_TEST_MODE = "setting.verification.test.mode"
        /**
         * Like the verification key above, this one is written by biDebuggingMode, but that
         * property's getter does not read it.
         */
        const val KEY_CURRENT_BI_DEBUGGING_MODE = "setting.bi.debugging.mode"
        const val KEY_APP_VERSION_STORE = "KEY_APP_VERSION_STORE"
        const val KEY_APP_VERSION_MIN = "KEY_APP_VERSION_MIN"

        const val KEY_MIN_SDK_VERSION = "KEY_MIN_SDK_VERSION"
        const val KEY_DISPLAY_MODE_POPUP = "KEY_DISPLAY_MODE_POPUP"
        /**
         * The stored key is "KEY_DISPLAY_MODE_TYPE", not the constant's name. isSystemDisplayMode
         * reads it with a default of false.
         */
        const val KEY_IS_SYSTEM_DISPLAY_MODE = "KEY_DISPLAY_MODE_TYPE"
        const val KEY_IS_DARK_MODE = "KEY_IS_DARK_MODE"

        private const val KEY_CURRENT_COUNTRY = "KEY_CURRENT_COUNTRY"
        const val KEY_CURRENT_LANGUAGE = "setting.key.language"
        const val KEY_CURRENT_REGION = "setting.key.region"

        const val KEY_COUNTRY_SELECTION = "KEY_COUNTRY_SELECTION"
        const val KEY_ONBOARDING = "KEY_ONBOARDING"

        const val KEY_IS_OFFLINE = "KEY_IS_OFFLINE"
        const val KEY_IS_SHOW_ONLINE_POPUP = "KEY_IS_SHOW_ONLINE_POPUP"
        const val KEY_IS_SHOW_BACKGROUND_DOWNLOAD_POPUP =
            "KEY_IS_SHOW_BACKGROUND_DOWNLOAD_POPUP"

        /**
         * This private key is saved as "KEY_EPISODE_UPDATE_ALARM", and isEpisodeUpdateAlarmOn is
         * its only user here.
         */
        private const val KEY_IS_EPISODE_UPDATE_ALARM = "KEY_EPISODE_UPDATE_ALARM"
        const val KEY_PROMOTION_SOUND_ON_OFF = "KEY_PROMOTION_SOUND_ON_OFF"

        const val KEY_PURCHASE_HIDE_POPUP = "KEY_PURCHASE_HIDE_POPUP"
        private const val KEY_IAP_MODE = "KEY_IAP_MODE"

        //Daum Migration
        private const val KEY_DAUM_ID_INTEGRATED_ALERT = "KEY_DAUM_ID_INTEGRATED_ALERT"
        const val KEY_DAUM_CONTENT_MIGRATION = "KEY_DAUM_CONTENT_MIGRATION"
        const val KEY_DAUM_EPISODE_MIGRATION = "KEY_DAUM_EPISODE_MIGRATION"

        const val KEY_GIDAMOO_NEWS_LAST_READ_TIME = "KEY_GIDAMOO_NEWS_LAST_READ_TIME"
        const val KEY_MY_NEWS_LAST_READ_TIME = "KEY_MY_NEWS_LAST_READ_TIME"
        const val KEY_NOTICE_LAST_READ_TIME = "KEY_NOTICE_LAST_READ_TIME"
        const val KEY_EVENT_LAST_READ_TIME = "KEY_EVENT_LAST_READ_TIME"
        const val KEY_EVENT_POPUP_IDS = "KEY_EVENT_POPUP_IDS"

        /**
         * 공지사항 기능 관련
         */
        const val KEY_MAIN_NOTICE_POPUP_LAST_MODIFIED = "KEY_MAIN_NOTICE_POPUP_LAST_MODIFIED"
        const val KEY_MAIN_NOTICE_POPUP_ID = "KEY_MAIN_NOTICE_POPUP_ID"

        /**
         * 동영상 자동재생
         */
        const val KEY_USING_VIDEO_AUTO_PLAY = "KEY_USING_VIDEO_AUTO_PLAY"

        /**
         * 푸시 토큰
         */
        const val KEY_PUSH_TOKEN = "KEY_PUSH_TOKEN"

        /**
         * The stored string is "KEY_DEBUG_SCREEN"; usingDebugScreen reads it with a default of
         * true.
         */
        private const val KEY_USING_DEBUG_SCREEN = "KEY_DEBUG_SCREEN"

        const val KEY_MANAGE_DOWNLOAD_CONTENTS = "KEY_MANAGE_DOWNLOAD_CONTENTS"
        const val KEY_MANAGE_AUTO_DELETE = "KEY_MANAGE_AUTO_DELETE"
        const val KEY_OFFLINE_MODE_ALLOWED = "KEY_OFFLINE_MODE_ALLOWED"
        const val KEY_VIEWER_RESOLUTION = "KEY_VIEWER_RESOLUTION"
        const val KEY_VIEWER_SORT = "KEY_VIEWER_SORT"


        //알림 설정
        const val KEY_NOTIFICATIONS_LIKES_COMMENT_GLOBAL =
            "KEY_NOTIFICATIONS_LIKES_COMMENT_GLOBAL"
        const val KEY_NOTIFICATIONS_LIKES_REPLY_GLOBAL =
            "KEY_NOTIFICATIONS_LIKES_REPLY_GLOBAL"
        const val KEY_NOTIFICATIONS_EMAIL = "KEY_NOTIFICATIONS_EMAIL"
        const val KEY_NOTIFICATIONS_MARKETING = "KEY_NOTIFICATIONS_MARKETING"
        const val KEY_NOTIFICATIONS_SLEEP_MODE_GLOBAL =
            "KEY_NOTIFICATIONS_SLEEP_MODE_GLOBAL"
        const val KEY_NOTIFICATIONS_SLEEP_MODE_GLOBAL_START =
            "KEY_NOTIFICATIONS_SLEEP_MODE_GLOBAL_START"
        const val KEY_NOTIFICATIONS_SLEEP_MODE_GLOBAL_END =
            "KEY_NOTIFICATIONS_SLEEP_MODE_GLOBAL_END"
        const val KEY_NOTIFICATIONS_DEVICE = "KEY_NOTIFICATIONS_DEVICE"
        const val KEY_NOTIFICATIONS_UPDATES = "KEY_NOTIFICATIONS_UPDATES"
        const val KEY_NOTIFICATIONS_NIGHTTIME_KOREA = "KEY_NOTIFICATIONS_NIGHTTIME_KOREA"
        const val KEY_NOTIFICATIONS_TICKET = "KEY_NOTIFICATIONS_TICKET"
        /**
         * The four My-page sort keys end in _NAME in storage. Their defaults and the values
         * written by resetMyPageSortType are MyPageSortType entry names taken through .name.
         */
        const val KEY_MY_RECENT_SORT_TYPE = "KEY_MY_RECENT_SORT_TYPE_NAME"
        const val KEY_MY_FAVORITE_SORT_TYPE = "KEY_MY_FAVORITE_SORT_TYPE_NAME"
        const val KEY_MY_PURCHASE_SORT_TYPE = "KEY_MY_PURCHASE_SORT_TYPE_NAME"
        const val KEY_MY_DOWNLOAD_SORT_TYPE = "KEY_MY_DOWNLOAD_SORT_TYPE_NAME"
        const val KEY_MY_PAGE_POSITION = "KEY_MY_PAGE_POSITION"
        const val KEY_SCHEDULE_SORT_TYPE = "KEY_SCHEDULE_SORT_TYPE"
        const val KEY_GIFT_LAST_READ_TIME = "KEY_GIFT_LAST_READ_TIME"
        const val KEY_RECENT_CHARGE_GIDAMOO_ID = "KEY_RECENT_CHARGE_GIDAMOO_ID"

        //네트워크 설정
        const val KEY_SETTINGS_DATA_WIFI_DOWNLOAD = "KEY_SETTINGS_DATA_WIFI_DOWNLOAD"
        const val KEY_SETTINGS_DATA_WIFI_VIEW = "KEY_SETTINGS_DATA_WIFI_VIEW"
        const val KEY_IS_NO_SHOW_MAIN_GIDAMOO_TAB = "KEY_IS_NO_SHOW_MAIN_GIDAMOO_TAB"
        /**
         * This private key is saved as "KEY_IS_START_WEBTOON" and backs isStartWebtoon, default
         * false.
         */
        private const val KEY_IS_STARTING_WEBTOON = "KEY_IS_START_WEBTOON"
        const val KEY_IS_VIEWED_HOME_GUIDE = "KEY_IS_VIEWED_HOME_GUIDE"
        const val KEY_IS_VIEWED_VIEWER_GUIDE = "KEY_IS_VIEWED_VIEWER_GUIDE"
        const val KEY_IS_VIEWED_SCHEDULE_SORT_GUIDE = "KEY_IS_VIEWED_SCHEDULE_SORT_GUIDE"
        const val KEY_IS_VIEWED_SCHEDULE_BOTTOM_GUIDE = "KEY_IS_VIEWED_SCHEDULE_BOTTOM_GUIDE"
        const val KEY_IS_VIEWED_MAIN_MENU_GUIDE = "KEY_IS_VIEWED_MAIN_MENU_GUIDE"
        private const val KEY_AUTO_CASH_MODE = "KEY_AUTO_CASH_MODE"
        const val KEY_GRID_BIG_MODE = "KEY_GRID_BIG_MODE"

        const val KEY_TICKER_RECENT_SEEN_IDS = "KEY_TICKER_RECENT_SEEN_IDS"
        const val KEY_TICKER_IS_FIRST_SHOW = "KEY_TICKER_IS_FIRST_SHOW"

        //스플래시 캐쉬 이미지 url
        const val KEY_SPLASH_CACHE_IMAGE = "KEY_SPLASH_CACHE_IMAGE"

        /**
         * The trailing underscore is part of the stored key, and homeEpisodeShowType uses the
         * string as is with nothing appended. That property stores an Int ordinal with
         * HomeEpisodeShowType.Grid.ordinal as the default, so reordering that enum changes what a
         * saved value means.
         */
        const val KEY_HOME_EPISODE_SHOW_TYPE = "KEY_HOME_EPISODE_VIEW_TYPE_"
        const val KEY_IS_LIST_TYPE_GUIDE = "KEY_IS_LIST_TYPE_GUIDE"
        const val KEY_IS_FIRST_PAYMENT_EVENT_CHERRY_PICKING =
            "KEY_IS_FIRST_PAYMENT_EVENT_CHERRY_PICKING"

        const val KEY_MANAGER_CASH_DATA = "KEY_MANAGER_CASH_DATA"
    }


    // region Cash property
    var isAutoCashMode: Boolean
        get() = getBoolean(KEY_AUTO_CASH_MODE, true)
        set(isAutoCash) = putBoolean(KEY_AUTO_CASH_MODE, isAutoCash)

    /**
     * The default is false, so IAP mode counts as off until something writes true.
     */
    var isIapMode: Boolean
        get() = getBoolean(KEY_IAP_MODE, false)
        set(isIap) = putBoolean(KEY_IAP_MODE, isIap)

    /**
     * The default is true, so auto pass reads as on until a false is stored.
     */
    var isUseAutoPass: Boolean
        get() = getBoolean(KEY_IS_USE_AUTO_PASS,true)
        set(isUsed) = putBoolean(KEY_IS_USE_AUTO_PASS, isUsed)
    // endregion


    // region app
    var serverType
        get() = getString(KEY_SERVER_TYPE, "")
        set(value) = putString(KEY_SERVER_TYPE, value)

    /**
     * Returns "" until a URL is saved, so an unset cache image and an empty URL look the same to
     * callers.
     */
    var splashCacheImageUrl
        get() = getString(KEY_SPLASH_CACHE_IMAGE, "")
        set(value) = putString(KEY_SPLASH_CACHE_IMAGE, value)

    var appId
        get() = getString(KEY_APP_ID, "")
        set(value) = putString(KEY_APP_ID, value)

    /**
     * This flag and isDarkMode are stored separately. With nothing saved, this reads false while
     * isDarkMode reads true.
     */
    var isSystemDisplayMode
        get() = getBoolean(KEY_IS_SYSTEM_DISPLAY_MODE, false)
        set(value) = putBoolean(KEY_IS_SYSTEM_DISPLAY_MODE, value)

    /**
     * The default is true, so the badge counts as shown until false is written.
     */
    var isDisplayAdultBadge
        get() = getBoolean(KEY_IS_DISPLAY_ADULT_BADGE, true)
        set(value) = putBoolean(KEY_IS_DISPLAY_ADULT_BADGE, value)

    var isDarkMode
        get() = getBoolean(KEY_IS_DARK_MODE, true)
        set(value) = putBoolean(KEY_IS_DARK_MODE, value)

    var isThirdAdAgree
        get() = getBoolean(KEY_THIRD_AD_AGREE, false)
        set(value) = putBoolean(KEY_THIRD_AD_AGREE, value)

    var isDaumIdIntegratedAlert
        get() = getBoolean(KEY_DAUM_ID_INTEGRATED_ALERT, true)
        set(value) = putBoolean(KEY_DAUM_ID_INTEGRATED_ALERT, value)

    var isEpisodeUpdateAlarmOn
        get() = getBoolean(KEY_IS_EPISODE_UPDATE_ALARM, false)
        set(value) = putBoolean(KEY_IS_EPISODE_UPDATE_ALARM, value)

    var onboardingShow
        get() = getBoolean(KEY_ONBOARDING, false)
        set(value) = putBoolean(KEY_ONBOARDING, value)

    /**
     * The default is true, so the debug screen flag reads as on in a fresh store.
     */
    var usingDebugScreen
        get() = getBoolean(KEY_USING_DEBUG_SCREEN, true)
        set(value) = putBoolean(KEY_USING_DEBUG_SCREEN, value)

    /**
     * This setter and the next three string setters pass true as a third argument to putString,
     * unlike deviceId and the host setters. The effect of that flag is defined in BasePref.
     */
    var deepLinkUrl
        get() = getString(KEY_DEEP_LINK_URL, "")
        set(value) = putString(KEY_DEEP_LINK_URL, value, true)

    var helixId
        get() = getString(KEY_DEEP_HELIX_ID, "")
        set(value) = putString(KEY_DEEP_HELIX_ID, value, true)

    var openedPushType
        get() = getString(KEY_OPENED_PUSH_TYPE, "")
        set(value) = putString(KEY_OPENED_PUSH_TYPE, value, true)

    var openedPushTopic
        get() = getString(KEY_OPENED_PUSH_TOPIC, "")
        set(value) = putString(KEY_OPENED_PUSH_TOPIC, value, true)

    /**
     * Returns "" until an id is written, so callers cannot tell an unset id from an empty one.
     */
    var deviceId
        get() = getString(KEY_CURRENT_DEVICE_ID, "")
        set(value) = putString(KEY_CURRENT_DEVICE_ID, value)

    /**
     * The three host strings default to "" and are written without the extra putString flag.
     */
    var currentWebviewHost
        get() = getString(KEY_CURRENT_HOST_WEBVIEW, "")
        set(value) = putString(KEY_CURRENT_HOST_WEBVIEW, value)

    var currentApiHost
        get() = getString(KEY_CURRENT_HOST_API, "")
        set(value) = putString(KEY_CURRENT_HOST_API, value)

    var currentMemberHost
        get() = getString(KEY_CURRENT_HOST_MEMBER, "")
        set(value) = putString(KEY_CURRENT_HOST_MEMBER, value)

    // The stored setting (an ordinal); RELEASE when nothing or an unknown value is stored.
    var currentHostVariant: HostVariantType
        get() = HostVariantType.entries.getOrNull(getString(KEY_CURRENT_HOST_VARIANT, "").toIntOrNull() ?: -1)
            ?: HostVariantType.RELEASE
        set(value) = putString(KEY_CURRENT_HOST_VARIANT, value.ordinal.toString())

    /**
     * Unlike the three current*Host setters above it, this one writes with the true flag.
     */
    var configServerHost
        get() = getString(KEY_CONFIG_SERVER_HOST, "")
        set(value) = putString(KEY_CONFIG_SERVER_HOST, value, true)

    /**
     * The language is written with the true flag and read back as "" when nothing has been stored.
     */
    var currentLanguage
        get() = getString(KEY_CURRENT_LANGUAGE, "")
        set(value) = putString(KEY_CURRENT_LANGUAGE, value, true)

    var currentRegion
        get() = getString(KEY_CURRENT_REGION, "")
        set(value) {
            // Builds the allowed names from KWRegion.RegionCode on every write. contains compares
            // exact strings, so a name that differs only in letter case is not accepted.
            val regionList = KWRegion.RegionCode.values().map { it.name }
            // A value outside the list is dropped without any error, and the earlier region stays
            // stored. For example, writing "" leaves the old value in place, and a read right
            // afterwards still returns it.
            if (regionList.contains(value)) {
                putString(KEY_CURRENT_REGION, value, true)
            }
        }

    /**
     * The getter returns the literal "off" no matter what the setter stored, so a write here does
     * not change what this property reads back.
     */
    var verificationTestMode
        get() = "off"
        set(value) = putString(KEY_CURRENT_VERIFICATION_TEST_MODE, value, true)

    /**
     * Like verificationTestMode, reads always yield "off", while writes still go to
     * KEY_CURRENT_BI_DEBUGGING_MODE with the true flag.
     */
    var biDebuggingMode
        get() = "off"
        set(value) = putString(KEY_CURRENT_BI_DEBUGGING_MODE, value, true)

    var adId
        get() = getString(KEY_ADVERTISEMENT_ID, "")
        set(value) = putString(KEY_ADVERTISEMENT_ID, value)

    /**
     * Reads 0L when no agreement time has been saved.
     */
    var adIdAgreeDate
        get() = getLong(KEY_ADVERTISEMENT_ID_AGREE_DATE, 0L)
        set(value) = putLong(KEY_ADVERTISEMENT_ID_AGREE_DATE, value)

    /**
     * The default is true, so limit-ad-tracking counts as enabled until false is stored.
     */
    var isLimitAdTrackingEnabled
        get() = getBoolean(KEY_ADVERTISEMENT_LIMIT_AD_TRACKING, true)
        set(value) = putBoolean(KEY_ADVERTISEMENT_LIMIT_AD_TRACKING, value)

    /**
     * The default is true and the key is the public dotted one, so other code using
     * KEY_ADVERTISEMENT_ID_AGREE hits the same entry.
     */
    var adIdAgree
        get() = getBoolean(KEY_ADVERTISEMENT_ID_AGREE, true)
        set(value) = putBoolean(KEY_ADVERTISEMENT_ID_AGREE, value)

    /**
     * Both version values are plain strings that default to "3.0.0" until written. Nothing here
     * parses or compares them.
     */
    var storeVersion
        get() = getString(KEY_APP_VERSION_STORE, "3.0.0")
        set(value) = putString(KEY_APP_VERSION_STORE, value)

    var minVersion
        get() = getString(KEY_APP_VERSION_MIN, "3.0.0")
        set(value) = putString(KEY_APP_VERSION_MIN, value)

    /**
     * Read as an Int with a default of 21 when no value has been saved.
     */
    var minSDKVersionPopup
        get() = getInt(KEY_MIN_SDK_VERSION, 21)
        set(value) = putInt(KEY_MIN_SDK_VERSION, value)

    //표시모드 팝업 사용 유무
    var disPlayModePopUpShow: Boolean
        get() = getBoolean(KEY_DISPLAY_MODE_POPUP, false)
        set(value) = putBoolean(KEY_DISPLAY_MODE_POPUP, value)

    /**
     * The key is private, so this property is the only access path. It writes with the true flag
     * and reads "" when unset.
     */
    var currentCountry
        get() = getString(KEY_CURRENT_COUNTRY, "")
        set(value) = putString(KEY_CURRENT_COUNTRY, value, true)

    /**
     * Returns "" until a sort type is saved; nothing here checks the string that is written.
     */
    var scheduleSorType
        get() = getString(KEY_SCHEDULE_SORT_TYPE, "")
        set(value) = putString(KEY_SCHEDULE_SORT_TYPE, value)
//endregion

    var isScheduleGridBigMode
        get() = getBoolean(KEY_GRID_BIG_MODE, false)
        set(value) = putBoolean(KEY_GRID_BIG_MODE, value)

    /**
     * The default is false, so the app counts as online until true is written.
     */
    var isOffline
        get() = getBoolean(KEY_IS_OFFLINE, false)
        set(value) = putBoolean(KEY_IS_OFFLINE, value)

    /**
     * The default is true, so offline mode reads as allowed in a fresh store.
     */
    var isOfflineModeAllowed
        get() = getBoolean(KEY_OFFLINE_MODE_ALLOWED, true)
        set(value) = putBoolean(KEY_OFFLINE_MODE_ALLOWED, value)

    var autoDelete
        get() = getBoolean(KEY_MANAGE_AUTO_DELETE, false)
        set(value) = putBoolean(KEY_MANAGE_AUTO_DELETE, value)

    /**
     * This is a Boolean with a default of true, even though the name suggests a resolution value.
     */
    var viewerResoultion
        get() = getBoolean(KEY_VIEWER_RESOLUTION, true)
        set(value) = putBoolean(KEY_VIEWER_RESOLUTION, value)

    var viewerSort
        get() = getBoolean(KEY_VIEWER_SORT, true)
        set(value) = putBoolean(KEY_VIEWER_SORT, value)

    /**
     * Both Wi-Fi flags default to true when nothing is stored.
     */
    var wifiDownload
        get() = getBoolean(KEY_SETTINGS_DATA_WIFI_DOWNLOAD, true)
        set(value) = putBoolean(KEY_SETTINGS_DATA_WIFI_DOWNLOAD, value)

    var wifiView
        get() = getBoolean(KEY_SETTINGS_DATA_WIFI_VIEW, true)
        set(value) = putBoolean(KEY_SETTINGS_DATA_WIFI_VIEW, value)

    var isShowOnlinePopup
        get() = getBoolean(KEY_IS_SHOW_ONLINE_POPUP, false)
        set(value) = putBoolean(KEY_IS_SHOW_ONLINE_POPUP, value)

    var isShowBackgroundDownloadPopup
        get() = getBoolean(KEY_IS_SHOW_BACKGROUND_DOWNLOAD_POPUP, false)
        set(value) = putBoolean(KEY_IS_SHOW_BACKGROUND_DOWNLOAD_POPUP, value)

    /**
     * The two migration flags default to false and use public keys, so other code can read their
     * completion state directly.
     */
    var isDoneDaumContentMigration
        get() = getBoolean(KEY_DAUM_CONTENT_MIGRATION, false)
        set(value) = putBoolean(KEY_DAUM_CONTENT_MIGRATION, value)
    var isDoneDaumEipsodeMigration
        get() = getBoolean(KEY_DAUM_EPISODE_MIGRATION, false)
        set(value) = putBoolean(KEY_DAUM_EPISODE_MIGRATION, value)

    /**
     * This and the next two read times are Longs that default to 0L.
     */
    var gidamooNewsLastReadTime
        get() = getLong(KEY_GIDAMOO_NEWS_LAST_READ_TIME, 0L)
        set(value) = putLong(KEY_GIDAMOO_NEWS_LAST_READ_TIME, value)

    var myNewsLastReadTime
        get() = getLong(KEY_MY_NEWS_LAST_READ_TIME, 0L)
        set(value) = putLong(KEY_MY_NEWS_LAST_READ_TIME, value)

    var noticeLastReadTime
        get() = getLong(KEY_NOTICE_LAST_READ_TIME, 0L)
        set(value) = putLong(KEY_NOTICE_LAST_READ_TIME, value)

    /**
     * Unlike the Long read times above, the gift and event read times are strings with "" as the
     * default.
     */
    var giftLastReadTime
        get() = getString(KEY_GIFT_LAST_READ_TIME, "")
        set(value) = putString(KEY_GIFT_LAST_READ_TIME, value)

    var eventLastReadTime
        get() = getString(KEY_EVENT_LAST_READ_TIME, "")
        set(value) = putString(KEY_EVENT_LAST_READ_TIME, value)

    /**
     * Goes through BasePref's list helpers with "" as the default argument, so the stored form is
     * whatever putJsonFromListValue writes. recentSeenTickerIds and jsonToListRecentPushIds use
     * the same pair.
     */
    var notShowAgainEventIds
        get() = getJsonToListValue(KEY_EVENT_POPUP_IDS, "")
        set(value) = putJsonFromListValue(KEY_EVENT_POPUP_IDS, value)


    /**
     * 푸시 토큰
     */
    var pushToken
        get() = getString(KEY_PUSH_TOKEN, "")
        set(value) = putString(KEY_PUSH_TOKEN, value)

    /**
     * 메인 공지사항 팝업
     */

    var noticePopupLastModifiedDateTime
        get() = getString(KEY_MAIN_NOTICE_POPUP_LAST_MODIFIED, "")
        set(value) = putString(KEY_MAIN_NOTICE_POPUP_LAST_MODIFIED, value)
    /**
     * Reads -1L when no popup id has been saved.
     */
    var notShowAgainNoticePopupId
        get() = getLong(KEY_MAIN_NOTICE_POPUP_ID, -1L)
        set(value) = putLong(KEY_MAIN_NOTICE_POPUP_ID, value)

    /**
     * 동영상 자동재생
     */

    var isUseAutoPlay
        get() = getBoolean(KEY_USING_VIDEO_AUTO_PLAY, true)
        set(value) = putBoolean(KEY_USING_VIDEO_AUTO_PLAY, value)

    /**
     * Defaults to false until true is written.
     */
    var isStartWebtoon
        get() = getBoolean(KEY_IS_STARTING_WEBTOON, false)
        set(value) = putBoolean(KEY_IS_STARTING_WEBTOON, value)

    var isViewedHomeGuide
        get() = getBoolean(KEY_IS_VIEWED_HOME_GUIDE, false)
        set(value) = putBoolean(KEY_IS_VIEWED_HOME_GUIDE, value)

    /**
     * Shares KEY_IS_VIEWED_HOME_GUIDE with isViewedHomeGuide, so writing either property changes
     * what both of them read.
     */
    var isViewedHomePreviewGuide
        get() = getBoolean(KEY_IS_VIEWED_HOME_GUIDE, false)
        set(value) = putBoolean(KEY_IS_VIEWED_HOME_GUIDE, value)

    var isViewedViewerGuide
        get() = getBoolean(KEY_IS_VIEWED_VIEWER_GUIDE, false)
        set(value) = putBoolean(KEY_IS_VIEWED_VIEWER_GUIDE, value)
    var isViewedScheduleSortGuide
        get() = getBoolean(KEY_IS_VIEWED_SCHEDULE_SORT_GUIDE, false)
        set(value) = putBoolean(KEY_IS_VIEWED_SCHEDULE_SORT_GUIDE, value)
    var isViewedScheduleBottomGuide
        get() = getBoolean(KEY_IS_VIEWED_SCHEDULE_BOTTOM_GUIDE, false)
        set(value) = putBoolean(KEY_IS_VIEWED_SCHEDULE_BOTTOM_GUIDE, value)

    /**
     * On a Korean build the getter returns true without reading the store, while the setter still
     * writes. On other builds it returns the stored flag, which defaults to false.
     */
    var isViewedMainMenuGuide
        get() = if(KWRegion.isKorBuild) true else getBoolean(KEY_IS_VIEWED_MAIN_MENU_GUIDE, false)
        set(value) = putBoolean(KEY_IS_VIEWED_MAIN_MENU_GUIDE, value)

    /**
     * Defaults to false until a selection is recorded.
     */
    var countrySelection
        get() = getBoolean(KEY_COUNTRY_SELECTION, false)
        set(value) = putBoolean(KEY_COUNTRY_SELECTION, value)
    /**
     * 회원 속성값 저장
     */

    var emailNotification
        get() = getBoolean(KEY_NOTIFICATIONS_EMAIL, false)
        set(value) = putBoolean(KEY_NOTIFICATIONS_EMAIL, value)

    /**
     * Device notifications default to true. The other notification flags in this group default to
     * false.
     */
    var deviceNotification
        get() = getBoolean(KEY_NOTIFICATIONS_DEVICE, true)
        set(value) = putBoolean(KEY_NOTIFICATIONS_DEVICE, value)

    var episodeUpdateNotification
        get() = getBoolean(KEY_NOTIFICATIONS_UPDATES, false)
        set(value) = putBoolean(KEY_NOTIFICATIONS_UPDATES, value)

    var marketingNotification
        get() = getBoolean(KEY_NOTIFICATIONS_MARKETING, false)
        set(value) = putBoolean(KEY_NOTIFICATIONS_MARKETING, value)

    var sleepModeGlobal
        get() = getBoolean(KEY_NOTIFICATIONS_SLEEP_MODE_GLOBAL, false)
        set(value) = putBoolean(KEY_NOTIFICATIONS_SLEEP_MODE_GLOBAL, value)

    /**
     * Start and end are kept as strings, with defaults "21" and "8", so callers must parse them.
     * Nothing here checks that the values differ or fall within a range.
     */
    var sleepModeGlobalStart
        get() = getString(KEY_NOTIFICATIONS_SLEEP_MODE_GLOBAL_START, "21")
        set(value) = putString(KEY_NOTIFICATIONS_SLEEP_MODE_GLOBAL_START, value)

    var sleepModeGlobalEnd
        get() = getString(KEY_NOTIFICATIONS_SLEEP_MODE_GLOBAL_END, "8")
        set(value) = putString(KEY_NOTIFICATIONS_SLEEP_MODE_GLOBAL_END, value)

    var likeComment
        get() = getBoolean(KEY_NOTIFICATIONS_LIKES_COMMENT_GLOBAL, false)
        set(value) = putBoolean(KEY_NOTIFICATIONS_LIKES_COMMENT_GLOBAL, value)

    var likeReply
        get() = getBoolean(KEY_NOTIFICATIONS_LIKES_REPLY_GLOBAL, false)
        set(value) = putBoolean(KEY_NOTIFICATIONS_LIKES_REPLY_GLOBAL, value)

    /**
     * Defaults to false when nothing has been stored.
     */
    var nightTimeNotification
        get() = getBoolean(KEY_NOTIFICATIONS_NIGHTTIME_KOREA, false)
        set(value) = putBoolean(KEY_NOTIFICATIONS_NIGHTTIME_KOREA, value)

    var ticketNotification
        get() = getBoolean(KEY_NOTIFICATIONS_TICKET, false)
        set(value) = putBoolean(KEY_NOTIFICATIONS_TICKET, value)

    // 언어와 회원별로 키를 나누어 저장
    var isFirstReadToday: Long
        get() = getLong("KEY_EPISODE_FIRST_READ_DAY" + KWRegion.getMainLanguage() + LoginManager.getInstance().getCsId(), 0L)
        set(value) = putLong("KEY_EPISODE_FIRST_READ_DAY" + KWRegion.getMainLanguage() + LoginManager.getInstance().getCsId(), value)

    /**
     * Uses the same list helpers as notShowAgainEventIds, with "" passed as the default.
     */
    var recentSeenTickerIds
        get() = getJsonToListValue(KEY_TICKER_RECENT_SEEN_IDS, "")
        set(value) = putJsonFromListValue(KEY_TICKER_RECENT_SEEN_IDS, value)

    /**
     * The default is true, so the first-show state holds until false is written.
     */
    var isTickerFirstShow
        get() = getBoolean(KEY_TICKER_IS_FIRST_SHOW, true)
        set(value) = putBoolean(KEY_TICKER_IS_FIRST_SHOW, value)

    /**
     * Writes each default through its property setter. Afterwards the four keys hold the same
     * MyPageSortType names the getters fall back to, so reads match a fresh store except that the
     * keys now exist.
     */
    fun resetMyPageSortType() {
        myRecentSortType = MyPageSortType.defaultMyRecentSortType.name
        myFavoriteSortType = MyPageSortType.defaultMyFavoriteSortType.name
        myPurchaseSortType = MyPageSortType.defaultMyPurchaseSortType.name
        myDownloadSortType = MyPageSortType.defaultMyDownloadSortType.name
    }

    /**
     * The setter accepts any string and does not check it against MyPageSortType names.
     */
    var myRecentSortType: String
        get() = getString(KEY_MY_RECENT_SORT_TYPE, MyPageSortType.defaultMyRecentSortType.name)
        set(value) = putString(KEY_MY_RECENT_SORT_TYPE, value)

    var myFavoriteSortType: String
        get() = getString(
            KEY_MY_FAVORITE_SORT_TYPE,
            MyPageSortType.defaultMyFavoriteSortType.name
        )
        set(value) = putString(KEY_MY_FAVORITE_SORT_TYPE, value)

    var myPurchaseSortType: String
        get() = getString(
            KEY_MY_PURCHASE_SORT_TYPE,
            MyPageSortType.defaultMyPurchaseSortType.name
        )
        set(value) = putString(KEY_MY_PURCHASE_SORT_TYPE, value)

    var myDownloadSortType: String
        get() = getString(
            KEY_MY_DOWNLOAD_SORT_TYPE,
            MyPageSortType.defaultMyDownloadSortType.name
        )
        set(value) = putString(KEY_MY_DOWNLOAD_SORT_TYPE, value)

    /**
     * Reads 0 when no position has been saved.
     */
    var myPagePosition
        get() = getInt(KEY_MY_PAGE_POSITION, 0)
        set(value) = putInt(KEY_MY_PAGE_POSITION, value)

    /**
     * 추천탭 보기방식 List or Grid
     */
    var homeEpisodeShowType
        get() = getInt(KEY_HOME_EPISODE_SHOW_TYPE, HomeEpisodeShowType.Grid.ordinal)
        set(value) = putInt(KEY_HOME_EPISODE_SHOW_TYPE, value)

    /**
     *기다무 탭 서브 메뉴
     */
    var isNoShowMainGidamooTab
        get() = getBoolean(KEY_IS_NO_SHOW_MAIN_GIDAMOO_TAB, true)
        set(value) = putBoolean(KEY_IS_NO_SHOW_MAIN_GIDAMOO_TAB, value)

    /**
     * Defaults to false until the guide is marked as seen.
     */
    var isListTypeGuide
        get() = getBoolean(KEY_IS_LIST_TYPE_GUIDE, false)
        set(value) = putBoolean(KEY_IS_LIST_TYPE_GUIDE, value)

    /**
     * Defaults to false, so promotion sound is off until true is written.
     */
    var promotionSoundOnOff: Boolean
        get() = getBoolean(KEY_PROMOTION_SOUND_ON_OFF, false)
        set(value) = putBoolean(KEY_PROMOTION_SOUND_ON_OFF, value)

    /*
     *  구매숨김 팝업 표시 여부
     */
    var isShowPurchaseHidePopup: Boolean
        get() = getBoolean(KEY_PURCHASE_HIDE_POPUP, false)
        set(value) = putBoolean(KEY_PURCHASE_HIDE_POPUP, value)

    /*
     * 첫 결제시 #1( 첫 결제이벤트 ) 추첨 펑션 실행 여부
     */
    var firstPaymentEventCherryPicking: Boolean
        get() = getBoolean(KEY_IS_FIRST_PAYMENT_EVENT_CHERRY_PICKING, false)
        set(value) = putBoolean(KEY_IS_FIRST_PAYMENT_EVENT_CHERRY_PICKING, value)



    /**
     * 최근 푸시 ID 리스트
     */
    var jsonToListRecentPushIds
        get() = getJsonToListValue(KEY_RECENT_PUSH_IDS, "")
        set(value) = putJsonFromListValue(KEY_RECENT_PUSH_IDS, value)

}
