/*
 * Routes a three-button dialog's choice: BUTTON_CANCEL finishes the activity only on the first
 * request, and any other button value is passed to the action.
 */
package com.obnevik.kakaowebtoon.app.viewer.manager

internal class ThreeConfirmDialogCallback(
    private val fragment: ViewerManagerFragment,
    private val action: (Int) -> Unit
) : (Int) -> Unit {

    override fun invoke(which: Int) {
        if (which == fragment.BUTTON_CANCEL) {
            if (fragment.isFirstRequest) {
                fragment.activity?.finishAfterTransition()
            }
        } else {
            action.invoke(which)
        }
    }
}
