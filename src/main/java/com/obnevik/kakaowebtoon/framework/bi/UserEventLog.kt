package com.obnevik.kakaowebtoon.framework.bi

import android.app.Application
import android.os.Bundle
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import io.reactivex.Completable

/**
 * The user event log that screens write to: page views, clicks (events), impressions and track
 * events, each with the screen's section and page. Events are recorded through Firebase
 * Analytics; a failure to record never reaches the screen.
 */
object UserEventLog {
    private const val EVENT_PAGE_VIEW = "page_view"
    private const val EVENT_CLICK = "click_event"
    private const val EVENT_IMPRESSION = "view_imp"
    private const val EVENT_TRACK = "track_extra"
    private const val EVENT_PUSH_OPEN = "push_open"
    private const val EVENT_QUEST = "quest"

    /** Section and page of the popup on screen; popups log under these. */
    var popupSection: String = ""
    var popupPage: String = ""

    /** Where the user came in from (a link's t_src, t_ch, t_obj, t_msg_id); sent with events. */
    private var trafficSource: Bundle? = null

    /** The last item the user picked that leads to a content; sent with the next events. */
    private var conversionData: Bundle? = null

    private var experimentKey: String? = null
    private var expVariationKey: String? = null

    private var adId: String? = null

    private var analytics: FirebaseAnalytics? = null

    private fun analytics(): FirebaseAnalytics? =
        analytics ?: try {
            FirebaseAnalytics.getInstance(AppContextHolder.context).also { analytics = it }
        } catch (e: Throwable) {
            null
        }

    private fun record(name: String, params: Bundle) {
        trafficSource?.let { params.putAll(it) }
        conversionData?.let { params.putAll(it) }
        adId?.let { params.putString("ad_id", it) }
        if (Logger.enableLogging) Logger.debug("user event $name $params")
        try {
            analytics()?.logEvent(name, params)
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun params(section: String?, page: String?, actionName: String?, meta: UserEventMeta?): Bundle =
        (meta?.toBundle() ?: Bundle()).apply {
            section?.let { putString("section", it) }
            page?.let { putString("page", it) }
            actionName?.let { putString("action_name", it) }
        }

    fun initializeOnApplicationCreate(application: Application) {
        try {
            analytics = FirebaseAnalytics.getInstance(application)
        } catch (e: Throwable) {
            Logger.e(e)
        }
        updateUserEventSetting()
    }

    /**
     * Reads the advertising id off the main thread; later events carry it. A device without
     * the id (or with it limited) sends none.
     */
    fun setAdId() {
        Completable.fromAction {
            val info = AdvertisingIdClient.getAdvertisingIdInfo(AppContextHolder.context)
            adId = if (info.isLimitAdTrackingEnabled) null else info.id
        }.subscribeOn(WebtoonScheduler.getInstance().io())
            .subscribe({}, { adId = null })
    }

    /**
     * Events after this carry the signed-in user (none when signed out).
     */
    fun updateUserEventSetting() {
        try {
            val manager = LoginManager.getInstance()
            analytics()?.setUserId(if (manager.isLogin()) manager.getCsId() else null)
        } catch (e: Throwable) {
            Logger.e(e)
        }
    }

    fun pageView(section: String, page: String, actionName: String? = null, meta: UserEventMeta? = null) {
        record(EVENT_PAGE_VIEW, params(section, page, actionName, meta))
    }

    /** A track event; eventName names it (e.g. "ViewContent") where it is not the plain track event. */
    fun trackExtra(section: String, page: String, actionName: String? = null, meta: UserEventMeta? = null, eventName: String? = null) {
        record(eventName ?: EVENT_TRACK, params(section, page, actionName, meta))
    }

    /**
     * A user action (click by default) on actionName in section/page.
     */
    fun event(
        section: String,
        page: String,
        actionName: String,
        meta: UserEventMeta? = null,
        action: String? = null
    ) {
        record(EVENT_CLICK, params(section, page, actionName, meta).apply {
            putString("action", action ?: "click")
        })
    }

    /**
     * Something (a popup, a card) was shown to the user.
     */
    fun viewImp(section: String, page: String, meta: UserEventMeta? = null, impMeta: UserEventImpMeta? = null) {
        record(EVENT_IMPRESSION, params(section, page, null, meta).apply {
            impMeta?.let {
                it.imp_id?.let { v -> putString("imp_id", v) }
                it.imp_provider?.let { v -> putString("imp_provider", v) }
                it.imp_type?.let { v -> putString("imp_type", v) }
                it.imp_ordnum?.let { v -> putString("imp_ordnum", v) }
                it.id?.let { v -> putString("imp_target_id", v) }
                it.type?.let { v -> putString("imp_target_type", v) }
                it.name?.let { v -> putString("imp_name", v) }
                it.imp_extra_info?.let { v -> putString("imp_extra_info", v) }
                it.component?.let { v -> putString("imp_component", v) }
                it.triggerAction?.let { v -> putString("trigger_action", v) }
                it.impressionId?.let { v -> putString("impression_id", v) }
                it.triggerTarget?.let { v -> putString("trigger_target", v) }
                it.targetFlag?.let { v -> putString("target_flag", v) }
                it.imp_index?.let { v -> putString("imp_index", v) }
                it.imp_contentId?.let { v -> putString("imp_content_id", v) }
                it.imp_idType?.let { v -> putString("imp_id_type", v) }
                it.imp_toros_impressionOpt?.let { v -> putString("imp_toros_impression_opt", v) }
            }
        })
    }

    /**
     * A line of the in-app purchase trail; kept in crash reports, where a failed purchase can be
     * followed.
     */
    fun iapLog(message: String) {
        Logger.info(message)
        try {
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e: Throwable) {
            Logger.e(e)
        }
    }

    fun questAttendanceBooking(questCampaignId: String?) {
        record(EVENT_QUEST, Bundle().apply {
            putString("quest_type", "attendance_booking")
            putString("quest_campaign_id", questCampaignId)
        })
    }

    fun questAttendanceCheck(questCampaignId: String?, attendanceNum: String?) {
        record(EVENT_QUEST, Bundle().apply {
            putString("quest_type", "attendance_check")
            putString("quest_campaign_id", questCampaignId)
            putString("attendance_num", attendanceNum)
        })
    }

    fun questContentBooking(questCampaignId: String?, contentId: String?) {
        record(EVENT_QUEST, Bundle().apply {
            putString("quest_type", "content_booking")
            putString("quest_campaign_id", questCampaignId)
            putString("content_id", contentId)
        })
    }

    fun setTrafficSource(source: String?, channel: String?, obj: String?, messageId: String?) {
        trafficSource = Bundle().apply {
            source?.let { putString("t_src", it) }
            channel?.let { putString("t_ch", it) }
            obj?.let { putString("t_obj", it) }
            messageId?.let { putString("t_msg_id", it) }
        }
    }

    /**
     * Remembers the recommendation the user picked (its impression id, hash key, element and
     * options) until clearConversionData.
     */
    fun setConversionData(
        impressionId: String?,
        hashKey: String?,
        element: String? = null,
        impressionOpt: String? = null,
        triggerCode: String? = null
    ) {
        conversionData = Bundle().apply {
            impressionId?.let { putString("conv_impression_id", it) }
            hashKey?.let { putString("conv_hash_key", it) }
            element?.let { putString("conv_element", it) }
            impressionOpt?.let { putString("conv_impression_opt", it) }
            triggerCode?.let { putString("conv_trigger_code", it) }
        }
    }

    /**
     * Remembers the operated card or title the user picked in section/page until
     * clearConversionData.
     */
    fun setConversionData(
        section: String,
        page: String,
        dataType: String,
        dataId: String?,
        operationId: String?,
        placement: String?,
        sectionIndex: String?
    ) {
        conversionData = Bundle().apply {
            putString("conv_section", section)
            putString("conv_page", page)
            putString("conv_data_type", dataType)
            dataId?.let { putString("conv_data_id", it) }
            operationId?.let { putString("conv_operation_id", it) }
            placement?.let { putString("conv_placement", it) }
            sectionIndex?.let { putString("conv_section_index", it) }
        }
    }

    fun clearConversionData() {
        conversionData = null
    }

    fun openedPushEvent(dataIdType: String?, topic: String?) {
        record(EVENT_PUSH_OPEN, Bundle().apply {
            dataIdType?.let { putString("data_id_type", it) }
            topic?.let { putString("topic", it) }
        })
    }

    fun getExperimentKey(): String? = experimentKey

    fun getExpVariationKey(): String? = expVariationKey

    fun clearExpData() {
        experimentKey = null
        expVariationKey = null
    }
}
