/*
 * Sorts event tracking URLs from a JSON array into five lists by event type, each returned
 * directly by one getter, so callers share and can mutate the stored list.
 */
package com.kakao.adfit.policy

import org.json.JSONArray
import java.util.Locale

class e {
    private val a: ArrayList<String> = ArrayList()
    private val b: ArrayList<String> = ArrayList()
    private val c: ArrayList<String> = ArrayList()
    private val d: ArrayList<String> = ArrayList()
    private val e: ArrayList<String> = ArrayList()

    constructor()

    constructor(events: JSONArray) {
        for (i in 0 until events.length()) {
            val event = events.optJSONObject(i) ?: continue
            val type = event.optString("type") ?: continue
            val url = event.optString("url") ?: continue
            // Lowercasing with Locale.ENGLISH makes "Click" and "CLICK" match regardless of device
            // locale; unknown types are ignored and duplicate URLs are kept.
            when (type.lowercase(Locale.ENGLISH)) {
                "rendered" -> a.add(url)
                "viewable" -> b.add(url)
                "expose" -> c.add(url)
                "click" -> d.add(url)
                "hide" -> e.add(url)
            }
        }
    }

    fun a(): ArrayList<String> = d

    fun b(): ArrayList<String> = c

    fun c(): ArrayList<String> = e

    fun d(): ArrayList<String> = a

    fun e(): ArrayList<String> = b
}
