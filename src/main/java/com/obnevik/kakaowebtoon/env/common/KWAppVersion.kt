/*
 * Holds app version settings in one shared object: the minimum and store version strings, a notice
 * flag, the app id and the minimum SDK, which keep their defaults until updateVersionInfo replaces
 * them.
 */
package com.obnevik.kakaowebtoon.env.common

object KWAppVersion {
    var minSDKVersion: Int = 21

    val versionNotice: Boolean
        get() = isVersionNotice

    var appId: String = ""

    val minVersion: String
        get() = version_min

    val storeVersion: String
        get() = version_store

    private var isVersionNotice = false
    private var version_min = "3.0.0"
    private var version_store = "3.0.0"

    fun updateVersionInfo(minVersion: String?, storeVersion: String?, versionNotice: Boolean, minSDKVersion: Int) {
        // A null minVersion returns before anything changes; a null storeVersion returns after
        // only the minimum is stored, leaving the notice flag and minimum SDK as they were.
        minVersion?: return
        this.version_min = minVersion
        storeVersion?: return
        this.version_store = storeVersion

        isVersionNotice = versionNotice
        this.minSDKVersion = minSDKVersion
    }
}
