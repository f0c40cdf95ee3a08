/*
 * Describes an ad request through accessors and adds static helpers that work on any
 * implementation: turning its string parameters into a Bundle, editing them in place, and
 * forwarding failure, click and load events to its optional listener. The helpers read and write
 * c() directly, so edits only persist when c() returns the same live map on every call.
 */
package com.kakao.adfit.policy

import android.content.Context
import android.os.Bundle
import androidx.annotation.CallSuper
import com.kakao.adfit.ads.AdListener

interface b {
    fun a(): Context

    fun b(): Int

    fun c(): MutableMap<String, String>

    fun d(): String?

    fun e(): String

    fun f(): () -> Boolean

    fun g(): AdListener?

    fun h(): Long

    fun i(): String

    fun j(): Boolean


    object a {
        /**
         * [b.c] 의 값을 Bundle 로 변환하여 반환한다. 값이 없으면 null 을 반환한다.
         */
        @JvmStatic
        @CallSuper
        fun a(adRequest: b): Bundle? = if (adRequest.c().isEmpty()) {
            null
        } else {
            Bundle().apply {
                adRequest.c().entries.forEach { e ->
                    putString(e.key, e.value)
                }
            }
        }

        /**
         * 파라미터를 추가하거나 삭제함. value 가 null 이면 삭제한다.
         */
        @JvmStatic
        @CallSuper
        fun a(adRequest: b, key: String?, value: String?) {
            // A null key is ignored outright, whatever the value.
            key ?: return
            adRequest.c().apply {
                if (value != null) {
                    this[key] = value
                } else {
                    remove(key)
                }
            }
        }

        @JvmStatic
        fun a(
            adRequest: b,
            errorCode: Int
        ) {
            // With no listener set, the event is dropped without any effect.
            adRequest.g()?.onAdFailed(errorCode)
        }

        @JvmStatic
        fun b(adRequest: b) {
            adRequest.g()?.onAdClicked()
        }

        @JvmStatic
        fun c(adRequest: b) {
            adRequest.g()?.onAdLoaded()
        }

    }

}
