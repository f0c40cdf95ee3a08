/*
 * Forwards each view state it receives to the fragment's render method, so render can be passed as
 * a plain function value.
 */
package com.obnevik.kakaowebtoon.app.viewer.manager

import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.manager.ViewerManagerViewState

internal class ViewerManagerRenderCallback(private val fragment: ViewerManagerFragment) :
    (ViewerManagerViewState) -> Unit {

    override fun invoke(state: ViewerManagerViewState) {
        fragment.render(state)
    }
}
