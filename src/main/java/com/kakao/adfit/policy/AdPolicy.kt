package com.kakao.adfit.policy

import org.json.JSONObject
import kotlin.math.max
import kotlin.math.min

/**
 * 광고 정책 정보를 제공하는 [AdPolicy]
 */
internal class AdPolicy(source: JSONObject) {

    /**
     * Read once at construction. Each getter below re-parses its field on every access.
     */
    private val viewableJson: JSONObject? = source.optJSONObject("viewable")

    private var extJson: JSONObject? = source.optJSONObject("ext")

    /**
     * 광고 노출 보장 시간을 제공한다. (ms, millisecond)
     */
    val reservedTime: Long?
        get() = extJson?.optString("reservedTime", null)?.toLongOrNull()?.times(1000)

    /**
     * 광고 새로고침 간격을 제공한다. (milliseconds)
     */
    val refreshInterval: Long?
        get() = extJson?.optString("refreshInterval", null)?.toLongOrNull()?.times(1000)

    /**
     * 광고 유효시간을 제공한다. (milliseconds)
     */
    val expiredTime: Long?
        get() = extJson?.optString("expiredTime", null)?.toLongOrNull()?.times(1000)

    /**
     * 타 매체 광고정보 요청 간격을 제공한다. (milliseconds)
     */
    val reqInterval: Long?
        get() = extJson?.optString("reqInterval", null)?.toLongOrNull()?.times(1000)

    /**
     * 광고 요청 간 간격[옵션]을 제공한다.
     */
    val waitingTime: Long?
        get() = extJson?.optString("waitingTime", null)?.toLongOrNull()

    /**
     * XRAY url을 제공한다. 없으면 null
     */
    val xrayUrl: String?
        get() = extJson?.optString("xrayUrl", null)

    /**
     * 광고 viewability 요구 최소 시간을 제공한다. (ms, millisecond, 최소 500)
     */
    val viewableTime: Long?
        get() = viewableJson?.optString("time", null)?.toLongOrNull()?.let { max(it, 500L) }

    /**
     * 광고 viewability 요구 최소 면적 비율을 제공한다. (area <= 1)
     */
    val viewableArea: Float?
        get() = viewableJson?.optString("area", null)?.toIntOrNull()?.let { v ->
            min(v, 100).toFloat() / 100
        }

}
