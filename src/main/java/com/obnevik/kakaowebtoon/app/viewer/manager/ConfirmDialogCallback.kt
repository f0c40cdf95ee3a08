/*
 * Adapts a confirm dialog's Boolean result: confirming runs the optional action with true, while
 * declining finishes the activity only on the fragment's first request.
 */
package com.obnevik.kakaowebtoon.app.viewer.manager

internal class ConfirmDialogCallback(
    private val action: ((Boolean) -> Unit)?,
    private val fragment: ViewerManagerFragment
) : (Boolean) -> Unit {

    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            action?.invoke(confirmed)
        } else {
            if (fragment.isFirstRequest) {
                fragment.activity?.finishAfterTransition()
            }
        }
    }
}
