/*
 * Calls the fragment's dismissLoadingViewAndActivityFinishIfNeed whenever invoked, with no
 * arguments or result.
 */
package com.obnevik.kakaowebtoon.app.viewer.manager

internal class ProhibitedDialogCallback(private val fragment: ViewerManagerFragment) : () -> Unit {

    override fun invoke() {
        fragment.dismissLoadingViewAndActivityFinishIfNeed()
    }
}
