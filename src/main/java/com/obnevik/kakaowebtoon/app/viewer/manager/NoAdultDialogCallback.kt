/*
 * Calls the fragment's activityFinish whenever invoked, ignoring the Boolean it receives.
 */
package com.obnevik.kakaowebtoon.app.viewer.manager

internal class NoAdultDialogCallback(private val fragment: ViewerManagerFragment) :
    (Boolean) -> Unit {

    override fun invoke(confirmed: Boolean) {
        fragment.activityFinish()
    }
}
