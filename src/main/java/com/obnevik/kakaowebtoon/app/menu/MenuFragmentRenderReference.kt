/*
 * A function object that forwards each MenuViewState it receives to the fragment's render method.
 */
package com.obnevik.kakaowebtoon.app.menu

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuViewState

internal class MenuFragmentRenderReference(private val fragment: MenuFragment) : (MenuViewState) -> Unit {
    override fun invoke(state: MenuViewState) {
        fragment.render(state)
    }
}
