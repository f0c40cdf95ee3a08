/*
 * Exposes an e event-URL table; the nested helper returns the list reached through ad.a().a().
 */
package com.kakao.adfit.policy

interface a {
    fun a(): e

    object a {
        @JvmStatic
        fun a(ad: com.kakao.adfit.a.a): ArrayList<String> = ad.a().a()
    }
}
