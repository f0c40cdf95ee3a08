/*
 * Builds a talk native ad on top of NativeAdBase: the image, expandable ad and event tracker are
 * created from the ad data. Tracker events are wired to event reports, per-unit event stores and
 * an ExpirationTracker. House ads record events only in the house store, with no reports and no
 * click handling. The expiration state drives isExpired, isReleased and isAvailable. Each bind,
 * unbind, show and hide reports one fixed code, plus a code chosen by isTestAd.
 */
package com.kakao.adfit.nativead

import android.content.Context
import com.kakao.adfit.common.Disposer
import com.kakao.adfit.policy.AdEventTimestamps
import com.kakao.adfit.policy.AdPolicy
import com.kakao.adfit.policy.AdTrackerManager
import com.kakao.adfit.report.EventReporter

/**
 * 애드핏 톡 네이티브 광고를 위한 [NativeAdBase] 구현체
 *
 * @param context [Context]
 *
 * @param adUnitId 애드핏 광고단위 아이디
 *
 * @param id 광고 아이디
 *
 * @param nativeAd 네이티브 광고 데이터
 *
 * @param options 광고 정책
 *
 * @param hasAdInspectionHeader 광고 검수 헤더 포함 여부
 *
 * @param imageAsset 해당 광고의 광고 이미지
 *
 * @param timestamps 광고 이벤트 타임스탬프. 기본값은 null.
 *
 * @param expandableTimestamps 확장 광고 이벤트 타임스탬프. 기본값은 null.
 *
 * @param isTestAd 테스트 광고 여부
 *
 */
internal class TalkNativeAdImpl constructor(
    context: Context,
    adUnitId: String,
    id: String,
    nativeAd: NativeAd2,
    options: AdPolicy?,
    hasAdInspectionHeader: Boolean,
    imageAsset: NativeImageAsset,
    timestamps: AdEventTimestamps? = null,
    expandableTimestamps: AdEventTimestamps? = null,
    isTestAd: Boolean
) : NativeAdBase(context, adUnitId, id, nativeAd, options, imageAsset, isTestAd) {

    override val name: String = if (nativeAd.isHouseAd) {
        "TalkHouseAd($adUnitId/$id)"
    } else {
        "TalkNativeAd($adUnitId/$id)"
    }

    override val image: NativeImage? = NativeImageFactory.create(context, imageAsset)

    override val expandableAd: ExpandableAd? = ExpandableAdFactory.create(
        context,
        adUnitId,
        id,
        nativeAd,
        nativeAd.expandable,
        expandableTimestamps
    )

    override val inspectionText: String? = if (hasAdInspectionHeader) {
        // A blank inspection text is treated as absent, as is any text when the header flag is
        // off.
        options?.inspectionText?.takeIf { it.isNotBlank() }
    } else {
        null
    }

    val hasTimestamps: Boolean = timestamps != null

    override val adTracker: AdTrackerManager = AdTrackerManager(context, nativeAd, timestamps)

    /**
     * Built from the same timestamps as the tracker, so with null timestamps expiry counts from
     * construction.
     */
    private val expirationTracker = ExpirationTracker(options?.expiredTime, options?.reservedTime, timestamps)

    init {
        if (!nativeAd.isHouseAd) {
            adTracker.renderEvent.addListener {
                EventReporter.report(adUnitId, "AR003")
                AdEventStore.forNativeAd(context, adUnitId).recordRender(id)
            }
            adTracker.impressionEvent.addListener {
                EventReporter.report(adUnitId, "AR009")
                AdEventStore.forNativeAd(context, adUnitId).recordImpression(id)
            }
            adTracker.viewableEvent.addListener {
                // A viewable event starts the retention period, unless the timestamps already set
                // one.
                expirationTracker.reserve()
                EventReporter.report(adUnitId, "AR004")
                AdEventStore.forNativeAd(context, adUnitId).recordViewable(id)
            }
            adTracker.clickEvent.addListener {
                // A click ends the active state, so isAvailable becomes false afterwards.
                expirationTracker.release()
                ClickedAds.add(adUnitId, id)
                AdEventStore.forNativeAd(context, adUnitId).recordClick(id)
            }
            // The cache listener is added only when the timestamps do not already record a cache
            // event, so that event is not recorded again.
            if (timestamps?.hasCacheEvent != true) {
                // 한 번만 처리되도록 처리 후 리스너를 해제한다.
                var disposer: Disposer = Disposer.empty()
                disposer = adTracker.cacheEvent.addListener {
                    EventReporter.report(adUnitId, "AR016")
                    AdEventStore.forNativeAd(context, adUnitId).recordCache(id)
                    disposer.dispose()
                }
            }
        } else {
            adTracker.renderEvent.addListener {
                AdEventStore.forHouseAd(context, adUnitId).recordRender(id)
            }
            adTracker.impressionEvent.addListener {
                AdEventStore.forHouseAd(context, adUnitId).recordImpression(id)
            }
            adTracker.viewableEvent.addListener {
                AdEventStore.forHouseAd(context, adUnitId).recordViewable(id)
            }
            // House ads follow the same once-only cache rule, writing to the house store.
            if (timestamps?.hasCacheEvent != true) {
                // 한 번만 처리되도록 처리 후 리스너를 해제한다.
                var disposer: Disposer = Disposer.empty()
                disposer = adTracker.cacheEvent.addListener {
                    AdEventStore.forHouseAd(context, adUnitId).recordCache(id)
                    disposer.dispose()
                }
            }
        }
    }

    val isExpired: Boolean
        get() = expirationTracker.state == 2

    val isReleased: Boolean
        get() = expirationTracker.state == 3

    val isViewed: Boolean
        get() = adTracker.viewableEvent.isTriggered()

    val expiresAt: Long
        get() = expirationTracker.expiresAt

    val isAvailable: Boolean
        get() = expirationTracker.isActive() && !isTestAd

    override fun onBind() {
        super.onBind()
        EventReporter.report(adUnitId, "AR010")
        if (!isTestAd) {
            EventReporter.report(adUnitId, "AR011")
        } else {
            EventReporter.report(adUnitId, "AR015")
        }
    }

    override fun onUnbind() {
        super.onUnbind()
        EventReporter.report(adUnitId, "AR017")
        if (!isTestAd) {
            EventReporter.report(adUnitId, "AR018")
        } else {
            EventReporter.report(adUnitId, "AR019")
        }
    }

    /**
     * Same pattern as onBind: super first, then the shared code, then the test or non-test code.
     */
    override fun onShow() {
        super.onShow()
        EventReporter.report(adUnitId, "AR006")
        if (!isTestAd) {
            EventReporter.report(adUnitId, "AR008")
        } else {
            EventReporter.report(adUnitId, "AR014")
        }
    }

    override fun onHide() {
        super.onHide()
        EventReporter.report(adUnitId, "AR005")
        if (!isTestAd) {
            EventReporter.report(adUnitId, "AR007")
        } else {
            EventReporter.report(adUnitId, "AR013")
        }
    }
}
