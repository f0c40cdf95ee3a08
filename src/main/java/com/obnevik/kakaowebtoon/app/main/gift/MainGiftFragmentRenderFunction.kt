/*
 * Wraps MainGiftFragment.render as a (MainGiftViewState) -> Unit function, passing each state it
 * is invoked with straight to the fragment.
 */
package com.obnevik.kakaowebtoon.app.main.gift

import com.obnevik.kakaowebtoon.framework.viewmodel.main.gift.MainGiftViewState

internal class MainGiftFragmentRenderFunction(private val receiver: MainGiftFragment) : (MainGiftViewState) -> Unit {

  override fun invoke(state: MainGiftViewState) {
    receiver.apply {
       render(state)
  }
  }

}
