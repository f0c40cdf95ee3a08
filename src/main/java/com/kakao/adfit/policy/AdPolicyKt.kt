/*
 * Wraps a JSON object in an AdPolicy; a missing or non-object key gives null.
 */
package com.kakao.adfit.policy

import org.json.JSONObject

internal fun JSONObject.toAdPolicy(): AdPolicy {
    return AdPolicy(this)
}

internal fun JSONObject.optAdPolicy(key: String): AdPolicy? {
    return optJSONObject(key)?.toAdPolicy()
}
