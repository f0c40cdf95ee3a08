/*
 * Lifecycle callbacks an ad reacts to: start, stop, resume, pause and reload.
 */
package com.kakao.adfit.nativead

internal interface AdLifecycle {
    fun onStart()
    fun onStop()
    fun onResume()
    fun onPause()
    fun onReload()
}
