// Stand-in for the ad SDK's request settings (com.kakao.adfit.nativead.AdRequestClient), written from
// NativeAdLoader: client id, extras, tags, headers, test mode and the state checks of one loader.
// The real SDK comes from the app's maker and is not fetched.
package com.kakao.adfit.nativead

import android.content.Context
import android.os.Bundle
import android.util.SparseArray

internal class AdRequestClient(context: Context) {

    val context: Context = context.applicationContext ?: context

    var clientId: String? = null
        private set

    val headers: MutableMap<String, String> = LinkedHashMap()

    private val extras = LinkedHashMap<String, String>()
    private val tags = SparseArray<Any?>()
    private val stateCheckers = ArrayList<() -> Boolean>()
    private var testMode = false

    fun setClientId(clientId: String) {
        this.clientId = clientId
    }

    fun addStateChecker(checker: () -> Boolean) {
        stateCheckers.add(checker)
    }

    /** A null value removes the extra. */
    fun putExtra(name: String, value: String?) {
        if (value != null) extras[name] = value else extras.remove(name)
    }

    fun getExtras(): Bundle? = if (extras.isEmpty()) null else Bundle().apply {
        extras.forEach { (key, value) -> putString(key, value) }
    }

    fun setTag(key: Int, tag: Any?) {
        tags.put(key, tag)
    }

    fun getTag(key: Int): Any? = tags.get(key)

    fun setTestMode(enabled: Boolean) {
        testMode = enabled
    }

    fun isTestMode(): Boolean = testMode
}
