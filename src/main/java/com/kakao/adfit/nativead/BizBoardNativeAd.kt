/*
 * A NativeAdBase variant with no renderer, no expandable tracker and no click URL. Its binder is
 * an AdTrackerManager built from the same context and NativeAd.
 */
package com.kakao.adfit.nativead

import android.content.Context
import com.kakao.adfit.policy.AdPolicy
import com.kakao.adfit.policy.AdTrackerManager

internal class BizBoardNativeAd(
    context: Context,
    adUnitId: String,
    id: String,
    nativeAd: NativeAd,
    options: AdPolicy?,
    imageAsset: NativeImageAsset,
    isTestAd: Boolean
) : NativeAdBase(context, adUnitId, id, nativeAd, options, imageAsset, isTestAd) {

    override val renderer: AssetRenderer?
        get() = null

    override val tracker: ExpandableAd?
        get() = null

    /**
     * Separates house ads from regular ads, e.g. "BizBoardHouseAd(unit/id)" versus
     * "BizBoardAd(unit/id)".
     */
    override val name = "BizBoard${if (nativeAd.isHouseAd) "HouseAd" else "Ad"}($adUnitId/$id)"

    private val adBinder = AdTrackerManager(context, nativeAd)

    override val binder: AdTrackerManager
        get() = adBinder

    override val clickUrl: String?
        get() = null
}
