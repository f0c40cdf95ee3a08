/*
 * A default talk ad that reuses BizBoardDefaultAd's fixed assets. It enqueues an action log entry,
 * keyed by trackingUrl (the ad unit id), on show, play, stop and release, each with its own code.
 * hide and onClick stay no-ops.
 */
package com.kakao.adfit.nativead

import android.content.Context
import com.kakao.adfit.actionlog.ActionLogWorker

internal class TalkDefaultAd(
    context: Context,
    adUnitId: String
) : BizBoardDefaultAd(context, adUnitId) {
    /**
     * Same ad unit id as the base name, under a different prefix.
     */
    override val name: String = "TalkDefaultAd($adUnitId)"

    override fun show() {
        ActionLogWorker.factory.enqueue(trackingUrl, "AR010")
    }

    override fun play() {
        ActionLogWorker.factory.enqueue(trackingUrl, "AR006")
    }

    override fun stop() {
        ActionLogWorker.factory.enqueue(trackingUrl, "AR005")
    }

    override fun release() {
        ActionLogWorker.factory.enqueue(trackingUrl, "AR017")
    }
}
