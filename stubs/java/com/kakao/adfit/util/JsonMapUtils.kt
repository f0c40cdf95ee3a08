// Stand-in for the ad SDK's JSON helper (com.kakao.adfit.util.JsonMapUtils), written from NativeAdModel:
// a JSON object as a map, nested objects and arrays turned into maps and lists, JSON null left out.
// The real SDK comes from the app's maker and is not fetched.
package com.kakao.adfit.util

import org.json.JSONArray
import org.json.JSONObject

object JsonMapUtils {
    @JvmStatic
    fun toMap(json: JSONObject): Map<String, Any> {
        val map = LinkedHashMap<String, Any>()
        json.keys().forEach { key ->
            convert(json.opt(key))?.let { map[key] = it }
        }
        return map
    }

    private fun convert(value: Any?): Any? = when (value) {
        null, JSONObject.NULL -> null
        is JSONObject -> toMap(value)
        is JSONArray -> (0 until value.length()).mapNotNull { convert(value.opt(it)) }
        else -> value
    }
}
