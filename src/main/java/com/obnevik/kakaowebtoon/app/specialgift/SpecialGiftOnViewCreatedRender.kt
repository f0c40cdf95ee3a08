/*
 * Wraps a SpecialGiftFragment's render method as a function of SpecialGiftViewState. invoke casts
 * the stored receiver back to the fragment and hands each state to render.
 */
package com.obnevik.kakaowebtoon.app.specialgift

import com.obnevik.kakaowebtoon.framework.viewmodel.specialgift.SpecialGiftViewState

import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("ClassName")
internal class SpecialGiftOnViewCreatedRender(fragment: SpecialGiftFragment) :
    FunctionReferenceImpl(1, fragment, SpecialGiftFragment::class.java, "render", "render(Lcom/obnevik/kakaowebtoon/framework/viewmodel/specialgift/SpecialGiftViewState;)V", 0), Function1<SpecialGiftViewState, Any?> {
    override fun invoke(p1: SpecialGiftViewState) {
        (receiver as SpecialGiftFragment).render(p1)
    }
}
