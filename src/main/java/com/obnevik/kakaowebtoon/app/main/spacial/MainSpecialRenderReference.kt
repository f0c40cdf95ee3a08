/*
 * Wraps a fragment as a one-argument callable that forwards each MainSpecialViewState to that
 * fragment's render method. The constructor records the arity, the method name and the JVM
 * signature of the reference.
 */
package com.obnevik.kakaowebtoon.app.main.spacial

import com.obnevik.kakaowebtoon.framework.viewmodel.main.special.MainSpecialViewState
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to MainSpecialFragment.render.
internal class MainSpecialRenderReference (fragment: Any?): FunctionReferenceImpl(
    1,
    fragment,
    MainSpecialFragment::class.java ,
    "render",
    "render(Lcom/obnevik/kakaowebtoon/framework/viewmodel/main/special/MainSpecialViewState;)V",
    0
), Function1<MainSpecialViewState, Any?>{

    /**
     * receiver is the fragment given to the constructor. Any other type makes the cast throw.
     */
    override fun invoke(state: MainSpecialViewState) {
        (receiver as MainSpecialFragment).render(state)
    }
}
